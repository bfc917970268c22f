/*
 * Holds a player's stop time, which SimulatorPlayer's play reads each time playback begins in
 * order to arm its timer; RESET, the starting value, means no stop.
 */
package com.nokia.mmedia.control;

import javax.microedition.media.Player;
import javax.microedition.media.control.StopTimeControl;

public class SStopTimeControl extends SControl implements StopTimeControl{

        private long stopTime = RESET;
        
        public SStopTimeControl(int uid)
        {
            super(uid);
        }
        
        public void setStopTime(long stopTime)
        {
            // Refused while the player is started; a new value is picked up at the next start.
            if (player().getState() == Player.STARTED) {
                throw new IllegalStateException("the player is started");
            }
            this.stopTime = stopTime;
        }
        
        public long getStopTime()
        {
            return stopTime;
        }
        
    }
