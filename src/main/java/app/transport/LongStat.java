package app.transport;

/**
 * A long that may be unset.
 */
public class LongStat {
	public boolean hasValue;
	public long value;

	/** An unset value (the argument is null). */
	public LongStat(Long value) {
		if (value != null) {
			this.hasValue = true;
			this.value = value;
		}
	}

	public LongStat(long value) {
		this.hasValue = true;
		this.value = value;
	}

	public LongStat() {
	}

	@Override
	public String toString() {
		// Prints 0 when unset, as IntStat does.
		return Long.toString(this.hasValue ? this.value : 0);
	}
}
