/*
 * Stand-in for the WFC library's com.ms.wfc.core.Container. Nothing is ever added to it here,
 * so dispose has nothing to free.
 */
package com.ms.wfc.core;

public class Container {
    public void dispose() {
    }
}
