/*
 * Reads media bytes in pieces and reports length and position; the seek type says whether seek can
 * go anywhere, only back to the start, or nowhere.
 */
package javax.microedition.media.protocol;

import java.io.IOException;

import javax.microedition.media.Controllable;

/**
 * A stream of data read from a DataSource.
 */
public interface SourceStream extends Controllable
{
    public static final int NOT_SEEKABLE = 0;
    public static final int SEEKABLE_TO_START = 1;
    public static final int RANDOM_ACCESSIBLE = 2;

    public ContentDescriptor getContentDescriptor();

    public long getContentLength();

    public int read(byte[] b, int off, int len) throws IOException;

    public int getTransferSize();

    public long seek(long where) throws IOException;

    public long tell();

    public int getSeekType();
}
