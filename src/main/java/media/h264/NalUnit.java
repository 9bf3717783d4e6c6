/*
 * Finds start codes in an Annex B byte stream and slices NAL units between them, exposing header
 * fields read from each unit's first byte. nextNal calls findStartCode to bound one unit, then
 * recurses past units with the forbidden bit set or type 0, and the caller's ParseState receives
 * the start code length. startCode is the four-byte prefix the depacketizer writes before each
 * NAL.
 */
package media.h264;

import app.transport.Frame;
import app.transport.NetworkUtils;
import app.transport.ParseState;

/**
 * Represents and parses a NAL unit in an H.264 bytestream.
 */
public class NalUnit
{
    public Frame buffer;

    public static Frame startCode = Frame.wrap(new byte[] { 0, 0, 0, 1 });

    /**
     * Returns the index just past the next three-byte 0x000001 pattern at or after index, or -1
     * once the scan reaches the last three bytes.
     */
    public static int findStartCode(Frame frame, int index)
    {
        boolean end = index >= frame.length - 3;

        if (frame.readUInt24(index) != 1)
        {
            do
            {
                if (end || 0 != 0)
                {
                    break;
                }

                index++;

                end = index >= frame.length - 3;
            }
            while (frame.readUInt24(index) != 1);
        }

        boolean foundStartCode = true;
        while (!end && !foundStartCode)
        {
            index++;

            end = index >= frame.length - 3;

            foundStartCode = frame.readUInt24(index) == 1;
        }

        if (end)
        {
            return -1;
        }

        index += 3;

        return index;
    }

    public static NalUnit nextNal(Frame bytes, int index, ParseState startCodeLength)
    {
        int nalStart = index;
        int nalEnd = 0;

        if (index > bytes.length)
        {
            startCodeLength.value = 0;
            return null;
        }

        index = findStartCode(bytes, index);

        startCodeLength.value = nalStart;

        if (index < 0)
        {
            nalEnd = bytes.length;
        }
        else
        {
            // A zero byte before 00 00 01 marks a four-byte code. For bytes 00 00 01 65 AA 00 00
            // 01 41 and index 3, findStartCode returns 8; byte 4 is AA, so the length is 3 and the
            // NAL spans offsets 3 to 4.
            startCodeLength.value = bytes.readUInt8(index - 4) == 0 ? 4 : 3;
            nalEnd = index - startCodeLength.value;
        }

        int nalLength = nalEnd - nalStart;
        NalUnit nal = new NalUnit(bytes.slice(nalStart, nalLength));

        // Units with the forbidden bit set or type 0 are skipped by parsing again from just past
        // the following start code.
        if (nal.hasForbiddenBit() || nal.getType() == 0)
        {
            nal = nextNal(bytes, nalEnd + startCodeLength.value, startCodeLength);
        }

        return nal;
    }

    /**
     * Forbidden zero bit is one bit.
     */
    public boolean hasForbiddenBit()
    {
        int forbiddenMask = 0x80;
        int buf = buffer.readUInt8(0);
        int result = buf & forbiddenMask;
        return result != 0;
    }

    /**
     * NalUnit indication is two bits.
     */
    public int getNalRefIdc()
    {
        // The value is left unshifted, so it is 0, 0x20, 0x40 or 0x60.
        int refMask = 0x60;
        int result = buffer.readUInt8(0) & refMask;
        return result;
    }

    /**
     * Get payload from the NalUnit, ignoring the NalUnit header.
     */
    public Frame getPayload()
    {
        return buffer.tail(1);
    }

    /**
     * Type is 5 bits.
     */
    public int getType()
    {
        return NetworkUtils.extractType(buffer.readUInt8(0));
    }

    public NalUnit()
    {
    }

    public NalUnit(Frame bytes)
    {
        buffer = bytes;
    }
}
