/*
 * Stand-in for the phone emulator's host program, which the gateway
 * (com.nokia.phone.sdk.concept.gateway) talks to over a socket. It is not the
 * host and plays nothing: it logs every call it gets, answers so that the Java
 * side goes on (a new id for "create", a frame size for "getSourceSize", a
 * blank PNG for "getSnapshot", an empty answer for the rest), and for a
 * started player or sound ("start", "play", "resume") sends the endOfMedia
 * event after the content's duration when a WAV header or a tone gives it,
 * else at once; "stop", "close" and "release" cancel that event.
 *
 *     java stubs/HostStub.java [port]      (default: -Dgateway.port, else 7007)
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class HostStub {
    static int nextId = 1;
    static final Map<Integer, Long> durations = new ConcurrentHashMap<>();
    static final Map<Integer, TimerTask> ends = new ConcurrentHashMap<>();
    static final Timer timer = new Timer();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gateway.port", 7007);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("host stand-in listening on port " + port);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream());
             DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            while (true) {
                int call = in.readInt();
                boolean wantsReply = in.readBoolean();
                byte[] packet = new byte[in.readInt()];
                in.readFully(packet);
                DataInputStream p = new DataInputStream(new ByteArrayInputStream(packet));
                boolean packed = p.readBoolean();
                String target = p.readUTF(), method = p.readUTF();
                List<Object> params = new ArrayList<>();
                while (packed && p.available() > 0) {
                    params.add(read(p, p.readByte()));
                }
                System.out.println(target + "." + method + show(params));
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                DataOutputStream r = header(reply, target, method);
                int id = params.size() > 0 && params.get(0) instanceof Integer ? (Integer) params.get(0) : 0;
                switch (method) {
                case "create":
                    synchronized (HostStub.class) {
                        id = nextId++;
                    }
                    durations.put(id, duration(params));
                    r.writeByte('I');
                    r.writeInt(id);
                    break;
                case "getSourceSize":
                    r.writeByte('I');
                    r.writeInt(176);
                    r.writeByte('I');
                    r.writeInt(144);
                    break;
                case "getSnapshot":
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(new BufferedImage(176, 144, BufferedImage.TYPE_INT_RGB), "png", png);
                    r.writeByte('[');
                    r.writeByte('B');
                    r.writeInt(png.size());
                    png.writeTo(r);
                    break;
                case "start": case "play": case "resume":
                    long at = params.size() > 1 && params.get(1) instanceof Long ? (Long) params.get(1) / 1000 : 0;
                    endLater(out, call, target, id, Math.max(0, durations.getOrDefault(id, 0L) - at));
                    break;
                case "stop": case "close": case "release":
                    TimerTask end = ends.remove(id);
                    if (end != null) {
                        end.cancel();
                    }
                    break;
                default:
                }
                if (wantsReply) {
                    send(out, call, reply.toByteArray());
                }
            }
        } catch (IOException e) {
            System.out.println("connection closed");
        }
    }

    static void endLater(DataOutputStream out, int call, String target, int id, long millis) {
        TimerTask end = new TimerTask() {
            public void run() {
                try {
                    ends.remove(id);
                    ByteArrayOutputStream event = new ByteArrayOutputStream();
                    DataOutputStream e = header(event, target, "event");
                    e.writeByte('I');
                    e.writeInt(id);
                    for (String s : new String[] {"endOfMedia", ""}) {
                        e.writeByte('T');
                        e.writeBoolean(true);
                        e.writeUTF(s);
                    }
                    System.out.println(target + " " + id + ": endOfMedia");
                    send(out, call, event.toByteArray());
                } catch (IOException e) {
                    System.out.println("event not sent: " + e);
                }
            }
        };
        TimerTask old = ends.put(id, end);
        if (old != null) {
            old.cancel();
        }
        timer.schedule(end, millis);
    }

    static DataOutputStream header(ByteArrayOutputStream packet, String target, String method) throws IOException {
        DataOutputStream d = new DataOutputStream(packet);
        d.writeBoolean(true);
        d.writeUTF(target);
        d.writeUTF(method);
        return d;
    }

    static void send(DataOutputStream out, int call, byte[] packet) throws IOException {
        synchronized (out) {
            out.writeInt(call);
            out.writeInt(packet.length);
            out.write(packet);
            out.flush();
        }
    }

    /** Reads a value of the tag that MirrorProtocol wrote before it. */
    static Object read(DataInputStream p, int tag) throws IOException {
        switch (tag) {
        case 'Z': return p.readBoolean();
        case 'B': return p.readByte();
        case 'S': return p.readShort();
        case 'I': return p.readInt();
        case 'C': return p.readChar();
        case 'J': return p.readLong();
        case 'T': return p.readBoolean() ? p.readUTF() : null;
        case '[':
            int element = p.readByte(), length = p.readInt();
            if (length < 0) {
                return null;
            }
            if (element == 'B') {
                byte[] b = new byte[length];
                p.readFully(b);
                return b;
            }
            Object[] a = new Object[length];
            for (int i = 0; i < length; i++) {
                a[i] = read(p, element);
            }
            return a;
        default:
            throw new IOException("unknown tag " + tag);
        }
    }

    static String show(List<Object> params) {
        StringBuilder s = new StringBuilder("(");
        for (Object o : params) {
            s.append(s.length() > 1 ? ", " : "").append(o instanceof byte[] ? "byte[" + ((byte[]) o).length + "]"
                    : o instanceof Object[] ? Arrays.toString((Object[]) o) : String.valueOf(o));
        }
        return s + ")";
    }

    /** Milliseconds that the created content lasts: a WAV's data at its byte rate, or a tone's duration. */
    static long duration(List<Object> params) {
        for (Object o : params) {
            if (o instanceof Long) {
                return (Long) o;
            }
            if (o instanceof byte[]) {
                byte[] b = (byte[]) o;
                if (b.length < 44 || !new String(b, 0, 4).equals("RIFF") || !new String(b, 8, 4).equals("WAVE")) {
                    return 0;
                }
                for (int i = 12; i + 8 <= b.length; i += 8 + le(b, i + 4)) {
                    if (new String(b, i, 4).equals("data")) {
                        return le(b, 28) == 0 ? 0 : le(b, i + 4) * 1000L / le(b, 28);
                    }
                }
            }
        }
        return 0;
    }

    static int le(byte[] b, int i) {
        return b[i] & 0xff | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }
}
