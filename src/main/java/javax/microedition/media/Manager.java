/*
 * Creates Players whose playback runs in a host program: every data source is brought into memory,
 * its content type checked against a fixed list, and its bytes sent to the host as a create call,
 * whose reply yields the int handed with the source to the new SimulatorPlayer. playTone goes
 * through the same invoke path, which sends a RequestPacket to the Player target over the shared
 * socket client. Any listed protocol is accepted with any listed type.
 */
package javax.microedition.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.microedition.media.protocol.DataSource;
import javax.microedition.media.protocol.SourceStream;

import com.nokia.mmedia.SimulatorPlayer;
import com.nokia.mmedia.protocol.BasicDataSource;
import com.nokia.mmedia.protocol.CommonDataSource;
import com.nokia.phone.sdk.concept.gateway.InstanceDealer;
import com.nokia.phone.sdk.concept.gateway.MirrorProtocol;
import com.nokia.phone.sdk.concept.gateway.MirrorSocketClient;
import com.nokia.phone.sdk.concept.gateway.RequestPacket;

/**
 * Creates the Players, each one made known to the host program. Replaces the
 * MIDP subset's Manager.
 */
public final class Manager
{
    public static final String TONE_DEVICE_LOCATOR = "device://tone";

    /**
     * The content types a Player can be created for; anything else is refused with a
     * MediaException.
     */
    private static final String[] CONTENT_TYPES = {BasicDataSource.MIME_WAV,
        BasicDataSource.MIME_MIDI, BasicDataSource.MIME_TONE, BasicDataSource.MIME_SP_MIDI,
        BasicDataSource.MIME_NOKIA_RNG, BasicDataSource.MIME_AMR, BasicDataSource.MIME_3GPP};

    /**
     * The locator protocols createPlayer(String) accepts; rtsp, for instance, is refused.
     */
    private static final String[] PROTOCOLS = {BasicDataSource.PROTOCOL_HTTP,
        BasicDataSource.PROTOCOL_FILE, BasicDataSource.PROTOCOL_DEVICE,
        BasicDataSource.PROTOCOL_RESOURCE};

    private static final TimeBase systemTimeBase = new SystemTimeBase();

    public static String[] getSupportedContentTypes(String protocol)
    {
        // A null or listed protocol gets a copy of every content type, so callers cannot alter the
        // shared array; an unknown one gets an empty array.
        return protocol == null || Arrays.asList(PROTOCOLS).contains(protocol)
            ? CONTENT_TYPES.clone() : new String[0];
    }

    public static String[] getSupportedProtocols(String contentType)
    {
        return contentType == null || Arrays.asList(CONTENT_TYPES).contains(contentType)
            ? PROTOCOLS.clone() : new String[0];
    }

    public static Player createPlayer(String locator) throws IOException, MediaException
    {
        String protocol = BasicDataSource.getProtocol(locator);
        // Checked before any data source is built, so an unsupported locator opens nothing.
        if (protocol == null || !Arrays.asList(PROTOCOLS).contains(protocol)) {
            throw new MediaException("unsupported protocol: " + locator);
        }
        CommonDataSource source = new CommonDataSource();
        source.setLocator(locator);
        return createPlayer(source);
    }

    public static Player createPlayer(InputStream stream, String type)
        throws IOException, MediaException
    {
        if (stream == null) {
            throw new IllegalArgumentException("no stream");
        }
        CommonDataSource source = new CommonDataSource();
        source.setInputStream(stream);
        source.setContentType(type);
        return createPlayer(source);
    }

    public static Player createPlayer(DataSource source) throws IOException, MediaException
    {
        source.connect();
        // A source of another class is read through its first stream until read returns zero or
        // less, and the bytes are wrapped in a connected CommonDataSource carrying its content
        // type.
        if (!(source instanceof CommonDataSource)) {
            SourceStream stream = source.getStreams()[0];
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0; ) {
                data.write(buffer, 0, n);
            }
            CommonDataSource copy = new CommonDataSource();
            copy.setInputStream(new ByteArrayInputStream(data.toByteArray()));
            copy.setContentType(source.getContentType());
            copy.connect();
            source = copy;
        }
        CommonDataSource content = (CommonDataSource) source;
        String type = content.getContentType();
        if (!Arrays.asList(CONTENT_TYPES).contains(type)) {
            throw new MediaException("unsupported content type: " + type);
        }
        // A source with no bytes, such as the tone device, sends an empty array instead of null.
        byte[] data = content.toByteArray();
        MirrorProtocol reply = InstanceDealer.getPackingProtocol();
        reply.initInputPacket(invoke("create", type, data == null ? new byte[0] : data));
        return new SimulatorPlayer(reply.readInt(), content);
    }

    public static TimeBase getSystemTimeBase()
    {
        return systemTimeBase;
    }

    public static synchronized void playTone(int note, int duration, int volume)
        throws MediaException
    {
        // Notes run from 0 to 127 and the duration must be positive; volume goes to the host
        // unchecked. The method is synchronized, so tones are requested one at a time.
        if (note < 0 || note > 127 || duration <= 0) {
            throw new IllegalArgumentException("note " + note + ", duration " + duration);
        }
        invoke("playTone", Integer.valueOf(note), Integer.valueOf(duration), Integer.valueOf(volume));
    }

    private static byte[] invoke(String method, Object... params) throws MediaException
    {
        RequestPacket request = new RequestPacket();
        request.setTarget("Player", method);
        for (int i = 0; i < params.length; i++) {
            request.addParam(params[i]);
        }
        try {
            // The client's IllegalStateException becomes a MediaException with its message, the
            // only exception createPlayer and playTone declare.
            return MirrorSocketClient.getInstance().sendInvocation(request);
        } catch (IllegalStateException e) {
            throw new MediaException(e.getMessage());
        }
    }
}
