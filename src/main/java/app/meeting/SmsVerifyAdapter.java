/*
 * Implements SmsVerifyHandler around an RTC verify handler; the constructor keeps no reference.
 */
package app.meeting;

import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;

public class SmsVerifyAdapter implements SmsVerifyHandler {

	public SmsVerifyAdapter(RTCVerifySMSVerificationCodeHandler obj) {
	}
}
