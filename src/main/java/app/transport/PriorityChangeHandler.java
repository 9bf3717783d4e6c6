/*
 * Callback with a fixed id that casts the argument to a Long priority and passes it, with the
 * stored candidate pair, to the static priority-change processing.
 */
package app.transport;

public class PriorityChangeHandler implements ActionCallback {
    public final CandidatePair pair;

    public PriorityChangeHandler(CandidatePair self) {
        this.pair = self;
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceCandidatePair.processCandidatePriorityChange";
    }

    @Override
    public void invoke(Object argument) {
        Long priority = (Long) argument;
        CandidatePair.processCandidatePriorityChange(pair, priority);
    }
}
