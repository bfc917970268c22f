/*
 * Holds the content type string given at construction and returns it unchanged.
 */
package javax.microedition.media.protocol;

/**
 * Describes the content type of a media stream.
 */
public class ContentDescriptor
{
    private String encoding;

    public ContentDescriptor(String contentType)
    {
        encoding = contentType;
    }

    public String getContentType()
    {
        return encoding;
    }
}
