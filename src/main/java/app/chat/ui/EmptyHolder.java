/*
 * Declares a class with no fields or methods.
 */
package app.chat.ui;

public class EmptyHolder {
}
