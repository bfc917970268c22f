/*
 * Receives a host event as an int id, a type and a data string.
 */
package com.nokia.phone.sdk.concept.gateway;

public abstract interface MMAEventHandler {
        
        public void mmaEvent( int uid,  String type,  String data);
        
    }
