package app.template;

/** One attachment of a message template: a link to a file, with an optional preview image. */
public class AttachmentItem {
    public String url;
    public String imageUrl;
    public String fileExtension;
    /** Size in bytes; negative when unknown. */
    public long size = -1;
    public AttachmentDetails details;
    /** False for an element this version cannot show; unsupportedText is shown instead. */
    public boolean supported = true;
    public String unsupportedText;

    public boolean isSupported() {
        return supported;
    }
}
