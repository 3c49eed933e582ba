/*
 * Stand-in for the WFC library's com.ms.wfc.ui.Edit, on Swing: a one-line text field whose
 * text-changed event is raised when the text changes, by code at once, by typing as soon as
 * Swing has finished the change, so that a handler may set the text again.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class Edit extends Control {
    private final List<EventHandler> textChanged = new ArrayList<>();
    private boolean byCode;

    public Edit() {
        super(new JTextField());
        field().getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                typed();
            }

            public void removeUpdate(DocumentEvent e) {
                typed();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    private JTextField field() {
        return (JTextField) peer;
    }

    private void typed() {
        if (!byCode)
            SwingUtilities.invokeLater(() -> raise(textChanged));
    }

    public void setText(String text) {
        if (text.equals(field().getText()))
            return;
        byCode = true;
        field().setText(text);
        byCode = false;
        raise(textChanged);
    }

    public String[] getLines() {
        return field().getText().split("\r?\n");
    }

    public void setLines(String[] lines) {
        setText(String.join("\r\n", lines));
    }

    public void addOnTextChanged(EventHandler h) {
        textChanged.add(h);
    }
}
