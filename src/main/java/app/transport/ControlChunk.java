/*
 * Chunk base; the one-argument constructor allocates a 12-byte frame with its length set to 8.
 */
package app.transport;

public abstract class ControlChunk extends DataChunkBase {
    public ControlChunk(int chunkType) {
        super(chunkType, 205, Frame.allocate(12));
        this.setLength(8);
    }

    public ControlChunk(int chunkType, Frame value) {
        super(chunkType, 205, value);
    }
}
