package com.nokia.mmedia.control;

import com.nokia.mmedia.SimulatorPlayer;
import com.nokia.phone.sdk.concept.gateway.InstanceDealer;
import com.nokia.phone.sdk.concept.gateway.MirrorProtocol;
import com.nokia.phone.sdk.concept.gateway.MirrorSocketClient;

/**
 * A control of one player: it keeps its own protocol and player id, and its calls to the host
 * name its class and that player.
 */
public abstract class SControl {
        protected MirrorProtocol mp = InstanceDealer.getPackingProtocol();
        protected final String classPacket = getClass().getName();
        protected int playerId = 0;
        
        public SControl(int uid)
        
        {
            playerId = uid;
        }

        /**
         * Tells the host that the player's value changed.
         */
        protected void invoke(String method, int value)
        {
            mp.initOutputPacket(classPacket, method);
            mp.writeInt(playerId);
            mp.writeInt(value);
            MirrorSocketClient.getInstance().sendInvocation(mp.getOutputPacket());
        }

        protected SimulatorPlayer player()
        {
            return SimulatorPlayer.getPlayer(playerId);
        }
        
    }
