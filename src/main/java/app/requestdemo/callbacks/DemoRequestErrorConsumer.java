/*
 * Rx error callback for a demo request. The throwable is never inspected; the presenter is simply
 * asked to call onDemoRequestError on its view.
 */
package app.requestdemo.callbacks;

import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.brivivel.android.app.mvp.help.RequestDemoPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class DemoRequestErrorConsumer implements Consumer {

    public final RequestDemoPresenterImpl presenter;

    @Override
    public void accept(Object error) {
        presenter.withView(RequestDemoPresenter.View::onDemoRequestError);
    }

    public DemoRequestErrorConsumer(RequestDemoPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
