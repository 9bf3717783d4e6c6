package app.transport;

import java.util.ArrayList;

/**
 * An SCTP chunk of type 6 with a T flag and an optional list of entries after the 4-byte header.
 */
public class AbortChunk extends Chunk
{

    public NackEntry[] parameters;
    public boolean tBit;

    public AbortChunk(boolean tBit)
    {
        forwardEnabled = false;
        type = 0x06;
        this.tBit = tBit;
    }

    public static AbortChunk parse(byte[] data, ParseState p)
    {
        try
        {
            // Bit 0 of the flags byte is the T bit. The other flag bits do not affect it.
            boolean tBit = ((data[1] & 0x01) != 0);

            // Parse chunk length.
            int chunkLength = ByteCodec.readUInt16(data, 2, false);

            // A declared length of 4 means the chunk is only a header. p.value reports the number
            // of bytes consumed.
            if (chunkLength == 0x04)
            {
                p.value = 4;
                return new AbortChunk(tBit);
            }

            // If the chunk is larger than the header, parse the payload.

            byte[] bytes = data;
            java.util.List<NackEntry> parametersList = new ArrayList<NackEntry>();
            int index = 4;
            while (index < chunkLength)
            {
                ParseState parsedLength = new ParseState(0);
                NackEntry entry = NackEntry.parse(bytes, index, parsedLength);
                // One entry that fails to parse rejects the whole chunk, and the consumed count is
                // reported as zero.
                if (entry == null)
                {
                    // An error occurred while parsing parameters.
                    p.value = 0;
                    return null;
                }
                index += parsedLength.value;
                parametersList.add(entry);
            }

            p.value = index;
            return new AbortChunk(tBit, parametersList.toArray(new NackEntry[0]));
        }
        catch (Exception e)
        {
            // Any exception, such as reading past the end of the array, gives null with zero bytes
            // consumed.
            p.value = 0;
            return null;
        }
    }

    @Override
    public byte[] serialize()
    {
        ByteBuilder builder = new ByteBuilder();

        // Write type.
        builder.appendByte((byte)type);

        // Write flags.
        byte flags = 0x00;

        flags |= (tBit ? (byte)0x01 : (byte)0x00);

        builder.appendByte(flags);

        // If the payload is empty, the header is the whole chunk.
        int length = 4;

        if (parameters != null)
        {
            for (NackEntry cp : parameters)
            {
                // The length adds each entry's encoded size to the 4-byte header. For example, two
                // 8-byte entries give 20.
                length += cp.toBytes().length;
                builder.appendBytes(cp.toBytes());
            }
        }

        // The length is inserted at offset 2 after the body is written, which places it between
        // the flags and the entries.
        builder.insert(2, ByteCodec.uint16ToBytes(length, false));
        return builder.toArray();
    }

    public NackEntry[] getParameters()
    {
        return parameters;
    }

    public AbortChunk(boolean tBit, NackEntry[] parameters)
    {
        forwardEnabled = false;
        type = 0x06;
        this.tBit = tBit;
        this.parameters = parameters;
        complete = false;
    }
}
