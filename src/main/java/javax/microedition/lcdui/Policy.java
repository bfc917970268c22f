/*
 * Base for layout policies; each keeps the font given at construction.
 */
package javax.microedition.lcdui;

/**
 * Base of the layout policies, holding the font they lay text out in.
 */
abstract class Policy
{
    protected Font font;

    Policy(Font font)
    {
        this.font = font;
    }
}
