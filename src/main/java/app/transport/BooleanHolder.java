/*
 * Mutable boolean box that lets a called method set a flag its caller then reads.
 */
package app.transport;

public class BooleanHolder {
	// fields
	public boolean value;
	
	public BooleanHolder(boolean flag) {
		this.value = flag;
	}
}
