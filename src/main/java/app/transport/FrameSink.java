/*
 * Abstract frame destination; getLimit returns -1 unless a subclass overrides it.
 */
package app.transport;

public abstract class FrameSink extends LayoutBase {
    public int getLimit() {
        return -1;
    }

    public abstract boolean isReady();
    public abstract void write(Frame frame);
}
