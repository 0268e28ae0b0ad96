/*
 * Defines a two-page wizard whose first page holds a name field and whose second page echoes that
 * name, and runs it through WizardManager from main. The manager calls initPage before each page
 * is shown, which refreshes the summary, and calls check when Finish is pressed, which refuses an
 * empty name.
 */
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.belretec.tornado.help.Help;
import com.belretec.tornado.wizard.Wizard;
import com.belretec.tornado.wizard.WizardManager;

/**
 * Example: a two-page wizard that asks for a component name, shown by a WizardManager.
 * Run with: java -cp target/classes example/ExampleWizard.java
 */
public class ExampleWizard extends Wizard {

    private final JTextField name = new JTextField(20);
    private final JLabel summary = new JLabel();

    /** A page with the given title and body. */
    private static Page page(String title, Component body) {
        // The body goes inside a JPanel with its default FlowLayout, so the 20-column text field
        // keeps its preferred size instead of filling the manager's BorderLayout centre.
        JPanel panel = new JPanel();
        panel.add(body);
        return new Page() {
            public Icon getIcon() { return null; }
            public String getHelpId() { return "example"; }
            public String getTitle() { return title; }
            public Component getComponent() { return panel; }
        };
    }

    public ExampleWizard() {
        super("Example wizard");
        setStates(new State[] {
            new State(false, true, true, true, page("Name the component", name)),
            new State(true, false, true, true, page("Summary", summary)) });
    }

    public String getHelpTool() {
        return Help.TOOL_PROJECT;
    }

    public void initPage(int state) {
        // Runs whenever any state is shown, so the summary reflects the field's text at the moment
        // the page appears.
        summary.setText("Component name: " + name.getText());
    }

    public boolean check() {
        if (!name.getText().isEmpty())
            return true;
        JOptionPane.showMessageDialog(null, "Enter a component name first.");
        return false;
    }

    public static void main(String[] args) {
        ExampleWizard wizard = new ExampleWizard();
        int result = new WizardManager(wizard).show();
        System.out.println("Result: " + (result == FINISHED ? "FINISHED" : "CANCELLED"));
        System.out.println("Name: " + wizard.name.getText());
        // Ends the process even if the AWT event thread is still running after the dialog closes.
        System.exit(0);
    }
}
