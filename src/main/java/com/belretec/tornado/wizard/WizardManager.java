/*
 * Runs a Wizard in a modal dialog: show() builds the title label, page area and
 * Help/Back/Next/Finish/Cancel buttons, displays state 0 and blocks until a button handler
 * disposes the dialog. Every page change goes through showState, which asks the wizard to
 * initialise the page, then applies that state's button flags, title and component. Next asks the
 * wizard for the following state and pushes the one being left, so Back retraces the actual path
 * rather than stepping down by index.
 */
package com.belretec.tornado.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.belretec.tornado.help.Help;
import com.belretec.tornado.help.HelpException;

import wrss.cmapps.ide.TornadoIDE;

/**
 * Shows a wizard in a modal dialog and moves through its states with the back, next,
 * finish, cancel and help buttons.
 */
public class WizardManager {

    /** Button labels, in the index order of Wizard.State.buttonStates. */
    private static final String[] LABELS = { "Back", "Next", "Finish", "Cancel" };

    /** Constructor. Hands this manager to the wizard.
     */
    public WizardManager(Wizard wizard) {
        this.wizard = wizard;
        wizard.setWizardManager(this);
    }

    /** Shows the wizard at its first state and waits until the user closes it.
     * @return Wizard.FINISHED or Wizard.CANCELLED.
     */
    public int show() {
        dialog = new JDialog(TornadoIDE.getInstance().getMasterFrame(), wizard.getName(), true);
        // The close box is routed through cancel(), so the wizard's cancelled() hook runs and the
        // result is CANCELLED, just as with the Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton help = new JButton("Help");
        help.addActionListener(e -> help());
        buttonPanel.add(help);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new JButton(LABELS[i]);
            buttonPanel.add(buttons[i]);
        }
        buttons[0].addActionListener(e -> back());
        buttons[1].addActionListener(e -> next());
        buttons[2].addActionListener(e -> finish());
        buttons[3].addActionListener(e -> cancel());
        dialog.add(title, BorderLayout.NORTH);
        dialog.add(body, BorderLayout.CENTER);
        dialog.add(buttonPanel, BorderLayout.SOUTH);
        // Reset before showing so a second show() starts as cancelled with no back history from an
        // earlier run.
        result = Wizard.CANCELLED;
        shown.clear();
        showState(0);
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);
        return result;
    }

    private void showState(int state) {
        current = state;
        // initPage runs before the state's page is read, so the wizard can update the page's
        // contents for this visit.
        wizard.initPage(state);
        Wizard.State s = wizard.getStates()[state];
        for (int i = 0; i < buttons.length; i++)
            buttons[i].setEnabled(s.buttonStates[i]);
        title.setIcon(s.page == null ? null : s.page.getIcon());
        title.setText(s.page == null ? null : s.page.getTitle());
        // A null page leaves the title and body empty; revalidate and repaint are needed because
        // the dialog is already laid out when pages change.
        body.removeAll();
        if (s.page != null) {
            body.add(s.page.getComponent());
            s.page.getFirstComponent().requestFocusInWindow();
        }
        body.revalidate();
        body.repaint();
    }

    private void next() {
        int next = wizard.getNextState(current);
        // -1 means there is no next state: nothing is pushed and the current page is not
        // re-initialised.
        if (next != -1) {
            shown.push(current);
            showState(next);
        }
    }

    private void back() {
        // With an empty stack, as on the first state, Back does nothing even if the state enables
        // it.
        if (!shown.isEmpty())
            showState(shown.pop());
    }

    private void finish() {
        // A false check keeps the dialog open and skips finished().
        if (wizard.check()) {
            wizard.finished();
            close(Wizard.FINISHED);
        }
    }

    private void cancel() {
        wizard.cancelled();
        close(Wizard.CANCELLED);
    }

    private void close(int code) {
        result = code;
        dialog.dispose();
    }

    private void help() {
        Wizard.Page page = wizard.getStates()[current].page;
        try {
            // A state without a page passes a null help id; a HelpException is reported in an
            // error dialog titled with the wizard's name.
            Help.displayHelp(wizard.getHelpTool(), wizard.getHelpMode(), page == null ? null : page.getHelpId());
        } catch (HelpException e) {
            JOptionPane.showMessageDialog(dialog, e.getMessage(), wizard.getName(), JOptionPane.ERROR_MESSAGE);
        }
    }

    private final Wizard wizard;
    private final JButton[] buttons = new JButton[LABELS.length];
    private final JLabel title = new JLabel();
    private final JPanel body = new JPanel(new BorderLayout());
    /** States shown before the current one, most recent on top. */
    private final Stack<Integer> shown = new Stack<Integer>();
    private JDialog dialog;
    private int current;
    /**
     * Written by a button handler on the event thread and read by the thread returning from
     * show(), hence volatile.
     */
    private volatile int result;
}
