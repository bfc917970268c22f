package com.sun.midp.lcdui;

import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Handler for input modes of TextBox and TextField elements.
 */
public interface InputModeClient {

    /**
     * Set the current input mode for this TextBox.
     * This call will expand the TextBox to 
     * the allowedModes list if it doesn't already exist there. If a 
     * mode is not supported by the VM then an
     * IllegalArgumentException will be thrown.
     *
     * @param element TextBox for which mode is being set
     * @param inputMode the desired input mode for this TextBox
     */
    public void setMode(TextBox element, String inputMode);

    /**
     * Returns the current inputMode.  If no current inputMode has
     * been set, then the first supported inputMode will be returned.  
     *
     * @param element TextBox for which mode is being set
     * @return the current inputMode for this TextBox
     */
    public String getMode(TextBox element);

    /**
     * Set the allowed input modes for this TextBox. If the parameter 
     * is null then no specific input modes are used for this 
     * TextBox.  Otherwised, only these input modes are allowed for this 
     * TextBox.
     *
     * @param element TextBox for which allowed input modes is being set
     * @param inputModes the input modes to be used for this TextBox.
     */
    public void setAllowedModes(TextBox element, 
                                String[] inputModes);

    /**
     * Returns the allowed input modes previously set by the
     * setAllowedModes call.  
     *
     * @param element TextBox for which allowed input modes is being set
     * @return the allowed input modes of this TextBox.
     */
    public String[] getAllowedModes(TextBox element);

    /**
     * Set the current input mode for this TextField.
     * This call will expand the TextField to 
     * the allowedModes list if it doesn't already exist there. If a 
     * mode is not supported by the VM then an
     * IllegalArgumentException will be thrown.
     *
     * @param element TextField for which mode is being set
     * @param inputMode the desired input mode for this TextField
     */
    public void setMode(TextField element, String inputMode);

    /**
     * Returns the current inputMode.  If no current inputMode has
     * been set, then the first supported inputMode will be returned.  
     *
     * @param element TextField for which mode is being set
     * @return the current inputMode for this TextField
     */
    public String getMode(TextField element);

    /**
     * Set the allowed input modes for this TextField. If the parameter 
     * is null then no specific input modes are used for this 
     * TextField.  Otherwised, only these input modes are allowed for this 
     * TextField.
     *
     * @param element TextField for which allowed input modes is being set
     * @param inputModes the input modes to be used for this TextField.
     */
    public void setAllowedModes(TextField element, 
                                String[] inputModes);

    /**
     * Returns the allowed input modes previously set by the
     * setAllowedModes call.  
     *
     * @param element TextField for which allowed input modes is being set
     * @return the allowed input modes of this TextField.
     */
    public String[] getAllowedModes(TextField element);
}
