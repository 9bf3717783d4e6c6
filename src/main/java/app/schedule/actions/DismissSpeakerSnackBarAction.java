/*
 * Kotlin callback that tells the fragment's speaker-mode presenter the notification was dismissed,
 * then dismisses the snack bar itself, and returns Unit.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.widget.snackbar.SpeakerSnackBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSpeakerSnackBarAction implements Function0 {
    public final BaseSessionFragment fragment;
    public final SpeakerSnackBar snackBar;

    public DismissSpeakerSnackBarAction(BaseSessionFragment baseSessionFragment, SpeakerSnackBar speakerSnackBar) {
        this.fragment = baseSessionFragment;
        this.snackBar = speakerSnackBar;
    }

    @Override
    public final Object invoke() {
        // The presenter is notified first, so its state is updated before the bar's own dismissal
        // runs.
        this.fragment.speakerModePresenter.onNotificationDismissed();
        this.snackBar.dismiss();
        return Unit.INSTANCE;
    }
}
