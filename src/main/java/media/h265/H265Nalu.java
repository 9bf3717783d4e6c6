/*
 * Wraps one NALU as a Frame whose first two bytes are the H.265 NAL header, and reads header
 * fields with bit masks, without shifting. The static helpers split an Annex B stream.
 * findStartCode locates the next 00 00 01 pattern. parseNalu then slices out the NALU at a given
 * offset and, through a ParseState, reports how many bytes to skip to reach the next one.
 */
package media.h265;

import app.transport.Frame;
import app.transport.NetworkUtils;
import app.transport.ParseState;

public class H265Nalu {

    public Frame buffer;

    public boolean isFirstSlice() {
        // Tests only the top bit of the 16-bit header.
        return (buffer.readShort(0) & 0x8000) != 0;
    }

    public int getLayerId() {
        // The layer bits stay in place (bits 3 to 8), so they can be ORed straight into a new
        // header.
        return buffer.readShort(0) & 0x1f8;
    }

    public Frame getPayload() {
        return buffer.tail(2);
    }

    public int getTemporalId() {
        return buffer.readShort(0) & 0x7;
    }

    public int getType() {
        return NetworkUtils.getNaluType(buffer.readShort(0));
    }

    public static Frame startCode = Frame.wrap(new byte[] { 0x00, 0x00, 0x00, 0x01 });

    // Returns the offset just past the next start code, or -1 if none is found.
    public static int findStartCode(Frame buffer, int offset)
    {
        // A match counts only if it starts before length - 3, so at least one byte must follow it;
        // otherwise -1 is returned. For 00 00 00 01 40 01 searched from 0, the match is found at 1
        // and 4 is returned.
        int endOfBuffer = buffer.length - 3;
        boolean isEndOfBuffer = offset >= endOfBuffer;
        boolean found = false;
        int nalStartIndex = offset;

        if (buffer.readUInt24(offset) == 1)
        {
            nalStartIndex = offset;
            found = true;
        }
        else
        {
            while (!isEndOfBuffer && !found)
            {
                offset++;
                isEndOfBuffer = offset >= endOfBuffer;
                nalStartIndex = offset;
                found = buffer.readUInt24(offset) == 1;

                for (; !isEndOfBuffer && !found && offset < endOfBuffer; )
                {
                    offset++;
                    isEndOfBuffer = offset >= endOfBuffer;
                    nalStartIndex = offset;
                    found = buffer.readUInt24(offset) == 1;
                }
            }
        }
        if (isEndOfBuffer)
        {
            return -1;
        }
        nalStartIndex += 3;

        return nalStartIndex;
    }

    public static H265Nalu parseNalu(Frame buffer, int offset, ParseState startCodeLength) {
        if (offset > buffer.length) {
            startCodeLength.value = 0;
            return null;
        }

        int nalStartIndex = findStartCode(buffer, offset);
        int nalEndIndex = 0;

        // When no further start code follows, the NALU runs to the buffer end and value keeps
        // holding offset.
        startCodeLength.value = offset;

        if (nalStartIndex < 0)
            nalEndIndex = buffer.length;
        else
        {
            // A zero byte just before the three-byte pattern makes it a four-byte start code. For
            // example, NALU bytes at 4 to 7 followed by 00 00 00 01 give nalStartIndex 12, value 4
            // and end 8.
            if (buffer.readUInt8(nalStartIndex - 4) == 0)
                startCodeLength.value = 4;
            else
                startCodeLength.value = 3;

            nalEndIndex = nalStartIndex - startCodeLength.value;
        }

        H265Nalu nalu = null;
        nalu = new H265Nalu(buffer.slice(offset, nalEndIndex - offset));

        // A NALU with the top header bit set, or whose type reads as -1, is skipped by recursing
        // to the next one, so only the first NALU that passes is returned.
        if (nalu.isFirstSlice() || nalu.getType() == -1)
            return parseNalu(buffer, nalEndIndex + startCodeLength.value, startCodeLength);
        else
            return nalu;
    }

    public H265Nalu() {
    }

    public H265Nalu(Frame buffer) {
        this.buffer = buffer;
    }
}
