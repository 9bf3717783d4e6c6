/*
 * Applies appearance colors to a modal event screen, tinting the toolbar back arrow with the
 * foreground color and painting the status bar from the background color.
 */
package app.activities.callbacks;

import android.view.Window;
import android.view.WindowManager;

import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ModalEventThemeConsumer implements Consumer {

    public final ModalEventActivity activity;

    public ModalEventThemeConsumer(ModalEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        final AppearanceSettings.Colors colors = (AppearanceSettings.Colors) t;

        // The "addUp" extra defaults to true, so the tinted back arrow shows unless the launching
        // intent passes false, in which case the navigation icon is removed with null.
        activity.mActivityToolbar.setNavigationIcon(
                activity.getIntent().getBooleanExtra("addUp", true) ?
                        Utils.tintedDrawable(activity, R.drawable.ic_arrow_back, colors.foreground()) : null);

        final Window window = activity.getWindow();
        // The window must draw system bar backgrounds and must not use a translucent status bar,
        // or the setStatusBarColor call below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Utils.getStatusBarColor(
                colors.background(),
                activity));
    }
}
