/*
 * A Runnable whose run method does nothing when executed.
 */
package app.video.unit;

public final class CallStatusListener implements Runnable {
    public CallStatusListener() {
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
