/*
 * Stand-in for the WFC library's com.ms.wfc.ui.Control, on Swing: each control wraps a Swing
 * component, and a parent places its children at their own locations and sizes, in tab order.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import java.awt.Component;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class Control {
    final Component peer;
    int tabIndex;

    Control(Component peer) {
        this.peer = peer;
    }

    public void setLocation(Point p) {
        peer.setLocation(p.x, p.y);
    }

    public void setSize(Point p) {
        peer.setSize(p.x, p.y);
    }

    public void setText(String text) {
        if (peer instanceof JLabel)
            ((JLabel) peer).setText(text);
        else if (peer instanceof AbstractButton)
            ((AbstractButton) peer).setText(text);
    }

    public void setTabIndex(int index) {
        tabIndex = index;
    }

    public void setTabStop(boolean stop) {
        peer.setFocusable(stop);
    }

    public void setNewControls(Control[] controls) {
        java.awt.Container box = box();
        box.setLayout(null);
        Control[] ordered = controls.clone();
        Arrays.sort(ordered, Comparator.comparingInt(c -> c.tabIndex));
        for (Control c : ordered)
            box.add(c.peer);
    }

    /** The Swing container the children go into. */
    java.awt.Container box() {
        return (java.awt.Container) peer;
    }

    /** Calls the handlers of an event this control raises. */
    void raise(List<EventHandler> handlers) {
        for (EventHandler h : handlers)
            h.invoke(this, new Event());
    }
}
