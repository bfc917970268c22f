/*
 * A control that can hand out a user interface object; initDisplayMode picks the mode and returns
 * the object.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * A control that has a user interface component.
 */
public interface GUIControl extends Control
{
    public static final int USE_GUI_PRIMITIVE = 0;

    public Object initDisplayMode(int mode, Object arg);
}
