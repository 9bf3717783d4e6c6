package app.template;

/** The state of a message template's section: collapsed until the user opens it (TemplateCollapseListener). */
public class TemplateItem {
    public boolean collapsed = true;
}
