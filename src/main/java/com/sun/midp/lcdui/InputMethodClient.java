package com.sun.midp.lcdui;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

/**
 * Client of an input method, giving access to the edited text.
 */
public interface InputMethodClient {   
    
    /**
     * Returns a {@link Display Display} object associated with 
     * this client.
     * @return current <code>Display</code> object associated with 
     * this <code>InputMethodClient</code> object.
     */
    Display getDisplay();

    /**
     * Returns current Displayable which is showing in the display.
     * @return the current Displayable
     */
    Displayable getCurrent();        

    /**
     * Returns the number of characteres in the text.
     * @return number of characters in this TextEditor
     */
    int getSize();

    /**
     * Returns the maximum number of characteres in this TextEditor.
     * @return maximum number of characters in this TextEditor
     */
    int getMaxSize();
        
    /**
     * Returns the constraints for this TextEditor.
     *
     * @return the constraints
     */
    int getConstraints();

    /**
     * Set this TextEditor's contents.
     *
     * @param data the content char array
     * @param offset offset of the first character of data in the array
     * @param length the number of chracters to set
     */
    void setChars(char[] data, int offset, int length);

    /**
     * Get chars in this TextEditor.
     *
     * @param data the destination char array
     * @return the number of chars filled in the char array
     */
    int getChars(char[] data);

    /**
     * Set TextEditor caret visibility.
     *
     * @param visible caret visibility, true for visible and false otherwise
     */
    void setCaretVisible(boolean visible);

    /**
     * Set caret position.
     *
     * @param pos caret position
     */
    void setCaretPosition(int pos);

    /**
     * Get caret position.
     *
     * @return caret position
     */
    int getCaretPosition();

    /**
     *  Performs a replace operation in the contents of this text.
     *
     * @param data the content char array
     * @param offset offset of the first character of data in the array
     * @param length the number of characters from data to include to replace
     * @param start start position
     * @param end end position
     */
    void replace(char[] data, int offset, int length, int start, int end);

    /**
     *  Performs an insert operation in the contents of this text.
     *
     * @param data the content char array
     * @param offset offset of the first character of data in the array
     * @param length the number of characters from data to insert
     * @param pos insert position
     */
    void insert(char[] data, int offset, int length, int pos);

    /**
     * Repaint the displayable
     */
    void repaint();

    /**
     * Repaint the content region of the displayable
     */
    void repaintContent();

    /**
     * Get the font for this displayable
     */    
    Font getFont();

    /**
     * Get the title for this displayable, or null if no title is set
     */
    String getTitle();

    /**
     * Get the display location of this displayable, where the dispalayable,
     * when shown, will be painting to. It represents Displayable full extent
     * including if there title or scroll bars, for example.
     * The information is expressed in terms of absolute display location.
     * @output loc array, 4 elements size, <br>
     *   loc[0] - contains the X coordinate of the location, in pixel <br>
     *   loc[1] - Y coordinate <br>
     *   loc[2] - width <br>
     *   loc[3] - height <br>
     */
    void getLocation(int[] loc);

    /**
     * Set the input mode for the UI element
     */
    void setInputMode(int mode);

    /**
     * Get the client object
     */
    Object getClientObject();
}
