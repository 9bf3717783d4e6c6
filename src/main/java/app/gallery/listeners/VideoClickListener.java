/*
 * Forwards a tap on a gallery video to the adapter's item click listener. It passes the adapter's
 * current items, the video and the position fixed when this listener was built.
 */
package app.gallery.listeners;

import android.view.View;

import com.brivivel.android.app.adapters.gallery.VideosAdapter;
import com.brivivel.android.app.model.media.Video;

public final class VideoClickListener implements View.OnClickListener {

    public final VideosAdapter adapter;
    public final Video video;
    public final int position;

    public VideoClickListener(VideosAdapter adapter, Video video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClickListener.onItemClick(adapter.getItems(), video, position);
    }
}
