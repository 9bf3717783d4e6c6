/*
 * Holds a single integer value with no behavior of its own.
 */
package app.sip.ui;

public class SipCallFilter {
	public int value;
}
