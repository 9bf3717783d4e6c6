/*
 * Holds statistics for one candidate pair, filled either from a current snapshot and an optional
 * previous one or field by field from name/value strings. The two-snapshot constructor builds a
 * delta: a missing previous snapshot copies current values, while a present one diffs priority and
 * nominated and keeps state only when it changed. The StatsRecord report is always built from both
 * items.
 */
package app.transport;

import b.h.a.d.u.ArrayUtils;

public class CandidatePairStats extends Attributes
{
	public String localCandidateId;
    public String remoteCandidateId;

    public String state;

    public LongStat priority;
    public BinaryData nominated;
    public StatsRecord report;

    public CandidatePairStats() 
    {
        this.nominated = new BinaryData();
        
        this.priority = new LongStat();
    }

    /**
     * With prevItem null, state is the status name of currItem.state and priority and nominated
     * wrap the current values. Otherwise priority and nominated come from longDiff and
     * booleanDiff, and state stays null when both states are equal.
     */
    public CandidatePairStats(EveryoneItemView currItem, EveryoneItemView prevItem) 
    {
        this.id = currItem.id;

        boolean prevNull = (prevItem == null);

        this.localCandidateId = currItem.localCandidateId;
        this.remoteCandidateId = currItem.remoteCandidateId;

        //ONLY ADD Status if one or the other is different (i.e. in current or in prev) 
        this.state = prevNull || !Booleans.areEqual(currItem.state , prevItem.state) ? ArrayUtils.getStatusName(currItem.state)  : null;
        
        this.priority = prevNull ?
                new LongStat(currItem.priority) :
                longDiff(currItem.priority, prevItem.priority);

        this.nominated = prevNull ?
                new BinaryData(currItem.nominated) :
                booleanDiff(currItem.nominated, prevItem.nominated);

        this.report = new StatsRecord(currItem, prevItem);
    }

    
	/**
	 * The base class handles the name first, so inherited attributes are also set. A null name
	 * stops here. A name matching none of the branches leaves these fields unchanged.
	 */
	@Override
	public void setProperty(String name, String value) 
	{
		 super.setProperty(name, value);
         if (name == null) {
        	 return;
         }
         if (Booleans.matches(name, "localCandidateId")) {
             this.localCandidateId = IdGenerator2.parseString(value);
         }
         else if (Booleans.matches(name, "remoteCandidateId")) {
             this.remoteCandidateId = IdGenerator2.parseString(value);
         }
         else if (Booleans.matches(name, "state")) {
             this.state = IdGenerator2.parseString(value);
         }
         else if (Booleans.matches(name, "priority")) {
             this.priority = IdGenerator2.parseLong(value);
         }
         else if (Booleans.matches(name, "nominated")) {
             this.nominated = IdGenerator2.parseBinary(value);
         }
         else if (Booleans.matches(name, "report")) {
             // The report string is parsed with a fresh ObjectFactory and StatsFieldSetter, and
             // the result is cast to StatsRecord.
             this.report = (StatsRecord) IdGenerator2.parseObject(value, new ObjectFactory(), new StatsFieldSetter());
         }
	}
}
