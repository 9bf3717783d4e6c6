package app.action;

/** Actions that run once the user confirms them (a call that may need a confirmation first). */
public final class ActionRunner {
    private ActionRunner() {
    }

    /** Runs the action for the activity's screen. */
    public static void execute(androidx.fragment.app.FragmentActivity activity, ActionTask task) {
        if (activity != null && task != null) {
            task.onConfirm();
        }
    }

    /** An action run on the user's confirmation. */
    public abstract static class ActionTask {
        public abstract void onConfirm();
    }
}
