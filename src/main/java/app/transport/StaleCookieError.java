/*
 * An error cause with code 3 that carries a staleness value. It is logged when created and
 * serialized as the cause code, the constant 8 and the staleness.
 */
package app.transport;

public class StaleCookieError extends NackEntry 
{
	public long staleDuration;
	
	public StaleCookieError(LongStat cookieStaleness)
	{
		super();
		this.causeCode = 3;

		// The staleness is taken only when hasValue is set. Otherwise it is 0, for example when no
		// value is present.
		this.staleDuration = (cookieStaleness.hasValue && cookieStaleness.hasValue) ? cookieStaleness.value : 0;

		String message = Strings.format("SCTP Error: stale cookie by {0}", cookieStaleness.toString());
		Log2.log.write(message);
	}
	
	@Override
	public byte[] toBytes() 
	{
		ByteBuilder buffer = new ByteBuilder();
		buffer.append(ByteCodec.encodeInt(this.causeCode, false));
		// The constant 8 sits between the cause code and the staleness value.
		buffer.append(ByteCodec.encodeInt(8, false));
		buffer.append(ByteCodec.encodeLong(this.staleDuration, false));

		return buffer.toByteArray();
	}
}
