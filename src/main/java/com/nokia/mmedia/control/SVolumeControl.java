/*
 * Keeps a player's volume level and mute state locally, starting at 100 and unmuted. On each real
 * change it tells the host and has the player post VOLUME_CHANGED to its listeners.
 */
package com.nokia.mmedia.control;

import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class SVolumeControl extends SControl implements VolumeControl{

        private int level = 100;

        private boolean muted;

        public SVolumeControl(int playerId)
        {
            super(playerId);
        }
        
        public void setMute(boolean mute)
        {
            if (mute != muted) {
                muted = mute;
                invoke("setMute", mute ? 1 : 0);
                player().mmaEvent(playerId, PlayerListener.VOLUME_CHANGED, null);
            }
        }
        
        public boolean isMuted()
        {
            return muted;
        }
        
        public int setLevel(int level){
            // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0. An unchanged value sends
            // nothing and posts no event, and the clamped level is returned either way.
            level = Math.max(0, Math.min(100, level));
            if (level != this.level) {
                this.level = level;
                invoke("setLevel", level);
                player().mmaEvent(playerId, PlayerListener.VOLUME_CHANGED, null);
            }
            return level;
        }
        
        public int getLevel(){
            return level;
        }
        
    }
