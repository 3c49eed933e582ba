/* Stand-in for the WFC library's com.ms.wfc.ui.Label, on Swing. */
package com.ms.wfc.ui;

import javax.swing.JLabel;

public class Label extends Control {
    public Label() {
        super(new JLabel());
    }
}
