package com.sun.midp.dev;

import com.sun.midp.Configuration;
import com.sun.midp.io.Properties;
import com.sun.midp.io.ResourceInputStream;
import com.sun.midp.security.SecurityDomain;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;

/**
 * This is the bootstrap MIDlet for the Development environment.
 */
public class Manager extends MIDlet implements CommandListener  {
    /** The token of the installed suite. */
    private static SecurityDomain securityDomain;

    /** Where the installed suite came from, null when none is installed. */
    private static SuiteDownloadInfo suite;

    /** Loads the suite's classes. */
    private static ClassLoader loader = Manager.class.getClassLoader();

    /** Name, icon and class of each MIDlet of the suite. */
    private static Vector midlets = new Vector();

    private List list;

    private Command launch = new Command("Launch", Command.OK, 1);

    private Command exit = new Command("Exit", Command.EXIT, 2);

    /** The MIDlet that was launched last. */
    private MIDlet running;

    /**
     * Initialize the security token.
     *
     * @param token The token representing this MIDlet suite
     */
    public static void initSecurityDomain(SecurityDomain token) {
        securityDomain = token;
    }

    /**
     * Initialize the manager.
     * It installs the suite that the setting com.sun.midp.suite names, a JAD
     * or a MIDlet class.
     *
     * @param quit_if_install_error whether to quit on an install error
     */
    public static void initialize(boolean quit_if_install_error) {
        String name = Configuration.getProperty("com.sun.midp.suite");
        if (name == null) {
            return;
        }
        if (!name.endsWith(".jad")) {
            midlets.addElement(new String[] {name, "", name});
            return;
        }
        try {
            URL jad = new URL(new File(".").toURI().toURL(), name);
            Properties attributes = new Properties();
            BufferedReader in = new BufferedReader(
                new InputStreamReader(jad.openStream(), "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    attributes.addProperty(line.substring(0, colon).trim(),
                                           line.substring(colon + 1).trim());
                }
            }
            in.close();
            String jarName = attributes.getProperty("MIDlet-Jar-URL");
            if (jarName == null) {
                throw new IOException("no MIDlet-Jar-URL in " + jad);
            }
            URL jar = new URL(jad, jarName);
            jar.openStream().close();
            suite = new SuiteDownloadInfo(jad.toString(), jar.toString());
            System.setProperty("com.sun.midp.suite.jar", suite.jarUrl);
            loader = new URLClassLoader(new URL[] {jar}, loader);
            for (int i = 1; attributes.getProperty("MIDlet-" + i) != null; i++) {
                String[] midlet = attributes.getProperty("MIDlet-" + i).split(",", 3);
                for (int j = 0; j < midlet.length; j++) {
                    midlet[j] = midlet[j].trim();
                }
                midlets.addElement(midlet);
            }
        } catch (IOException e) {
            System.err.println("Cannot install " + name + ": " + e);
            if (quit_if_install_error) {
                System.exit(1);
            }
        }
    }

    /**
     * Start point for this MIDlet.
     */
    public void startApp() {
        if (list == null) {
            list = new List("MIDlets", List.IMPLICIT);
            for (int i = 0; i < midlets.size(); i++) {
                String[] midlet = (String[]) midlets.elementAt(i);
                Image icon = null;
                try {
                    icon = Image.createImage(new ResourceInputStream(midlet[1]));
                } catch (Exception e) {
                    // shown without its icon
                }
                list.append(midlet[0], icon);
            }
            list.addCommand(launch);
            list.addCommand(exit);
            list.setCommandListener(this);
        }
        Display.getDisplay(this).setCurrent(list);
    }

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
        if (running != null) {
            try {
                MIDletBridge.getMIDletAccess(running).destroyApp(unconditional);
            } catch (Exception e) {
                // the MIDlet refused to be destroyed
            }
            running = null;
        }
    }

    /**
     * Handles command actions detected on the command menu.
     *
     * @param command the command that was selected
     * @param display the displayable associated with the command
     */
    public void commandAction(Command command, Displayable display) {
        if (command == exit) {
            destroyApp(true);
            System.exit(0);
        }
        int index = list.getSelectedIndex();
        if (index < 0) {
            return;
        }
        final String className = ((String[]) midlets.elementAt(index))[2];
        new Thread() {
            public void run() {
                try {
                    MIDlet midlet = (MIDlet) Class.forName(className, true, loader)
                        .getDeclaredConstructor().newInstance();
                    running = midlet;
                    MIDletBridge.setCurrentMIDlet(midlet);
                    MIDletBridge.getMIDletAccess(midlet).startApp();
                } catch (Exception e) {
                    System.err.println("Cannot launch " + className + ": " + e);
                }
            }
        }.start();
    }
}
