/*
 * Declares a class whose constructor takes a string and an int but keeps neither.
 */
package app.model.contact;

public class NumberedRecord {
    public NumberedRecord(String str, int i) {
    }
}
