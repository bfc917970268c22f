/*
 * Declares a connection that makes text or binary messages, optionally addressed, sends and
 * receives them, registers a listener and counts a message's segments.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection
{

    public abstract Message newMessage(String type);

    public abstract Message newMessage(String type, String address);

    public abstract void send(Message message)
        throws InterruptedIOException, IOException;

    public abstract Message receive()
        throws InterruptedIOException, IOException;

    public abstract void setMessageListener(MessageListener listener)
        throws IOException;

    /**
     * Type names passed to newMessage.
     */
    public static final String TEXT_MESSAGE = "text";
    public static final String BINARY_MESSAGE = "binary";

    public abstract int numberOfSegments(Message message);
}
