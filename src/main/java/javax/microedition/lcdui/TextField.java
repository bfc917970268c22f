/*
 * Holds an editable text item's string, caret, size limit and input constraints, and paints it as
 * a framed text area below the label. Every change of text (constructor, setString, setChars,
 * insert, delete, setMaxSize, setConstraints) goes through the package-level setString(text,
 * caret). That method enforces the size limit and constraints, stores the text and caret, masks
 * password text with '*' for display only, hands the shown text to stringComponent and asks for a
 * repaint. The public getters read the stored text and caret, never the displayed copy.
 */
package javax.microedition.lcdui;

public class TextField extends Item
{

    public TextField(String label, String text, int maxSize, int constraints)
    {
        super(label);
        if (maxSize < 1) {
            throw new IllegalArgumentException("maxSize " + maxSize);
        }
        // maxSize and constraints are stored before setString runs because setString checks the
        // text against both, so an over-long or rejected initial text throws
        // IllegalArgumentException here.
        this.maxSize = maxSize;
        this.constraints = constraints;
        setString(text);
    }

    public String getString()
    {
        return field;
    }

    public void setString(String text)
    {
        // Puts the caret after the last character; null becomes empty text with caret 0.
        setString(text, text == null ? 0 : text.length());
    }

    public int getChars(char chars[])
    {
        // The array must hold the whole text; the exception carries the needed length, and on
        // success the text is copied to index 0 and its length returned.
        if (chars.length < field.length()) {
            throw new ArrayIndexOutOfBoundsException(field.length());
        }
        field.getChars(0, field.length(), chars, 0);
        return field.length();
    }

    public void setChars(char chars[], int offset, int length)
    {
        // A null array clears the field; otherwise the given slice becomes the whole text, under
        // the same size and constraint checks.
        setString(chars == null ? null : new String(chars, offset, length));
    }

    public void insert(String text, int position)
    {
        // The position is clamped to 0..length and the caret ends after the inserted text: with
        // "abcd", insert("XY", 9) clamps 9 to 4, giving "abcdXY" with caret 6.
        position = Math.max(0, Math.min(position, field.length()));
        setString(field.substring(0, position) + text + field.substring(position),
                position + text.length());
    }

    public void insert(char chars[], int offset, int length, int position)
    {
        insert(new String(chars, offset, length), position);
    }

    public void delete(int offset, int length)
    {
        // The range must lie inside the text, and the caret goes to where the removed run began:
        // deleting 2 chars at 1 from "abcd" leaves "ad" with caret 1.
        if (offset < 0 || length < 0 || offset + length > field.length()) {
            throw new StringIndexOutOfBoundsException(offset);
        }
        setString(field.substring(0, offset) + field.substring(offset + length), offset);
    }

    public int getMaxSize()
    {
        return maxSize;
    }

    public int setMaxSize(int maxSize)
    {
        if (maxSize < 1) {
            throw new IllegalArgumentException("maxSize " + maxSize);
        }
        this.maxSize = maxSize;
        // Shrinking below the current length cuts the text to its first maxSize chars and moves
        // the caret to the new end; growing leaves the text alone.
        if (field.length() > maxSize) {
            setString(field.substring(0, maxSize));
        }
        return maxSize;
    }

    public int size()
    {
        return field.length();
    }

    public int getCaretPosition()
    {
        return caret;
    }

    public void setConstraints(int constraints)
    {
        this.constraints = constraints;
        // Text the new constraints reject is cleared rather than kept, so switching "abc" to
        // NUMERIC leaves an empty field.
        setString(accepts(field) ? field : null);
    }

    public int getConstraints()
    {
        return constraints;
    }

    public void setLabel(String label)
    {
        super.setLabel(label);
    }

    /**
     * Input modes sit in the low 16 bits covered by CONSTRAINT_MASK and PASSWORD is a flag above
     * them, so a caller combines them as NUMERIC | PASSWORD.
     */
    public static final int ANY = 0;
    public static final int EMAILADDR = 1;
    public static final int NUMERIC = 2;
    public static final int PHONENUMBER = 3;
    public static final int URL = 4;
    public static final int PASSWORD = 0x10000;
    public static final int CONSTRAINT_MASK = 0xFFFF;

    /** Paints the text; MicroEmulator's TextBox paints its TextField through it. */
    StringComponent stringComponent = new StringComponent();

    private String field = "";
    private int caret;
    private int maxSize;
    private int constraints;

    /**
     * Sets the text and the caret after it.
     */
    void setString(String text, int caret)
    {
        if (text == null) {
            text = "";
        }
        // Length is checked before the pattern; either failure throws with the rejected text as
        // message and leaves text, caret and display unchanged.
        if (text.length() > maxSize || !accepts(text)) {
            throw new IllegalArgumentException(text);
        }
        field = text;
        // Callers may pass a caret past the end; it is clamped to the text length.
        this.caret = Math.min(caret, text.length());
        char[] shown = text.toCharArray();
        // Only the display copy is masked; field keeps the real characters for getString and
        // getChars.
        if ((constraints & PASSWORD) != 0) {
            java.util.Arrays.fill(shown, '*');
        }
        stringComponent.setText(new String(shown));
        repaint();
    }

    /**
     * Whether the constraints take the text.
     */
    private boolean accepts(String text)
    {
        // The PASSWORD flag is masked off so only the mode decides, and EMAILADDR, URL and ANY
        // accept any text. NUMERIC takes an optional leading minus then digits ("-42" passes,
        // "4-2" fails), PHONENUMBER takes digits and the listed symbols, and both accept the empty
        // string.
        switch (constraints & CONSTRAINT_MASK) {
        case NUMERIC:
            return text.matches("-?[0-9]*");
        case PHONENUMBER:
            return text.matches("[0-9+*#pw() -]*");
        default:
            return true;
        }
    }

    void setCaretPosition(int position)
    {
        caret = position;
    }

    void setCaretVisible(boolean visible)
    {
    }

    int getHeight()
    {
        // The label's height from Item, plus the text's height, plus 4 pixels for the frame and
        // inset drawn in paint.
        return super.getHeight() + stringComponent.getHeight() + 4;
    }

    int paint(Graphics g)
    {
        super.paintContent(g);
        // Shifts the origin below the label, frames a box as wide as the owner less 3 pixels and
        // as tall as the text plus 1, then insets the text by (3, 2).
        g.translate(0, super.getHeight());
        g.drawRect(1, 1, owner.getWidth() - 3, stringComponent.getHeight() + 1);
        g.translate(3, 2);
        paintContent(g);
        // Undoes both shifts so the caller's origin is restored before the total height is
        // returned.
        g.translate(-3, -2 - super.getHeight());
        return getHeight();
    }

    void paintContent(Graphics g)
    {
        stringComponent.paint(g);
    }
}
