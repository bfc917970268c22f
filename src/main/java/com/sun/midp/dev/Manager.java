package com.sun.midp.dev;

import com.sun.midp.security.SecurityDomain;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * This is the bootstrap MIDlet for the Development environment.
 */
public class Manager extends MIDlet implements CommandListener  {
    /**
     * Initialize the security token.
     *
     * @param token The token representing this MIDlet suite
     */
    public static void initSecurityDomain(SecurityDomain token) {
    }

    /**
     * Initialize the manager.
     *
     * @param quit_if_install_error whether to quit on an install error
     */
    public static void initialize(boolean quit_if_install_error) {
        // Returns without doing any work, so quit_if_install_error has no effect.
        return;
    }

    /**
     * Start point for this MIDlet.
     */
    public void startApp() {}

    /**
     * Pause point for the application.
     */
    public void pauseApp() {
        // No pause behavior
    }

    /**
     * Destroy point for this MIDlet application.
     *
     * @param unconditional true if cleanup must be performed
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Handles command actions detected on the command menu.
     *
     * @param command the command that was selected
     * @param display the displayable associated with the command
     */
    public void commandAction(Command command, Displayable display) {
    }
}
