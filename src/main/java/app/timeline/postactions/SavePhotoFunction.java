/*
 * Kotlin function that asks the helper's presenter to save the photo, ignoring its argument and
 * returning Unit so it fits where a Unit-returning function is expected.
 */
package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.SocialActionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavePhotoFunction implements Function1 {
    public final SocialActionHelper helper;
    @Override
    public final Object invoke(Object unit) {
        helper.actionPresenter.savePhoto();
        return Unit.INSTANCE;
    }

    public SavePhotoFunction(SocialActionHelper helper) {
        this.helper = helper;
    }
}
