package com.nokia.phone.sdk.concept.gateway;

import java.io.DataOutputStream;

public class RequestPacket {
        
        public void setTarget(String targetName, String methodName)
        {
            
        }
        
        public void addParam( Object o)
        {
            
        }
        
        /**
         * This method declares no IOException and reports the outcome as a boolean, so callers
         * must check the return value.
         */
        public boolean writeTo( DataOutputStream out)
        {
            return false;
        }
        
    }
