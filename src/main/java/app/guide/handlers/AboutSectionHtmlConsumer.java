/*
 * Renders an about section in the fragment's web view. The section content is wrapped into styled
 * HTML for the fragment's activity, then loaded as UTF-8 text/html with a fixed custom-scheme base
 * URL, against which relative references in the content resolve.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.BaseAboutSectionFragment;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class AboutSectionHtmlConsumer implements Consumer {
    public final BaseAboutSectionFragment fragment;

    public AboutSectionHtmlConsumer(BaseAboutSectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseAboutSectionFragment fragment = this.fragment;
        AboutSection section = (AboutSection) obj;
        String html = Utils.createStyledHtml(fragment.getBaseActivity(), section.content(), true);
        fragment.mWebView.loadDataWithBaseURL("eventapp://app.example/", html, "text/html", "utf-8", null);
    }
}
