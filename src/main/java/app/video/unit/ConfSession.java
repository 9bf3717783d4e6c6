/*
 * Lazily creates a single shared ConfSession with double-checked locking on the class; its public
 * session field starts null until assigned.
 */
package app.video.unit;

import app.meeting.ContextItemsFilter;

public class ConfSession {
    public static ConfSession instance;
    public ContextItemsFilter session;

    public static ConfSession getInstance() {
        if (instance == null) {
            synchronized (ConfSession.class) {
                if (instance == null) {
                    instance = new ConfSession();
                }
            }
        }
        return instance;
    }
}
