package com.nokia.mmedia.control;

import javax.microedition.media.control.StopTimeControl;

public class SStopTimeControl extends SControl implements StopTimeControl{
        
        public SStopTimeControl(int uid)
        {
            super(0);
        }
        
        public void setStopTime(long stopTime)
        {
            
        }
        
        /**
         * StopTimeControl.RESET (Long.MAX_VALUE) means no stop time is set, while 0 means stop at
         * media time zero.
         */
        public long getStopTime()
        {
            return 0;
        }
        
    }
