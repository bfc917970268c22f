package com.sun.cldc.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import org.junit.Test;

public class GeneralBaseTest {

    /** Writes to a byte array, then reads it back. */
    static class Buffer extends GeneralBase {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] in;
        int pos;

        public void write(int b) {
            out.write(b);
        }

        public int read() {
            if (in == null) {
                in = out.toByteArray();
            }
            return pos < in.length ? in[pos++] & 0xff : -1;
        }
    }

    @Test
    public void everyTypeRoundTrips() throws Exception {
        Buffer b = new Buffer();
        b.writeBoolean(true);
        b.writeByte(-2);
        b.writeShort(-3000);
        b.writeChar('\u20ac');
        b.writeInt(0x89abcdef);
        b.writeLong(-1234567890123L);
        b.writeDouble(2.5);
        b.writeUTF("h\u00e9llo \u0000 \u65e5");
        assertEquals(8, GeneralBase.writeUTF("\u65e5\u672c", b));
        b.writeBytes("ab\n");
        b.writeChars("z");
        b.write(new byte[] {1, 2, 3});

        assertEquals(true, b.readBoolean());
        assertEquals(-2, b.readByte());
        assertEquals(-3000, b.readShort());
        assertEquals('\u20ac', b.readChar());
        assertEquals(0x89abcdef, b.readInt());
        assertEquals(-1234567890123L, b.readLong());
        assertEquals(2.5, b.readDouble(), 0);
        assertEquals("h\u00e9llo \u0000 \u65e5", b.readUTF());
        assertEquals("\u65e5\u672c", b.readUTF());
        assertEquals("ab", b.readLine());
        assertEquals(0, b.readUnsignedByte());
        assertEquals('z', b.readUnsignedByte());
        assertEquals(1, b.skipBytes(1));
        byte[] rest = new byte[2];
        b.readFully(rest);
        assertEquals(3, rest[1]);
        assertNull(b.readLine());
        try {
            b.readInt();
            fail("read past the end");
        } catch (EOFException e) {
        }
    }
}
