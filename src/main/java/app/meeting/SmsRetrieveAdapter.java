/*
 * Implements SmsRetrieveHandler around an RTC retrieve handler; the constructor keeps no
 * reference.
 */
package app.meeting;

import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;

public class SmsRetrieveAdapter implements SmsRetrieveHandler {

	public SmsRetrieveAdapter(RTCRetrieveSMSVerificationCodeHandler obj) {
	}
}
