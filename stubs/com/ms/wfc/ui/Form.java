/*
 * Stand-in for the WFC library's com.ms.wfc.ui.Form, on Swing: a modal dialog window. Enter
 * presses the accept button and Escape the cancel button; closing the window by its frame
 * closes the form as close() does.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class Form extends Control {
    private boolean centred;

    public Form() {
        super(new JDialog((java.awt.Frame) null, true));
        dialog().setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog().setFocusTraversalPolicy(new ContainerOrderFocusTraversalPolicy());
        dialog().addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {
                onActivate(new Event());
            }

            public void windowClosing(WindowEvent e) {
                close();
            }
        });
    }

    private JDialog dialog() {
        return (JDialog) peer;
    }

    java.awt.Container box() {
        return dialog().getContentPane();
    }

    public void setText(String text) {
        dialog().setTitle(text);
    }

    public void setAcceptButton(Button b) {
        dialog().getRootPane().setDefaultButton((JButton) b.peer);
    }

    public void setCancelButton(Button b) {
        dialog().getRootPane().registerKeyboardAction(a -> ((JButton) b.peer).doClick(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Sizes are pixels here already. */
    public void setAutoScaleBaseSize(Point p) {
    }

    /** 3, a dialog's border, can't be resized. */
    public void setBorderStyle(int style) {
        dialog().setResizable(style != 3);
    }

    public void setClientSize(Point p) {
        ((JComponent) box()).setPreferredSize(new Dimension(p.x, p.y));
        dialog().pack();
    }

    /** A dialog window has neither box. */
    public void setMaximizeBox(boolean on) {
    }

    public void setMinimizeBox(boolean on) {
    }

    /** 1 shows the form in the centre of the screen. */
    public void setStartPosition(int position) {
        centred = position == 1;
    }

    public void setTopMost(boolean top) {
        dialog().setAlwaysOnTop(top);
    }

    public int getHandle() {
        return System.identityHashCode(this);
    }

    /** Shows the form and returns once it is closed. */
    public void showDialog() {
        if (centred)
            dialog().setLocationRelativeTo(null);
        dialog().setVisible(true);
    }

    public void close() {
        onClosing(new CancelEvent());
        dialog().dispose();
    }

    protected void onClosing(CancelEvent e) {
    }

    protected void onActivate(Event e) {
    }

    public void dispose() {
        dialog().dispose();
    }
}
