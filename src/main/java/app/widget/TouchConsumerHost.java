package app.widget;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A dialog screen whose background swallows the touches (TouchConsumer) so they don't reach what lies below. */
public class TouchConsumerHost extends ZMDialogFragment {
}
