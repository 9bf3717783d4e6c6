package app.account.ui.event.task;

/** An action kept to be run later (posted, or once a permission or a confirmation comes): running it executes it. */
public abstract class ActionTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
