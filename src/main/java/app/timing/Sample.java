/*
 * Holds start and end readings for one timed span; end is -1 until ended.
 */
package app.timing;

public class Sample {

	public long start;
	public long end;
	
	public Sample(long start)
	{
		this.start = start;
		this.end = -1;
	}
}
