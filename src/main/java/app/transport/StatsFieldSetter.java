/*
 * Assigns one named field of a StatsRecord from its serialized string form, matching the name
 * exactly. For example, ("bytesSent", "1024") sets bytesSent with deserializeLong. A name not
 * listed leaves the record unchanged.
 */
package app.transport;

public final class StatsFieldSetter implements FieldAssigner
{
	@Override
	public void invoke(Object target, Object fieldName, Object fieldValue)
	{
		StatsRecord record = (StatsRecord)target;
		String name = (String)fieldName;
		String value = (String)fieldValue;

		// The ten count fields here and below are parsed as longs.
		if (name.equals("bytesSent"))
		{
			record.bytesSent = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("bytesReceived"))
		{
			record.bytesReceived = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("requestsSent"))
		{
			record.requestsSent = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("requestsReceived"))
		{
			record.requestsReceived = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("responsesSent"))
		{
			record.responsesSent = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("responsesReceived"))
		{
			record.responsesReceived = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("consentRequestsSent"))
		{
			record.consentRequestsSent = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("consentRequestsReceived"))
		{
			record.consentRequestsReceived = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("consentResponsesSent"))
		{
			record.consentResponsesSent = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("consentResponsesReceived"))
		{
			record.consentResponsesReceived = IdGenerator2.deserializeLong(value);
		}
		else if (name.equals("totalRoundTripTime"))
		{
			// The two round-trip-time fields are parsed with deserializeNumber instead of
			// deserializeLong.
			record.totalRoundTripTime = IdGenerator2.deserializeNumber(value);
		}
		else if (name.equals("currentRoundTripTime"))
		{
			record.currentRoundTripTime = IdGenerator2.deserializeNumber(value);
		}
	}
}
