package com.sun.midp.io.j2me.sms;

/**
 * Helper class for converting string data into
 * binary data and reverse using encoding specific for SMS.
 */
public class TextEncoder {

    /**
     * None of the four conversion tables is filled in this class, and each starts as null.
     */
    protected  static byte chars7Bit[] = null;
    protected  static byte escaped7BitChars[] = null;
    protected  static char charsUCS2[] = null;
    protected  static char escapedUCS2[] = null;

    /**
     * Returns null for every input, empty or not, without reading data.
     */
    public   static byte[] encode(byte[] data){
	    return null;
    }

    /**
     * Like encode, this gives null whatever data holds.
     */
    public static byte[] decode(byte[] data){
        return null;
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
        // Gives null rather than an empty string, even for an empty array.
        return null;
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
        // Gives null rather than an empty array, even for an empty string.
        return null;
    }

}
