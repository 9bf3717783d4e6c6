package app.transport;

/** The media format of an endpoint: an OutputFormat under the name EndpointDescriptor uses. */
public class MediaFormatInfo extends OutputFormat {
}
