/*
 * Declares a class whose constructor takes two strings and an int but keeps none of them.
 */
package app.model.contact;

public class TitledIndexedRecord {
    public TitledIndexedRecord(String str, String str2, int i) {
    }
}
