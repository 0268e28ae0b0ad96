/*
 * Swing panel adding nothing to JPanel; activateCaret has an empty body.
 */
package com.belretec.tornado.project.gui;

import javax.swing.JPanel;

public class LocationPanel extends JPanel {

    /** Constructor. */
    public LocationPanel() {
        super();
    }
    
    public void activateCaret() {
    }    
}
