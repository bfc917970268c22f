package javax.microedition.lcdui;

class TextPolicy extends Policy
{

    /**
     * The font argument is ignored, and Policy is constructed with null.
     */
    TextPolicy(Font font)
    {
        super(null);
    }

    protected int lineBreaks[];
    protected int numLines;
    protected int curLine;
}
