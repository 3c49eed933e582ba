/* Stand-in for the WFC library's com.ms.wfc.ui.CheckBox, on Swing. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.JCheckBox;

public class CheckBox extends Control {
    public CheckBox() {
        super(new JCheckBox());
    }

    /** 1 draws it as a button, with a border. */
    public void setAppearance(int appearance) {
        ((JCheckBox) peer).setBorderPainted(appearance == 1);
    }

    public boolean getChecked() {
        return ((JCheckBox) peer).isSelected();
    }

    public void setChecked(boolean checked) {
        ((JCheckBox) peer).setSelected(checked);
    }

    /** Raised after the user has toggled it. */
    public void addOnClick(EventHandler h) {
        ((JCheckBox) peer).addActionListener(a -> h.invoke(this, new Event()));
    }
}
