/*
 * Interface with no methods, implemented by SmsRetrieveAdapter.
 */
package app.meeting;

public interface SmsRetrieveHandler {
}
