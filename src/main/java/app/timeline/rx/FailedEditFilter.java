/*
 * Keeps only content edit actions whose status is FAILED; any other status, including null, is
 * filtered out.
 */
package app.timeline.rx;

import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import io.reactivex.rxjava3.functions.Predicate;

public final class FailedEditFilter implements Predicate<ContentEditAction> {

    public static final FailedEditFilter INSTANCE = new FailedEditFilter();

    @Override
    public boolean test(ContentEditAction action) {
        return action.status == SendingStatus.FAILED;
    }
}
