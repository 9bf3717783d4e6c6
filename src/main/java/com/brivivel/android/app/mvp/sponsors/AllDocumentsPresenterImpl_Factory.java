/*
 * Creates AllDocumentsPresenterImpl objects from three providers: app configs, the Keen helper and
 * a file downloader. The providers are stored as given and resolved only inside provideInstance,
 * which get() calls each time, so every get() returns a new presenter.
 * newAllDocumentsPresenterImpl builds one from instances the caller already has.
 */
package com.brivivel.android.app.mvp.sponsors;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.utils.file.FileDownloader;

import javax.inject.Provider;

public final class AllDocumentsPresenterImpl_Factory
    implements Provider<AllDocumentsPresenterImpl> {
  private final Provider<AppConfigsProvider> appConfigsProvider;

  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public AllDocumentsPresenterImpl_Factory(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.appConfigsProvider = appConfigsProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public AllDocumentsPresenterImpl get() {
    // The argument order here must match provideInstance's parameters; because all three have
    // different types, a swap would not compile.
    return provideInstance(appConfigsProvider, keenHelperProvider, fileDownloaderProvider);
  }

  public static AllDocumentsPresenterImpl_Factory create(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new AllDocumentsPresenterImpl_Factory(
        appConfigsProvider, keenHelperProvider, fileDownloaderProvider);
  }

  public static AllDocumentsPresenterImpl newAllDocumentsPresenterImpl(
      AppConfigsProvider appConfigsProvider,
      KeenHelper keenHelper,
      FileDownloader fileDownloader) {
    return new AllDocumentsPresenterImpl(appConfigsProvider, keenHelper, fileDownloader);
  }

  public static AllDocumentsPresenterImpl provideInstance(
      Provider<AppConfigsProvider> appConfigsProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    // Resolves app configs, then the Keen helper, then the file downloader, following Java's left
    // to right argument order; if one get() throws, no presenter is created.
    return new AllDocumentsPresenterImpl(
        appConfigsProvider.get(), keenHelperProvider.get(), fileDownloaderProvider.get());
  }
}
