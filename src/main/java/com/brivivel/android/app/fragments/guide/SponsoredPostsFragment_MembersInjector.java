/*
 * Sets the two injected fields of the sponsored posts fragment, the timeline aggregator and the
 * sponsor ads dataset, from providers held since construction. injectMembers reads each provider
 * once per call and assigns the results in declaration order. The static setters can also be used
 * one field at a time.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsoredPostsFragment_MembersInjector implements MembersInjector<SponsoredPostsFragment> {
  private final Provider<TimeLineAgregator> timeLineAgregatorProvider;

  private final Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider;

  public SponsoredPostsFragment_MembersInjector(Provider<TimeLineAgregator> timeLineAgregatorProvider, Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider) {
    this.timeLineAgregatorProvider = timeLineAgregatorProvider;
    this.sponsorAdsReactiveDatasetProvider = sponsorAdsReactiveDatasetProvider;
  }

  public static MembersInjector<SponsoredPostsFragment> create(Provider<TimeLineAgregator> timeLineAgregatorProvider, Provider<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetProvider) {
    return new SponsoredPostsFragment_MembersInjector(timeLineAgregatorProvider, sponsorAdsReactiveDatasetProvider);
  }

  @Override
  public void injectMembers(SponsoredPostsFragment instance) {
    // The aggregator is set first, so if its provider throws, the dataset field is left untouched.
    injectTimeLineAgregator(instance, timeLineAgregatorProvider.get());
    injectSponsorAdsReactiveDataset(instance, sponsorAdsReactiveDatasetProvider.get());
  }

  public static void injectTimeLineAgregator(SponsoredPostsFragment instance,
      TimeLineAgregator timeLineAgregator) {
    instance.timeLineAgregator = timeLineAgregator;
  }

  public static void injectSponsorAdsReactiveDataset(SponsoredPostsFragment instance,
      SponsorAdsReactiveDataset sponsorAdsReactiveDataset) {
    instance.sponsorAdsReactiveDataset = sponsorAdsReactiveDataset;
  }
}
