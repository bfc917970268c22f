package com.sun.midp.io.j2me.sms;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helper class for converting string data into
 * binary data and reverse using encoding specific for SMS.
 */
public class TextEncoder {

    /**
     * The GSM 03.38 default alphabet: each 7-bit code at the index of its
     * character; then the escape table, the codes that follow the escape 0x1B.
     */
    protected  static byte chars7Bit[] = null;
    protected  static byte escaped7BitChars[] = null;
    protected  static char charsUCS2[] = null;
    protected  static char escapedUCS2[] = null;

    static {
        charsUCS2 = ("@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\n\u00d8\u00f8\r\u00c5\u00e5"
            + "\u0394_\u03a6\u0393\u039b\u03a9\u03a0\u03a8\u03a3\u0398\u039e\u00a0\u00c6\u00e6\u00df\u00c9"
            + " !\"#\u00a4%&'()*+,-./0123456789:;<=>?"
            + "\u00a1ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00d1\u00dc\u00a7"
            + "\u00bfabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00f1\u00fc\u00e0").toCharArray();
        chars7Bit = new byte[charsUCS2.length];
        for (int i = 0; i < chars7Bit.length; i++) {
            chars7Bit[i] = (byte) i;
        }
        escapedUCS2 = "\f^{}\\[~]|\u20ac".toCharArray();
        escaped7BitChars = new byte[] {0x0a, 0x14, 0x28, 0x29, 0x2f, 0x3c, 0x3d, 0x3e, 0x40, 0x65};
    }

    /**
     * Turns UCS-2 bytes into 7-bit alphabet bytes, one a code, or null when a
     * character is not in the alphabet.
     */
    public   static byte[] encode(byte[] data){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < data.length; i += 2) {
            char c = (char) ((data[i] & 0xff) << 8 | data[i + 1] & 0xff);
            int code = String.valueOf(charsUCS2).indexOf(c);
            if (code >= 0) {
                out.write(chars7Bit[code]);
                continue;
            }
            code = String.valueOf(escapedUCS2).indexOf(c);
            if (code < 0) {
                return null;
            }
            out.write(0x1b);
            out.write(escaped7BitChars[code]);
        }
        return out.toByteArray();
    }

    /**
     * Turns 7-bit alphabet bytes back into UCS-2 bytes.
     */
    public static byte[] decode(byte[] data){
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0x1b && i + 1 < data.length) {
                int code = new String(escaped7BitChars, StandardCharsets.ISO_8859_1).indexOf(data[++i]);
                text.append(code < 0 ? ' ' : escapedUCS2[code]);
            } else {
                text.append(charsUCS2[data[i] & 0x7f]);
            }
        }
        return toByteArray(text.toString());
    }


    /**
     * Converts a byte messages representation into String.
     *
     * @param message Byte messages representation.
     *
     * @return The messages as a String.
     */
    public static String
        toString(byte[] message)   {
        return new String(message, StandardCharsets.UTF_16BE);
    }

    /**
     * Converts a String representation of a messages to
     * byte[].
     *
     * @param message String representation.
     *
     * @return The messages as a byte[].
     */
    public static byte[]
        toByteArray(String message) {
        return message.getBytes(StandardCharsets.UTF_16BE);
    }

}
