/*
 * Represents an SCTP chunk of type 2 carrying an initiate tag, receive window, stream counts,
 * initial TSN and parameter objects. serialize writes the type, a zero byte, the five numeric
 * fields through ByteCodec, addressParams, and then any optional parameters present.
 * parseParameters reads typeBytes and turns recognized byte values into enabled flag objects.
 * Unrecognized values are logged. extensionParams is enabled only when three particular values all
 * appear.
 */
package app.transport;


public class SctpInitChunk extends Chunk
{
	public StateCookieParameter addressParams;
	public UnrecognizedParameter forwardTsn;
	public HostNameParameter ecnParams;
	public BooleanHolder ipv4Params;
	public ForwardTsnSupportParameter unknownParams;

	public Ipv4Parameter[] paramArray;
	public UnknownParameter[] chunkParams;
	public long initiateTag;
	public long advertisedRwnd;
	public int inboundStreams;
	public int outboundStreams;
	public long initialTsn;

	public SctpParams extensionParams;
	public byte[] typeBytes;

	/**
	 * Sets type 2 and clears complete and forwardEnabled. paramArray, chunkParams and typeBytes
	 * stay null here.
	 */
	public SctpInitChunk(long initiateTag, long advertisedRwnd, int inboundStreams, int outboundStreams, long initialTsn, StateCookieParameter addressParams, HostNameParameter ecnParams, UnrecognizedParameter forwardTsn)
	{
		this.complete = false;
		this.type = 2;
		this.initiateTag = initiateTag;
		this.advertisedRwnd = advertisedRwnd;
		this.inboundStreams = inboundStreams;
		this.outboundStreams = outboundStreams;
		this.initialTsn = initialTsn;
		this.addressParams = addressParams;
		this.ecnParams = ecnParams;
		this.forwardTsn = forwardTsn;
		this.forwardEnabled = false;
	}

	@Override
	public byte[] serialize()
	{
		ByteBuilder buffer = new ByteBuilder();
		// The field order is fixed: type byte, zero byte, then initiateTag, advertisedRwnd,
		// inboundStreams, outboundStreams and initialTsn, each encoded with the false flag.
		buffer.appendByte((byte)this.type);
		buffer.appendByte((byte)0);
		buffer.append(ByteCodec.encodeLong(this.initiateTag, false));
		buffer.append(ByteCodec.encodeLong(this.advertisedRwnd, false));
		buffer.append(ByteCodec.encodeInt(this.inboundStreams, false));
		buffer.append(ByteCodec.encodeInt(this.outboundStreams, false));
		buffer.append(ByteCodec.encodeLong(this.initialTsn, false));
		// addressParams is not null-checked, so it must be set before serialize is called.
		buffer.append(this.addressParams.encode());

		// Optional parameters follow in a fixed order: every paramArray entry, then ecnParams,
		// then forwardTsn. Each is appended only when non-null.
		if (this.paramArray != null)
		{
			for (int i = 0; i < this.paramArray.length; i ++)
			{
				buffer.append(this.paramArray[i].encode());
			}
		}
		if (this.ecnParams != null)
		{
			buffer.append(this.ecnParams.encode());
		}
		if (this.forwardTsn != null)
		{
			buffer.append(this.forwardTsn.encode());
		}

		return CommonHelpers.encodeBytes(buffer.buffer, 2, false, buffer, 2);
	}

	/**
	 * typeBytes must be non-null. Every byte is checked against five values, and repeated bytes do
	 * no harm because each branch only sets a flag.
	 */
	public final void parseParameters()
	{
		boolean foundExt1 = false;
		boolean foundExt2 = false;
		boolean foundExt3 = false;

		for (int i = 0; i < this.typeBytes.length; i ++)
		{
			if (this.typeBytes[i] == -64)
			{
				// An existing parameter object is reused and only its enabled flag changes. A new
				// one is created only when the field is null.
				if (this.unknownParams == null)
				{
					this.unknownParams = new ForwardTsnSupportParameter(true);
				}
				else
				{
					this.unknownParams.enabled = true;
				}
			}
			else if (this.typeBytes[i] == -126)
			{
				if (this.ipv4Params == null)
				{
					this.ipv4Params = new BooleanHolder(true);
				}
				else
				{
					this.ipv4Params.value = true;
				}
			}
			else if (this.typeBytes[i] == -63)
			{
				foundExt1 = true;
			}
			else if (this.typeBytes[i] == -128)
			{
				foundExt2 = true;
			}
			else if (this.typeBytes[i] == 15)
			{
				foundExt3 = true;
			}
			else
			{
				// An unknown value is logged, not rejected, and the scan moves on to the next
				// byte.
				String message = Strings.format("Remote party declared ability to send an unknow optional SCTP chunk: {0}", Byte.valueOf(this.typeBytes[i]).toString());
				Log2.log.write(message);
			}
		}

		// All three flags are required. typeBytes {-63, -128} leaves extensionParams untouched,
		// while {-63, -128, 15} enables it.
		if (foundExt1 && foundExt2 && foundExt3)
		{
			if (this.extensionParams == null)
			{
				this.extensionParams = new SctpParams(true, null, null, null);
			}
			else
			{
				this.extensionParams.enabled = true;
			}
		}
	}
}
