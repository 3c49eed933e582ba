/* Stand-in for the WFC library's com.ms.wfc.ui.Point: a location or a size in pixels. */
package com.ms.wfc.ui;

public class Point {
    public int x, y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
