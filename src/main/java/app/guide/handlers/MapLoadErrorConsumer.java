/*
 * Handles a failed map load by switching the fragment's progress layout to an error state with a
 * restart icon and a connection-failed message. It also wires the retry button to call
 * onRetryClicked with the same file name. The throwable is cast but neither shown nor logged.
 */
package app.guide.handlers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.widget.ProgressLayout;

import io.reactivex.rxjava3.functions.Consumer;

public final class MapLoadErrorConsumer implements Consumer {
    public final InteractiveMapFragment fragment;
    public final String fileName;

    public MapLoadErrorConsumer(InteractiveMapFragment interactiveMapFragment, String fileName) {
        this.fragment = interactiveMapFragment;
        this.fileName = fileName;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        InteractiveMapFragment interactiveMapFragment = this.fragment;
        String fileName = this.fileName;
        Throwable error = (Throwable) obj;
        interactiveMapFragment.mProgressLayout.setEmptyDrawable(interactiveMapFragment.getResources().getDrawable(R.drawable.ic_restart));
        interactiveMapFragment.mProgressLayout.switchState(ProgressLayout.State.ERROR, interactiveMapFragment.getString(com.brivivel.confa5qt0s.R.string.connection_failed));
        // The lambda captures the fragment and the file name, so each retry asks for the file this
        // consumer was built with.
        interactiveMapFragment.mProgressLayout.setOnRetryClickListener(v -> interactiveMapFragment.onRetryClicked(fileName, v));
    }
}
