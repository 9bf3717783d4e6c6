/*
 * Interface with no methods, implemented by SmsVerifyAdapter.
 */
package app.meeting;

public interface SmsVerifyHandler {
}
