/*
 * Allocates frames from a DataBufferPool and passes a fixed tag with every request. The three
 * methods differ only in the zero and bubble flags they forward to the pool.
 */
package app.transport;

/**
 * A buffer allocator that uses a tag and pool which underlies the buffer pool being used.
 */
public class PooledTagAllocator implements BufferAllocator {
    public String tag;
    public DataBufferPool pool;

    public PooledTagAllocator(String tag, DataBufferPool pool) {

        // A null tag or pool is rejected at construction with a RuntimeException that wraps the
        // message.
        if (tag == null) {
            throw new RuntimeException(new Exception("Tag cannot be null."));
        }

        if (pool == null) {
            throw new RuntimeException(new Exception("Pool cannot be null."));
        }

        this.tag = tag;
        this.pool = pool;
    }

    @Override
    public Frame allocate(int minimumCapacity, boolean zero) {
        return pool.allocate(minimumCapacity, zero, false, tag);
    }

    @Override
    public Frame allocateDefault(int minimumCapacity) {
        // Behaves like allocate with zero and bubble both false.
        return pool.allocate(minimumCapacity, false, false, tag);
    }

    @Override
    public Frame allocateWithFlags(int minimumCapacity, boolean zero, boolean bubble) {
        return pool.allocate(minimumCapacity, zero, bubble, tag);
    }
}
