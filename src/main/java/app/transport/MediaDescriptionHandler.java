/*
 * Adapts the untyped five-argument ProcessCallback to MediaStreamSet.processStream by casting each
 * argument to its expected type and returning the result; an argument of the wrong type fails with
 * ClassCastException.
 */
package app.transport;

import sdp.attributes.SessionDescriptionData.MediaDescription;

public class MediaDescriptionHandler implements ProcessCallback {
    public final MediaStreamSet delegate;

    public MediaDescriptionHandler(MediaStreamSet delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object stream, Object desc, Object index, Object first, Object last) {
        return this.delegate.processStream(
                (MediaStream2) stream,
                (MediaDescription) desc,
                (Integer) index,
                (Boolean) first,
                (Boolean) last);
    }
}
