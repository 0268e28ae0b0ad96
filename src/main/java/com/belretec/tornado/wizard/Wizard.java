package com.belretec.tornado.wizard;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Icon;

/**
 * The base class for a sequence of wizard pages.  A wizard is made up of a list of
 * pages which are nevigated using next, back, finished and cancel buttons.
 */
public abstract class Wizard {
        
    /** An internal class that defines the operation of the pages which make up the wizard.
     */
    public static abstract class Page {
        
        /**
         * Icon shown for this page.
         */
        public abstract Icon getIcon();
        
        /** The help topic id relevant for the page. The tool id is obtained from help tool
         * interface.
         * @return Help topic ID
         * @see Wizard#getHelpTool()
         */        
        public abstract String getHelpId();

        /**
         * Gets the first component that should receive focus when the page first becomes visible.
         * @return The first child of the body component, or the body component itself.
         */
	public Component getFirstComponent() {
            // Falls back to the body on any exception: a ClassCastException if the body is not a
            // Container, or an index error if it has no children.
            try {
                return ((Container)getComponent()).getComponent(0);
            } catch (Exception e) {
                return getComponent();
            }
	}

        /**
         * A title for the page, used by navigation panels. The default implementation is the
         * name of concrete class, with any $ replaced by a space.
         */
        public String getTitle() {
            // Uses the fully qualified name, so the package stays. For example, "a.b.Outer$Inner"
            // becomes "a.b.Outer Inner".
            StringBuffer title = new StringBuffer(getClass().getName());
            for (int i = 0; i < title.length(); i++) 
                if (title.charAt(i) == '$')
                    title.setCharAt(i, ' ');
            return title.toString();
        }
	
        /**
         * The body component of the page.
         */
        public abstract Component getComponent();   
    }
    
    /** The states of the wizard buttons (back, next, finished, cancel) together with a page.
     */
    public static class State {
        
        /** Constructor. The page may be null.
         */
        public State(boolean back, boolean next, boolean finished, boolean cancel, Page page) {
            // Index order is fixed: 0 back, 1 next, 2 finished, 3 cancel.
            buttonStates[0] = back;
            buttonStates[1] = next;
            buttonStates[2] = finished;
            buttonStates[3] = cancel;
            this.page = page;
        }
        
        /** Button states. */
        public boolean[] buttonStates = new boolean[4];
        
        /** The page for this state. */
        Page page;
    }
    
    /** The wizard mechanism will always complete with one of these result codes.
     */
    public final static int FINISHED = 0;
    /**
     * Result codes; FINISHED is 0 and CANCELLED is 1.
     */
    public final static int CANCELLED = 1;
    
    private String name;
    
    /**
     * The name is stored unchecked and may be null.
     */
    public Wizard(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    /** Called whenever the users completes the wizard, i.e. presses the finish button.
     */
    public void finished() {
    }
    
    /** Called whenever the user navigates beyond the wizard, i.e. presses the cancel button.
     */
    public void cancelled() {
    }
    
    /** Called whenever the user presses the finish button to check if it is OK to complete the wizard.
     * If a wizard must defend a condition it returns false here.
     * Default behaviour is to response ok.
     */
    public boolean check() {
        // Returning false keeps the wizard open when finish is pressed.
        return true;
    }
    
    /** Subclasses must implement this method to return the tool id to be used
     * to display context sensitive Help.
     *
     * @return The tool id
     **/
    public abstract String getHelpTool();
    
    /** Implements the method to return the help mode to be used 
     * to display Help. Default value is TOPIC.
     * @return The help mode.
     **/
    public String getHelpMode() {
        // Same literal as Help.TOPIC.
        return "TOPIC";
    }


    /**
     * Returns the stored array itself, or null before setStates is called.
     */
    public State[] getStates() {
        return states;
    }
    
    /** Returns the next wizard state, or -1 of the end of the wizard, given the current state.
     * The default implementation is to simply return the next state, s+1, and -1 at the
     * end of the wizard.
     * @param current state of the wizard.
     * @return the next sequential state of the wizard.
     */
    public int getNextState(int current) {
        // Calls getStates(), so setStates must run first or a NullPointerException follows. With 3
        // states, current 1 gives 2 and current 2, the last, gives -1.
        if (current < getStates().length - 1) return current+1;
        else return -1;
    }
    
    /** Optional method to initialize a page when displayed to the user is require.
     */
    public void initPage(int state) {
    }    
    
    public void setWizardManager(WizardManager theWizardManager) {
        // Stays null until this is called.
        this.theWizardManager = theWizardManager;
    }
    
    public WizardManager getWizardManager() {
        return theWizardManager;
    }
    
    
    protected void setStates(State[] states) {
        // Keeps the caller's array reference, so later changes to that array are seen by the
        // wizard.
        this.states = states;
    }
    
    private State[] states;    
    private WizardManager theWizardManager;    
}
