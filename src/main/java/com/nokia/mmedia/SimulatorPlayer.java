package com.nokia.mmedia;

import java.util.Vector;

import javax.microedition.media.Player;

/**
 * Callers rely on the Player contract: realize, prefetch and start each move one state forward,
 * while deallocate and close move back down.
 */
public class SimulatorPlayer implements Player{
        protected Vector listeners;
        protected java.util.Hashtable currentControlSet;
        
        public SimulatorPlayer(int playerId)
        {
            
        }
        
        public void realize()
        throws javax.microedition.media.MediaException{
        
        }
        
        public void prefetch()
        throws javax.microedition.media.MediaException{
        
        }
        
        public void start()
        throws javax.microedition.media.MediaException{
        
        }
        
        public void stop()
        throws javax.microedition.media.MediaException{
        
        }
        
        public void deallocate()
        {
        
        }
        
        public void close()
        {
        
        }
        
        public void setTimeBase(javax.microedition.media.TimeBase master)
        throws javax.microedition.media.MediaException{
        
        }
        
        public javax.microedition.media.TimeBase getTimeBase(){
            return null;
        }
        
        public long setMediaTime(long now)
        throws javax.microedition.media.MediaException{
            return 0;
        }
        
        public long getMediaTime(){
            return 0;
        }
        
        /**
         * 0 equals Player.CLOSED, so callers checking the state treat this player as closed.
         */
        public int getState(){
            return 0;
        }
        
        /**
         * Player.TIME_UNKNOWN is -1, so a return of 0 reads as a known, zero-length duration.
         */
        public long getDuration(){
            return 0;
        }
        
        public String getContentType(){
            return null;
        }
        
        /**
         * Under the Player contract, -1 loops forever, 1 plays once and 0 is rejected with
         * IllegalArgumentException.
         */
        public void setLoopCount(int count)
        {
            
        }
        
        public void addPlayerListener(javax.microedition.media.PlayerListener playerListener){
        
        }
        
        public void removePlayerListener(javax.microedition.media.PlayerListener playerListener){
        
        }
        
        public javax.microedition.media.Control[] getControls(){
            return null;
        }
        
        public javax.microedition.media.Control getControl(String controlType){
            return null;
        }
        
        public javax.microedition.media.Control getControl(int controlId){
            return null;
        }
        
        public void setPlayerId(int playerId)
        {

        }
        
        public int getPlayerId()
        {
            return 0; 
        }
        
    }
