/*
 * Declares a class whose constructor takes one string and stores nothing.
 */
package app.model.contact;

public class NameOnlyRecord {
    public NameOnlyRecord(String str) {
    }
}
