package com.sun.midp.lcdui;

import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Static methods to handle input mode constant strings
 */
public class InputMode {

    /**
     * Returns an array of supported input modes as Strings.
     *
     * @return a String array describing the supported inputmodes.
     */
    public static String[] supportedInputModes() {
        // Gives null, not an empty array, so callers taking its length or indexing it must check
        // for null first.
        return null;
    }

    /**
     * Set the allowed input modes for this TextBox.
     *
     * @param element TextBox for which allowed input modes is being set
     * @param inputModes the input modes to be used for this TextBox.
     */
    public static void setAllowedModes(TextBox element, String[] inputModes) {
    }

    /**
     * Returns the allowed input modes previously set by the
     * setAllowedModes call.  
     *
     * @param element TextBox for which allowed input modes is being set
     * @return the allowed input modes of this TextBox.
     */
    public static String[] getAllowedModes(TextBox element) {
        // setAllowedModes keeps nothing, so this gives null whatever was set before.
        return null;
    }

    /**
     * Set the current input mode for this TextBox.
     *
     * @param element TextBox for which mode is being set
     * @param inputMode the desired input mode for this TextBox
     */
    public static void setMode(TextBox element, String inputMode) {
    }

    /**
     * Returns the current inputMode.
     *
     * @param element TextBox for which mode is being set
     * @return the current inputMode for this TextBox
     */
    public static String getMode(TextBox element) {
        // Gives null even after setMode, and no default mode is picked.
        return null;
    }

    /**
     * Set the allowed input modes for this TextField.
     *
     * @param element TextField for which allowed input modes is being set
     * @param inputModes the input modes to be used for this TextField.
     */
    public static void setAllowedModes(TextField element, 
                                       String[] inputModes) {
    }

    /**
     * Returns the allowed input modes previously set by the
     * setAllowedModes call.  
     *
     * @param element TextField for which allowed input modes is being set
     * @return the allowed input modes of this TextField.
     */
    public static String[] getAllowedModes(TextField element) {
        // As with TextBox, nothing was stored by setAllowedModes, so the result is null.
        return null;
    }

    /**
     * Set the current input mode for this TextField.
     *
     * @param element TextField for which mode is being set
     * @param inputMode the desired input mode for this TextField
     */
    public static void setMode(TextField element, String inputMode) {
    }

    /**
     * Returns the current inputMode.
     *
     * @param element TextField for which mode is being set
     * @return the current inputMode for this TextField
     */
    public static String getMode(TextField element) {
        // Gives null for any TextField, whether or not setMode was called.
        return null;
    }
}
