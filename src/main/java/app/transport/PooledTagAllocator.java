package app.transport;

/**
 * A buffer allocator that uses a tag and pool which underlies the buffer pool being used.
 */
public class PooledTagAllocator implements BufferAllocator {
    public String tag;
    public BufferPoolManager pool;

    public PooledTagAllocator(String tag, BufferPoolManager pool) {

        // Both tag and pool are required. A null for either throws at construction.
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
        // Every allocation carries this tag. allocateDefault never zeroes, and only
        // allocateWithFlags can request bubbling.
        return pool.take(minimumCapacity, zero, false, tag);
    }

    @Override
    public Frame allocateDefault(int minimumCapacity) {
        return pool.take(minimumCapacity, false, false, tag);
    }

    @Override
    public Frame allocateWithFlags(int minimumCapacity, boolean zero, boolean bubble) {
        return pool.take(minimumCapacity, zero, bubble, tag);
    }
}
