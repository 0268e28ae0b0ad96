/*
 * Hands out one lazily created manager whose template enumeration is always empty.
 */
package com.belretec.tornado.project.build;

import java.util.Enumeration;

public class BuildTemplateManager {
    
    private static BuildTemplateManager instance = null;
    
    /**
     * Creates the instance on the first call, then returns that same object.
     */
    public static BuildTemplateManager getInstance() {
        if (instance == null) {
            instance = new BuildTemplateManager();
        }
        return instance;
    }
    
    /**
     * Builds the BuildTemplate on first request and returns that one object on every later call.
     */
    public Enumeration enumerateBuildTemplates() {
        if (templates == null) {
            templates = new BuildTemplate();
        }
        return templates;
    }
    
    
    public class BuildTemplate implements Enumeration {
        
        public BuildTemplate() {
        }
        
// Enumeration
        public boolean hasMoreElements() {
            // Always false, so callers never reach nextElement.
            return false;
        }
        
        public Object nextElement() {
            return null;
        }
        
    }
    
    private BuildTemplate templates;
    
}
