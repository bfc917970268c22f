/*
 * Checks that Manager.initialize installs the suite named by the com.sun.midp.suite property, so a
 * jar entry becomes readable as a resource. It also checks that Properties keeps its keys in
 * insertion order while values are replaced or removed.
 */
package com.sun.midp.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

import com.sun.midp.io.Properties;
import com.sun.midp.io.ResourceInputStream;

public class ManagerTest {

    @Test
    public void installsTheSuiteThatTheJadNames() throws Exception {
        File dir = Files.createTempDirectory("suite").toFile();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "s.jar")))) {
            jar.putNextEntry(new ZipEntry("hello.txt"));
            jar.write("hi".getBytes());
        }
        File jad = new File(dir, "s.jad");
        // MIDlet-Jar-URL is relative, and the test expects it to resolve next to the JAD file.
        Files.write(jad.toPath(), "MIDlet-Jar-URL: s.jar\nMIDlet-1: Hi, , x.Hi\n".getBytes());
        // Must be set before Manager.initialize, which reads it.
        System.setProperty("com.sun.midp.suite", jad.getPath());
        Manager.initialize(false);
        // The leading slash names the jar entry hello.txt at the root of the jar.
        ResourceInputStream in = new ResourceInputStream("/hello.txt");
        assertEquals('h', in.read());
        assertEquals('i', in.read());
        assertEquals(-1, in.read());
        in.close();
    }

    @Test
    public void propertiesKeepTheirOrder() {
        Properties p = new Properties();
        p.addProperty("a", "1");
        p.addProperty("b", "2");
        // setProperty returns the old value and keeps the key's place, so "a" stays at index 0
        // with value "3". A new key returns null and is added at the end.
        assertEquals("1", p.setProperty("a", "3"));
        assertNull(p.setProperty("c", "4"));
        assertEquals("b", p.getKeyAt(1));
        assertEquals("3", p.getValueAt(0));
        assertEquals("2", p.removeProperty("b"));
        // Removing "b" leaves "a" and "c", so the count drops from 3 to 2.
        assertEquals(2, p.size());
        assertEquals("4", p.getProperty("c"));
        assertNull(p.getProperty("b"));
    }
}
