/*
 * Builds outgoing packets and reads incoming ones for the host link. A writer calls
 * initOutputPacket, then write methods in order, then getOutputPacket. A reader calls
 * initInputPacket on the bytes and reads the values back in the same order and types. Tags are
 * written only when packing was activated, and checked only when the incoming packet says it is
 * packed, so reader and writer need not share a setting. putArray and getArray switch these flags
 * off while handling elements and restore them afterwards, so elements carry no tags of their own.
 */
package com.nokia.phone.sdk.concept.gateway;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Every read and write method locks this instance, so single calls never interleave. A sequence of
 * several calls still needs outside locking to stay together.
 * <p>
 * A packet is a boolean (packed or not), the host object's name and the call's name, then the
 * values in the order they were written, in the byte order of java.io's data streams. While
 * packing, a tag precedes each value: Z boolean, B byte, S short, I int, C char, J long, T String,
 * and [ with the element's tag for an array, which holds its length (-1 for null) and its elements.
 * A String is a boolean (not null) and its modified UTF-8.
 */
public class MirrorProtocol {

        /**
         * Parallel tables: a tag's index picks the primitive class in TYPES and the boxed one in
         * BOXES, so 'I' at index 3 gives int and Integer. String sits at index 6 in both.
         */
        private static final String TAGS = "ZBSICJT";

        private static final Class[] TYPES = {boolean.class, byte.class, short.class, int.class,
            char.class, long.class, String.class};

        private static final Class[] BOXES = {Boolean.class, Byte.class, Short.class, Integer.class,
            Character.class, Long.class, String.class};

        /**
         * Whether writes add tags; putArray clears it while an array's elements are written.
         */
        private boolean packing;

        /** Whether the input packet is packed. */
        private boolean packed;

        /** The host object and call of the packet, for DEBUG. */
        private String packetLabel;

        /**
         * The packet being built, null until initOutputPacket and again after reset.
         */
        private ByteArrayOutputStream packet;

        private DataOutputStream out;

        /**
         * Null until initInputPacket, so every read needs an input packet first.
         */
        private DataInputStream in;
        
        /**
         * When true, each packet in and out is printed with its label and size.
         */
        public static boolean DEBUG = false;
        
        public void activatePacking()
        {
            packing = true;
        }
        
        public boolean isPacking()
        {
            return packing;
        }
        
        public synchronized void initOutputPacket(String orgName, String packetName)
        {
            // A new packet discards whatever was written and not yet taken.
            packet = new ByteArrayOutputStream();
            out = new DataOutputStream(packet);
            packetLabel = orgName + "." + packetName;
            try {
                // The packing flag goes first, so the reader knows whether tags follow.
                out.writeBoolean(packing);
                out.writeUTF(orgName);
                out.writeUTF(packetName);
            } catch (IOException e) {
                // writeUTF fails on a name longer than 65,535 encoded bytes, and that surfaces
                // here as IllegalStateException.
                throw new IllegalStateException(e.toString());
            }
        }
        
        public synchronized void initInputPacket(byte[] data)
        {
            in = new DataInputStream(new ByteArrayInputStream(data));
            try {
                // The sender's flag, not this instance's packing, decides whether reads expect
                // tags.
                packed = in.readBoolean();
                packetLabel = in.readUTF() + "." + in.readUTF();
            } catch (IOException e) {
                // A packet too short for its header ends up here.
                throw new IllegalStateException(e.toString());
            }
            if (DEBUG) {
                System.out.println("MirrorProtocol in: " + packetLabel + ", " + data.length + " bytes");
            }
        }
        
        public synchronized void reset()
        {
            // After reset, getOutputPacket and the reads fail until a packet is started again.
            packet = null;
            out = null;
            in = null;
        }
        
        public synchronized byte[] getOutputPacket()
        {
            // A copy of the bytes so far; writing more afterwards extends the same packet.
            byte[] data = packet.toByteArray();
            if (DEBUG) {
                System.out.println("MirrorProtocol out: " + packetLabel + ", " + data.length + " bytes");
            }
            return data;
        }
        
        public synchronized void writeBoolean(boolean b)
        {
            put('Z', b);
        }
        
        public synchronized void writeByte( byte b)
        {
            put('B', b);
        }
        
        public synchronized void writeByteArray( byte[] arr)
        {
            // A null array is written as length -1 and reads back as null.
            putArray('B', arr);
        }
        
        public synchronized void writeShort( short s)
        {
            put('S', s);
        }
        
        public synchronized void writeShortArray( short[] arr)
        {
            putArray('S', arr);
        }
        
        public synchronized void writeInt( int i32)
        {
            put('I', i32);
        }
        
        public synchronized void writeIntArray( int[] arr)
        {
            putArray('I', arr);
        }
        
        public synchronized void writeChar( char c)
        {
            put('C', c);
        }
        
        public synchronized void writeCharArray( char[] arr)
        {
            putArray('C', arr);
        }
        
        public synchronized void writeLong( long l64)
        {
            put('J', l64);
        }
        
        public synchronized void writeLongArray( long[] arr)
        {
            putArray('J', arr);
        }
        
        public synchronized void writeString(String s)
        {
            // Null is allowed and reads back as null.
            put('T', s);
        }
        
        public synchronized void writeStringArray(String[] arr)
        {
            putArray('T', arr);
        }
        
        public synchronized boolean readBoolean()
        {
            if (atEnd()) {
                return false;
            }
            return (Boolean) get('Z');
        }
        
        public synchronized byte readByte()
        {
            if (atEnd()) {
                return 0;
            }
            return (Byte) get('B');
        }
        
        public synchronized byte[] readByteArray()
        {
            if (atEnd()) {
                return null;
            }
            return (byte[]) getArray('B');
        }
        
        public synchronized short readShort()
        {
            if (atEnd()) {
                return 0;
            }
            return (Short) get('S');
        }
        
        public synchronized short[] readShortArray()
        {
            if (atEnd()) {
                return null;
            }
            return (short[]) getArray('S');
        }
        
        public synchronized int readInt()
        {
            if (atEnd()) {
                return 0;
            }
            return (Integer) get('I');
        }   
        
        public synchronized int[] readIntArray()
        {
            if (atEnd()) {
                return null;
            }
            return (int[]) getArray('I');
        }
        
        public synchronized long readLong()
        {
            if (atEnd()) {
                return 0;
            }
            return (Long) get('J');
        }
        
        public synchronized long[] readLongArray()
        {
            if (atEnd()) {
                return null;
            }
            return (long[]) getArray('J');
        }
        
        public synchronized char readChar()
        {
            if (atEnd()) {
                // At the end this gives a space, not the zero char.
                return ' ';
            }
            return (Character) get('C');
        }
        
        public synchronized char[] readCharArray()
        {
            if (atEnd()) {
                return null;
            }
            return (char[]) getArray('C');
        }
        
        public synchronized String readString()
        {
            if (atEnd()) {
                return null;
            }
            return (String) get('T');
        }
        
        public synchronized String[] readStringArray()
        {
            if (atEnd()) {
                return null;
            }
            return (String[]) getArray('T');
        }

        /**
         * Whether the input packet holds no more values: the read forms then give 0, false, ' '
         * or null, so that an empty answer reads as nothing.
         */
        private boolean atEnd()
        {
            try {
                // DataInputStream passes available() through to the ByteArrayInputStream, which
                // reports exactly the bytes left.
                return in.available() == 0;
            } catch (IOException e) {
                // A failure counts as the end.
                return true;
            }
        }

        /**
         * Writes a value of one of the types that the write forms take, or an array of one.
         */
        synchronized void writeObject(Object o)
        {
            Class c = o.getClass();
            if (c.isArray()) {
                // An int[] maps to an 'I' array through TYPES and an Integer to 'I' through BOXES.
                // A class in neither table, such as Integer[], gives index -1, and charAt then
                // throws StringIndexOutOfBoundsException.
                putArray(TAGS.charAt(Arrays.asList(TYPES).indexOf(c.getComponentType())), o);
            } else {
                put(TAGS.charAt(Arrays.asList(BOXES).indexOf(c)), o);
            }
        }

        private void put(char tag, Object value)
        {
            try {
                if (packing) {
                    // Packed, writeInt(5) becomes the tag byte and four big-endian bytes, five in
                    // all.
                    out.writeByte(tag);
                }
                switch (tag) {
                case 'Z': out.writeBoolean(((Boolean) value).booleanValue()); break;
                case 'B': out.writeByte(((Byte) value).byteValue()); break;
                case 'S': out.writeShort(((Short) value).shortValue()); break;
                case 'I': out.writeInt(((Integer) value).intValue()); break;
                case 'C': out.writeChar(((Character) value).charValue()); break;
                case 'J': out.writeLong(((Long) value).longValue()); break;
                default:
                    // The 'T' case: a presence flag, followed by the UTF text only when the value
                    // is not null.
                    out.writeBoolean(value != null);
                    if (value != null) {
                        out.writeUTF((String) value);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e.toString());
            }
        }

        private void putArray(char tag, Object array)
        {
            boolean tagged = packing;
            try {
                if (tagged) {
                    out.writeByte('[');
                    out.writeByte(tag);
                }
                // Packed, int[]{1, 2} is '[', 'I', the length 2 and two bare ints, 14 bytes in
                // all; null gives length -1 and no elements.
                out.writeInt(array == null ? -1 : Array.getLength(array));
                // Elements go out untagged. The finally block restores the flag even on failure,
                // and the callers' lock keeps other threads from seeing it off.
                packing = false;
                for (int i = 0; array != null && i < Array.getLength(array); i++) {
                    put(tag, Array.get(array, i));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e.toString());
            } finally {
                packing = tagged;
            }
        }

        private Object get(char tag)
        {
            try {
                if (packed && in.readByte() != tag) {
                    throw new IllegalStateException("no " + tag + " next in " + packetLabel);
                }
                switch (tag) {
                case 'Z': return Boolean.valueOf(in.readBoolean());
                case 'B': return Byte.valueOf(in.readByte());
                case 'S': return Short.valueOf(in.readShort());
                case 'I': return Integer.valueOf(in.readInt());
                case 'C': return Character.valueOf(in.readChar());
                case 'J': return Long.valueOf(in.readLong());
                default: return in.readBoolean() ? in.readUTF() : null;
                }
            } catch (IOException e) {
                // Truncated input throws EOFException, which is turned into IllegalStateException.
                throw new IllegalStateException(e.toString());
            }
        }

        private Object getArray(char tag)
        {
            boolean tagged = packed;
            try {
                if (tagged && (in.readByte() != '[' || in.readByte() != tag)) {
                    throw new IllegalStateException("no " + tag + " array next in " + packetLabel);
                }
                int length = in.readInt();
                // Any negative length reads as a null array.
                if (length < 0) {
                    return null;
                }
                // Built from TYPES, so 'J' gives long[] and 'T' gives String[]; Array.set unwraps
                // each boxed element into the primitive array.
                Object array = Array.newInstance(TYPES[TAGS.indexOf(tag)], length);
                // The elements were written untagged, so tag checks stay off until the finally
                // block restores them.
                packed = false;
                for (int i = 0; i < length; i++) {
                    Array.set(array, i, get(tag));
                }
                return array;
            } catch (IOException e) {
                throw new IllegalStateException(e.toString());
            } finally {
                packed = tagged;
            }
        }
    }
