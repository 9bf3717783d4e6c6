/*
 * RxJava consumer that takes each emitted colour set and wraps it in a ColorsViewUpdater. It
 * passes that to the colours presenter's withView, so the view receives the new colours.
 */
package app.mvp.colors;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.ColorsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ColorsPresenterConsumer implements Consumer {
    public final ColorsPresenterImpl presenter;

    public ColorsPresenterConsumer(ColorsPresenterImpl colorsPresenterImpl) {
        this.presenter = colorsPresenterImpl;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.presenter.withView(new ColorsViewUpdater((AppearanceSettings.Colors) obj));
    }
}
