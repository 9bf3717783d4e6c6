/*
 * Mutable container with one public text field that callers read and assign directly.
 */
package app.model;

public class TextHolder {
  public String text;
}
