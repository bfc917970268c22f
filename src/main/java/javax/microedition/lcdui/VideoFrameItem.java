package javax.microedition.lcdui;

import com.nokia.mmedia.control.SVideoMgmtProxy;

// Referenced classes of package javax.microedition.lcdui:
//            ImageItem, Image

public class VideoFrameItem extends ImageItem
{

    public VideoFrameItem(Image image, SVideoMgmtProxy proxy)
    {
        super(null, image, 0, null);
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

    /**
     * Paints the label and a blank video area: MicroEmulator's Graphics draws only its own images.
     */
    int paint(Graphics g)
    {
        super.paintContent(g);
        g.setColor(0);
        g.fillRect(0, labelComponent.getHeight(), getImage().getWidth(), getImage().getHeight());
        return getHeight();
    }
}
