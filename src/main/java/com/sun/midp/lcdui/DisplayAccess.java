package com.sun.midp.lcdui;

import javax.microedition.lcdui.Display;

/**
 * This interface is used to expose the service provided by {@link
 * Display Display} to package-protected code.
 * <p>
 * This interface can also be perceived as holding tank for
 * MIDP-defined package-protected {@link Display Display} APIs.
 */
public interface DisplayAccess {

    /**
     * Returns a {@link Display Display} object associated with 
     * this DisplayAccess.
     * @return current <code>Display</code> object associated with 
     * this <code>DisplayAccess</code> object.
     */
    Display getDisplay();

    /**
     * Posts a command action to the EventQueue.
     *
     * @param command command id associated with the action
     */
    void commandAction(int command);

    /**
     * Posts a pointer event to the EventQueue.
     *
     * @param event type of pointer event; one of
     *   PointerEvent.PRESS, PointerEvent.DRAG,
     *   PointerEvent.RELEASE, or PointerEvent.SHOW_NOTIFY.
     * @param x x coordinate of the pointer event
     * @param y y coordinate of the pointer event
     */
    void pointerEvent(int event, int x, int y);

    /**
     * Posts a key event to the EventQueue.
     *
     * @param event type of key event; one of
     *   KeyEvent.KEY_PRESS, KeyEvent.KEY_RELEASE,
     *   KeyEvent.KEY_REPEAT, or KeyEvent.SHOW_NOTIFY.
     * @param keyCode key code for the event
     */
    void keyEvent(int event, int keyCode);

    /**
     * Posts a timer event to the EventQueue.
     *
     * @param timerid id of the timer that fired
     */
    void timerEvent(int timerid);

    /**
     * Suspend immediate painting for this Display.
     */
    void suspendPainting();

    /**
     * Resume painting after painting has been suspended.
     */
    void resumePainting();

    /**
     * Puts this Display in or out of the foreground
     * @param flag true if this display is brought to the foreground
     */
    void setForeground(boolean flag);

    /**
     * Posts an InputMethod event to the EventQueue.
     *
     * @param str string resulted from the InputMethod event
     */
    void inputMethodEvent(String str);  

    /**
     * Returns true if the current for this display is is non null,
     * else return false.
     *
     * @return true if the current for this display is is non null.
     *         Return false if the display's current is null.
     */
    boolean hasCurrent();
}
