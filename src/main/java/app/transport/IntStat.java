package app.transport;

/**
 * Optional int with a presence flag; toString prints the value, or "0" when none was set.
 */
public class IntStat {
	public boolean hasValue;
	public int value;
	
	public IntStat(Integer i) {}
	
	public IntStat(int value) {
		this.hasValue = true;
		this.value = value;
	}
	
	public IntStat() {
	}
	
	@Override
	public String toString() {
		if (this.hasValue) {
			return new Integer(this.value).toString();
		} else {
			return new Integer(0).toString();
		}
	}
}
