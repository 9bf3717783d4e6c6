/*
 * Shows host settings for Q&A as three check toggles and a choice between two question modes, all
 * read from and written to the ConfMgr singleton. The view fields are bound by onCreateDialog,
 * which wraps the layout in an alert dialog with a cancel button, or by onCreateView, which also
 * wires a back button, and both then call refreshState. Each tap reads the current setting, sends
 * a command whose code depends on that value, and changes the screen only if the command returns
 * true. A listener registered in onResume and removed in onPause calls refreshState again on
 * selected conference status events.
 */
package app.qa.moreoptions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * QaMore dialog
 */
public class QaMoreDialog extends ZMDialogFragment implements View.OnClickListener {

    /**
     * The view fields start null and are set by whichever creation method runs; refreshState
     * treats a null allowAskQaCheck as "not bound yet".
     */
    public View allowAskQaOption;

    public CheckedTextView allowAskQaCheck;

    public View canUpVoteOption;

    public CheckedTextView canUpVoteCheck;

    public CheckedTextView canCommentCheck;

    public View canCommentOption;

    public TextView canCommentText;

    public TextView canUpVoteText;

    public View allQuestionsOption;

    public View answerQaOnlyOption;

    public ImageView allQuestionsSelected;

    /**
     * Created once in onResume and reused, so onPause removes the same instance that was added.
     */
    public ConfUI.IConfUIListener confListener;

    public ImageView answerQaOnlySelected;

    public TextView allQuestionsText;

    public TextView answerQaOnlyText;

    public View divider;

    /**
     * Bound only in onCreateView; onCreateDialog never looks up the back button.
     */
    public Button backButton;

    public static final int DEFAULT_VALUE = 0;

    public QaMoreDialog() {
        // Lets back presses close the fragment's dialog.
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // One handler serves every clickable row, told apart by view id.
        int id = v.getId();
        if (id == R.id.optionChkAllowAskQA) {
            // The flag is read before the command so the command code can be picked from it and
            // the check set to its opposite only on success, e.g. true leads to sending 121 and,
            // if that returns true, unchecking the box.
            boolean allowAskQaAnonymous = ConfMgr.getInstance().isAllowAskQuestionAnonymously();
            boolean ret = ConfMgr.getInstance().handleConfCmd(allowAskQaAnonymous ? 121 : 120);
            if (ret) {
                allowAskQaCheck.setChecked(!allowAskQaAnonymous);
            }
        } else if (id == R.id.optionChkCanComment) {
            boolean canComment = ConfMgr.getInstance().isAllowAttendeeAnswerQuestion();
            boolean ret = ConfMgr.getInstance().handleConfCmd(canComment ? 127 : 126);
            if (ret) {
                canCommentCheck.setChecked(!canComment);
            }
        } else if (id == R.id.optionChkCanUpVote) {
            boolean allowAttendeeUpvote = ConfMgr.getInstance().isAllowAttendeeUpvoteQuestion();
            boolean ret = ConfMgr.getInstance().handleConfCmd(allowAttendeeUpvote ? 125 : 124);
            if (ret) {
                canUpVoteCheck.setChecked(!allowAttendeeUpvote);
            }
        } else if (id == R.id.llAnswerQaOnly) {
            ConfMgr instance = ConfMgr.getInstance();
            // A command is sent only when the mode actually changes, so tapping the row that is
            // already selected does nothing.
            if (instance.isAllowAttendeeViewAllQuestion()) {
                boolean ret = instance.handleConfCmd(123);
                if (ret) {
                    // On success the mode row markers are redrawn and the upvote and comment rows
                    // are hidden.
                    updateQuestionMode(false);
                }
            }
        } else if (id == R.id.llAllQuestions) {
            ConfMgr instance = ConfMgr.getInstance();
            if (!instance.isAllowAttendeeViewAllQuestion()) {
                boolean ret = instance.handleConfCmd(122);
                if (ret) {
                    // On success the upvote and comment rows are shown again and their checks are
                    // reloaded from ConfMgr.
                    updateQuestionMode(true);
                }
            }
        } else if (id == R.id.btnBack) {
            // Reached only through the back button, which is wired in onCreateView alone.
            finishFragment(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.cancelable = true;
        dialogBuilder.themeId = R.style.ZMDialog_Material;

        // Inflating through a ContextThemeWrapper makes the layout's styled attributes resolve
        // against the same dialog theme set on the builder.
        final View repeatView = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_dialog_qa_more, null);
        allowAskQaOption = repeatView.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = repeatView.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = repeatView.findViewById(R.id.optionChkCanUpVote);
        // The btnBack branch of onClick has no listener here, so in this dialog form only the
        // cancel button and touches outside close it.
        allowAskQaOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);
        allowAskQaCheck = repeatView.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = repeatView.findViewById(R.id.chkCanUpVote);
        canCommentCheck = repeatView.findViewById(R.id.chkCanComment);
        canCommentText = repeatView.findViewById(R.id.txtCanComment);
        canUpVoteText = repeatView.findViewById(R.id.txtCanUpVote);
        allQuestionsOption = repeatView.findViewById(R.id.llAllQuestions);
        answerQaOnlyOption = repeatView.findViewById(R.id.llAnswerQaOnly);
        allQuestionsSelected = repeatView.findViewById(R.id.imgSelectedAllQuestions);
        answerQaOnlySelected = repeatView.findViewById(R.id.imgSelectedAnswerQaOnly);
        allQuestionsText = repeatView.findViewById(R.id.txtAllQuestions);
        answerQaOnlyText = repeatView.findViewById(R.id.txtAnswerQaOnly);
        divider = repeatView.findViewById(R.id.viewDivider);
        allQuestionsOption.setOnClickListener(this);
        answerQaOnlyOption.setOnClickListener(this);
        // Runs after every field is bound, since refreshState and updateQuestionMode write to most
        // of them.
        refreshState();
        dialogBuilder.view = repeatView;
        dialogBuilder.mode = 5;
        dialogBuilder.viewSpacingSpecified = false;
        // Empty handler; the neutral button gets the cancel text but adds no work of its own.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        dialogBuilder.neutralText = dialogBuilder.context.getString(R.string.zm_btn_cancel);
        dialogBuilder.neutralListener = cancelListener;

        // Build the dialog from the builder's settings
        ZMAlertDialog ad = new ZMAlertDialog(dialogBuilder, dialogBuilder.themeId);
        dialogBuilder.alertDialog = ad;
        ad.setCancelable(dialogBuilder.cancelable);
        // A dismiss listener is attached only when the builder holds one; this method never sets
        // it.
        DialogInterface.OnDismissListener onDismissListener = dialogBuilder.dismissListener;
        if (onDismissListener != null) {
            ad.setOnDismissListener(onDismissListener);
        }
        // A touch outside the dialog cancels it, in line with the cancelable flag above.
        ad.setCanceledOnTouchOutside(true);
        return ad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the same fields as onCreateDialog from the same layout, plus the back button, so
        // onClick and refreshState work in either form.
        View v = inflater.inflate(R.layout.zm_dialog_qa_more, container, false);
        allowAskQaOption = v.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = v.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = v.findViewById(R.id.optionChkCanUpVote);
        backButton = v.findViewById(R.id.btnBack);
        allowAskQaOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);
        allowAskQaCheck = v.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = v.findViewById(R.id.chkCanUpVote);
        canCommentCheck = v.findViewById(R.id.chkCanComment);
        canCommentText = v.findViewById(R.id.txtCanComment);
        canUpVoteText = v.findViewById(R.id.txtCanUpVote);
        allQuestionsOption = v.findViewById(R.id.llAllQuestions);
        answerQaOnlyOption = v.findViewById(R.id.llAnswerQaOnly);
        allQuestionsSelected = v.findViewById(R.id.imgSelectedAllQuestions);
        answerQaOnlySelected = v.findViewById(R.id.imgSelectedAnswerQaOnly);
        allQuestionsText = v.findViewById(R.id.txtAllQuestions);
        answerQaOnlyText = v.findViewById(R.id.txtAnswerQaOnly);
        divider = v.findViewById(R.id.viewDivider);
        allQuestionsOption.setOnClickListener(this);
        answerQaOnlyOption.setOnClickListener(this);
        backButton.setOnClickListener(this);
        refreshState();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops status callbacks from updating the views while the fragment is not in the
        // foreground.
        ConfUI.getInstance().removeListener(confListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates the listener only on the first resume, keeping one instance across pause and
        // resume cycles.
        if (confListener == null) {
            confListener = new ConfUI.SimpleConfUIListener() {
                @Override
                public boolean onConfStatusChanged2(int event, long data) {
                    // Q&A permission changes
                    if (event == 30 || event == 32 || event == 33 || event == 34) {
                        refreshState();
                    }
                    // Returns true for every event, not only the four that trigger a refresh.
                    return true;
                }
            };
        }
        ConfUI.getInstance().addListener(confListener);
        // Reloads all values to catch any setting that changed while the listener was removed.
        refreshState();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public final void refreshState() {
        // Protects against a call before either creation method has bound the views, such as a
        // status event arriving early.
        if (allowAskQaCheck == null) {
            return;
        }
        ConfMgr instance = ConfMgr.getInstance();
        allowAskQaCheck.setChecked(instance.isAllowAskQuestionAnonymously());
        // The upvote and comment checks are not set here; updateQuestionMode sets them, and only
        // in the all-questions mode.
        updateQuestionMode(instance.isAllowAttendeeViewAllQuestion());
    }

    /**
     * The argument is true for the all-questions mode and false for the answered-only mode; it
     * picks which marker shows and whether the sub-options appear.
     */
    public final void updateQuestionMode(boolean checked) {
        ConfMgr instance = ConfMgr.getInstance();
        CmmConfContext confContext = instance.getConfContext();
        // Without a conference context nothing changes and the views keep their earlier state.
        if (confContext == null) {
            return;
        }
        Resources resources = getResources();
        // Enabled state, icon alpha and text colour of both mode rows follow one flag together;
        // when it is false the rows stop taking clicks and are drawn dimmed at 0.3 alpha.
        if (confContext.isAllowAttendeeViewAllQuestionChangable()) {
            allQuestionsOption.setEnabled(true);
            answerQaOnlyOption.setEnabled(true);
            allQuestionsSelected.setAlpha(1.0f);
            answerQaOnlySelected.setAlpha(1.0f);
            allQuestionsText.setTextColor(resources.getColor(R.color.zm_text_light_dark));
            answerQaOnlyText.setTextColor(resources.getColor(R.color.zm_text_light_dark));
        } else {
            allQuestionsOption.setEnabled(false);
            answerQaOnlyOption.setEnabled(false);
            allQuestionsSelected.setAlpha(0.3f);
            answerQaOnlySelected.setAlpha(0.3f);
            allQuestionsText.setTextColor(resources.getColor(R.color.zm_text_dim));
            answerQaOnlyText.setTextColor(resources.getColor(R.color.zm_text_dim));
        }
        if (checked) {
            allQuestionsSelected.setVisibility(View.VISIBLE);
            answerQaOnlySelected.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.VISIBLE);
            canCommentOption.setVisibility(View.VISIBLE);
            canUpVoteOption.setVisibility(View.VISIBLE);
            // The checks are synced each time the rows are shown, because while hidden the dialog
            // does not update them.
            canUpVoteCheck.setChecked(instance.isAllowAttendeeUpvoteQuestion());
            canCommentCheck.setChecked(instance.isAllowAttendeeAnswerQuestion());

            // Each sub-option has its own changeable flag, separate from the mode flag, so one can
            // be locked while the other stays editable.
            if (confContext.isAllowAttendeeUpvoteQuestionChangable()) {
                canUpVoteOption.setEnabled(true);
                canUpVoteCheck.setEnabled(true);
                canUpVoteText.setTextColor(resources.getColor(R.color.zm_text_light_dark));
            } else {
                canUpVoteOption.setEnabled(false);
                canUpVoteCheck.setEnabled(false);
                canUpVoteText.setTextColor(resources.getColor(R.color.zm_text_dim));
            }
            if (confContext.isAllowAttendeeAnswerQuestionChangable()) {
                canCommentOption.setEnabled(true);
                canCommentCheck.setEnabled(true);
                canCommentText.setTextColor(resources.getColor(R.color.zm_text_light_dark));
            } else {
                canCommentOption.setEnabled(false);
                canCommentCheck.setEnabled(false);
                canCommentText.setTextColor(resources.getColor(R.color.zm_text_dim));
            }

        } else {
            // The markers use INVISIBLE so both rows keep their size and do not shift, while the
            // divider and sub-options use GONE so the layout closes around them.
            allQuestionsSelected.setVisibility(View.INVISIBLE);
            answerQaOnlySelected.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            canCommentOption.setVisibility(View.GONE);
            canUpVoteOption.setVisibility(View.GONE);
        }
    }
}
