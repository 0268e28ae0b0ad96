package com.belretec.tornado.help;

/**
 * Helper class to contain defines and static methods relating to the display of Help.
 * Displaying help is a no-op.
 */
public class Help {

    /** The tool ID used to request a help topic for the project tool. */
    
    public static final String TOOL_PROJECT = "Project";
    /**
     * Same literal as the default returned by Wizard.getHelpMode().
     */
    public static final String TOPIC = "TOPIC";
    
    /**
     * The body is empty, so no help is shown and HelpException is never thrown here, though
     * callers must still catch it.
     */
    public static void displayHelp(String tool, String mode, String topic_id) throws HelpException
    {
    }

}
