/*
 * Adds a bottom bar for discarding the recommendation to the base session screen. Bookmark state
 * is read in onCreate and applied to the bar once the view exists, and later bookmark changes show
 * or hide it. Tapping the bar opens a single-choice reason dialog whose apply button stays off
 * until a reason is picked. Applying reports the reason, shows a non-cancelable feedback dialog,
 * and after one second returns the session id to the calling activity as an OK result and finishes
 * it.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.WrapContentDialog;

/**
 * Session details screen for a recommended session, which the user can discard
 */
public class RecommendedSessionFragment extends BaseSessionFragment {
    private boolean wasBookmarkedOnStart = false;

    @BindView(R.id.recommendation_discard_bottom_bar)
    public View vBottomBar;

    private int bottomBarState;

    private MaterialDialog discardConfirmationDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_recommended_session;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        super.setColors(colors);
        // The close icon is tinted with the same foreground color that the base class receives.
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here while the bar is not yet bound; onViewCreated applies the value.
        // menuController must already be injected at this point.
        wasBookmarkedOnStart = menuController.getSessionReminderController().isBookmarked(this.session);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBookmarkChanged(wasBookmarkedOnStart);
    }

    @Override
    public void onBookmarkChanged(boolean isBookmarked) {
        // The discard bar is shown only while the session is not bookmarked.
        vBottomBar.setVisibility(isBookmarked ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.recommendation_discard_bottom_bar)
    public void onDiscardClick(){
        final Context context = getContext();
        // Runs when apply is pressed, with the picked reason. The reason dialog is dismissed
        // before the feedback dialog opens.
        Consumer<RecommendedSessionDialogs$DiscardReason> callback = (reason)-> {
            mKeenHelper.reportRecommendationsDiscard("schedule-session", sessionId, sessionId, "schedule-session",
                    session.settings().featureId(), reason.key);

            discardConfirmationDialog.dismiss();

            final WrapContentDialog feedbackDialog = new WrapContentDialog(getContext(), R.layout.dialog_discard_recommendation_feedback);
            feedbackDialog.setCancelable(false);
            feedbackDialog.show();
            // Posted on the fragment's view, so getView() must be non-null here. After 1000 ms the
            // feedback closes and the activity finishes with the result.
            getView().postDelayed(()-> {
                feedbackDialog.dismiss();
                closeWithResult();
            }, 1_000);
        };

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.discard_session_recommendation_question);
        RecommendedSessionDialogs$DiscardReason[] values = RecommendedSessionDialogs$DiscardReason.values();

        // Labels are built in enum order, so list index i matches values()[i], which the positive
        // handler relies on.
        int count = values.length;
        String[] reasonStrings = new String[count];
        for (int i = 0; i< count; ++i) {
            reasonStrings[i] = context.getString(values[i].textRes);
        }

        builder.items(reasonStrings);
        // Single choice list with nothing preselected; picking a reason enables the positive button
        builder.itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
            return true;
        });
        // Makes the item callback fire on each selection instead of only on apply, so the button
        // is enabled as soon as a reason is tapped.
        builder.alwaysCallSingleChoiceCallback();
        builder.onPositive((dialog, which) ->
                callback.accept(RecommendedSessionDialogs$DiscardReason.values()[dialog.getSelectedIndex()]));
        builder.positiveText(R.string.apply);
        builder = builder.negativeText(android.R.string.cancel);
        discardConfirmationDialog = builder.show();
        // Done on the dialog that show() returns, so the apply button starts disabled until the
        // item callback enables it.
        discardConfirmationDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
    }

    private void closeWithResult() {
        final Intent data = new Intent();
        // The caller finds the discarded session's id under the "discarded_session" extra of a
        // RESULT_OK result.
        data.putExtra("discarded_session", sessionId);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
