package com.brivivel.android.app.adapters.timeline;

import com.squareup.picasso.Callback;

/**
 * The load callback of a timeline photo, knowing the holder whose photo it loads.
 */
public abstract class PhotoLoadCallback implements Callback {

    public final PhotoViewHolder outer;

    public PhotoLoadCallback(PhotoViewHolder outer) {
        this.outer = outer;
    }
}
