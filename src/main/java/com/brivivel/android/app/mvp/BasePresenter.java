/*
 * Tracks the attached view and a disposable container that lives from one attachView until the
 * next attachView or detachView. Subclasses register their subscriptions in attach.
 */
package com.brivivel.android.app.mvp;

import androidx.core.util.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base implementation of presenter.
 */
public abstract class BasePresenter<View> implements Presenter<View> {
  private View view;
  private CompositeDisposable subscription;

  private void unsubscribe() {
    if (subscription != null) {
      subscription.clear();
      subscription = null;
    }
  }

  @Override
  public void attachView(View view) {
    // The view is stored before attach runs, so getView and withView already see it there.
    this.view = view;
    // one time only subscription to view
    // must be cleared when view is detached
    unsubscribe();
    subscription = new CompositeDisposable();
    attach(view, subscription);
  }

  public abstract void attach(View view, CompositeDisposable subscription);

  @Override
  public void detachView() {
    unsubscribe();
    this.view = null;
  }

  public View getView() {
    return this.view;
  }

  /**
   * Runs callback only while a view is attached; after detachView the call is skipped without
   * error.
   */
  public void withView(Consumer<View> callback) {
    View view = getView();
    if (view != null) {
      callback.accept(view);
    }
  }
}
