package media.h264;

import app.transport.ByteCodec;
import app.transport.Frame;

public class H264Util
{
    /**
     * Returns the length of the frame start code (length 3 or 4), or -1 if there are no start codes at the indicated index.
     *
     * @param frame The frame to scan.
     * @param index The index to begin the scan.
     */
    public static int findStartCodeLength(Frame frame, int index)
    {
        // A start code needs at least four bytes from index, so shorter frames give -1.
        if (frame == null || frame.length < index + 4)
        {
            return -1;
        }

        // Looking for a two zero-byte start code prefix.
        if (ByteCodec.readUInt8(frame.backingArray(), frame.offset + index) != 0 || frame.readUInt8(index + 1) != 0)
        {
            return -1;
        }

        // Possible three-byte start code.
        if (frame.readUInt8(index + 2) == 1)
        {
            // Bytes 00 00 01 give length 3 before any four-byte form is tried.
            return 3;
        }

        // Is there room for a four-byte start code?
        if (frame.length < index + 5)
        {
            return -1;
        }

        // Possible four-byte start code.
        if (frame.readUInt8(index + 2) != 0)
        {
            return -1;
        }

        if (frame.readUInt8(index + 3) == 1)
        {
            // Four-byte start code.
            return 4;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Returns whether the frame starts with an IDR slice, SPS or PPS nal.
     *
     * @param frame The frame to scan.
     */
    public static boolean isKeyFrame(Frame frame)
    {
        return hasNalType(5, frame, 0) ||
        hasNalType(8, frame, 0) ||
        hasNalType(7, frame, 0);
    }

    /**
     * Determines if the frame contains the nal type.
     *
     * @param type  The nal type.
     * @param frame The frame.
     * @param index The frame index.
     */
    public static boolean hasNalType(int type, Frame frame, int index)
    {
        final int startCodeLength = findStartCodeLength(frame, index);
        // Without a start code at index, the type is -1, which matches no NAL type.
        final int nalType = startCodeLength <= 0 ? -1 : frame.readUInt8(index + startCodeLength) & 0x1f;

        return nalType == type;
    }

    /**
     * Determines if the frame begins with an access delimiter nal, and if so skips it.
     *
     * @param frame The frame to scan.
     */
    public static Frame skipAccessDelimiter(Frame frame)
    {
        // If the frame does not start with an access delimiter nal, return it unchanged.
        if (!hasNalType(9, frame, 0))
        {
            return frame;
        }

        int start = -1;
        int end = -1;

        // Get the length of the starting code.
        final int startCodeLength = findStartCodeLength(frame, 0);

        if (startCodeLength > 0)
        {
            // We found the start so set the start, and find the start of the next nal.
            start = startCodeLength;

            // Scans from just after the delimiter's start code to find where the next NAL unit
            // begins.
            for (int i = start + 0; i < frame.length; i++)
            {
                // Stop when we find the next start code.
                if (findStartCodeLength(frame, i) > 0)
                {
                    end = i - 0;
                    break;
                }
            }

            // if we get to the end and we did not find a new start code, then it all belongs to the current nal.
            if (end == -1)
            {
                // With no following start code, end equals the frame length and the result is
                // empty.
                end = frame.length - 0;
            }
        }

        // Return a new segment beginning at the next nal
        return frame.tail(end);
    }
}
