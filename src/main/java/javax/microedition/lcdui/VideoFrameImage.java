package javax.microedition.lcdui;

import com.nokia.mmedia.control.SVideoMgmtProxy;

// Referenced classes of package javax.microedition.lcdui:
//            Image

/**
 * A video frame of the host's, as big as the video is shown.
 */
public class VideoFrameImage extends Image
{
    private int hash;
    private SVideoMgmtProxy proxy;
    private int width;
    private int height;

    public VideoFrameImage(int hash, SVideoMgmtProxy proxy)
    {
        this.hash = hash;
        this.proxy = proxy;
    }

    public int getIMGHash()
    {
        return hash;
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }
}
