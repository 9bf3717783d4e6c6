/*
 * Forwards a priority change for the captured candidate pair to
 * CandidatePair.processCandidatePriorityChange.
 */
package app.transport;

public class CandidatePairPriorityListener implements ActionCallback {

    public final CandidatePair pair;

    public CandidatePairPriorityListener(CandidatePair pair)
    {
        this.pair = pair;
    }

    @Override
    public void invoke(Object object) {
        // The payload must be a Long or null; any other type throws ClassCastException here.
        Long priority = ((Long) object);
        CandidatePair.processCandidatePriorityChange(pair, priority);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceCandidatePair.processCandidatePriorityChange";
    }
}
