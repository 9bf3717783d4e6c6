package app.annotate.color;

/**
 * Whether the local user's share is a screen share (not a whiteboard or a picture), which the annotation tools
 * of a shared screen ask.
 */
public class ColorController {
    private static ColorController instance;

    public boolean sharingScreen;

    public static synchronized ColorController getInstance() {
        if (instance == null) {
            instance = new ColorController();
        }
        return instance;
    }
}
