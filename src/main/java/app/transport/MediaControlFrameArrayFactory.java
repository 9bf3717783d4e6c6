/*
 * Creates a MediaControlFrame array whose length is the boxed Integer passed in.
 */
package app.transport;

import fm.lanvozo.MediaControlFrame;

public final class MediaControlFrameArrayFactory implements Callback2 {
    @Override
    public Object invoke(Object size) {
        return new MediaControlFrame[(Integer)size];
    }
}
