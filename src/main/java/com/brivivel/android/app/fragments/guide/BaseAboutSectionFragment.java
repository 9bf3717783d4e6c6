/*
 * Shows an about section as HTML in a WebView, and a subclass sets the title through applyTitle.
 * When the view is created, it reads the section from the fragment's params, applies fixed WebView
 * display settings, and sends every link tap to an external intent instead of loading it in the
 * view. It then passes the section, followed by versions derived from app config updates, to a
 * consumer that renders it; that subscription ends when the view is destroyed.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.R;

import android.net.MailTo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.guide.handlers.AboutSectionFeatureFunction;
import app.guide.handlers.AboutSectionHtmlConsumer;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AboutSectionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import javax.inject.Inject;

public abstract class BaseAboutSectionFragment extends BaseAppFragment implements ParametrizedFragment, AppStageInjectable {

    /**
     * Links that start with this prefix are not followed inside the view; the prefix is cut off
     * and the rest is opened in a browser.
     */
    private static final String APP_SCHEME = "brivivel://app/";
    public static final int defaultValue = 0;

    @BindView(R.id.web_view)
    public WebView mWebView;

    @Inject
    public Cursor<AppConfigs.State> appConfigsCursor;

    @Override
    public String getScreenName() {
        return "feature-about";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The params must be AboutSectionParams, otherwise the cast throws.
        AboutSection aboutSection = ((AboutSectionParams) getParams(this)).getAboutSection();
        applyTitle(aboutSection.title());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultFontSize(18);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Returning true for every URL means the WebView never navigates itself: a mailto link
        // becomes an email to its recipient, an app-scheme link opens its remaining text, and any
        // other link opens unchanged.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (MailTo.isMailTo(url)) {
                    MailTo mt = MailTo.parse(url);
                    String email = mt.getTo();
                    IntentUtils.sendEmail(view.getContext(), email);
                } else if (url.startsWith(APP_SCHEME)) {
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one.
                    String path = url.replace(APP_SCHEME, "");
                    IntentUtils.openBrowser(view.getContext(), path);
                } else {
                    IntentUtils.openBrowser(view.getContext(), url);
                }
                return true;
            }
        });

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Observable<AppConfigs.State> configs = RxUtils.asObservable(appConfigsCursor);
        // Each config state is mapped to a stream of sections with no limit on concurrent inner
        // streams; errors are not delayed, so an error from any inner stream ends the whole
        // subscription.
        Observable<AboutSection> contentFeature = configs
                .flatMap(new AboutSectionFeatureFunction(aboutSection), false, Integer.MAX_VALUE);

        // Starts with the section from the params, then follows config updates
        unsubscribeOnDestroyView(Observable.concat(new ObservableJust<>(aboutSection), contentFeature)
                .subscribe(new AboutSectionHtmlConsumer(this)));
    }

    public abstract void applyTitle(String title);

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }
}
