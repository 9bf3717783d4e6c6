package app.transport;

import fm.lanvozo.MediaControlFrame;

/**
 * The control frames a media transport sends at once and the timestamp they are sent with.
 */
public class ControlFrameArgs {
    public MediaControlFrame[] frames;

    public long timestamp;
}
