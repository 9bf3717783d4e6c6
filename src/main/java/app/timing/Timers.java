/*
 * Static hub for timers: factory methods create timers and add them to the shared registry under
 * its lock, TimerBase.stop removes them, and isEnabled gates sampling.
 */
package app.timing;

import fm.lanvozo.ILog;
import fm.lanvozo.diagnostics.RateTimer;

import app.transport.Logger;
import app.transport.LogLevel;
import app.transport.StubBase;

import java.util.ArrayList;

public abstract class Timers {

	public static ILog logger = new Logger(Timers.class.getName());
	public static ArrayList<TimerBase> registry = new ArrayList<TimerBase>();	
	public static LogLevel logLevel = LogLevel.Debug;	
	public static StubBase cleaner;
	public static int initCount;
	
	public static SampleTimer createSampleTimer(String name) {
		synchronized (registry) {
		SampleTimer timer = new SampleTimer(name);
		registry.add(timer);
		return timer;
		}
	}
	

	/**
	 * RateTimer is added to the TimerBase registry, so it must be a TimerBase subtype.
	 */
	public static RateTimer createRateTimer(String name) {
		synchronized (registry) {
		RateTimer timer = new RateTimer(name);
		registry.add(timer);
		return timer;
		}
	}
	
	public static boolean isEnabled() {
		// Timing counts as enabled only when initCount is positive and logger.isEnabled(logLevel) is true.
		return initCount > 0 && logger.isEnabled(logLevel);
	}

	static
	{
		// At class initialization initCount is still 0 and cleaner null, so this branch is skipped
		// and timing starts disabled.
		if(initCount != 0 && cleaner != null)
        {
            cleaner.isReady();
            cleaner = null;
        }
        initCount = 0;
	}
}
