package app.template;

/** The description line under a template attachment. */
public class AttachmentSubInfo {
    public String text;
    public TemplateStyle style;
}
