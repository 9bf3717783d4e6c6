/*
 * Declares MeetingStatusHolder with no fields or methods.
 */
package app.meeting;

public class MeetingStatusHolder {
}
