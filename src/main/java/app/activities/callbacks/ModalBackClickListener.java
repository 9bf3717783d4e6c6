/*
 * Routes a click to the modal activity's onBackPressed; ModalThemeConsumer sets it on the
 * toolbar's navigation icon.
 */
package app.activities.callbacks;

import android.view.View;

import com.brivivel.android.app.activities.ModalActivity;

public final class ModalBackClickListener implements View.OnClickListener {

    public final ModalActivity activity;

    public ModalBackClickListener(ModalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
