package com.sun.midp;

import java.awt.GraphicsEnvironment;
import java.io.IOException;

import javax.microedition.io.Connection;

import org.microemu.app.Headless;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

import com.sun.midp.dev.Manager;
import com.sun.midp.io.InternalConnector;
import com.sun.midp.security.SecurityDomain;

/**
 * Entry point class.
 */
public class Main {
    /**
     * Starts the development environment on the MIDlet suite that args[0]
     * names: a JAD's path or URL, or the class name of a MIDlet on the class
     * path. The host is MicroEmulator's window, or its headless runner when
     * java.awt.headless is true.
     */
    public static void main (String args[] ){
        if (args.length != 1) {
            System.err.println("usage: com.sun.midp.Main <JAD path or URL | MIDlet class>");
            return;
        }
        System.setProperty("com.sun.midp.suite", args[0]);
        Manager.initSecurityDomain(new SecurityDomain());
        Manager.initialize(true);
        ConnectorAdapter connector = new ConnectorAdapter() {
            public Connection open(String name, int mode, boolean timeouts)
                throws IOException {
                return InternalConnector.openInternal(name, mode, timeouts);
            }
        };
        String[] schemes = {"socket", "comm", "sms"};
        for (int i = 0; i < schemes.length; i++) {
            ImplFactory.registerGCF(schemes[i], connector);
        }
        String[] host = {"--usesystemclassloader", Manager.class.getName()};
        if (GraphicsEnvironment.isHeadless()) {
            Headless.main(host);
        } else {
            org.microemu.app.Main.main(host);
        }
    }
}
