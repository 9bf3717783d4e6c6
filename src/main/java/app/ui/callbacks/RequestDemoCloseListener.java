/*
 * Click listener for the request-demo screen that closes its fragment whenever the attached view
 * is clicked.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.RequestDemoFragment;

public final class RequestDemoCloseListener implements View.OnClickListener {
    public final RequestDemoFragment fragment;

    public RequestDemoCloseListener(RequestDemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.closeFragment();
    }
}
