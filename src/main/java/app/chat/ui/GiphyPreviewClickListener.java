/*
 * On click, runs the preview view's search with the search field's text trimmed of surrounding
 * whitespace, so "  cats " searches for "cats".
 */
package app.chat.ui;

import android.view.View;


import com.zipow.videobox.view.GiphyPreviewView;

public class GiphyPreviewClickListener implements View.OnClickListener {

    public final GiphyPreviewView previewView;

    public GiphyPreviewClickListener(
            GiphyPreviewView previewView)
    {
        this.previewView = previewView;
    }

    @Override
    public void onClick(View view) {
        String text = previewView.searchEdit.getText().toString().trim();
        GiphyPreviewView.performSearch(previewView, text);
    }
}
