package app.transport;

/**
 * Represents a key/value pair.
 * @param <T1> The first type.
 * @param <T2> The second type.
 */
public class Pair2<T1, T2> {
	public T1 first;
	public T2 second;

	/**
	 * Initializes a new instance of {@link Pair2}.
	 * @param first The first.
	 * @param second The second.
	 */
	public Pair2(T1 first, T2 second) {
		this.first = first;
		this.second = second;
	}

@Override
public boolean equals(Object obj)
{
	Pair2 other = Enums.tryCast(obj, Pair2.class);
	if (other == null)
		return false;
	// A null component equals only null; both components must match.
	return (other.first == null ? this.first == null : other.first.equals(this.first)) && (other.second == null ? this.second == null : other.second.equals(this.second));
}
@Override
public int hashCode()
{
	// Sum of both hashes, so swapped pairs hash alike; equals still tells them apart.
	return java.util.Objects.hashCode(this.first) + java.util.Objects.hashCode(this.second);
}
}
