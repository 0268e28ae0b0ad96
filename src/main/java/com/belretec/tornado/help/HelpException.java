/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.belretec.tornado.help;

public class HelpException extends Exception {

	public HelpException(String s) {
		super(s);
	}
	
}
