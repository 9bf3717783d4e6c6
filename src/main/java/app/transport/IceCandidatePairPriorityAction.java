/*
 * Callback that casts its argument to CandidatePair and passes it, with the captured Dispatcher2,
 * to processCandidatePairPriorityChange; getId returns a fixed identifier string.
 */
package app.transport;

public class IceCandidatePairPriorityAction implements ActionCallback
{
    public final Dispatcher2 transport;

    public IceCandidatePairPriorityAction(Dispatcher2 transport)
    {
        this.transport = transport;
    }

    @Override
    public void invoke(Object arg1)
    {
        CandidatePair arg = (CandidatePair)arg1;

        Dispatcher2.processCandidatePairPriorityChange(transport, arg);
    }

    public String getId()
    {
        return "fm.lanvozo.IceTransport.processCandidatePairPriorityChange";
    }
}
