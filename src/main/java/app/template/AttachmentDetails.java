package app.template;

/** What a template attachment shows besides its link: the file line and the description line. */
public class AttachmentDetails {
    public FileInfo fileInfo;
    public AttachmentSubInfo subInfo;
}
