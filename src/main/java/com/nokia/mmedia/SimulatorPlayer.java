/*
 * Runs a player whose lifecycle calls, when they change state, send the host a request naming the
 * player's id and then move a local state; start also hands mmaEvent to the host as the handler
 * for that run's events. Media time is worked out locally from the time base and startedAt. A
 * shared timer enforces the stop time, and mmaEvent either replays or ends the run on end of
 * media, following the loop count. Events go through post into a queue that one daemon thread per
 * player empties in order. The static players table maps ids to players, and a player registers
 * there before it builds the controls that look it up.
 */
package com.nokia.mmedia;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.control.StopTimeControl;

import com.nokia.mmedia.control.SStopTimeControl;
import com.nokia.mmedia.control.SVideoControl;
import com.nokia.mmedia.control.SVolumeControl;
import com.nokia.mmedia.protocol.BasicDataSource;
import com.nokia.mmedia.protocol.CommonDataSource;
import com.nokia.phone.sdk.concept.gateway.MMAEventHandler;
import com.nokia.phone.sdk.concept.gateway.MirrorSocketClient;
import com.nokia.phone.sdk.concept.gateway.RequestPacket;

/**
 * Callers rely on the Player contract: realize, prefetch and start each move one state forward,
 * while deallocate and close move back down.
 * The host plays the content and reports its end; the state, the media time and the events are
 * kept here, and the events go to the listeners in order from a thread of the player's own.
 */
public class SimulatorPlayer implements Player{
        protected Vector listeners;
        /**
         * Keyed by the control interface's simple name, such as "VolumeControl"; 3GPP content also
         * gets a "VideoControl" entry.
         */
        protected java.util.Hashtable currentControlSet;

        /** The players, by id, for their controls. */
        private static Hashtable players = new Hashtable();

        /**
         * One daemon thread runs the stop-time tasks of every player, so it does not keep the VM
         * running.
         */
        private static Timer timer = new Timer(true);

        private int playerId;

        private int state = UNREALIZED;

        /**
         * loopCount is the number of plays asked for, and a negative value means no end. loopsLeft
         * counts down the plays still to go, the current one included, and goes back to loopCount
         * whenever a run stops.
         */
        private int loopCount = 1;

        private int loopsLeft = 1;

        private CommonDataSource source;

        private TimeBase timeBase = Manager.getSystemTimeBase();

        /** The media time when last started or stopped, and the time base's time at the start. */
        private long mediaTime;

        private long startedAt;

        /**
         * The pending stop-time task of the current run, or null when there is none.
         */
        private TimerTask stopTask;

        /** The events to deliver, each its name and its data. */
        private Vector events = new Vector();
        
        public SimulatorPlayer(int playerId)
        {
            listeners = new Vector();
            currentControlSet = new Hashtable();
            setPlayerId(playerId);
            currentControlSet.put("VolumeControl", new SVolumeControl(playerId));
            currentControlSet.put("StopTimeControl", new SStopTimeControl(playerId));
            Thread delivery = new Thread(this::deliverEvents, "player " + playerId);
            delivery.setDaemon(true);
            delivery.start();
        }
        
        /**
         * A player, known to the host by playerId, of the content that source holds.
         */
        public SimulatorPlayer(int playerId, CommonDataSource source)
        {
            this(playerId);
            this.source = source;
            if (BasicDataSource.MIME_3GPP.equals(source.getContentType())) {
                // SVideoControl looks this player up by id in its constructor, which works because
                // this(playerId) has already registered it.
                currentControlSet.put("VideoControl", new SVideoControl(playerId));
            }
        }
        
        public void realize()
        throws javax.microedition.media.MediaException{
            check(false);
            // Only an unrealized player asks the host; in any later state realize returns without
            // effect.
            if (state == UNREALIZED) {
                invoke("realize");
                state = REALIZED;
            }
        }
        
        public void prefetch()
        throws javax.microedition.media.MediaException{
            // Realizes first when needed, so prefetch from UNREALIZED goes through both steps.
            realize();
            if (state == REALIZED) {
                invoke("prefetch");
                state = PREFETCHED;
            }
        }
        
        public void start()
        throws javax.microedition.media.MediaException{
            synchronized (this) {
                prefetch();
                // A second start posts no STARTED event.
                if (state == STARTED) {
                    return;
                }
                // A player stopped at its end rewinds: with a duration of 2,000,000 microseconds
                // and mediaTime 2,000,000, playback restarts from 0.
                if (getDuration() != TIME_UNKNOWN && mediaTime >= getDuration()) {
                    mediaTime = 0;
                }
                state = STARTED;
                play();
                post(PlayerListener.STARTED, Long.valueOf(mediaTime));
            }
        }
        
        public void stop()
        throws javax.microedition.media.MediaException{
            synchronized (this) {
                check(false);
                // Nothing is sent or posted unless the player was started.
                if (state == STARTED) {
                    halt();
                    post(PlayerListener.STOPPED, Long.valueOf(mediaTime));
                }
            }
        }
        
        public void deallocate()
        {
            synchronized (this) {
                check(false);
                // There is no else here. A started player is halted to PREFETCHED and then meets
                // the next test, so it ends REALIZED after posting STOPPED.
                if (state == STARTED) {
                    halt();
                    post(PlayerListener.STOPPED, Long.valueOf(mediaTime));
                }
                if (state == PREFETCHED) {
                    invoke("deallocate");
                    state = REALIZED;
                }
            }
        }
        
        public void close()
        {
            synchronized (this) {
                if (state == CLOSED) {
                    return;
                }
                if (state == STARTED) {
                    // Halts without posting STOPPED, so listeners see only CLOSED.
                    halt();
                }
                // The host is told to close from any state, even UNREALIZED.
                invoke("close");
                state = CLOSED;
                // After this, getPlayer no longer finds the player, and its controls' lookups give
                // null.
                players.remove(Integer.valueOf(playerId));
                post(PlayerListener.CLOSED, null);
            }
        }
        
        public void setTimeBase(javax.microedition.media.TimeBase master)
        throws javax.microedition.media.MediaException{
            check(true);
            // startedAt was read from the current time base, so the base may change only while the
            // player is not started.
            if (state == STARTED) {
                throw new IllegalStateException("the player is started");
            }
            timeBase = master == null ? Manager.getSystemTimeBase() : master;
        }
        
        public javax.microedition.media.TimeBase getTimeBase(){
            check(true);
            return timeBase;
        }
        
        public long setMediaTime(long now)
        throws javax.microedition.media.MediaException{
            synchronized (this) {
                check(true);
                long duration = getDuration();
                // Clamps into range. With a duration of 5,000,000, a request for 7,000,000 becomes
                // 5,000,000 and -3 becomes 0; with an unknown duration only negative values
                // change.
                now = Math.max(0, duration == TIME_UNKNOWN ? now : Math.min(now, duration));
                // A started player is stopped on the host and restarted from the new time, which
                // also rereads startedAt and rearms the stop timer.
                if (state == STARTED) {
                    cancelStopTime();
                    invoke("stop");
                    mediaTime = now;
                    play();
                }
                mediaTime = now;
                return now;
            }
        }
        
        public long getMediaTime(){
            check(false);
            // With mediaTime 1,000,000, startedAt 10,000,000 and the time base now at 10,500,000,
            // this gives 1,500,000.
            long now = mediaTime + (state == STARTED ? timeBase.getTime() - startedAt : 0);
            long duration = getDuration();
            return duration != TIME_UNKNOWN && now > duration ? duration : now;
        }
        
        public int getState(){
            return state;
        }
        
        public long getDuration(){
            check(false);
            // CommonDataSource gives a duration only once connect has loaded WAV content.
            return source == null ? TIME_UNKNOWN : source.getDuration();
        }
        
        public String getContentType(){
            check(true);
            if (source == null) {
                return null;
            }
            return source.getContentType();
        }
        
        public void setLoopCount(int count)
        {
            check(false);
            if (state == STARTED) {
                throw new IllegalStateException("the player is started");
            }
            // 0 is refused. -1 and any other negative count loop without end, since mmaEvent never
            // lets loopsLeft drop below -1.
            if (count == 0) {
                throw new IllegalArgumentException("loop count 0");
            }
            loopCount = count;
            loopsLeft = count;
        }
        
        public void addPlayerListener(javax.microedition.media.PlayerListener playerListener){
            check(false);
            // Null and a listener already added are ignored, so each listener gets each event
            // once.
            if (playerListener != null && !listeners.contains(playerListener)) {
                listeners.addElement(playerListener);
            }
        }
        
        public void removePlayerListener(javax.microedition.media.PlayerListener playerListener){
            check(false);
            listeners.removeElement(playerListener);
        }
        
        public javax.microedition.media.Control[] getControls(){
            check(true);
            Control[] controls = new Control[currentControlSet.size()];
            currentControlSet.values().toArray(controls);
            return controls;
        }
        
        public javax.microedition.media.Control getControl(String controlType){
            check(true);
            String prefix = "javax.microedition.media.control.";
            // Accepts both "VolumeControl" and "javax.microedition.media.control.VolumeControl".
            return (Control) currentControlSet.get(controlType.startsWith(prefix)
                ? controlType.substring(prefix.length()) : controlType);
        }
        
        public javax.microedition.media.Control getControl(int controlId){
            return null;
        }
        
        public void setPlayerId(int playerId)
        {
            // Moves the registration from the current id to the new one; any player already under
            // the new id is replaced.
            players.remove(Integer.valueOf(this.playerId));
            this.playerId = playerId;
            players.put(Integer.valueOf(playerId), this);
        }
        
        public int getPlayerId()
        {
            return playerId;
        }

        /**
         * The player that the host knows by playerId, null when there is none.
         */
        public static SimulatorPlayer getPlayer(int playerId)
        {
            return (SimulatorPlayer) players.get(Integer.valueOf(playerId));
        }

        /**
         * Takes the host's end of media, and the volume control's changes, as an MMAEventHandler.
         */
        public synchronized void mmaEvent( int uid,  String type,  String data)
        {
            if (PlayerListener.VOLUME_CHANGED.equals(type)) {
                // The volume control itself goes out as the event's data.
                post(type, currentControlSet.get("VolumeControl"));
            } else if (PlayerListener.END_OF_MEDIA.equals(type) && state == STARTED) {
                // Read while still STARTED, so the elapsed time is included.
                Long end = Long.valueOf(getMediaTime());
                cancelStopTime();
                // A loop count of 3 plays three times. The first two ends drop loopsLeft to 2 and
                // then 1 and replay from 0; the third end finds 1 and stops.
                if (loopsLeft != 1) {
                    loopsLeft = Math.max(-1, loopsLeft - 1);
                    mediaTime = 0;
                    post(type, end);
                    play();
                } else {
                    // The last run leaves the position at the end, so when the duration is known
                    // the next start rewinds.
                    mediaTime = end.longValue();
                    // Unlike halt, this path sends no stop request.
                    state = PREFETCHED;
                    loopsLeft = loopCount;
                    post(type, end);
                }
            }
        }

        /**
         * Throws IllegalStateException when closed, or when unrealized if realized is asked.
         */
        private void check(boolean realized)
        {
            if (state == CLOSED || realized && state == UNREALIZED) {
                throw new IllegalStateException("the player is " + (state == CLOSED ? "closed" : "unrealized"));
            }
        }

        /** A call to the host about this player. */
        private RequestPacket request(String method)
        {
            RequestPacket request = new RequestPacket();
            request.setTarget("Player", method);
            // The player id is always the first parameter of a request.
            request.addParam(Integer.valueOf(playerId));
            return request;
        }

        private void invoke(String method)
        {
            // Sending without a handler waits for the host's reply, and the reply is dropped.
            MirrorSocketClient.getInstance().sendInvocation(request(method));
        }

        /**
         * Has the host play from the media time, and stops at the stop time.
         */
        private void play()
        {
            // startedAt restarts with each play, loop or seek, pairing with the mediaTime sent
            // next.
            startedAt = timeBase.getTime();
            RequestPacket request = request("start");
            request.addParam(Long.valueOf(mediaTime));
            // The cast gives the method reference a target type, since the parameter is declared
            // Object. The host's events for this run then come back to mmaEvent, and the call does
            // not wait for a reply.
            MirrorSocketClient.getInstance().sendInvocation(request, (MMAEventHandler) this::mmaEvent);
            final long stopTime = ((StopTimeControl) currentControlSet.get("StopTimeControl")).getStopTime();
            if (stopTime != StopTimeControl.RESET) {
                stopTask = new TimerTask() {
                    public void run() {
                        // Runs on the timer thread, so it takes the player lock and rechecks the
                        // state. If a stop or end of media came first, the state is no longer
                        // STARTED and the task does nothing.
                        synchronized (SimulatorPlayer.this) {
                            if (state == STARTED) {
                                halt();
                                // Set after halt, so the position is exactly the stop time rather
                                // than the moment the timer ran.
                                mediaTime = stopTime;
                                post(PlayerListener.STOPPED_AT_TIME, Long.valueOf(stopTime));
                            }
                        }
                    }
                };
                // Stop time and media time are in microseconds, and the timer takes milliseconds.
                // A stop time of 3,000,000 from 1,000,000 fires after 2,000 ms, and a stop time
                // already passed fires at once.
                timer.schedule(stopTask, Math.max(0, (stopTime - mediaTime) / 1000));
            }
        }

        private void halt()
        {
            // Must come before the state change, because getMediaTime adds the elapsed time only
            // while STARTED.
            mediaTime = getMediaTime();
            state = PREFETCHED;
            loopsLeft = loopCount;
            cancelStopTime();
            invoke("stop");
        }

        private void cancelStopTime()
        {
            if (stopTask != null) {
                stopTask.cancel();
                stopTask = null;
            }
        }

        private void post(String event, Object data)
        {
            synchronized (events) {
                events.addElement(new Object[] {event, data});
                events.notify();
            }
        }

        private void deliverEvents()
        {
            while (true) {
                Object[] event;
                synchronized (events) {
                    while (events.isEmpty()) {
                        try {
                            events.wait();
                        } catch (InterruptedException e) {
                            // Interrupting the thread ends delivery, with the queue left as it
                            // stands.
                            return;
                        }
                    }
                    event = (Object[]) events.remove(0);
                }
                // A copy, so listeners added or removed during a callback do not disturb this
                // round. Callbacks run outside both the queue lock and the player lock, so a
                // listener may call the player.
                Object[] targets = listeners.toArray();
                for (int i = 0; i < targets.length; i++) {
                    ((PlayerListener) targets[i]).playerUpdate(this, (String) event[0], event[1]);
                }
                // Identity is enough, because close posts the PlayerListener.CLOSED constant
                // itself.
                if (event[0] == PlayerListener.CLOSED) {
                    return;
                }
            }
        }
    }
