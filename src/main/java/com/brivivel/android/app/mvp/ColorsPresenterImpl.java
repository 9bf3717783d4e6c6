/*
 * Presenter that, while a view is attached, observes the colour settings cursor. Each value is
 * handed, on the Android main thread, to a ColorsPresenterConsumer bound to this presenter.
 */
package com.brivivel.android.app.mvp;

import app.mvp.colors.ColorsPresenterConsumer;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ColorsPresenterImpl extends BasePresenter<ColorsPresenter.View>
                                 implements ColorsPresenter {
  private final Cursor<AppearanceSettings.Colors> colorsCursor;

  public ColorsPresenterImpl(Cursor<AppearanceSettings.Colors> colorsCursor) {
    this.colorsCursor = colorsCursor;
  }

  @Override
  public void attach(View view, CompositeDisposable subscription) {
    // Adding to the supplied container means detachView or a new attachView disposes this
    // subscription, so the cursor stops feeding a detached view.
    subscription.add(
        RxUtils.asObservable(colorsCursor)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ColorsPresenterConsumer(this))
    );
  }
}
