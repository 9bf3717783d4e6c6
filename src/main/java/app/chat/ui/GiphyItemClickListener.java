/*
 * Forwards a tapped item of a GiphyPreviewView to the view's selection listener, looking the item
 * up by position through the view's adapter.
 */
package app.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zipow.videobox.view.GiphyPreviewView;

public class GiphyItemClickListener implements AdapterView.OnItemClickListener {

    public final GiphyPreviewView previewView;

    public GiphyItemClickListener(GiphyPreviewView view) {
        this.previewView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GiphyPreviewView previewView = this.previewView;
        GiphyPreviewView.GiphyAdapter adapter = previewView.adapter;
        // If either the adapter or the listener is unset, the tap does nothing.
        if (adapter == null)
            return;
        GiphyPreviewView.OnGiphySelectedListener listener = previewView.onGiphySelectedListener;
        if (listener == null)
            return;
        listener.onGiphySelected((GiphyPreviewView.GiphyItem) adapter.getItem(position));
    }
}
