/*
 * Every call returns a new MirrorProtocol with packing switched on, so no two callers share one.
 */
package com.nokia.phone.sdk.concept.gateway;

public class InstanceDealer {
        
        public static MirrorProtocol getPackingProtocol()
        {
            MirrorProtocol protocol = new MirrorProtocol();
            protocol.activatePacking();
            return protocol;
        }
        
    }
