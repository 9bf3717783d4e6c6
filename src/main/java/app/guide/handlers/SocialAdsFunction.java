/*
 * Decides whether the social screen has ads to show: the emitted list is filtered by an
 * AdvertisementTargetPredicate for the fragment, and the result is a single-value Observable built
 * from isEmpty on that filtered stream, mapped through RxFunction.not.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.utils.rx.RxFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;

public final class SocialAdsFunction implements Function {

    public final SocialDetailsFragment fragment;

    public SocialAdsFunction(SocialDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        SocialDetailsFragment socialDetailsFragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(socialDetailsFragment);
        // A null list fails here with NullPointerException before any stream is built.
        Objects.requireNonNull(list, "source is null");
        Observable observable = new ObservableFromIterable<>(list).filter(new AdvertisementTargetPredicate(socialDetailsFragment));
        // isEmpty waits for the filtered stream to finish, so exactly one value is emitted per
        // list.
        return observable.isEmpty().map(RxFunction.not).toObservable();
    }
}
