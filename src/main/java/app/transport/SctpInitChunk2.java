/*
 * Holds an INIT chunk's fixed fields and optional parameters, and encodes them back to bytes.
 * ByteLengths.parse fills the fields from the wire, calling parseOptionalChunks once the
 * supported-extensions list arrives. serialize walks the same fields in a fixed order and writes
 * each optional parameter only when it is set or enabled. forwardTsnParam, authParams and
 * ackConfig are shared by both paths: parsing turns them on, and serialize reads them to decide
 * which extension codes and authentication parameters to advertise.
 */
package app.transport;


public class SctpInitChunk2 extends Chunk
{
	public Ipv4Parameter[] ipAddresses;

	public CookiePreservativeParameter ipv4Param;

	public HostNameParameter hostNameParam;

	public SupportedAddressTypesParameter ipv6Param;

	public UnknownParameter[] unknownParams;

	public long initiateTag;

	public long advertisedWindow;

	public int outboundStreams;

	public int inboundStreams;

	public long initialTsn;

	public BooleanHolder authParams;

	public ForwardTsnSupportParameter forwardTsnParam;

	public byte[] supportedChunks;

	public SctpParams ackConfig;

	public SctpInitChunk2(long initiateTag, long advertisedWindow, int outboundStreams, int inboundStreams, long initialTsn)
	{
		// Type 1 is the code ByteLengths.parse sends to this class.
		this.complete = false;
		this.type = 1;
		this.initiateTag = initiateTag;
		this.advertisedWindow = advertisedWindow;
		this.outboundStreams = outboundStreams;
		this.inboundStreams = inboundStreams;
		this.initialTsn = initialTsn;
		this.forwardEnabled = false;
	}

	@Override
	public byte[] serialize()
	{
		// Writes the type and a zero flags byte, then the fixed fields directly, with no length
		// field of its own at offset 2.
		ByteBuilder ms = new ByteBuilder();
		ms.writeByte((byte)this.type);
		ms.writeByte((byte)0);
		ms.write(ByteCodec.toUInt32Bytes(this.initiateTag, false));
		ms.write(ByteCodec.toUInt32Bytes(this.advertisedWindow, false));
		ms.write(ByteCodec.toUInt16Bytes(this.outboundStreams, false));
		ms.write(ByteCodec.toUInt16Bytes(this.inboundStreams, false));
		ms.write(ByteCodec.toUInt32Bytes(this.initialTsn, false));
		if (this.ipAddresses != null)
		{
			for (int i = 0; i < this.ipAddresses.length; i++)
			{
				ms.write(this.ipAddresses[i].encode());
			}
		}
		if (this.ipv4Param != null)
		{
			ms.write(this.ipv4Param.encode());
		}
		if (this.hostNameParam != null)
		{
			ms.write(this.hostNameParam.encode());
		}
		if (this.ipv6Param != null)
		{
			ms.write(this.ipv6Param.encode());
		}
		if (this.forwardTsnParam != null && this.forwardTsnParam.enabled)
		{
			ByteBuilder fwTsnParam = new ByteBuilder();
			// 49152 is 0xc000, the code the parser reads as forward-TSN support, followed by a
			// parameter length of 4 that covers only its header.
			fwTsnParam.write(ByteCodec.toUInt16Bytes(49152, false));
			fwTsnParam.write(ByteCodec.toUInt16Bytes(4, false));
			byte[] param = fwTsnParam.toByteArray();
			ms.write(param);
		}
		// Accumulates the one-byte codes advertised in the supported-extensions parameter.
		ByteBuilder supportedChunksPm = new ByteBuilder();
		if (this.forwardTsnParam != null && this.forwardTsnParam.enabled)
		{
			supportedChunksPm.writeByte((byte)192);
		}
		if (this.ackConfig != null && this.ackConfig.enabled)
		{
			supportedChunksPm.writeByte((byte)15);
		}
		byte[] chunkList = null;
		if (this.authParams != null && this.authParams.value)
		{
			// An ackConfig that is present but disabled empties the whole list, dropping the codes
			// already added; an absent ackConfig still takes the else branch.
			if (this.ackConfig != null && !this.ackConfig.enabled)
			{
				Log2.log.warn("For SCTP dynamic address reconfiguration to work, SCTP authenticated chunks must be supported");
				chunkList = new byte[0];
			}
			else
			{
				supportedChunksPm.writeByte((byte)193);
				supportedChunksPm.writeByte((byte)128);
				supportedChunksPm.writeByte((byte)130);
				chunkList = supportedChunksPm.toByteArray();
			}
		}
		else
		{
			chunkList = supportedChunksPm.toByteArray();
		}
		// 32776 is 0x8008; with codes 192, 15, 193, 128 and 130 the length is 4 + 5 = 9 and 3
		// padding bytes bring the parameter to 12.
		if (chunkList.length > 0)
		{
			ByteBuilder sp = new ByteBuilder();
			sp.write(ByteCodec.toUInt16Bytes(32776, false));
			sp.write(ByteCodec.toUInt16Bytes(4 + chunkList.length, false));
			sp.write(chunkList);
			sp.write(new byte[ByteLengths.getPadding(sp.size)]);
			ms.write(sp.toByteArray());
		}
		// The three authentication parameters are written only when ackConfig is enabled and both
		// typeIds and secret are non-empty.
		if (this.ackConfig != null && this.ackConfig.enabled)
		{
			int[] typeIds = this.ackConfig.typeIds;
			if (typeIds != null && typeIds.length > 0)
			{
				byte[] secrets = this.ackConfig.secret;
				if (secrets != null && secrets.length > 0)
				{
					byte[] cookieParam = this.ackConfig.cookie;
					ByteBuilder cookie = new ByteBuilder();
					cookie.write(ByteCodec.toUInt16Bytes(32770, false));
					cookie.write(ByteCodec.toUInt16Bytes(4 + cookieParam.length, false));
					cookie.write(cookieParam);
					cookie.write(new byte[ByteLengths.getPadding(cookie.size)]);
					ms.write(cookie.toByteArray());
					int[] typeIdparam = this.ackConfig.typeIds;
					ByteBuilder typeIds2 = new ByteBuilder();
					typeIds2.write(ByteCodec.toUInt16Bytes(32772, false));
					// Each type id takes 2 bytes: for 3 ids the length is 10, padded with 2 zero
					// bytes to 12.
					typeIds2.write(ByteCodec.toUInt16Bytes(4 + 2 * typeIdparam.length, false));
					for (int i = 0; i < typeIdparam.length; i++)
					{
						typeIds2.write(ByteCodec.toUInt16Bytes(typeIdparam[i], false));
					}
					typeIds2.write(new byte[ByteLengths.getPadding(typeIds2.size)]);
					ms.write(typeIds2.toByteArray());
					byte[] secretsParam = this.ackConfig.secret;
					ByteBuilder secrets2 = new ByteBuilder();
					secrets2.write(ByteCodec.toUInt16Bytes(32771, false));
					secrets2.write(ByteCodec.toUInt16Bytes(4 + secretsParam.length, false));
					secrets2.write(secretsParam);
					secrets2.write(new byte[ByteLengths.getPadding(secrets2.size)]);
					ms.write(secrets2.toByteArray());
				}
			}
		}
		// Passes the built bytes, their size and offset 2 to CommonHelpers.encodeBytes; offset 2
		// is where the parser reads the chunk length.
		return CommonHelpers.encodeBytes(ms.size, 2, false, ms, 2);
	}

	/**
	 * Requires supportedChunks to be non-null; each listed code either turns on a support flag or
	 * is logged as unknown.
	 */
	public final void parseOptionalChunks()
	{
		boolean asconf = false;
		boolean asconfAck = false;
		boolean resetAck = false;
		for (int i = 0; i < this.supportedChunks.length; i++)
		{
			if (this.supportedChunks[i] == (byte)192)
			{
				if (this.forwardTsnParam == null)
				{
					this.forwardTsnParam = new ForwardTsnSupportParameter(true);
				}
				else
				{
					this.forwardTsnParam.enabled = true;
				}
			}
			else if (this.supportedChunks[i] == (byte)130)
			{
				if (this.authParams == null)
				{
					this.authParams = new BooleanHolder(true);
				}
				else
				{
					this.authParams.value = true;
				}
			}
			else if (this.supportedChunks[i] == (byte)193)
			{
				asconf = true;
			}
			else if (this.supportedChunks[i] == (byte)128)
			{
				asconfAck = true;
			}
			else if (this.supportedChunks[i] == 15)
			{
				resetAck = true;
			}
			else
			{
				String mess = Strings.format("Remote party declared ability to send an unknow optional SCTP chunk: {0}", Byte.valueOf(this.supportedChunks[i]).toString());
				Log2.log.debug(mess);
			}
		}
		// ackConfig is enabled only if all three of 193, 128 and 15 appear in the list, in any
		// order.
		if (asconf && asconfAck && resetAck)
		{
			if (this.ackConfig == null)
			{
				this.ackConfig = new SctpParams(true, null, null, null);
			}
			else
			{
				this.ackConfig.enabled = true;
			}
		}
	}
}
