/*
 * Selectable item that also exposes a string identifier.
 */
package app.widget;

public interface ItemData extends SelectableItem {
    String getId();

}
