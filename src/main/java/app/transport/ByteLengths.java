/*
 * Decodes one SCTP chunk from a byte buffer into a ByteLengths subclass, and defines the fields
 * and the 4-byte padding rule that those chunk objects share. parse copies the bytes from the
 * given index to the end of the buffer and branches on the first byte, the chunk type. It reads
 * unsigned fields at fixed offsets through ByteCodec and builds the matching object. The
 * ParseState argument is an out-parameter: each branch leaves in len.value the number of bytes it
 * consumed, so a caller can step to the next chunk, and every caught exception resets it to 0 and
 * yields null.
 */
package app.transport;

import java.util.ArrayList;

/**
 * Base of the decoded chunk objects; each subclass supplies its own wire encoding through
 * serialize.
 */
public abstract class ByteLengths {
  public int getType()
  {
    return type;
  }
  /**
   * Chunk type code, set by subclass constructors (SctpInitChunk2 sets 1, the same code parse
   * dispatches to it).
   */
  public int type;
  public TrackedEvent header;
  public boolean forwardEnabled;
  public abstract byte[] serialize();
  /**
   * Number of zero bytes needed to reach the next multiple of 4: for rawLen 13, 13 % 4 is 1, so 3;
   * for 16 it is 0.
   */
  public static int getPadding(int rawLen) {
    return rawLen % 4 == 0 ? 0 : 4 - rawLen % 4;
  }
  /**
   * Returns null when the chunk cannot be decoded; len.value then says how far to skip, usually 0
   * on failure.
   */
  public static ByteLengths parse(byte[] bytes, int index, ParseState len) {
    byte[] raw = null;
    try {
      // An index past the end gives a negative array size, which the catch turns into null with
      // len.value 0; an index equal to the length gives an empty copy, handled just below.
      raw = new byte[bytes.length - index];
      System.arraycopy(bytes, index, raw, 0, bytes.length - index);
    }
    catch (Exception ex) {
      Log2.log.error("SCTP: could not read SCTP packet");
      len.value = 0;
      return null;
    }
    if (raw.length == 0) {
      len.value = 0;
      return null;
    }
	  if (raw[0] == 6)
      return AbortChunk.parse(raw, len);
	  else if (raw[0] == 11)
      {
        Log2.log.debug("SCTP manager received COOKIE_ACK chunk from the other party");
        ByteLengths contrived = new CookieAckChunk();
        // This chunk is taken as exactly 4 bytes; its length field is not read.
        len.value = 4;
        return contrived;
      }
	  else if (raw[0] == 10)
	  {
      ControlPacket pkt = null;
		  try {
        Log2.log.debug("SCTP manager received COOKIE_ECHO chunk from the other party");
        // The length field at offset 2 counts the 4-byte header, so the cookie is length - 4
        // bytes. For length 9 that is 5 cookie bytes and len.value 9 + 3 = 12; a length under 4
        // gives a negative array size and ends in the catch.
        int length = ByteCodec.readUInt16(raw, 2, false);
        byte[] cookieData = new byte[length - 4];
        System.arraycopy(raw, 4, cookieData, 0, cookieData.length);
        len.value = length + ByteLengths.getPadding(length);
        pkt = new ControlPacket(cookieData);
      }
		  catch (Exception e) {
        Log2.log.warn("Could not parse SCTP Cookie Echo chunk");
        len.value = 0;
      }
      return pkt;
	  }
	else if (raw[0] == 0)
	{
    DataChunk contrived = null;
		try {
        // Bits 0 to 3 of the flags byte hold the end, begin, unordered and immediate flags
        // (RFC 4960 3.3.1).
        boolean unordered = (raw[1] & 4) == 4;
        boolean begin = (raw[1] & 2) == 2;
        boolean end = (raw[1] & 1) == 1;
        boolean immediate = (raw[1] & 8) == 8;
        // The data chunk header is 16 bytes, so the payload starts at offset 16.
        int length = ByteCodec.readUInt16(raw, 2, false);
        long tsn = ByteCodec.readUInt32(raw, 4, false);
        int streamId = ByteCodec.readUInt16(raw, 8, false);
        int seqNumber = ByteCodec.readUInt16(raw, 10, false);
        long proto = ByteCodec.readUInt32(raw, 12, false);
        // For length 21 the payload is 21 - 16 = 5 bytes and len.value is 21 + 3 = 24.
        byte[] userData = new byte[length - 16];
        System.arraycopy(raw, 16, userData, 0, userData.length);
        len.value = length + ByteLengths.getPadding(length);
        contrived = new DataChunk(end, begin, unordered, tsn, streamId, seqNumber, proto, userData, immediate);
      }
		catch (Exception e) {
        Log2.log.warn("Could not parse SCTP Data chunk");
        len.value = 0;
      }
      return contrived;
	}
	else if (raw[0] == 9)
	{
    try {
        // Entries follow the 4-byte header up to the length field; NackEntry.parse leaves each
        // entry's size in len.value, and one null entry discards the whole chunk.
        int length = ByteCodec.readUInt16(raw, 2, false);
        ArrayList<NackEntry> nacks = new ArrayList<>();
        int index2 = 4;
        while (index2 < length) {
          NackEntry entry = NackEntry.parse(raw, index2, len);
          if (entry == null) {
            len.value = 0;
            return null;
          }
          index2 += len.value;
          nacks.add(entry);
        }
        // len.value becomes the offset reached after the last entry, with no padding added.
        len.value = index2;
        return new NackExtensionPacket(nacks.toArray(new NackEntry[]{}));
      }
    catch(Exception ex)
    {
      len.value = 0;
      Log2.log.warn("Could not parse SCTP Error chunk");
    }
    return null;
	}
	else if (raw[0] == 4)
	{
    try {
        int length = ByteCodec.readUInt16(raw, 2, false);
        if(length >= 4)
        {
          // SctpParameter.parse leaves the parameter's size in len.value, and the 4 added counts
          // the chunk header in front of it; a parameter of another class fails the cast and ends
          // in the catch.
          HeartbeatInfoParameter info = (HeartbeatInfoParameter)SctpParameter.parse(raw, 4, len);
          len.value += 4;
          return new ControlMessage(info);
        }
        else
        {
          // A length under 4 still reports the 4-byte header as consumed while null is returned.
          len.value = 4;
          Log2.log.debug("SCTP received improperly formatted Heartbeat chunk");
        }
      }
      catch(Exception ex)
      {
        len.value = 0;
        Log2.log.warn("Could not process SCTP Heartbeat chunk");
      }
      return null;
	}
	else if (raw[0] == 5)
	{
      try {
        int length = ByteCodec.readUInt16(raw, 2, false);
        if(length >= 4)
        {
          // Same layout and length handling as the branch above, built into a HeartbeatAckChunk.
          HeartbeatInfoParameter info = (HeartbeatInfoParameter)SctpParameter.parse(raw, 4, len);
          len.value += 4;
          return new HeartbeatAckChunk(info);
        }
        else
        {
          len.value = 4;
          Log2.log.debug("SCTP received improperly formatted Heartbeat Ack chunk");
        }
      }
      catch(Exception ex)
      {
        len.value = 0;
        Log2.log.warn("Could not process SCTP Heartbeat Ack chunk");
      }
      return null;
	}
	else if (raw[0] == 1)
	{
    try {
      Log2.log.debug("SCTP manager received INIT chunk from the other party");
      int length = ByteCodec.readUInt16(raw, 2, false);
      // Fixed fields occupy offsets 4 to 19; variable parameters start at offset 20 and run up to
      // the length field.
      long remoteTag = ByteCodec.readUInt32(raw, 4, false);
      long rwnd = ByteCodec.readUInt32(raw, 8, false);
      int outboundStreams = ByteCodec.readUInt16(raw, 12, false);
      int inboundStreams = ByteCodec.readUInt16(raw, 14, false);
      long tsn = ByteCodec.readUInt32(raw, 16, false);
      ArrayList<UnknownParameter> unknown = new ArrayList<>();
      // Cleared by the first unrecognized parameter whose encoded first byte lacks 0x80; after
      // that, recognized parameters are no longer applied to init but are still stepped over.
      boolean process = true;
      SctpInitChunk2 init = new SctpInitChunk2(remoteTag, rwnd, outboundStreams, inboundStreams, tsn);
      int index2 = 20;
      while (index2 < length) {
        // One parameter that fails to parse discards the whole INIT chunk.
        SctpParameter param = SctpParameter.parse(raw, index2, len);
        if (param == null) {
          len.value = 0;
          return null;
        }
        // parameter type 0x8005 is ignored
        if (param.length != 0x8005) {
          if (param.length == 0x5 && process) {
            // Each address parameter grows the array by one, keeping earlier entries in arrival
            // order.
            Ipv4Parameter[] ips = init.ipAddresses;
            if (init.ipAddresses != null) {
              ips = new Ipv4Parameter[init.ipAddresses.length + 1];
              for (int i = 0; i < init.ipAddresses.length; i++) {
                ips[i] = init.ipAddresses[i];
              }
            }
            else
              ips = new Ipv4Parameter[1];
            ips[ips.length - 1] = (Ipv4Parameter)param;
            init.ipAddresses = ips;
          }
          else if (param.length == 0x9 && process) {
            init.ipv4Param = (CookiePreservativeParameter)param;
          }
          else if (param.length == 0xb && process) {
            init.hostNameParam = (HostNameParameter)param;
          }
          else if (param.length == 0xc && process) {
            init.ipv6Param = (SupportedAddressTypesParameter)param;
          }
          else if (param.length == 0xc000 && process) {
            // Repeated parameters of this code either create the support object or re-enable an
            // existing one.
            if (init.forwardTsnParam == null)
              init.forwardTsnParam = new ForwardTsnSupportParameter(true);
            else
              init.forwardTsnParam.enabled = true;
          }
          else if (param.length == 0x8008 && process) {
            // parseOptionalChunks may in turn set forwardTsnParam, authParams and ackConfig from
            // the listed codes.
            init.supportedChunks = ((SupportedExtensionsParameter)param).payload;
            init.parseOptionalChunks();
          }
          else if (param.length == 0x8002 && process) {
            // Codes 0x8002, 0x8004 and 0x8003 each fill one part of ackConfig (cookie, typeIds,
            // secret), creating it if absent, so their order in the chunk does not matter.
            if (init.ackConfig == null)
              init.ackConfig = new SctpParams(true, ((RandomParameter)param).payload, null, null);
            else {
              init.ackConfig.enabled = true;
              init.ackConfig.cookie = ((RandomParameter)param).payload;
            }
          }
          else if (param.length == 0x8004 && process) {
            if (init.ackConfig == null) {
              init.ackConfig = new SctpParams(true, null, ((RequestedHmacAlgorithmsParameter)param).typeIds,
                null);
            } else {
              init.ackConfig.enabled = true;
              init.ackConfig.typeIds = ((RequestedHmacAlgorithmsParameter)param).typeIds;
            }
          }
          else if (param.length == 0x8003 && process) {
            // An empty list leaves ackConfig untouched.
            if (((ChunkListParameter)param).data.length > 0) {
              if (init.ackConfig == null) {
                init.ackConfig = new SctpParams(true, null, null, ((ChunkListParameter)param).data);
              } else {
                init.ackConfig.enabled = true;
                init.ackConfig.secret = ((ChunkListParameter)param).data;
              }
            }
          }
          else {
            // Unrecognized code: a first encoded byte without 0x80 stops further processing, and
            // one with 0x40 is recorded in unknown.
            boolean mustBeParsed = (ByteCodec.toUInt16Bytes(param.length, false)[0] & 0x80) != 0x80;
            if (mustBeParsed)
              process = false;
            if ((ByteCodec.toUInt16Bytes(param.length, false)[0] & 0x40) == 0x40) {
              unknown.add(UnknownParameter.read(param));
            }
          }
        }
        // Code 0xc000 is also recorded in unknown each time it appears, beside the support flag
        // set above.
        if (param.length == 0xc000) {
          unknown.add(UnknownParameter.read(param));
        }
        // Advances by the size SctpParameter.parse reported for this parameter.
        index2 += len.value;
      }

      if (unknown.size() > 0) {
        init.unknownParams = unknown.toArray(new UnknownParameter[] { });
      }
      // Reports the offset reached after the last parameter, with no padding added.
      len.value = index2;
      return init;
    }
    catch (Exception ex2) {
      Log2.log.error("Failed to process an incoming SCTP INIT chunk");
      len.value = 0;
      return null;
    }
  }
	else if (raw[0] == 2)
	{
    try {
      Log2.log.debug("SCTP manager received INIT_ACK chunk from the other party");
      // INIT_ACK uses the same fixed header as INIT, but the parameters fill the fields of
      // SctpInitChunk.
      int length = ByteCodec.readUInt16(raw, 2, false);
      long remoteTag = ByteCodec.readUInt32(raw, 4, false);
      long rwnd = ByteCodec.readUInt32(raw, 8, false);
      int outboundStreams = ByteCodec.readUInt16(raw, 12, false);
      int inboundStreams = ByteCodec.readUInt16(raw, 14, false);
      long tsn = ByteCodec.readUInt32(raw, 16, false);
      ArrayList<UnknownParameter> unknown = new ArrayList<>();
      int index2 = 20;
      // Plays the same role as process in the INIT branch: once cleared, recognized parameters are
      // no longer applied.
      boolean canContract = true;
      SctpInitChunk init = new SctpInitChunk(remoteTag, rwnd, outboundStreams, inboundStreams, tsn, null, null, null);
      while (index2 < length) {
        SctpParameter param = SctpParameter.parse(raw, index2, len);
        if (param == null) {
          len.value = 0;
          return null;
        }
        if (param.length == 0x7 && canContract) {
          init.addressParams = (StateCookieParameter)param;
        }
        else if (param.length == 0x5 && canContract) {
          Ipv4Parameter[] ips;
          if (init.paramArray == null) {
            ips = new Ipv4Parameter[1];
          }
          else {
            ips = new Ipv4Parameter[init.paramArray.length + 1];
            for (int i = 0; i < init.paramArray.length; i++) {
              ips[i] = init.paramArray[i];
            }
          }
          ips[ips.length - 1] = (Ipv4Parameter)param;
          init.paramArray = ips;
        }
        else if (param.length == 0x8 && canContract) {
          init.forwardTsn = (UnrecognizedParameter)param;
        }
        else if (param.length == 0xb && canContract) {
          init.ecnParams = (HostNameParameter)param;
        }
        else if (param.length == 0xc000 && canContract) {
          if (init.unknownParams == null) {
            init.unknownParams = new ForwardTsnSupportParameter(true);
          }
          else {
            init.unknownParams.enabled = true;
          }
        }
        else if (param.length == 0x8008 && canContract) {
          init.typeBytes = ((SupportedExtensionsParameter)param).payload;
          init.parseParameters();
        }
        else if (param.length == 0x8002 && canContract) {
          if (init.extensionParams == null) {
            init.extensionParams = new SctpParams(true, ((RandomParameter)param).payload, null, null);
          }
          else {
            init.extensionParams.enabled = true;
            init.extensionParams.cookie = ((RandomParameter)param).payload;
          }
        }
        else if (param.length == 0x8004 && canContract) {
          if (init.extensionParams == null) {
            init.extensionParams = new SctpParams(true, null,
              ((RequestedHmacAlgorithmsParameter)param).typeIds, null);
          }
          else {
            init.extensionParams.enabled = true;
            init.extensionParams.typeIds = ((RequestedHmacAlgorithmsParameter)param).typeIds;
          }
        }
        else if (param.length == 0x8003 && canContract) {
          if (((ChunkListParameter)param).data.length > 0) {
            if (init.extensionParams == null) {
              init.extensionParams = new SctpParams(true, null, null, ((ChunkListParameter)param).data);
            }
            else {
              init.extensionParams.enabled = true;
              init.extensionParams.secret = ((ChunkListParameter)param).data;
            }
          }
        }
        else {
          boolean mustBeParsed = (ByteCodec.toUInt16Bytes(param.length, false)[0] & 0x80) != 0x80;
          if (mustBeParsed)
            canContract = false;
          if ((ByteCodec.toUInt16Bytes(param.length, false)[0] & 0x40) == 0x40) {
            unknown.add(UnknownParameter.read(param));
          }
        }
        if (param.length == 0xc000) {
            unknown.add(UnknownParameter.read(param));
        }
        index2 += len.value;
      }

      // Recorded unknown parameters are stored in chunkParams, which is not the unknownParams
      // field used for code 0xc000.
      if (unknown.size() > 0) {
        init.chunkParams = unknown.toArray(new UnknownParameter[] { });
      }
      len.value = index2;
      return init;
    }
    catch (Exception ex2) {
      len.value = 0;
      return null;
    }
	}
	else if (raw[0] == 3)
	{
		try {
          // The length field at offset 2 is not read; the bytes consumed come from the gap and
          // duplicate counts at offsets 12 and 14.
          long tsn = ByteCodec.readUInt32(raw, 4, false);
          long peerRwnd = ByteCodec.readUInt32(raw, 8, false);
          int gapCount = ByteCodec.readUInt16(raw, 12, false);
          int tsnCount = ByteCodec.readUInt16(raw, 14, false);
          SackChunk sack = new SackChunk(tsn, peerRwnd, null, null);
          int index2 = 16;
          if (gapCount > 0) {
            Interval[] gaps = new Interval[gapCount];
            for (int i = 0; i < gapCount; i++) {
              try {
				// Each gap block is 4 bytes, two 16-bit offsets, read from a copy that starts at
				// the current position.
				byte[] mess = new byte[raw.length - index2];
				System.arraycopy(raw, index2, mess, 0, raw.length - index2);
                // Offsets are added to the cumulative TSN and wrapped at 2^32. For tsn 4294967290
                // and offset 10 the sum is 4294967300, which becomes 4294967300 - 4294967295 - 1 =
                // 4.
                long itv1 = ByteCodec.readUInt16(mess, 0, false) + tsn;
                if (itv1 > 4294967295l) {
                  itv1 = (itv1 - 4294967295l) - 1l;
                }
                long itv2 = ByteCodec.readUInt16(mess, 2, false) + tsn;
                if (itv2 > 4294967295l) {
                  itv2 = (itv2 - 4294967295l) - 1l;
                }
                gaps[i] = new Interval(itv1, itv2);
                len.value = 4;
              }
              catch (Exception ex) {
                // A block that fails to read stays null and leaves len.value 0, so the finally
                // step does not advance and the next block is read from the same offset.
                gaps[i] = null;
                len.value = 0;
              }
              finally {
                index2 += len.value;
              }
            }
            sack.gapBlocks = gaps;
          }
          if (tsnCount > 0) {
            long[] tsns = new long[tsnCount];
            for (int i = 0; i < tsnCount; i++) {
              // Duplicate TSNs are 4 bytes each and have no inner catch, so a short buffer here
              // ends in the outer catch.
              tsns[i] = ByteCodec.readUInt32(raw, index2, false);
              index2 += 4;
            }
            sack.duplicateTsns = tsns;
          }
          len.value = index2;
          return sack;
        }
        catch(Exception ex)
        {
			len.value = 0;
        }
		return null;
	}
	else if (raw[0] == 7)
	{
        TimestampMessage contrived = null;
		try {
          // Taken as a fixed 8-byte chunk: a 4-byte header followed by one 32-bit value.
          len.value = 8;
          contrived = new TimestampMessage(ByteCodec.readUInt32(raw, 4, false));
        }
        catch (Exception ex) {
          len.value = 0;
          contrived = null;
        }
        return contrived;
	}
	else if (raw[0] == 8)
	{
		ShutdownAckChunk contrived = new ShutdownAckChunk();
		// Fixed 4-byte chunk with no fields read.
		len.value = 4;
		return contrived;
	}
	else if (raw[0] == 14)
	{
		ShutdownCompleteChunk contrived = null;
		try {
			// Bit 0 of the flags byte is the T bit. The other flag bits do not affect it.
			boolean tagBit = (raw[1] & 0x01) != 0;
			len.value = 4;
			contrived = new ShutdownCompleteChunk(tagBit);
		} 
		catch (Exception e) {
			contrived = null;
			len.value = 0;
		}
		return contrived;
	}
	else if (raw[0] == (byte)0x84)
	{
		FixedLengthAttribute contrived;
		try
		{
			int len2 = ByteCodec.readUInt16(raw, 2, false);
			// The length field is reported as consumed as is, with no padding added.
			len.value = len2;
			contrived = new FixedLengthAttribute(len2);
		}
		catch (Exception e)
		{
			len.value = 0;
			contrived = null;
		}
		return contrived;
	}
	else if (raw[0] == (byte)0xC0)
	{
		BufferAllocator allocator = ForwardTsnChunk.allocator;
		ForwardTsnChunk contrived;
		try {
          int len2 = ByteCodec.readUInt16(raw, 2, false);
          long tsn = ByteCodec.readUInt32(raw, 4, false);
          // Stream pairs follow an 8-byte header at 4 bytes each: for len2 16, pairsCount is 2,
          // and index2 ends at 8 + 2 * 4 = 16.
          int pairsCount = (len2 - 8) / 4;
          contrived = new ForwardTsnChunk(tsn);
          int index2 = 8;
          if (pairsCount > 0) {
            int[][] pairs = new int[pairsCount][2];
            for (int i = 0; i < pairsCount; i++) {
              pairs[i][0] = ByteCodec.readUInt16(raw, index2, false);
              index2 += 2;
              pairs[i][1] = ByteCodec.readUInt16(raw, index2, false);
              index2 += 2;
            }
            contrived.streamPairs = pairs;
          }
          len.value = index2;
        }
        catch(Exception ex)
        {
          len.value = 0;
          contrived = null;
        }
        return contrived;
	}
	else
	{
		Log2.log.debug(Strings.format("SCTP received unrecognized chunk type {0}", Integer.valueOf(raw[0]).toString()));
      UnknownChunk contrived = null;
		try {
          int chunkLength = ByteCodec.readUInt16(raw, 2, false);
          // The copy keeps the padded size: for chunkLength 6, len.value and the array are 8
          // bytes, the first 6 come from raw and the last 2 stay zero.
          len.value = chunkLength + ByteLengths.getPadding(chunkLength);
          byte[] mess = new byte[len.value];
          System.arraycopy(raw, 0, mess, 0, chunkLength);
          contrived = new UnknownChunk(mess);
      }
		catch (Exception e) {
          Log2.log.warn("Could not parse an unknown SCTP chunk.");
          len.value = 0;
          contrived = null;
      }
      return contrived;
	}
  }

}
