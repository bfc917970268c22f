package javax.microedition.lcdui;

public class Ticker
{

    /**
     * The text is neither stored nor checked for null, and getString always returns null.
     */
    public Ticker(String text)
        throws NullPointerException
    {
        Object unused = null;
    }

    public void setString(String text)
        throws NullPointerException
    {
        Object unused = null;
    }

    public String getString()
    {
        return null;
    }

    public void setMask(int mask)
    {
    }
}
