/* Stand-in for the WFC library's com.ms.wfc.ui.Button, on Swing. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.JButton;

public class Button extends Control {
    public Button() {
        super(new JButton());
    }

    public void addOnClick(EventHandler h) {
        ((JButton) peer).addActionListener(a -> h.invoke(this, new Event()));
    }
}
