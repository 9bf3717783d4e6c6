/*
 * Rx predicate that accepts an element whose id equals, by equals, the id of the AboutSection
 * given at construction; each tested element is cast to AboutSection.
 */
package app.guide.handlers;

import com.brivivel.android.app.model.features.items.AboutSection;

import io.reactivex.rxjava3.functions.Predicate;

public final class AboutSectionIdPredicate implements Predicate {
    public final AboutSection aboutSection;

    public AboutSectionIdPredicate(AboutSection aboutSection) {
        this.aboutSection = aboutSection;
    }

    @Override
    public final boolean test(Object o) {
        return aboutSection.id().equals(((AboutSection)o).id());
    }
}
