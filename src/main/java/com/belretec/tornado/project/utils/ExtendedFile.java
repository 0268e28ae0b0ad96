/*
 * java.io.File subclass built from a path string, adding nothing else.
 */
package com.belretec.tornado.project.utils;

import java.io.File;

public class ExtendedFile extends File {
    
    public ExtendedFile(String f) {
        super(f);
    }
    
}
