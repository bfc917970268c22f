/*
 * Decodes EUC_JP through the generic charset reader and is found by Helper's class-name lookup.
 */
package com.sun.cldc.i18n.j2me;

public class EUC_JP_Reader extends Gen_Reader {
	public EUC_JP_Reader() throws ClassNotFoundException {
		super("EUC_JP");
	}
}
