/*
 * Gives out one lazily created IDE object whose getMasterFrame always returns null, never a frame.
 */
package wrss.cmapps.ide;

import javax.swing.JFrame;

public class TornadoIDE {

    public static TornadoIDE getInstance() {
        if (instance  == null) {
            instance = new TornadoIDE();
        }
        return instance;
    }
    
    public JFrame getMasterFrame() {
        return null;
    }
    
    private static TornadoIDE instance = null;
    
    
}
