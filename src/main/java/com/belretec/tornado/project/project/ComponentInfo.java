/*
 * Component details holder whose COM type setter keeps no value.
 */
package com.belretec.tornado.project.project;

public class ComponentInfo {
    
    public void setCompCOMType(String compCOMType) {
        
    }
    
}
