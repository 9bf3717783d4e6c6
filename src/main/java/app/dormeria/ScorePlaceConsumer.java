/*
 * Renders a (hasScore, place, score) triple into the attendee info controller's score text and
 * place badge. The score shows whenever hasScore is true; the place badge also needs
 * ValidRankSupplier to accept the rank and is hidden otherwise.
 */
package app.dormeria;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ScorePlaceConsumer implements Consumer<Triple<Boolean, Integer, Integer>> {
    public final AttendeeInfoController infoController;
    public final BaseAppActivity activity;

    public ScorePlaceConsumer(AttendeeInfoController infoController, BaseAppActivity activity) {
        this.infoController = infoController;
        this.activity = activity;
    }

    @Override
    public void accept(Triple<Boolean, Integer, Integer> triple) {
        Boolean hasScore = triple.first;
        // place and score are unboxed from Integer here, so a null in either slot throws before
        // any view changes.
        int place = triple.second;
        int score = triple.third;
        // hasScore is unboxed too; when it is false, both the score text and the place layout are
        // hidden.
        if (hasScore) {
            infoController.scoreTextView.setText(activity.getResources()
                    .getQuantityString(R.plurals.d_rating_pts, score, score));
            infoController.scoreTextView.setVisibility(View.VISIBLE);
            // Example: place 3 with score 42 passes and shows "3" in white with place 3's icon;
            // place 12 or score 0 fails and hides the badge while the score text stays visible.
            if (Utils.nullSafe(new ValidRankSupplier(place, score), Boolean.FALSE)) {
                infoController.placeLayout.setVisibility(View.VISIBLE);
                infoController.placeTextView.setText(String.valueOf(place));
                // first and third place are drawn in white, others in steel
                int colorRes = place != 1 && place != 3 ? R.color.steel : android.R.color.white;
                infoController.placeTextView.setTextColor(activity.getResources().getColor(colorRes));
                infoController.placeIcon.setImageResource(Utils.getPlaceIconRes(place));
            } else {
                infoController.placeLayout.setVisibility(View.GONE);
            }
        } else {
            infoController.scoreTextView.setVisibility(View.GONE);
            infoController.placeLayout.setVisibility(View.GONE);
        }
    }
}
