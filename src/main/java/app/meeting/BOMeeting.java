/*
 * Declares BOMeeting with no members; BODataImpl's dataMap uses it as its value type.
 */
package app.meeting;

public class BOMeeting {
}
