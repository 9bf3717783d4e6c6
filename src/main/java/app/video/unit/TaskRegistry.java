/*
 * Holds a list of named tasks and an enabled flag, initially true.
 */
package app.video.unit;

import java.util.ArrayList;

public class TaskRegistry {
    public boolean enabled = true;
    public static TaskRegistry instance;
    public ArrayList<NamedTask> tasks = new ArrayList<>();

    public TaskRegistry() {
    }
}
