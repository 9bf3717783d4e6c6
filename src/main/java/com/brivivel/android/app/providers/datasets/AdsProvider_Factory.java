/*
 * Creates AdsProvider objects from a Norlarix state cursor and a SponsorAdsReactiveDataset. create
 * stores the two suppliers, and get forwards to provideInstance, which resolves both and calls the
 * constructor. newAdsProvider builds from values already in hand.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

public final class AdsProvider_Factory implements Provider<AdsProvider> {
  /**
   * Supplies the cursor that the AdsProvider constructor takes as its briefcaseCursor parameter.
   */
  private final Provider<Cursor<Norlarix.State>> briefcaseCursorProvider;

  private final Provider<SponsorAdsReactiveDataset> adsReactiveDatasetProvider;

  public AdsProvider_Factory(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
      Provider<SponsorAdsReactiveDataset> adsReactiveDatasetProvider) {
    this.briefcaseCursorProvider = briefcaseCursorProvider;
    this.adsReactiveDatasetProvider = adsReactiveDatasetProvider;
  }

  @Override
  public AdsProvider get() {
    return provideInstance(briefcaseCursorProvider, adsReactiveDatasetProvider);
  }

  public static AdsProvider_Factory create(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
      Provider<SponsorAdsReactiveDataset> adsReactiveDatasetProvider) {
    return new AdsProvider_Factory(briefcaseCursorProvider, adsReactiveDatasetProvider);
  }

  public static AdsProvider newAdsProvider(Cursor<Norlarix.State> briefcaseCursor,
      SponsorAdsReactiveDataset adsReactiveDataset) {
    return new AdsProvider(briefcaseCursor, adsReactiveDataset);
  }

  public static AdsProvider provideInstance(Provider<Cursor<Norlarix.State>> briefcaseCursorProvider,
      Provider<SponsorAdsReactiveDataset> adsReactiveDatasetProvider) {
    // Builds a new AdsProvider per call; the cursor is resolved before the dataset, matching
    // constructor order.
    return new AdsProvider(briefcaseCursorProvider.get(), adsReactiveDatasetProvider.get());
  }
}
