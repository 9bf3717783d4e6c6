/*
 * Applies appearance colors to a modal screen's toolbar and status bar, wiring the navigation icon
 * to back-press handling and tinting both that icon and the title with the foreground color.
 */
package app.activities.callbacks;

import android.view.Window;
import android.view.WindowManager;

import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ModalThemeConsumer implements Consumer {

    public final ModalActivity activity;

    public ModalThemeConsumer(ModalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        final AppearanceSettings.Colors colors = (AppearanceSettings.Colors) t;
        activity.mToolbar.setNavigationOnClickListener(new ModalBackClickListener(activity));
        activity.mToolbar.setTitleTextColor(colors.foreground());
        // The "navigate_up" extra defaults to false, so the icon is the close drawable unless the
        // caller asks for the back arrow; either one is tinted with the foreground color.
        activity.mToolbar.setNavigationIcon(Utils.tintedDrawable(
                activity,
                activity.getIntent().getBooleanExtra("navigate_up", false) ? R.drawable.ic_arrow_back : R.drawable.ic_close,
                colors.foreground()));

        final Window window = activity.getWindow();
        // These flag changes let setStatusBarColor take effect: the window has to draw bar
        // backgrounds and must not keep a translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Utils.getStatusBarColor(
                colors.background(),
                activity));
    }
}
