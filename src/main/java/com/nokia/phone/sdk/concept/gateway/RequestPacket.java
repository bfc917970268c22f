/*
 * Collects a target, a method and parameters, and turns them into bytes only in writeTo, where
 * each parameter is written by its runtime type through MirrorProtocol.writeObject.
 */
package com.nokia.phone.sdk.concept.gateway;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A call to the host: the host object and method, then the parameters, written as a packing
 * MirrorProtocol packet.
 */
public class RequestPacket {

        private String targetName;

        private String methodName;

        private Vector params = new Vector();
        
        public void setTarget(String targetName, String methodName)
        {
            this.targetName = targetName;
            this.methodName = methodName;
        }
        
        public void addParam( Object o)
        {
            // Parameters are written in the order they were added.
            params.addElement(o);
        }
        
        public boolean writeTo( DataOutputStream out)
        {
            MirrorProtocol mp = InstanceDealer.getPackingProtocol();
            mp.initOutputPacket(targetName, methodName);
            for (int i = 0; i < params.size(); i++) {
                mp.writeObject(params.elementAt(i));
            }
            try {
                // Returns true once the whole packet is written and flushed. A write or flush
                // failure, checked or runtime, gives false, while an unmapped parameter type
                // throws earlier from the loop.
                out.write(mp.getOutputPacket());
                out.flush();
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        
    }
