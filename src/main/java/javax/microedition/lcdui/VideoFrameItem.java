package javax.microedition.lcdui;

import com.nokia.mmedia.control.SVideoMgmtProxy;

// Referenced classes of package javax.microedition.lcdui:
//            ImageItem, Image

public class VideoFrameItem extends ImageItem
{

    /**
     * The image and proxy are not passed on, and ImageItem receives null label and image with
     * layout 0.
     */
    public VideoFrameItem(Image image, SVideoMgmtProxy proxy)
    {
        super(null, null, 0, null);
    }

    public boolean isGroupable()
    {
        return false;
    }

    /**
     * This item never takes focus and is never groupable.
     */
    public boolean takesFocus()
    {
        return false;
    }
}
