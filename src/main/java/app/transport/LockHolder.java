/*
 * Wraps one ReentrantLock, so its holder thread can acquire it again.
 */
package app.transport;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockHolder {
    
    public Lock lock;

    public LockHolder() {
        this.lock = new ReentrantLock();
    }

}
