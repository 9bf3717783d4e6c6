/*
 * Maps an app configuration state to a stream of the about sections that match the section given
 * at construction. It finds that section's feature in the current config, streams the feature's
 * sections and keeps those that AboutSectionIdPredicate accepts. Each state therefore yields zero
 * or more matching sections.
 */
package app.guide.handlers;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.guide.BaseAboutSectionFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AboutSectionFeatureFunction implements Function {
    public final AboutSection section;

    public AboutSectionFeatureFunction(AboutSection aboutSection) {
        this.section = aboutSection;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        AboutSection section = this.section;
        AppConfigs.State state = (AppConfigs.State) obj;
        int defaultValue = BaseAboutSectionFragment.defaultValue;
        AppStageConfig config = state.appConfig();
        Observable observable;
        // With no config yet, or no matching about feature, it emits the empty observable
        // rather than failing.
        if (config == null) {
            observable = Observable.empty();
        } else {
            // The cast assumes that the feature stored under the section's feature id is an
            // AboutFeature. A feature of another type found under that id throws
            // ClassCastException here.
            AboutFeature feature = (AboutFeature) config.data().getFeatureById(section.featureId());
            observable = feature == null ?
                Observable.empty() :
                Observable.fromIterable(feature.sections()).filter(new AboutSectionIdPredicate(section));
        }
        return observable;
    }
}
