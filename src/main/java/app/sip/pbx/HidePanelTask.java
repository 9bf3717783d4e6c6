package app.sip.pbx;

/**
 * Ends the pause after a tap on the floating call window, so the next tap is handled.
 */
public class HidePanelTask implements Runnable {
    public final FloatWindowController controller;

    public HidePanelTask(FloatWindowController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.hidePending = false;
    }
}
