/*
 * Checks TextField editing under its size and constraint rules: positions out of range are
 * clamped, shrinking maxSize truncates, and input that breaks the constraints or maxSize throws
 * IllegalArgumentException. It also checks the per-field input modes of InputMode and the null
 * check of Ticker.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.sun.midp.lcdui.InputMode;

public class TextFieldTest {

    @Test
    public void editsWithinItsRules() {
        TextField field = new TextField("Name", "world", 12, TextField.ANY);
        // A position below 0 inserts at the start, and 99 below inserts at the end; neither
        // throws.
        field.insert("hello ", -3);
        field.insert("!".toCharArray(), 0, 1, 99);
        assertEquals("hello world!", field.getString());
        field.delete(0, 6);
        assertEquals("world!", field.getString());
        // Deleting the six chars before the caret moves the caret back to 0.
        assertEquals(0, field.getCaretPosition());
        char[] chars = new char[6];
        assertEquals(6, field.getChars(chars));
        assertArrayEquals("world!".toCharArray(), chars);
        // setMaxSize returns the size actually applied and cuts the content to fit, leaving "wor".
        assertEquals(3, field.setMaxSize(3));
        assertEquals("wor", field.getString());
        try {
            // getChars needs an array at least as long as the content; 2 is too short for 3 chars.
            field.getChars(new char[2]);
            fail("short array");
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        try {
            // The field is full at 3 of 3, so any insert is over maxSize.
            field.insert("x", 0);
            fail("longer than maxSize");
        } catch (IllegalArgumentException e) {
        }
        // Switching to NUMERIC clears content that does not meet the new constraint.
        field.setConstraints(TextField.NUMERIC);
        assertEquals("", field.getString());

        TextField number = new TextField(null, "-42", 5, TextField.NUMERIC | TextField.PASSWORD);
        // With PASSWORD, the shown text is one '*' per char, so "-42" shows three stars;
        // stringComponent is reachable because the test shares the package.
        assertEquals("***", number.stringComponent.getText());
        // "4a" is not a number, and "123456" is 6 chars against a maxSize of 5.
        String[] refused = {"4a", "123456"};
        for (String text : refused) {
            try {
                number.setString(text);
                fail(text);
            } catch (IllegalArgumentException e) {
            }
        }
        try {
            new TextField(null, null, 0, TextField.ANY);
            fail("maxSize 0");
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void inputModesAndTickers() {
        TextField field = new TextField(null, null, 5, TextField.ANY);
        assertEquals(InputMode.supportedInputModes()[0], InputMode.getMode(field));
        // The current mode need not be among the allowed modes: setMode below adds it to the end
        // of the allowed list.
        InputMode.setAllowedModes(field, new String[] {"IS_LATIN_DIGITS"});
        InputMode.setMode(field, "MIDP_LOWERCASE_LATIN");
        assertEquals("MIDP_LOWERCASE_LATIN", InputMode.getMode(field));
        assertArrayEquals(new String[] {"IS_LATIN_DIGITS", "MIDP_LOWERCASE_LATIN"},
                          InputMode.getAllowedModes(field));
        try {
            InputMode.setMode(field, "KLINGON");
            fail("unknown mode");
        } catch (IllegalArgumentException e) {
        }
        Ticker ticker = new Ticker("news");
        ticker.setString("more news");
        assertEquals("more news", ticker.getString());
        try {
            ticker.setString(null);
            fail("null text");
        } catch (NullPointerException e) {
        }
    }
}
