/*
 * Exercises WizardManager against a live Swing dialog. open() runs show() on a background thread
 * through a FutureTask and polls until a window is showing; button() finds a button by label in
 * that window's component tree, and click() and enabled() touch buttons on the event thread.
 * RecordingWizard logs each callback the manager makes, and each test compares that log with the
 * expected sequence after closed() collects the code show() returned.
 */
package com.belretec.tornado.wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drives wizards through WizardManager's dialog and its buttons; needs a display (Xvfb will do).
 */
public class WizardManagerTest {

    /** Three states, the middle one without a page; records what the manager calls. */
    static class RecordingWizard extends Wizard {
        final List<String> calls = new ArrayList<String>();
        boolean ok = true;

        RecordingWizard() {
            super("Test wizard");
            // The middle state has no page, so stepping through it covers showState's null-page
            // branch.
            setStates(new State[] {
                new State(false, true, false, true, page("one")),
                new State(true, true, false, true, null),
                new State(true, true, true, true, page("three")) });
        }

        Page page(final String name) {
            final JLabel body = new JLabel(name);
            return new Page() {
                public Icon getIcon() { return null; }
                // The manager asks for the help id only in its Help handler, so a "help <name>"
                // entry shows which page was current then.
                public String getHelpId() { calls.add("help " + name); return name; }
                public Component getComponent() { return body; }
            };
        }

        public String getHelpTool() { return "tool"; }
        public void initPage(int state) { calls.add("init " + state); }
        public boolean check() { calls.add("check"); return ok; }
        public void finished() { calls.add("finished"); }
        public void cancelled() { calls.add("cancelled"); }
    }

    private FutureTask<Integer> result;
    private Window dialog;

    private void open(final Wizard wizard) throws Exception {
        // show() blocks until the dialog is disposed, so it runs on its own thread and its return
        // code is collected later.
        result = new FutureTask<Integer>(() -> new WizardManager(wizard).show());
        new Thread(result).start();
        dialog = null;
        // Polls every 25 ms for up to 400 rounds, about 10 seconds; dialog is reset first so a
        // disposed window from an earlier open is not reused.
        for (int i = 0; i < 400 && dialog == null; i++) {
            Thread.sleep(25);
            for (Window w : Window.getWindows())
                if (w.isShowing())
                    dialog = w;
        }
        assertTrue("dialog shown", dialog != null);
    }

    private AbstractButton button(String label) {
        List<Component> all = new ArrayList<Component>();
        all.add(dialog);
        // The list doubles as a breadth-first queue: children are appended as each container is
        // visited, and the first button whose text equals the label wins.
        for (int i = 0; i < all.size(); i++) {
            Component c = all.get(i);
            if (c instanceof AbstractButton && label.equals(((AbstractButton)c).getText()))
                return (AbstractButton)c;
            if (c instanceof Container)
                for (Component child : ((Container)c).getComponents())
                    all.add(child);
        }
        throw new AssertionError("no button " + label);
    }

    private void click(final String label) throws Exception {
        // invokeAndWait makes the action listeners finish on the event thread before the test
        // checks anything.
        SwingUtilities.invokeAndWait(() -> button(label).doClick());
    }

    private boolean[] enabled() throws Exception {
        final boolean[] states = new boolean[4];
        SwingUtilities.invokeAndWait(() -> {
            // Same order as WizardManager's LABELS, so the result lines up index by index with a
            // state's buttonStates.
            String[] labels = { "Back", "Next", "Finish", "Cancel" };
            for (int i = 0; i < 4; i++)
                states[i] = button(labels[i]).isEnabled();
        });
        return states;
    }

    private int closed() throws Exception {
        // Throws a TimeoutException, failing the test, if show() has not returned within 5
        // seconds.
        int code = result.get(5, TimeUnit.SECONDS);
        assertTrue("dialog closed", !dialog.isShowing());
        return code;
    }

    @Test
    public void nextToFinish() throws Exception {
        RecordingWizard wizard = new RecordingWizard();
        open(wizard);
        assertEquals("Test wizard", ((Dialog)dialog).getTitle());
        assertArrayEquals(wizard.getStates()[0].buttonStates, enabled());
        click("Next");
        assertArrayEquals(wizard.getStates()[1].buttonStates, enabled());
        click("Next");
        assertArrayEquals(wizard.getStates()[2].buttonStates, enabled());
        assertTrue(SwingUtilities.isDescendingFrom(wizard.getStates()[2].page.getComponent(), dialog));
        click("Help");
        click("Finish");
        assertEquals(Wizard.FINISHED, closed());
        // Each Next adds an init, Help on state 2 asks page three for its id, and Finish calls
        // check then finished.
        assertEquals("[init 0, init 1, init 2, help three, check, finished]", wizard.calls.toString());
    }

    @Test
    public void cancelButtonAndWindowClose() throws Exception {
        RecordingWizard wizard = new RecordingWizard();
        open(wizard);
        click("Cancel");
        assertEquals(Wizard.CANCELLED, closed());
        assertEquals("[init 0, cancelled]", wizard.calls.toString());

        wizard = new RecordingWizard();
        open(wizard);
        // A synthetic WINDOW_CLOSING goes through the manager's window listener, giving the same
        // log as the Cancel button.
        SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        assertEquals(Wizard.CANCELLED, closed());
        assertEquals("[init 0, cancelled]", wizard.calls.toString());
    }

    @Test
    public void finishRefusedByCheck() throws Exception {
        RecordingWizard wizard = new RecordingWizard();
        wizard.ok = false;
        open(wizard);
        click("Next");
        click("Next");
        click("Finish");
        // check returned false, so the dialog is still up, show() has not returned and no
        // "finished" is logged.
        assertTrue("still open", dialog.isShowing() && !result.isDone());
        click("Cancel");
        assertEquals(Wizard.CANCELLED, closed());
        assertEquals("[init 0, init 1, init 2, check, cancelled]", wizard.calls.toString());
    }

    @Test
    public void backRetracesSkippedState() throws Exception {
        RecordingWizard wizard = new RecordingWizard() {
            public int getNextState(int current) {
                // Jumping from 0 to 2 means Back must pop the recorded state 0 rather than step to
                // 1, giving init 0, init 2, init 0.
                return current == 0 ? 2 : super.getNextState(current);
            }
        };
        open(wizard);
        click("Next");
        click("Back");
        assertArrayEquals(wizard.getStates()[0].buttonStates, enabled());
        click("Cancel");
        closed();
        assertEquals("[init 0, init 2, init 0, cancelled]", wizard.calls.toString());
    }

    @Test
    public void nextAtLastStateStays() throws Exception {
        RecordingWizard wizard = new RecordingWizard();
        // No state follows the last, so the third Next changes nothing and the following Back
        // returns to state 1.
        assertEquals(-1, wizard.getNextState(2));
        open(wizard);
        click("Next");
        click("Next");
        click("Next");
        click("Back");
        click("Cancel");
        closed();
        assertEquals("[init 0, init 1, init 2, init 1, cancelled]", wizard.calls.toString());
    }
}
