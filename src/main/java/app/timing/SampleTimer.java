/*
 * Records timed spans: startSample reads the inherited stopwatch and endSample stamps the end and
 * queues the Sample in samples; both do nothing while Timers.isEnabled() is false.
 */
package app.timing;

import app.transport.OutputQueue;

public class SampleTimer extends TimerBase{

	public SampleTimer(String name)
	{
		super(name);
	}
	
	public OutputQueue<Sample> samples = new OutputQueue<Sample>();
	
	public double minValue = -1;	
	public double maxValue = -1;
	public double total =0;
	public double sumSquares = 0;
	public int count = 0;
	
	public Sample startSample()
	{
		if (Timers.isEnabled()) {
			return new Sample(stopwatch.elapsedSeconds());
		}
		else {
			// Callers get null here; passing it to endSample once timing is enabled throws.
			return null;
		}
	}
	
	public boolean endSample(Sample sample)
	{
		if (Timers.isEnabled()) {
			if (sample == null) {
				throw new RuntimeException(new Exception("Sample cannot be null."));
			}
			long end = stopwatch.elapsedSeconds();
			// The -1 set by the Sample constructor marks an open span, so ending it twice throws.
			if (sample.end != -1) {
				throw new RuntimeException(new Exception("Sample has already ended."));
			}
			else {
				sample.end = end;
				samples.add(sample);
				return true;
			}
		}
		else {
			return false;
		}
	}
}
