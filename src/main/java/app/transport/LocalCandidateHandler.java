/*
 * Callback that casts its parameter to an IceCandidate and passes it, with the stored gatherer, to
 * IceGatherer.processLocalCandidate; getId names that target.
 */
package app.transport;

public class LocalCandidateHandler implements ActionCallback
{
    public LocalCandidateHandler(IceGatherer gatherer)
    {
        this.gatherer = gatherer;
    }

    public void invoke(Object parameter)
    {
        IceCandidate c = (IceCandidate)parameter;
        IceGatherer.processLocalCandidate(gatherer, c);
    }

    public final IceGatherer gatherer;

    public String getId()
    {
        return "fm.lanvozo.IceGatherer.processLocalCandidate";
    }
}
