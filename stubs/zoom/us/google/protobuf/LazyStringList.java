/**
 * Stand-in for the Zoom SDK's repackaged protobuf class us.google.protobuf.LazyStringList: hands its work on to
 * com.google.protobuf.LazyStringList of com.google.protobuf:protobuf-javalite.
 */
package us.google.protobuf;

/**
 * Unlike protobuf's LazyStringList, which extends List<String>, this class is not a List and
 * cannot be iterated.
 */
public final class LazyStringList {
    private final com.google.protobuf.LazyStringList delegate;

    public LazyStringList() {
        this(new com.google.protobuf.LazyStringArrayList());
    }

    public LazyStringList(com.google.protobuf.LazyStringList delegate) {
        this.delegate = delegate;
    }

    public String get(int index) {
        return delegate.get(index);
    }

    public ByteString getByteString(int index) {
        return ByteString.wrap(delegate.getByteString(index));
    }

    public int size() {
        return delegate.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LazyStringList && delegate.equals(((LazyStringList) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
