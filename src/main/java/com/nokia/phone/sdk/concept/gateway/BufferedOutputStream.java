package com.nokia.phone.sdk.concept.gateway;

import java.io.OutputStream;

/**
 * This class has the same simple name as java.io.BufferedOutputStream, so within this package the
 * unqualified name means this class.
 */
public class BufferedOutputStream extends OutputStream{
        
        public BufferedOutputStream(OutputStream out, int buffsize)
        {
            
        }
        
        public void write( int i)
        throws java.io.IOException{
            
        }
        
        public void flush()
        {
            
        }
        
    }
