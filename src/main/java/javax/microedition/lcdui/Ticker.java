package javax.microedition.lcdui;

public class Ticker
{

    public Ticker(String text)
        throws NullPointerException
    {
        Object unused = null;
        setString(text);
    }

    public void setString(String text)
        throws NullPointerException
    {
        Object unused = null;
        if (text == null) {
            throw new NullPointerException();
        }
        this.text = text;
    }

    public String getString()
    {
        return text;
    }

    public void setMask(int mask)
    {
        this.mask = mask;
    }

    /** How often, in milliseconds, and how far, in pixels, the text moves. */
    static int PAINT_TIMEOUT = 250;
    static int PAINT_MOVE = 5;

    /** Where the text starts; MicroEmulator's Display moves it. */
    int textPos;

    /** Where the text starts over once it has left the screen; -1 when it has not. */
    int resetTextPosTo = -1;

    private String text;
    private int mask;

    int getHeight()
    {
        return Font.getDefaultFont().getHeight() + 2;
    }

    int paintContent(Graphics g)
    {
        Font font = Font.getDefaultFont();
        int width = g.getClipWidth();
        g.setGrayScale(0);
        g.drawString(text, textPos, 1, Graphics.LEFT | Graphics.TOP);
        if (textPos + font.stringWidth(text) < 0) {
            resetTextPosTo = width;
        }
        g.drawLine(0, getHeight() - 1, width, getHeight() - 1);
        return getHeight();
    }
}
