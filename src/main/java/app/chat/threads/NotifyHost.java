package app.chat.threads;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A screen told of changes: a ChangeEvent's payload reaches it through a ChangeForwarder. */
public abstract class NotifyHost extends ZMDialogFragment {
    /** Hands the change to the screen. */
    public static void handleChange(NotifyHost owner, Object payload) {
        if (owner != null) {
            owner.onChange(payload);
        }
    }

    public abstract void onChange(Object payload);

    /** A change and what it carries. */
    public static class ChangeEvent {
        public final Object payload;

        public ChangeEvent(Object payload) {
            this.payload = payload;
        }

        public interface ChangeListener {
            void onChanged(ChangeEvent event);
        }
    }
}
