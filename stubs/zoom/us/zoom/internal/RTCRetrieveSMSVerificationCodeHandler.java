/** Stand-in for the Zoom SDK class us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler (not served by any registry): only the members this app calls. */
package us.zoom.internal;

public class RTCRetrieveSMSVerificationCodeHandler {
}
