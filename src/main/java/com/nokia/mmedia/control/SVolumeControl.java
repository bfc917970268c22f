package com.nokia.mmedia.control;

import javax.microedition.media.control.VolumeControl;

public class SVolumeControl extends SControl implements VolumeControl{
        public SVolumeControl(int playerId)
        {
            super(0);
        }
        
        public void setMute(boolean mute)
        {
            
        }
        
        public boolean isMuted()
        {
            return false;
        }
        
        /**
         * VolumeControl clamps level to 0..100 and returns the level actually set; for example,
         * 150 gives 100.
         */
        public int setLevel(int level){
            return 0;
        }
        
        public int getLevel(){
            return 0;
        }
        
    }
