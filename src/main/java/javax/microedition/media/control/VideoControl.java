/*
 * Places, sizes and shows video and takes snapshots, adding direct video as a second display mode
 * to its parent's primitive one.
 */
package javax.microedition.media.control;

import javax.microedition.media.MediaException;

/**
 * Controls the display of video.
 */
public interface VideoControl extends GUIControl
{
    public static final int USE_DIRECT_VIDEO = 1;

    public void setDisplayLocation(int x, int y);

    public int getDisplayX();

    public int getDisplayY();

    public void setVisible(boolean visible);

    /**
     * Size and full screen can fail with a MediaException, unlike location and visibility.
     */
    public void setDisplaySize(int width, int height) throws MediaException;

    public void setDisplayFullScreen(boolean fullScreenMode) throws MediaException;

    public int getSourceWidth();

    public int getSourceHeight();

    public int getDisplayWidth();

    public int getDisplayHeight();

    public byte[] getSnapshot(String imageType) throws MediaException;
}
