package com.sun.midp;

/**
 * Entry point class.
 */
public class Main {
    /**
     * Returns at once without reading args, so an empty or null array is accepted.
     */
    public static void main (String args[] ){
    }
}
