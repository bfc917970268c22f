/*
 * Checks Helper's byte and char conversions under encoding names written with underscores. Stream
 * writers and readers must round-trip text, slices of arrays must convert with and without a named
 * encoding, and an unknown name must raise UnsupportedEncodingException.
 */
package com.sun.cldc.i18n;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.junit.Test;

public class HelperTest {

    private static final String TEXT = "Grüße, Ελλάδα, 日本語";

    @Test
    public void writersAndReadersRoundTrip() throws Exception {
        for (String enc : new String[] {"UTF_8", "SJIS"}) {
            // TEXT has characters such as ü and ß that Shift_JIS cannot encode, so SJIS gets
            // Japanese text only.
            String text = enc.equals("SJIS") ? "カタカナ 漢字" : TEXT;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Writer w = Helper.getStreamWriter(out, enc);
            w.write(text);
            w.close();
            Reader r = Helper.getStreamReader(new ByteArrayInputStream(out.toByteArray()), enc);
            char[] back = new char[64];
            // A single read of up to 64 chars must return the whole text, and the next read must
            // report the end.
            assertEquals(enc, text, new String(back, 0, r.read(back, 0, 64)));
            assertEquals(-1, r.read());
        }
    }

    @Test
    public void conversionsOfSlices() throws Exception {
        byte[] euc = "日本語".getBytes("EUC-JP");
        // Each of these characters takes 2 bytes in EUC-JP, so offset 2 and length 4 cover the
        // last two.
        assertEquals("本語", new String(Helper.byteToCharArray(euc, 2, 4, "EUC_JP")));
        byte[] latin = {'x', (byte) 0xe9, (byte) 0xff, 'y'};
        // With no encoding given, bytes 0xe9 and 0xff must each become the char of the same value,
        // so one byte maps to one char.
        assertArrayEquals(new char[] {'\u00e9', '\u00ff'}, Helper.byteToCharArray(latin, 1, 2));
        // Converting chars 1 to 2 of a, é, €, b without an encoding gives 0xe9 for é and '?' for
        // €, which has no single-byte form here.
        assertArrayEquals(new byte[] {(byte) 0xe9, '?'},
                          Helper.charToByteArray("a\u00e9\u20acb".toCharArray(), 1, 2));
        assertArrayEquals("\u20ac".getBytes("UTF-8"),
                          Helper.charToByteArray("\u20ac".toCharArray(), 0, 1, "UTF_8"));
        try {
            Helper.getStreamReader(new ByteArrayInputStream(latin), "NO_SUCH_ENC");
            fail("unknown encoding");
        } catch (UnsupportedEncodingException e) {
        }
    }
}
