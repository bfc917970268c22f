/*
 * Locates media: keeps the locator given at construction and leaves connecting, starting, stopping
 * and delivering the content as SourceStreams to subclasses.
 */
package javax.microedition.media.protocol;

import java.io.IOException;

import javax.microedition.media.Controllable;

/**
 * Locates media content and hands it on as SourceStreams.
 */
public abstract class DataSource implements Controllable
{
    private String sourceLocator;

    public DataSource(String locator)
    {
        sourceLocator = locator;
    }

    public String getLocator()
    {
        return sourceLocator;
    }

    public abstract String getContentType();

    public abstract void connect() throws IOException;

    public abstract void disconnect();

    public abstract void start() throws IOException;

    public abstract void stop() throws IOException;

    /**
     * Manager reads only the first of these streams when copying a source into memory.
     */
    public abstract SourceStream[] getStreams();
}
