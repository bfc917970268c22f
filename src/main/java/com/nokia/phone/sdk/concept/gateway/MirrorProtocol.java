package com.nokia.phone.sdk.concept.gateway;

/**
 * Every read and write method locks this instance, so single calls never interleave. A sequence of
 * several calls still needs outside locking to stay together.
 */
public class MirrorProtocol {
        
        /**
         * This flag is public, static and non-final, so any code can change it, and the change
         * applies to every instance.
         */
        public static boolean DEBUG = false;
        
        public void activatePacking()
        {
            
        }
        
        public boolean isPacking()
        {
            return false;
        }
        
        public synchronized void initOutputPacket(String orgName, String packetName)
        {
            
        }
        
        public synchronized void initInputPacket(byte[] data)
        {
            
        }
        
        public synchronized void reset()
        {
            
        }
        
        public synchronized byte[] getOutputPacket()
        {
            return null;
        }
        
        public synchronized void writeBoolean(boolean b)
        {
            
        }
        
        public synchronized void writeByte( byte b)
        {
            
        }
        
        public synchronized void writeByteArray( byte[] arr)
        {
            
        }
        
        public synchronized void writeShort( short s)
        {
            
        }
        
        public synchronized void writeShortArray( short[] arr)
        {
            
        }
        
        public synchronized void writeInt( int i32)
        {
            
        }
        
        public synchronized void writeIntArray( int[] arr)
        {
            
        }
        
        public synchronized void writeChar( char c)
        {
            
        }
        
        public synchronized void writeCharArray( char[] arr)
        {
            
        }
        
        public synchronized void writeLong( long l64)
        {
            
        }
        
        public synchronized void writeLongArray( long[] arr)
        {
            
        }
        
        public synchronized void writeString(String s)
        {
            
        }
        
        public synchronized void writeStringArray(String[] arr)
        {
            
        }
        
        public synchronized boolean readBoolean()
        {
            return false;
        }
        
        public synchronized byte readByte()
        {
            return 0;
        }
        
        public synchronized byte[] readByteArray()
        {
            return null;
        }
        
        public synchronized short readShort()
        {
            return 0;
        }
        
        public synchronized short[] readShortArray()
        {
            return null;
        }
        
        public synchronized int readInt()
        {
            return 0;
        }   
        
        public synchronized int[] readIntArray()
        {
            return null;
        }
        
        public synchronized long readLong()
        {
            return 0;
        }
        
        public synchronized long[] readLongArray()
        {
            return null;
        }
        
        public synchronized char readChar()
        {
            return ' ';
        }
        
        public synchronized char[] readCharArray()
        {
            return null;
        }
        
        public synchronized String readString()
        {
            return null;
        }
        
        public synchronized String[] readStringArray()
        {
            return null;
        }
        
    }
