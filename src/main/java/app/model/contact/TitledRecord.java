/*
 * Declares a class whose constructor takes two strings and stores neither.
 */
package app.model.contact;

public class TitledRecord {
    public TitledRecord(String str, String str2) {
    }
}
