/*
 * Once posted, keeps reposting itself on handler every 300 ms while a listener is set, telling the
 * listener currentState on each tick.
 */
package app.chat.ui;

import android.os.Handler;

// Reports the current FECC state every 300 ms; a repeated non-zero state is reported as action 2.
public class FeccRepeater implements Runnable {
    public Handler handler;
    public int previousState = 0;
    public int currentState = 0;
    public FeccClickListener listener;

    public void run() {
        // With a null listener nothing is reported or reposted, so the loop stops.
        if (this.listener != null) {
            int previous = this.previousState;
            int current = this.currentState;
            // For example, previous 3 and current 3 give action 2 with state 3, while previous 0
            // and current 3, or any current 0, give action 1.
            if (previous != current || current == 0) {
                this.listener.onFeccClick(1, this.currentState);
            } else {
                this.listener.onFeccClick(2, current);
            }
            this.previousState = this.currentState;
            Handler h = this.handler;
            if (h != null) {
                h.postDelayed(this, 300);
            }
        }
    }
}
