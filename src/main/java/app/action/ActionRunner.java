package app.action;

/** Actions that run once the user confirms them (a call that may need a confirmation first). */
public final class ActionRunner {
    private ActionRunner() {
    }

    /** An action run on the user's confirmation. */
    public abstract static class ActionTask {
        public abstract void onConfirm();
    }
}
