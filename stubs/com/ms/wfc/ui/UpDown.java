/*
 * Stand-in for the WFC library's com.ms.wfc.ui.UpDown, on Swing: two arrow buttons that step a
 * value kept between minimum and maximum (0 and 100 until set). A changed value is written into
 * the buddy edit and raises the value-changed event; a whole number typed in the buddy becomes
 * the value.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class UpDown extends Control {
    private final List<EventHandler> valueChanged = new ArrayList<>();
    private int value, minimum, maximum = 100;
    private Edit buddy;

    public UpDown() {
        super(new JPanel(new GridLayout(2, 1)));
        for (int step : new int[] {1, -1}) {
            JButton arrow = new BasicArrowButton(step > 0 ? SwingConstants.NORTH : SwingConstants.SOUTH);
            arrow.addActionListener(a -> setValue(value + step));
            ((JPanel) peer).add(arrow);
        }
    }

    public void setMinimum(int min) {
        minimum = min;
        setValue(value);
    }

    public void setMaximum(int max) {
        maximum = max;
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int v) {
        v = Math.max(minimum, Math.min(maximum, v));
        if (v == value)
            return;
        value = v;
        if (buddy != null)
            buddy.setText(String.valueOf(v));
        raise(valueChanged);
    }

    public void addOnValueChanged(EventHandler h) {
        valueChanged.add(h);
    }

    public void setBuddyControl(Edit edit) {
        buddy = edit;
        edit.setText(String.valueOf(value));
        edit.addOnTextChanged(new EventHandler(this, "OnBuddyText"));
    }

    private void OnBuddyText(Object sender, Event e) {
        try {
            setValue(Integer.parseInt(buddy.getLines()[0].trim()));
        } catch (NumberFormatException x) {
        }
    }
}
