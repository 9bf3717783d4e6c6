package app.template;

/** The file line of a template attachment: its name and how it is styled. */
public class FileInfo {
    public String name;
    public TemplateStyle style;
}
