package fm.lanvozo;

/**
 * A video sink that shows the frames it takes in a view of the platform.
 *
 * @param <TView> the type of the view.
 */
public abstract class ViewSink<TView> extends VideoSink {
    protected ViewSink() {
    }

    protected ViewSink(VideoFormat inputFormat) {
        super(inputFormat);
    }

    /** The view that shows the frames. */
    public abstract TView getView();
}
