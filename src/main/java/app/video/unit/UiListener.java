/*
 * Marker interface adding no methods to the listener type it extends.
 */
package app.video.unit;

import us.zoom.androidlib.util.IListener;

public interface UiListener extends IListener {
}
