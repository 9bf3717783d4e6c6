package app.transport;

/** Raises an ICE transport's active candidate pair change to its activePairChangeHandlers. */
public class ActivePairChangeEvent extends PairEventDispatcher {
    public ActivePairChangeEvent(Dispatcher2 transport) {
        super(transport);
    }
}
