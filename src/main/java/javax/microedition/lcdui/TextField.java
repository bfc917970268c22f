package javax.microedition.lcdui;

public class TextField extends Item
{

    /**
     * The label, text, maxSize and constraints arguments are not stored, and the superclass
     * receives a null label.
     */
    public TextField(String label, String text, int maxSize, int constraints)
    {
        super(null);
    }

    public String getString()
    {
        // Returns null whatever text was set earlier, so callers must check for null before using
        // the result.
        return null;
    }

    public void setString(String text)
    {
    }

    public int getChars(char chars[])
    {
        return 0;
    }

    public void setChars(char chars[], int offset, int length)
    {
    }

    public void insert(String text, int position)
    {
    }

    public void insert(char chars[], int offset, int length, int position)
    {
    }

    public void delete(int offset, int length)
    {
    }

    public int getMaxSize()
    {
        return 0;
    }

    public int setMaxSize(int maxSize)
    {
        return 0;
    }

    public int size()
    {
        return 0;
    }

    public int getCaretPosition()
    {
        return 0;
    }

    public void setConstraints(int constraints)
    {
    }

    public int getConstraints()
    {
        return 0;
    }

    public void setLabel(String label)
    {
    }

    /**
     * Every constraint constant is 0, so constraints & CONSTRAINT_MASK is always 0 and the kinds
     * cannot be told apart by value.
     */
    public static final int ANY = 0;
    public static final int EMAILADDR = 0;
    public static final int NUMERIC = 0;
    public static final int PHONENUMBER = 0;
    public static final int URL = 0;
    public static final int PASSWORD = 0;
    public static final int CONSTRAINT_MASK = 0;
}
