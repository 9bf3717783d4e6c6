/*
 * Handles a tap on an item in the about list: it reports the opened section through the reporting
 * helper on the fragment's activity, then asks the fragment's content switcher to show that
 * section. The fragment and feature are fixed at construction, and each accept call uses both.
 */
package app.guide.handlers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AboutSectionParams;

public final class AboutItemClickConsumer implements Consumer {
    public final AboutListFragment fragment;
    public final AboutFeature feature;

    public AboutItemClickConsumer(AboutListFragment fragment, AboutFeature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        BaseAppFragment fragment = this.fragment;
        Feature feature = this.feature;
        // The consumer is untyped, so an argument that is not an AboutSection throws
        // ClassCastException here, before anything is reported.
        AboutSection section = (AboutSection) obj;
        // The feature id is passed in both the first and fourth positions with the tag "feature".
        // Reporting comes before navigation, so the report is made even if switching content then
        // fails.
        fragment.getBaseActivity()
                .getKeenHelper()
                .reportObjectDetails(feature.id(), section.type(), section.id(), feature.id(), "feature");
        fragment.contentSwitcher().switchContent(ContentTypes.ABOUT_SECTION, AboutSectionParams.create(section, false));
    }
}
