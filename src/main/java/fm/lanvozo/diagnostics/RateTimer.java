package fm.lanvozo.diagnostics;

import app.timing.TimerBase;

/**
 * A named timer kept in the Timers registry; its stopwatch runs from creation until stop.
 */
public class RateTimer extends TimerBase {
    public RateTimer(String name) {
        super(name);
    }
}
