/*
 * Holds a binary payload together with the content type string that describes it.
 */
package app.transport;

public class BinaryContent extends LayoutBase {

    public String contentType;

    public byte[] bytes;
}
