package app.transport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public abstract class SctpParameter {
    public SctpParameter()
    {
    }

    public int length;

    abstract public byte[] encode();

    /**
     * Decodes one TLV parameter starting at offset and returns it, or null on failure.
     * parseState.value carries the number of bytes consumed back to the caller, and 0 means
     * failure. Type and length are read as unsigned 16-bit big-endian values at bytes 0 and 2 of
     * the copy.
     */
    public static SctpParameter parse(byte[] dataHandler, int offset, ParseState parseState)
    {
        SctpParameter sctpParm = null;
        int size;
        byte[] atrBytes;
        int atrType;

        try {
            // copy the parameter bytes starting at offset
            size = dataHandler.length - offset;
            atrBytes = new byte[size];
            System.arraycopy(dataHandler, offset, atrBytes, 0, size);

            // get the type
            atrType = ByteCodec.readUInt16(atrBytes, 0, false);
        }
        catch (Exception ex)
        {
            parseState.value = 0;
            	Log2.log.error("Error parsing SCTP TLV Parameter");
            return null;
        }

        // Heartbeat Info
        if (atrType == 0x01)
        {
            try {
                int atrLength = ByteCodec.readUInt16(atrBytes, 2, false);
                size = atrLength - 4;

                // A declared length below 4 makes the size negative, and the allocation then
                // throws into the catch, which reports status 0.
                byte[] data = new byte[size];
                System.arraycopy(atrBytes, 4, data, 0, size);
                // consumed length includes padding to a 4-byte boundary
                parseState.value = atrLength +
                        ByteLengths.getPadding(atrLength);

                sctpParm = new HeartbeatInfoParameter(data);
            }
            catch (Exception ex)
            {
                	Log2.log.warn(
                        "Could not read HeartbeatInfoChunkParameter.");
                parseState.value = 0;
            }
        }

        // IPv4 Address
        else if (atrType == 0x05)
        {
            try {
                // A fixed 8 bytes are consumed: a 4-byte header and a 4-byte address value.
                parseState.value = 8;
                String address = AsciiDecoder.decode(
                        ArrayUtils.copyBytesRange(atrBytes, 4, 4));

                sctpParm = new Ipv4Parameter(address);
            }
            catch (Exception ex)
            {
                	Log2.log.warn(
                        "Could not read IPv4ChunkParameter.");
                parseState.value = 0;
            }
        }

        // Cookie Preservative
        else if (atrType == 0x09)
        {
            try {
                // A fixed 8 bytes are consumed: a 4-byte header and a 32-bit unsigned value at
                // offset 4.
                parseState.value = 8;
                long value = ByteCodec.readUInt32(atrBytes, 4, false);
                sctpParm = new CookiePreservativeParameter(value);

            }
            catch (Exception ex)
            {
                parseState.value = 0;
                	Log2.log.warn(
                    "Could not read CookiePreservativeChunkParameter.");
            }
        }

        // Unrecognized Parameter
        else if (atrType == 0x08)
        {

            ArrayList<SctpParameter> supParms = new ArrayList<SctpParameter>();
            boolean insideParm = true;
            int offsetLength = 4;

            try {

                // read the parameter length
                int length = ByteCodec.readUInt16(atrBytes, 2, false);
                // A length of 4 or less means the value is empty. The length itself is reported as
                // status, but the null result tells the caller that nothing was parsed.
                if (length <= 4)
                {
                    	Log2.log.warn(
                            "SCTP Unrecognized Parameter Chunk must contain at "
                                    + "least one parameter");
                    parseState.value = length;
                    return null;
                }

                // collect all contained parameters
                while (insideParm)
                {
                    // Nested parameters are parsed recursively from the same copy, and that call
                    // overwrites parseState.value with the inner consumed length. The outer
                    // length therefore has to be taken from status right after each call, before
                    // anything else changes it.
                    SctpParameter tmpParm = parse(atrBytes,
                            offsetLength, parseState);
                    // Any nested failure, whether null or status 0, fails the whole parameter with
                    // status 0, so no partial list is ever returned.
                    if (tmpParm == null || parseState.value <= 0)
                    {
                        parseState.value = 0;
                        return null;
                    }
                    supParms.add(tmpParm);
                    offsetLength += parseState.value;

                    //Checking for end of parm
                    if (offsetLength >= length)
                    {
                        insideParm = false;
                    }
                }
            }
            catch (Exception ex)
            {
                	Log2.log.warn(
                    "Could not parse SCTP Unrecognized Parameter Chunk Parameter");
                parseState.value = 0;
                return null;
            }

            // report the total length consumed
            parseState.value = offsetLength;
            SctpParameter[] scpParmObj =
                    supParms.toArray(new SctpParameter[0]);
            sctpParm = new UnrecognizedParameter(scpParmObj);
        }

        // State Cookie
        else if (atrType == 0x07)
        {
            try {

                // get the state cookie bytes
                int length = ByteCodec.readUInt16(atrBytes, 2, false);
                size = length - 4;

                byte[] stateCookie = new byte[size];
                System.arraycopy(atrBytes, 4, stateCookie, 0, size);
                // consumed length includes padding to a 4-byte boundary
                parseState.value =
                        ByteLengths.getPadding(length) + length;

                sctpParm = new StateCookieParameter(stateCookie);
            }
            catch (Exception ex)
            {
                	Log2.log.warn(
                        "Could not read StateCookieChunkParameter.");
                parseState.value = 0;
            }
        }

        // Host Name
        else if (atrType == 0x0B)
        {
            try {

                // store length and read the host name
                parseState.value = ByteCodec.readUInt16(atrBytes, 2,
                        false);
                size = parseState.value - 4;
                // consumed length includes padding to a 4-byte boundary
                parseState.value += ByteLengths.getPadding(parseState.value);
                String hostName = null;
                try
                {
                    hostName = new String(atrBytes, 4, size,
                            "UTF-8");
                }
                catch (UnsupportedEncodingException ex)
                {
                    // This falls back to the platform default charset if UTF-8 is unavailable.
                    hostName = new String(atrBytes, 4, size);
                }

            sctpParm = new HostNameParameter(hostName);
            }
            catch (Exception ex)
            {
                	Log2.log.warn("Could not read HostNameAddressChunkParameter.");
                parseState.value = 0;
            }
        }

        // Supported Address Types
        else if (atrType == 0x0C)
        {
            try {
                // get length, then successively type values
                int length = ByteCodec.readUInt16(atrBytes, 2, false);
                // Each type is 2 bytes, and integer division drops any odd trailing byte. For
                // example, a length of 10 gives 3 types.
                int numTypes = (length - 4) / 2;
                int[] typeList = new int[numTypes];

                for (int i = 0; i < numTypes; i++)
                {
                    typeList[i] = ByteCodec.readUInt16(atrBytes,
                            i * 2 + 4, false);
                }

                // consumed length includes padding to a 4-byte boundary
                parseState.value =
                        length + ByteLengths.getPadding(length);

                sctpParm = new SupportedAddressTypesParameter(
                        typeList);
            }
            catch (Exception ex)
            {
                	Log2.log.warn("Could not read SupportedAddressTypesChunkParameter.");
                parseState.value = 0;
            }
        }

        //Pad Parameter
        else if (atrType == 0x8005)
        {
            try {

            // store the parameter length
                parseState.value = ByteCodec.readUInt16(atrBytes, 2,
                        false);
                // Lengths below the 4-byte header are rejected, and the catch turns that into
                // status 0.
                if (parseState.value < 4)
                {
                    throw new IllegalArgumentException(
                            "Invalid Pad parameter length");
                }
            sctpParm = new PadParameter(parseState.value);
            }
            catch (Exception ex)
            {
                parseState.value = 0;
                	Log2.log.warn("Could not read PadChunkParameter.");
            }
        }

        //Forward-TSN-Supported Parameter
        else if (atrType == 0xC000)
        {
            try {
            // This parameter has only a header, so exactly 4 bytes are consumed.
            parseState.value = 4;
            sctpParm = new ForwardTsnSupportParameter(true);
            }
            catch (Exception ex)
            {
                parseState.value = 0;
                	Log2.log.warn("Could not read ForwardTSNSupportedChunkParameter.");
            }
        }

        //Supported Extensions Parameter
        else if (atrType == 0x8008)
        {

            try {

                int length = ByteCodec.readUInt16(atrBytes, 2, false);
                size = length - 4;

                byte[] types = new byte[size];
                System.arraycopy(atrBytes, 4, types, 0, size);
                // consumed length includes padding to a 4-byte boundary
                parseState.value =
                        length + ByteLengths.getPadding(length);
                sctpParm = new SupportedExtensionsParameter(types);
            }
            catch (Exception ex)
            {
                	Log2.log.warn("Could not read SupportedExtensionsChunkParameter.");
                parseState.value = 0;
            }
        }

        // Random Parameter
        else if (atrType == 0x8002)
        {
            try {

            // get the parameter length and value bytes
            int length = ByteCodec.readUInt16(atrBytes, 2, false);
            int bytesLength = length - 4;
            byte[] value = new byte[bytesLength];

            System.arraycopy(atrBytes, 4, value, 0, bytesLength);

            // consumed length includes padding to a 4-byte boundary
            parseState.value =
                    length + ByteLengths.getPadding(length);

            sctpParm = new RandomParameter(value);
            }
            catch (Exception ex)
            {
                	Log2.log.warn("Could not read RandomChunkParameter.");
                parseState.value = 0;
            }
        }

        // Requested HMAC Algorithm
        else if (atrType == 0x8004)
        {
            try {

                // get the parameter length
                int length = ByteCodec.readUInt16(atrBytes, 2, false);
                // Each HMAC id is 2 bytes. For example, a length of 8 gives 2 ids.
                int size2 = (length - 4) / 2;

                // obtain the requested HMAC ids
                int[] hmacs = new int[size2];
                for (int i = 0; i < size2; i++)
                {
                    hmacs[i] = ByteCodec.readUInt16(atrBytes,
                            (i * 2) + 4, false);
                }

                // consumed length includes padding to a 4-byte boundary
                parseState.value =
                        length + ByteLengths.getPadding(length);

                sctpParm = new RequestedHmacAlgorithmsParameter(
                        hmacs);
            }
            catch (Exception ex)
            {
                parseState.value = 0;
                	Log2.log.warn("Could not read RequestedHMACAlgorithmChunkParameter.");
            }
        }

        // Chunk List
        else if (atrType == 0x8003)
        {
            try {

            // get the parameter length and chunk bytes
            int length = ByteCodec.readUInt16(atrBytes, 2, false);
            int bytesLength = length - 4;
            byte[] chunks = new byte[bytesLength];

            System.arraycopy(atrBytes, 4, chunks, 0, bytesLength);

            // consumed length includes padding to a 4-byte boundary
            parseState.value = length +
                    ByteLengths.getPadding(length);

            sctpParm = new ChunkListParameter(chunks);
            }
            catch (Exception ex)
            {
                	Log2.log.warn("Could not read ChunkListChunkParameter.");
                parseState.value = 0;
            }
        }

        // Unknown Parameter
        else
        {

            try
            {
                // Unknown types consume the whole rest of the buffer from offset, because size
                // still holds the remaining byte count, and the raw bytes are kept as they are.
                parseState.value = size;
                sctpParm = new UnknownParameter(atrBytes);
            }
            catch (Exception ex)
            {
                    	Log2.log.warn("Could not read SupportedExtensionsChunkParameter.");
                parseState.value = 0;
            }
        }

        return sctpParm;
    }
}
