package com.nokia.mmedia.control;

import com.nokia.phone.sdk.concept.gateway.MirrorProtocol;

public abstract class SControl {
        /**
         * These fields are static, so one value is shared by every control of every player.
         */
        protected static MirrorProtocol mp = null;
        protected static final String classPacket = null;
        protected static int playerId = 0;
        
        public SControl(int uid)
        
        {
            
        }
        
    }
