/*
 * Generic two-argument function returning a value; DerSet uses one as its sort comparator.
 */
package app.transport;

public interface BinaryFunction<T1, T2, R> {

    public R invoke(T1 a, T2 b);

}
