/*
 * Declares a class with only a no-argument constructor, no fields and no methods.
 */
package app.model.contact;

public class BareRecord {
    public BareRecord() {
    }
}
