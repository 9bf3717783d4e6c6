/*
 * Declares an empty interface in the annotation color package with no methods.
 */
package app.annotate.color;

public interface ColorChangeListener {
}
