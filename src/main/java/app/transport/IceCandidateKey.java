/*
 * Candidate description that also acts as a filter: test accepts another candidate only when type,
 * generation, foundation, component id, priority and address all equal this one's.
 */
package app.transport;

public class IceCandidateKey extends TimestampedItem implements Filter<IceCandidateKey>
{
    public int componentId;
    public String foundation;
    public int priority;
    public CandidateType type;
    public int generation;
    public String address;

    @Override
    public boolean test(IceCandidateKey candidate)
    {
        // A null candidate never matches.
        if (candidate == null)
        {
            return false;
        }
        // Object fields are compared through Booleans.areEqual, int fields with ==.
        return Booleans.areEqual(candidate.type, this.type) && candidate.generation == this.generation && Booleans.areEqual(candidate.foundation, this.foundation) && candidate.componentId == this.componentId && candidate.priority == this.priority && Booleans.areEqual(candidate.address, this.address);
    }
}
