package com.brivivel.android.app.adapters.timeline;

import com.squareup.picasso.Callback;

/**
 * The load callback of a timeline photo, knowing the holder whose photo it loads.
 */
public abstract class AttachedPhotoLoadCallback implements Callback {

    public final AttachedPhotoViewHolder outer;

    public AttachedPhotoLoadCallback(AttachedPhotoViewHolder outer) {
        this.outer = outer;
    }
}
