/*
 * Rx consumer that receives a schedule feature, works out whether registration is enabled through
 * the Kotlin extension isRegistrationEnabled, and reports the result to the registration session
 * view.
 */
package app.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.providers.extensions.ScheduleExtensionsKt;

import io.reactivex.rxjava3.functions.Consumer;

public final class RegistrationStateConsumer implements Consumer {
    public final RegistrationSessionPresenter.View view;

    public RegistrationStateConsumer(RegistrationSessionPresenter.View view) {
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        // The view is held by reference and called directly, without going through a presenter's
        // withView.
        this.view.onRegistrationEnabled(ScheduleExtensionsKt.isRegistrationEnabled((ScheduleFeature) obj));
    }
}
