/* Stand-in for the WFC library's com.ms.wfc.core.CancelEvent: what a closing form is given. */
package com.ms.wfc.core;

public class CancelEvent extends Event {
}
