/* Stand-in for the WFC library's com.ms.wfc.core.Event: what every event handler is given. */
package com.ms.wfc.core;

public class Event {
}
