/*
 * Generic callback that takes three typed arguments and returns a result of type R.
 */
package app.transport;

public interface Decryptor<T1, T2, T3, R>
{
	R invoke(T1 arg1, T2 arg2, T3 arg3);
}
