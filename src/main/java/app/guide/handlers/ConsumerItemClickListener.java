/*
 * View click listener that passes the FileItem stored at construction to the given androidx
 * Consumer on every click; the clicked view is not used.
 */
package app.guide.handlers;

import android.view.View;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.features.items.FileItem;

public final class ConsumerItemClickListener implements android.view.View.OnClickListener {

    public final Consumer listener;
    public final FileItem item;

    public ConsumerItemClickListener(Consumer consumer, FileItem item) {
        this.listener = consumer;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.listener.accept(this.item);
    }

}
