/*
 * Rx Action that, when run, asks the presenter to call onDemoRequestSuccess on its view. It
 * receives no value, so it suits a completion callback.
 */
package app.requestdemo.callbacks;

import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.brivivel.android.app.mvp.help.RequestDemoPresenterImpl;

import io.reactivex.rxjava3.functions.Action;

public final class DemoRequestSuccessAction implements Action {

    public final RequestDemoPresenterImpl presenter;

    @Override
    public void run() {
        presenter.withView(RequestDemoPresenter.View::onDemoRequestSuccess);
    }

    public DemoRequestSuccessAction(RequestDemoPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
