/* Stand-in for the WFC library's com.ms.wfc.ui.TabPage, on Swing: a panel whose text is its tab's title. */
package com.ms.wfc.ui;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabPage extends Control {
    public TabPage() {
        super(new JPanel());
    }

    public void setText(String text) {
        peer.setName(text);
        if (peer.getParent() instanceof JTabbedPane) {
            JTabbedPane tabs = (JTabbedPane) peer.getParent();
            tabs.setTitleAt(tabs.indexOfComponent(peer), text);
        }
    }
}
