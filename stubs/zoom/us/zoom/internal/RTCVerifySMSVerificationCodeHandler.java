/** Stand-in for the Zoom SDK class us.zoom.internal.RTCVerifySMSVerificationCodeHandler (not served by any registry): only the members this app calls. */
package us.zoom.internal;

public class RTCVerifySMSVerificationCodeHandler {
}
