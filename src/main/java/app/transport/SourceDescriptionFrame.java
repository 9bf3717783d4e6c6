/*
 * RTCP source description packet (type 202) that holds a list of chunks. One constructor parses
 * the chunks out of an existing frame. The other serializes given chunks into a newly allocated
 * frame.
 */
package app.transport;

import fm.lanvozo.MediaControlFrame;

public class SourceDescriptionFrame extends MediaControlFrame
{
  public SourceDescriptionFrame()
  {
    // With no chunks, the frame holds only the 4-byte header and a count of zero.
    this(new SourceDescriptionChunk[0]);
  }

  public SourceDescriptionFrame(Frame buffer)
  {
    super(buffer);
    setPacketType(202);
    // getCount() gives the chunk count; chunks follow a 4-byte header and each advances by its own size.
    SourceDescriptionChunk[] chunks = new SourceDescriptionChunk[getCount()];
    int offset = 4;
    for (int i = 0; i < chunks.length; i++)
    {
      SourceDescriptionChunk next = new SourceDescriptionChunk(buffer, offset);
      chunks[i] = next;
      offset += next.size;
    }
    this.chunks = chunks;
  }

  public SourceDescriptionFrame(SourceDescriptionChunk[] chunks)
  {
    this.chunks = chunks;
    // Total size is the 4-byte header plus each chunk's buffer; e.g. chunks of 12 and 8 bytes give
    // 24.
    int length = 4;
    for (SourceDescriptionChunk chunk : chunks)
    {
      length += chunk.buffer.length;
    }
    frame = Frame.allocate(length);
    header = new PacketFragment(frame);
    header.frame.writeBits5(chunks.length, 0, 3);
    setPacketType(202);
    // The length passed to writeLength leaves out the 4-byte header, so 24 total bytes pass 20.
    writeLength(length - 4);
    int offset = 4;
    for (SourceDescriptionChunk chunk : chunks)
    {
      // Chunks are copied in order right after the header, at the same offsets the parsing
      // constructor reads them from.
      frame.copyInto(chunk.buffer, offset);
      offset += chunk.buffer.length;
    }
  }

  public SourceDescriptionChunk[] chunks;
}
