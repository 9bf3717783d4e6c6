/*
 * Abstract unit of work paired with a name fixed at construction; subclasses supply run.
 */
package app.video.unit;

public abstract class NamedTask {
    private String mName = null;

    public abstract void run();

    public NamedTask(String name) {
        this.mName = name;
    }

    public String getName() {
        return this.mName;
    }
}
