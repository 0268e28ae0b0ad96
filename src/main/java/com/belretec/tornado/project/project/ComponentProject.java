/*
 * Project handle whose create, open, close, save and add-file operations have empty bodies; only
 * component info holds state.
 */
package com.belretec.tornado.project.project;

import com.belretec.tornado.project.utils.ExtendedFile;

public class ComponentProject {
    
    public static void create(ExtendedFile file, String projectName, String projectDescription, ExtendedFile[] files) {
        
    }
    
    public ComponentProject(ExtendedFile file) {
        
    }
    
    public void close() {
        
    }
    
    public void save() {
        
    }
    
    public void addProjectFile(ExtendedFile file) {
        
    }
    
    /**
     * Builds the ComponentInfo on first call and returns that same object afterwards.
     */
    public ComponentInfo getComponentInfo() {
        if (componentInfo == null) {
            componentInfo = new ComponentInfo();
        }
        return componentInfo;
    }

    private ComponentInfo componentInfo;

}
