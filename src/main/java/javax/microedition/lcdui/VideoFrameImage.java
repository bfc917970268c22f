package javax.microedition.lcdui;

import com.nokia.mmedia.control.SVideoMgmtProxy;

// Referenced classes of package javax.microedition.lcdui:
//            Image

public class VideoFrameImage extends Image
{

    /**
     * Neither the hash nor the proxy is kept, so getIMGHash returns 0 and setSize has no effect.
     */
    public VideoFrameImage(int hash, SVideoMgmtProxy proxy)
    {
    }

    public int getIMGHash()
    {
        return 0;
    }

    public void setSize(int zoom, int rotate)
    {
    }

    /**
     * Both height and width always report 0.
     */
    public int getHeight()
    {
        return 0;
    }

    public int getWidth()
    {
        return 0;
    }
}
