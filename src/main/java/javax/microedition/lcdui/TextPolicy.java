/*
 * A font-based Policy adding line-break offsets, a line count and a current line.
 */
package javax.microedition.lcdui;

class TextPolicy extends Policy
{

    TextPolicy(Font font)
    {
        super(font);
    }

    protected int lineBreaks[];
    protected int numLines;
    protected int curLine;
}
