/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.epics;

public class PlaceholderHolder {
}
