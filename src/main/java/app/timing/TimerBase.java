/*
 * Base timer whose stopwatch starts on construction; stop halts it and drops it from
 * Timers.registry.
 */
package app.timing;

import app.transport.ElapsedTimer;

public abstract class TimerBase
{ 
	public String name;	
	public ElapsedTimer stopwatch;
	
	public TimerBase(String name)
	{
		this.name = name;
		this.stopwatch = new ElapsedTimer();
		this.stopwatch.start();
	}
	
	public void stop()
	{
		this.stopwatch.stop();
		// Locks the same registry monitor as the Timers factory methods.
		synchronized(Timers.registry)
		{
			Timers.registry.remove(this);
		}
	}
}
