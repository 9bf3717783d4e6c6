/*
 * Roles in a poll; only Host is checked, to decide whether vote counts are shown.
 */
package app.polling;

public enum PollingRole {
    Host,
    Panelist,
    Attendee,
}
