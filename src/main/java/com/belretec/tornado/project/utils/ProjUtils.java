/*
 * Loads image icons from a fixed folder under the wind.base system property.
 */
package com.belretec.tornado.project.utils;

import java.io.File;

import javax.swing.ImageIcon;

public class ProjUtils {
    
    
    /**
     * Joins wind.base, host, resource, vxdcom, images and fileName with the platform separator, so
     * a.gif gives <base>/host/resource/vxdcom/images/a.gif; an unset property becomes the text
     * null.
     */
    public static ImageIcon getImageIcon(String fileName) {
        return new ImageIcon(System.getProperty("wind.base")  
                             + File.separator
                             + "host"
                             + File.separator  
                             + "resource"
                             + File.separator
                             + "vxdcom"
                             + File.separator
                             + "images"
                             + File.separator
                             + fileName);                                              
    }

    
}
