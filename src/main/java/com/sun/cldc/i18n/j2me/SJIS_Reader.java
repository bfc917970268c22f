/*
 * Decodes SJIS through the generic charset reader and is found by Helper's class-name lookup.
 */
package com.sun.cldc.i18n.j2me;

 public class SJIS_Reader extends Gen_Reader {
	public SJIS_Reader() throws ClassNotFoundException {
		super("SJIS");
	}
}
