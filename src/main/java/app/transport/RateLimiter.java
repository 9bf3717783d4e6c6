/*
 * Grants calls with a growing back-off. acquireDelay returns 0 when a call is allowed, and
 * otherwise returns how long remains until the next allowed time.
 */
package app.transport;

public class RateLimiter {

    public TimeValue steps[] = new TimeValue[9];
    public Object lock = new Object();
    public long baseTime, nextAllowed = -1;
    public int count;

    public RateLimiter() {
        // Step i is built from i+1 and from twice the time of step i-1, starting from (1, 200).
        this.steps[0] = new TimeValue(1, 200);

        for (int i = 1; i < this.steps.length; i++) {
            this.steps[i] = new TimeValue(i + 1, 2 * this.steps[i - 1].time);
        }
    }

    public int acquireDelay(long currentTime) {
        synchronized (this.lock) {
            if (this.nextAllowed > currentTime) {
                return (int)(this.nextAllowed - currentTime);
            }
            else {
                // Once past the last step the index is held at 8, so the wait stops growing.
                // baseTime is set only on the first grant, so each later nextAllowed is measured
                // from that call: a first call at 1000 allows the next call at 1000 +
                // steps[0].time.
                int countIndex = Math.min(this.count, this.steps.length - 1);

                // The first call sets the base time of the ladder.
                if (countIndex == 0) {
                    this.baseTime = currentTime;
                }
                this.nextAllowed = this.baseTime + this.steps[countIndex].time;
                this.count++;

                return 0;
            }
        }
    }
}
