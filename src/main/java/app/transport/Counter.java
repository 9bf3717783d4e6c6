/*
 * Wraps one mutable int so it can be shared and changed by reference.
 */
package app.transport;

public class Counter {
    public int count = 0;

    public Counter(int count) {
        this.count = count;
    }
}
