package app.template;

/** A button of a message template: its label and the value sent back when it is tapped. */
public class ButtonAction {
    public String text;
    public String value;
}
