/*
 * Mutable record of an endpoint's id, tag, media format and name, all unset when constructed.
 */
package app.transport;

public class EndpointDescriptor
{
    public String id;
    public String tag;
    public MediaFormatInfo format;
    public String name;

    public EndpointDescriptor()
    {
    }
}
