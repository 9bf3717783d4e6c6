/*
 * Writes a NewsPresenter taken from a Provider into NewsQueryFragment's public newsPresenter
 * field. create wraps the provider, injectMembers pulls one value per call, and the static
 * injectNewsPresenter sets the field directly.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.mvp.news.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsQueryFragment_MembersInjector implements MembersInjector<NewsQueryFragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsQueryFragment_MembersInjector(Provider<NewsPresenter> newsPresenterProvider) {
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsQueryFragment> create(
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsQueryFragment_MembersInjector(newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsQueryFragment instance) {
    // Whether each fragment gets its own presenter depends on how the provider is bound, not on
    // this class.
    injectNewsPresenter(instance, newsPresenterProvider.get());
  }

  public static void injectNewsPresenter(NewsQueryFragment instance,
      NewsPresenter newsPresenter) {
    instance.newsPresenter = newsPresenter;
  }
}
