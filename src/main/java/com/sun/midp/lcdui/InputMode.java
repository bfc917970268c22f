package com.sun.midp.lcdui;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Static methods to handle input mode constant strings
 * by the rules that InputModeClient writes down.
 */
public class InputMode {

    /** The modes of MicroEmulator's input method: digits, upper and lower case letters. */
    private static final String[] MODES = {"IS_LATIN_DIGITS", "MIDP_UPPERCASE_LATIN",
                                           "MIDP_LOWERCASE_LATIN"};

    /** The allowed modes and the current mode of each TextBox and TextField. */
    private static Map allowed = new WeakHashMap();

    private static Map modes = new WeakHashMap();

    /**
     * Returns an array of supported input modes as Strings.
     *
     * @return a String array describing the supported inputmodes.
     */
    public static String[] supportedInputModes() {
        return MODES.clone();
    }

    /**
     * Set the allowed input modes for this TextBox.
     *
     * @param element TextBox for which allowed input modes is being set
     * @param inputModes the input modes to be used for this TextBox.
     */
    public static void setAllowedModes(TextBox element, String[] inputModes) {
        setAllowed(element, inputModes);
    }

    /**
     * Returns the allowed input modes previously set by the
     * setAllowedModes call.  
     *
     * @param element TextBox for which allowed input modes is being set
     * @return the allowed input modes of this TextBox.
     */
    public static String[] getAllowedModes(TextBox element) {
        return (String[]) allowed.get(element);
    }

    /**
     * Set the current input mode for this TextBox.
     *
     * @param element TextBox for which mode is being set
     * @param inputMode the desired input mode for this TextBox
     */
    public static void setMode(TextBox element, String inputMode) {
        set(element, inputMode);
    }

    /**
     * Returns the current inputMode.
     *
     * @param element TextBox for which mode is being set
     * @return the current inputMode for this TextBox
     */
    public static String getMode(TextBox element) {
        return get(element);
    }

    /**
     * Set the allowed input modes for this TextField.
     *
     * @param element TextField for which allowed input modes is being set
     * @param inputModes the input modes to be used for this TextField.
     */
    public static void setAllowedModes(TextField element, 
                                       String[] inputModes) {
        setAllowed(element, inputModes);
    }

    /**
     * Returns the allowed input modes previously set by the
     * setAllowedModes call.  
     *
     * @param element TextField for which allowed input modes is being set
     * @return the allowed input modes of this TextField.
     */
    public static String[] getAllowedModes(TextField element) {
        return (String[]) allowed.get(element);
    }

    /**
     * Set the current input mode for this TextField.
     *
     * @param element TextField for which mode is being set
     * @param inputMode the desired input mode for this TextField
     */
    public static void setMode(TextField element, String inputMode) {
        set(element, inputMode);
    }

    /**
     * Returns the current inputMode.
     *
     * @param element TextField for which mode is being set
     * @return the current inputMode for this TextField
     */
    public static String getMode(TextField element) {
        return get(element);
    }

    private static synchronized void setAllowed(Object element, String[] inputModes) {
        if (inputModes == null) {
            allowed.remove(element);
        } else {
            allowed.put(element, inputModes.clone());
        }
    }

    private static synchronized void set(Object element, String inputMode) {
        if (!Arrays.asList(MODES).contains(inputMode)) {
            throw new IllegalArgumentException("unsupported input mode " + inputMode);
        }
        String[] modesAllowed = (String[]) allowed.get(element);
        if (modesAllowed != null && !Arrays.asList(modesAllowed).contains(inputMode)) {
            String[] more = Arrays.copyOf(modesAllowed, modesAllowed.length + 1);
            more[modesAllowed.length] = inputMode;
            allowed.put(element, more);
        }
        modes.put(element, inputMode);
    }

    private static synchronized String get(Object element) {
        String mode = (String) modes.get(element);
        return mode != null ? mode : MODES[0];
    }
}
