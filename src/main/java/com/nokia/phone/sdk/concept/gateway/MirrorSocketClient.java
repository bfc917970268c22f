package com.nokia.phone.sdk.concept.gateway;

public class MirrorSocketClient {
        
        public void reserve()
        {
            
        }
        
        public void release()
        {

        }
        
        /**
         * static synchronized locks the class object, while the instance methods lock the
         * instance, so the two do not exclude each other.
         */
        public static synchronized MirrorSocketClient getInstance()
        {
            return null;
        }
        
        public synchronized byte[] sendInvocation( byte[] request)
        {
            return null;
        }
        
        public synchronized byte[] sendInvocation( RequestPacket request)
        {
            return null;
        }
        
        public synchronized void sendInvocation( RequestPacket request, Object handler)
        {
            
        }
        
    }
