/* Stand-in for the WFC library's com.ms.wfc.ui.TabControl, on Swing: its controls are its tab pages. */
package com.ms.wfc.ui;

import javax.swing.JTabbedPane;

public class TabControl extends Control {
    private int selected;

    public TabControl() {
        super(new JTabbedPane());
    }

    public void setNewControls(Control[] pages) {
        for (Control page : pages)
            tabs().addTab(page.peer.getName(), page.peer);
        setSelectedIndex(selected);
    }

    /** Selects that page, at once or as soon as the pages are there. */
    public void setSelectedIndex(int index) {
        selected = index;
        if (index < tabs().getTabCount())
            tabs().setSelectedIndex(index);
    }

    private JTabbedPane tabs() {
        return (JTabbedPane) peer;
    }
}
