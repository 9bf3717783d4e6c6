package app.transport;

/**
 * Hands out data buffers of at least a given size.
 */
public interface BufferAllocator {
    /** A buffer of at least minimumCapacity bytes, zero-filled when zero is set. */
    Frame allocate(int minimumCapacity, boolean zero);

    /** A buffer of at least minimumCapacity bytes, not zero-filled. */
    Frame allocateDefault(int minimumCapacity);

    /** As allocate; bubble asks for room to grow the buffer at its front. */
    Frame allocateWithFlags(int minimumCapacity, boolean zero, boolean bubble);
}
