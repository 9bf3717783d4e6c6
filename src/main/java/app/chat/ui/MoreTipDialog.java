/*
 * Builds and drives a pop-up tip menu of in-meeting actions for the conference screen. onCreateTip
 * inflates the layout, stores its views in public fields, calls refreshMenu to set each panel from
 * the current conference state, caps the width at 7/8 of the display and anchors the TipView to
 * the view whose id arrives in the "anchorId" argument. onClick maps each tapped view to a
 * conference command, another dialog or an activity, and every branch except pause/resume
 * recording dismisses the tip. The static helpers find the shown instance by a fragment tag equal
 * to the class name, so it must be added under that tag. refreshMenu runs again on each onResume
 * and through refreshIfShown.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.LoginAsHostDialog;
import app.share.video.EmojiReactionManager;
import app.dialogs.StopRecordDialog;
import app.video.unit.ConfSession;
import app.video.unit.ShareAnnoManager;
import app.fragment.TipFragment;
import app.widget.TipView;

import com.brivivel.zoom.R;
import com.zipow.annotate.AnnoDataMgr;
import com.zipow.annotate.ShareScreenAnnoToolbar;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.InMeetingSettingsActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.UIMgr;
import com.zipow.videobox.util.ZMPolicyDataHelper;
import com.zipow.videobox.view.MeetingReactionView;

import java.util.Objects;

import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMTipLayer;

/**
 * The fragment is its own click listener for every menu entry and also registers as the reaction
 * view's listener; onDestroyView removes that registration.
 */
public class MoreTipDialog extends TipFragment implements View.OnClickListener,
        MeetingReactionView.a {
    public static final int NO_FLAGS = 0;
    /**
     * A null manager counts as not shown; otherwise the result is true only when a fragment is
     * registered under this class name as its tag.
     */
    public static boolean isShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return (MoreTipDialog) fragmentManager.findFragmentByTag(MoreTipDialog.class.getName()) != null;
    }

    /**
     * Returns true only when an instance was found and dismiss was called on it, so callers can
     * tell whether a menu was open.
     */
    public static boolean dismissIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        MoreTipDialog dialog = (MoreTipDialog) fragmentManager.findFragmentByTag(MoreTipDialog.class.getName());
        if (dialog != null) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The result is false only when the user and conference context both exist, the user is a
     * breakout-room moderator, an audio status is present and its type is 2. For example, a
     * moderator with audio type 2 gets false, while a non-moderator gets true whatever the audio
     * type. With no user or context the answer defaults to true.
     */
    public static boolean canUseAudio() {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmUser myUserInfoInConf = confMgr.getMyself();
        CmmConfContext confContext = confMgr.getConfContext();
        boolean ret;
        if (myUserInfoInConf != null && confContext != null) {
            ConfAppProtos.CmmAudioStatus myStatus = myUserInfoInConf.getAudioStatusObj();
            ret = !myUserInfoInConf.isBOModerator() || myStatus == null || myStatus.getAudiotype() != 2L;
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * Does nothing when the menu is not shown; otherwise re-runs refreshMenu so panel visibility
     * follows a change in conference state.
     */
    public static void refreshIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        MoreTipDialog dialog = (MoreTipDialog) fragmentManager.findFragmentByTag(MoreTipDialog.class.getName());
        if (dialog != null) {
            dialog.refreshMenu();
        }
    }

    /**
     * These view fields are assigned only in onCreateTip, and refreshMenu and
     * updateRecordingStatus dereference them, so those methods rely on the view having been
     * created first.
     */
    public View languageInterpretationView;
    public TextView hideMyVideoText;
    public View hideMyVideoPanel;
    public View hideNoVideoPanel;
    public TextView joinLeaveTipText;
    public MeetingReactionView meetingReactionView;

    /**
     * Recording views updated both by updateRecordingStatus and by the pause button handler in
     * onClick.
     */
    public ImageView recordingImage;
    public ProgressBar recordStartProgress;
    public TextView recordStatusText;
    public ImageView pauseRecordButton;
    public ImageView stopRecordButton;

    public TextView handActionText;

    /**
     * The four annotation controls start hidden in onCreateTip and are made visible only by
     * refreshMenu while content is being shared.
     */
    public View enableAnnotationButton;
    public View disableAnnotationButton;
    public View showAnnotatorButton;
    public View hideAnnotatorButton;
    public TextView hideNoVideoText;
    public View claimHostButton;
    public View handActionPanel;
    public View recordStatusLayout;
    public View recordPanel;
    public View meetingReactionPanel;
    public View startRecordButton;
    public View meetingSettingsPanel;
    public View meetingSettingsButton;
    public View disconnectAudioPanel;
    public View disconnectAudioButton;
    public View nonHostActionPanel;
    public View loginAsHostButton;
    public View claimHostByKeyButton;
    public View joinLeaveTipPanel;
    public View claimHostPanel;
    public View enableTranscriptPanel;
    public View disableTranscriptPanel;
    public View viewTranscriptPanel;

    @Override
    public TipView onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout parameters, which is why
        // explicit LinearLayout parameters are set below when the width has to be capped.
        View root = inflater.inflate(R.layout.zm_more_tip, null);

        startRecordButton = root.findViewById(R.id.btnStartRecord);
        recordStatusLayout = root.findViewById(R.id.llRecordStatus);
        recordingImage = root.findViewById(R.id.imgRecording);
        recordStartProgress = root.findViewById(R.id.progressStartingRecord);
        recordStatusText = root.findViewById(R.id.txtRecordStatus);
        pauseRecordButton = root.findViewById(R.id.btn_pause_record);
        stopRecordButton = root.findViewById(R.id.btn_stop_record);

        handActionText = root.findViewById(R.id.txtHandAction);

        enableAnnotationButton = root.findViewById(R.id.btnEnableAnnotation);
        disableAnnotationButton = root.findViewById(R.id.btnDisableAnnotation);
        showAnnotatorButton = root.findViewById(R.id.btnShowAnnotator);
        hideAnnotatorButton = root.findViewById(R.id.btnHideAnnotator);

        nonHostActionPanel = root.findViewById(R.id.panelNonHostAction);
        loginAsHostButton = root.findViewById(R.id.btnLoginAsHost);
        claimHostByKeyButton = root.findViewById(R.id.btnClaimHostByHostkey);
        claimHostPanel = root.findViewById(R.id.panelClaimHost);

        enableTranscriptPanel = root.findViewById(R.id.panelEnableLiveTranscript);
        disableTranscriptPanel = root.findViewById(R.id.panelDisableLiveTranscript);
        viewTranscriptPanel = root.findViewById(R.id.panelViewFullTranscript);

        meetingReactionPanel = root.findViewById(R.id.panelMeetingReaction);
        claimHostButton = root.findViewById(R.id.btnClaimHost);
        handActionPanel = root.findViewById(R.id.panelHandAction);
        meetingSettingsButton = root.findViewById(R.id.btnMeetingSettings);
        disconnectAudioButton = root.findViewById(R.id.btnDisconnectAudio);
        disconnectAudioPanel = root.findViewById(R.id.panelDisconnectAudio);
        recordPanel = root.findViewById(R.id.panelRecord);
        languageInterpretationView = root.findViewById(R.id.languageInterpretation);
        meetingSettingsPanel = root.findViewById(R.id.panelMeetingSettings);
        meetingReactionView = root.findViewById(R.id.viewMeetingReaction);
        hideMyVideoPanel = root.findViewById(R.id.panelHideMyVideoAction);
        hideMyVideoText = root.findViewById(R.id.txtHideMyVideoAction);
        hideNoVideoPanel = root.findViewById(R.id.panelHideNoVideoAction);
        hideNoVideoText = root.findViewById(R.id.txtHideNoVideoAction);
        joinLeaveTipPanel = root.findViewById(R.id.panelShowJoinLeaveTip);
        joinLeaveTipText = root.findViewById(R.id.txtShowJoinLeaveTip);

        // Panels are shown or hidden before measuring, so the measured width reflects only the
        // entries that are visible. If the conference is not connected, this call already
        // dismisses the tip.
        refreshMenu();

        // Measuring with AT_MOST bounds the menu by the screen. For a 1080 px wide display the cap
        // is 1080 * 7 / 8 = 945, so a menu measuring 1000 px is fixed at 945 px with wrapped
        // height. Multiplying before dividing keeps the integer result from collapsing to 0.
        int displayWidth = UIUtil.getDisplayWidth(context);
        int displayHeight = UIUtil.getDisplayHeight(context);
        root.measure(View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.AT_MOST)
        );
        if (root.getMeasuredWidth() > displayWidth * 7 / 8) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth * 7 / 8, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(layoutParams);
        }

        Bundle args = getArguments();

        TipView tipContainer = new TipView(context);
        tipContainer.addView(root);

        // Requires an arguments bundle. An id of 0, the default, means no anchor, and the tip
        // keeps TipView's own placement. The arrow direction differs between large mode and normal
        // mode, and the layout is recomputed only when the anchor actually changes.
        int anchorId = args.getInt("anchorId", 0);
        if (anchorId > 0) {
            View anchorView = getActivity().findViewById(anchorId);
            if (anchorView != null) {
                int preferredArrowDirection = UIMgr.isLargeMode(getActivity()) ? 1 : 3;
                if (tipContainer.anchorView != anchorView) {
                    tipContainer.anchorView = anchorView;
                    tipContainer.arrowDirection = preferredArrowDirection;
                    tipContainer.anchorMode = 1;
                    tipContainer.updateLayout();
                }
            }
        }

        loginAsHostButton.setOnClickListener(this);
        claimHostByKeyButton.setOnClickListener(this);
        claimHostButton.setOnClickListener(this);
        startRecordButton.setOnClickListener(this);
        pauseRecordButton.setOnClickListener(this);
        stopRecordButton.setOnClickListener(this);
        handActionText.setOnClickListener(this);
        enableAnnotationButton.setOnClickListener(this);
        disableAnnotationButton.setOnClickListener(this);
        showAnnotatorButton.setOnClickListener(this);
        hideAnnotatorButton.setOnClickListener(this);
        meetingSettingsButton.setOnClickListener(this);
        disconnectAudioButton.setOnClickListener(this);
        meetingReactionView.setListener(this);
        hideMyVideoText.setOnClickListener(this);
        hideNoVideoText.setOnClickListener(this);
        joinLeaveTipText.setOnClickListener(this);
        languageInterpretationView.setOnClickListener(this);

        enableTranscriptPanel.setOnClickListener(this);
        disableTranscriptPanel.setOnClickListener(this);
        viewTranscriptPanel.setOnClickListener(this);

        // These are hidden after refreshMenu has already run, so they stay hidden until the next
        // refreshMenu, for instance the one from onResume.
        enableAnnotationButton.setVisibility(View.GONE);
        disableAnnotationButton.setVisibility(View.GONE);
        showAnnotatorButton.setVisibility(View.GONE);
        hideAnnotatorButton.setVisibility(View.GONE);

        // the conference session must already exist at this point
        Objects.requireNonNull(ConfSession.getInstance());
        return tipContainer;
    }

    /**
     * Clears the reaction view's listener so the view no longer points back at this fragment once
     * its view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        if (meetingReactionView != null) {
            meetingReactionView.setListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Each branch compares the clicked view by identity with the cached fields from onCreateTip,
     * so a view that was not stored in a field is never matched.
     */
    @Override
    public void onClick(View v) {
        if (v == startRecordButton) {
            ConfLocalHelper.startCMR();
            dismiss();
        } else if (v == stopRecordButton) {
            ZMActivity activity = (ZMActivity) getActivity();
            if (activity != null) {
                StopRecordDialog dialog = new StopRecordDialog();
                dialog.show(activity.getSupportFragmentManager(), StopRecordDialog.class.getName());
                dismiss();
            }
        } else if (v == pauseRecordButton) {
            RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
            if (recordMgr != null) {
                if (recordMgr.isCMRPaused()) {
                    if (ConfLocalHelper.resumeRecord()) {
                        pauseRecordButton.setImageResource(R.drawable.zm_btn_record_pause);
                    }
                    pauseRecordButton.setContentDescription(getString(R.string.zm_record_btn_pause));
                } else {
                    ZMActivity activity = (ZMActivity) getActivity();
                    if (activity != null) {
                        if (ConfLocalHelper.pauseRecord()) {
                            pauseRecordButton.setImageResource(R.drawable.zm_btn_record_resume);
                            pauseRecordButton.setContentDescription(getString(R.string.zm_record_btn_resume));
                        }
                    }
                }
            }
        } else if (v == meetingSettingsButton) {
            // The cast assumes the host activity is a ConfActivity. REORDER_TO_FRONT brings an
            // existing settings activity forward instead of stacking a new one, and the slide
            // animation is applied to that transition.
            ConfActivity confActivity = (ConfActivity) getActivity();
            if (confActivity != null) {
                Intent intent = new Intent(confActivity, InMeetingSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                confActivity.startActivity(intent);
                confActivity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
            }
            dismiss();
        } else if (v == disconnectAudioButton) {
            ConfLocalHelper.disconnectAudio();
            dismiss();
        } else if (v == handActionText) {
            ConfLocalHelper.performRaiseOrLowerHandAction((ZMActivity) getActivity(), handActionText);
            dismiss();
        } else if (v == enableAnnotationButton) {
            setAnnotationEnabledForAttendees(false);
            dismiss();
        } else if (v == disableAnnotationButton) {
            setAnnotationEnabledForAttendees(true);
            dismiss();
        } else if (v == showAnnotatorButton) {
            ConfMgr confMgr = ConfMgr.getInstance();
            ShareSessionMgr shareMgr = confMgr.getShareObj();
            if (shareMgr != null) {
                shareMgr.EnableShowAnnotatorName(true);
            }
            dismiss();
        } else if (v == hideAnnotatorButton) {
            ConfMgr confMgr = ConfMgr.getInstance();
            ShareSessionMgr shareMgr = confMgr.getShareObj();
            if (shareMgr != null) {
                shareMgr.EnableShowAnnotatorName(false);
            }
            dismiss();
        } else if (v == loginAsHostButton) {
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status != null && status.hasHostinMeeting()) {
                refreshMenu();
            } else {
                ZMActivity activity = (ZMActivity) getActivity();
                if (activity != null) {
                    if (ConfMgr.getInstance().isConfConnected() && ConfMgr.getInstance().getConfContext() != null) {
                        LoginAsHostDialog dialog = new LoginAsHostDialog();
                        dialog.setArguments(new Bundle());
                        dialog.show(activity.getSupportFragmentManager(), LoginAsHostDialog.class.getName());
                    }
                }
            }
            dismiss();
        } else if (v == claimHostByKeyButton) {
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status != null && status.hasHostinMeeting()) {
                refreshMenu();
            } else {
                ConfActivity confActivity = (ConfActivity) getActivity();
                if (confActivity != null) {
                    confActivity.enterHostKeyToClaimHost();
                }
            }
            dismiss();
        } else if (v == claimHostButton) {
            CmmUser user = ConfMgr.getInstance().getMyself();
            if (user != null) {
                ConfMgr.getInstance().handleUserCmd(31, user.getNodeId());
            }
            dismiss();
        } else if (v == hideMyVideoText) {
            boolean isShowMyVideoInGalleryView = !ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView();
            hideMyVideoText.setText(isShowMyVideoInGalleryView ? R.string.zm_lbl_meeting_hide_my_video_33098 : R.string.zm_lbl_meeting_show_my_video_33098);
            ConfUI.getInstance().handleConfInnerEvent(0, isShowMyVideoInGalleryView ? 1 : 0);
            dismiss();
        } else if (v == languageInterpretationView) {
            dismiss();
            ZoomDialogUtil.show((ZMActivity) getActivity());
        } else if (v == enableTranscriptPanel) {
            dismiss();
            ConfMgr.getInstance()
                    .handleConfCmd(143);
        } else if (v == disableTranscriptPanel) {
            dismiss();
            ConfMgr.getInstance()
                    .handleConfCmd(144);
        } else if (v == viewTranscriptPanel) {
            // Opens FullTranscriptFragment through SimpleActivity with an empty argument bundle,
            // and only when a host activity exists.
            dismiss();
            ZMActivity activity = (ZMActivity) getActivity();
            if (activity != null) {
                Bundle bundle = new Bundle();
                SimpleActivity.B(activity, FullTranscriptFragment.class.getName(), bundle, 0, false, true);
            }
        } else if (v == hideNoVideoText) {
            // Follows the same toggle pattern as the own-video entry: invert the current wall-view
            // setting, relabel the entry, then post inner event 1 with 1 or 0. The tip is
            // dismissed even when no video object exists.
            VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
            if (videoObj != null) {
                boolean hideNoVideo = !videoObj.hideNoVideoUserInWallView();
                hideNoVideoText.setText(hideNoVideo ? R.string.zm_lbl_meeting_show_no_video_101131 : R.string.zm_lbl_meeting_hide_no_video_101131);
                ConfUI.getInstance().handleConfInnerEvent(1, hideNoVideo ? 1 : 0);
            }
            dismiss();
        } else if (v == joinLeaveTipText) {
            // Policy 225 is stored inverted. The label is chosen from the old value: if it was
            // true, the entry now offers "show". This matches refreshMenu, where an enabled policy
            // shows "hide".
            boolean result = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(225).getResult();
            ZMPolicyDataHelper.getInstance().setBooleanValue(225, !result);
            joinLeaveTipText.setText(result ? R.string.zm_lbl_meeting_show_join_leave_tip_117565 : R.string.zm_lbl_meeting_hide_join_leave_tip_117565);
            dismiss();
        }
    }

    /**
     * Passing true disables attendee annotation. The setting is written both to the share session
     * and to AnnoDataMgr. When re-enabling while an annotation session is already running, the
     * share toolbar is made visible again. Without a share object nothing changes.
     */
    public final void setAnnotationEnabledForAttendees(boolean disable) {
        ConfMgr confMgr = ConfMgr.getInstance();
        ShareSessionMgr shareMgr = confMgr.getShareObj();
        if (shareMgr != null) {
            shareMgr.DisableAttendeeAnnotationForMySharedContent(disable);
            AnnoDataMgr.getInstance().setAttendeeAnnotateDisable(disable);
            ShareScreenAnnoToolbar annoToolbar = ShareAnnoManager.getInstance().toolbar;
            if (!disable && annoToolbar != null && annoToolbar.isAnnotationStart()) {
                annoToolbar.setAnnoToolbarVisible(true);
            }
        }
    }

    /**
     * Missing record or status objects leave every view untouched. View-only attendees never see
     * the status row, and drive mode hides it while recording. While the recording is connecting,
     * a spinner and a "preparing" text replace the controls. Otherwise the text shows paused or
     * recording.
     */
    public final void updateRecordingStatus(boolean isRecordingInProgress, boolean isInDriveMode) {
        ConfMgr confMgr = ConfMgr.getInstance();
        RecordMgr recordRef = confMgr.getRecordMgr();
        if (recordRef == null) {
            return;
        }

        CmmConfStatus confStatus = confMgr.getConfStatusObj();
        if (confStatus == null) {
            return;
        }

        if (ConfLocalHelper.isViewOnlyButNotSpeakAttendee()) {
            recordStatusLayout.setVisibility(View.GONE);
            return;
        }
        if (isRecordingInProgress) {
            recordStatusLayout.setVisibility(isInDriveMode ? View.GONE : View.VISIBLE);

            if (confStatus.isCMRInConnecting()) {
                recordingImage.setVisibility(View.GONE);
                pauseRecordButton.setVisibility(View.INVISIBLE);
                stopRecordButton.setVisibility(View.INVISIBLE);
                recordStartProgress.setVisibility(View.VISIBLE);
                recordStatusText.setText(R.string.zm_record_status_preparing);
            } else {
                if (recordRef.isCMRPaused()) {
                    recordingImage.setVisibility(View.GONE);
                    recordStatusText.setText(R.string.zm_record_status_paused);
                } else {
                    recordingImage.setVisibility(View.VISIBLE);
                    recordStatusText.setText(R.string.zm_record_status_recording);
                }

                CmmConfContext confContext = confMgr.getConfContext();
                // Pause and stop are hidden only when the meeting forbids manually stopping an
                // automatic recording and the recording is running. A paused recording therefore
                // still shows resume, with the icon and description matching the paused state.
                if (confContext != null && confContext.isAutoCMRForbidManualStop() && !recordRef.isCMRPaused()) {
                    pauseRecordButton.setVisibility(View.INVISIBLE);
                    stopRecordButton.setVisibility(View.INVISIBLE);
                } else {
                    pauseRecordButton.setVisibility(View.VISIBLE);
                    stopRecordButton.setVisibility(View.VISIBLE);
                    pauseRecordButton.setImageResource(recordRef.isCMRPaused() ? R.drawable.zm_btn_record_resume : R.drawable.zm_btn_record_pause);
                    pauseRecordButton.setContentDescription(getString(recordRef.isCMRPaused() ? R.string.zm_record_btn_resume : R.string.zm_record_btn_pause));
                }
                recordStartProgress.setVisibility(View.GONE);
            }
        } else {
            recordStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every missing conference object dismisses the tip and stops, so the code below can use them
     * without null checks. Visibility is then set by role: host, co-host or breakout moderator
     * versus attendee. Annotation, claim-host, interpretation and transcript entries follow, and
     * the parent layout is finally asked to re-measure.
     */
    public final void refreshMenu() {
        ConfMgr confMgr = ConfMgr.getInstance();
        if (!confMgr.isConfConnected()) {
            dismiss();
            return;
        }

        CmmUser myInfo = confMgr.getMyself();
        if (myInfo == null) {
            dismiss();
            return;
        }

        ConfAppProtos.CmmAudioStatus audioObj = myInfo.getAudioStatusObj();
        if (audioObj == null) {
            dismiss();
            return;
        }

        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            dismiss();
            return;
        }

        CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
        if (confStatusObj == null) {
            dismiss();
            return;
        }

        if (confMgr.getAudioObj() == null) {
            dismiss();
            return;
        }

        // Whether this user was the original host; read here and used later for the claim-host
        // panel.
        boolean initialHost = confContext.getOrginalHost();

        meetingReactionPanel
                .setVisibility(EmojiReactionManager.instance.canShowReaction() ? View.VISIBLE : View.GONE);
        boolean joinNotifyEnable = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(225).getResult();

        BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
        // Only ever made visible, never hidden here, so for other roles the panel keeps whatever
        // visibility it already has.
        if (myInfo.isHostCoHost()) {
            meetingSettingsPanel.setVisibility(View.VISIBLE);
        }
        // With audio type 2 the disconnect entry is always hidden. Otherwise it is hidden when the
        // conference parameters disable disconnecting, or when the type is 1 and the user dialed
        // in.
        long audioType = audioObj.getAudiotype();
        if (2L != audioType) {

            ConfActivity activity = (ConfActivity) getActivity();

            disconnectAudioPanel.setVisibility(
                    (activity != null && activity.getConfParams().isDisconnectAudioDisabled())
                            || (1L == audioType && confStatusObj.isDialIn())
                            ? View.GONE : View.VISIBLE);
        } else {
            disconnectAudioPanel.setVisibility(View.GONE);
        }

        ConfActivity activity = (ConfActivity) getActivity();
        // Branch for hosts, co-hosts and breakout moderators; the attendee branch follows the
        // else.
        if (myInfo.isHostCoHost() || myInfo.isBOModerator()) {
            RecordMgr recordMgr = confMgr.getRecordMgr();
            boolean isRecordingInProgress;
            boolean isInDriveMode;

            // Breakout moderators, or a user who cannot start cloud recording, get no recording
            // panel. Otherwise exactly one of the start button and the status row is shown,
            // depending on whether a recording is in progress, and updateRecordingStatus refines
            // the row. Drive mode counts as off when there is no activity.
            if (myInfo.isBOModerator() || recordMgr == null || !recordMgr.canStartCMR()) {
                recordPanel.setVisibility(View.GONE);
            } else {
                isRecordingInProgress = recordMgr.isRecordingInProgress();
                startRecordButton.setVisibility(isRecordingInProgress ? View.GONE : View.VISIBLE);
                recordStatusLayout.setVisibility(isRecordingInProgress ? View.VISIBLE : View.GONE);
                isRecordingInProgress = recordMgr.isRecordingInProgress();
                if (activity != null) {
                    isInDriveMode = activity.isInDriveMode();
                    updateRecordingStatus(isRecordingInProgress, isInDriveMode);
                } else {
                    updateRecordingStatus(isRecordingInProgress, false);
                }

            }

            // Hosts and co-hosts lose the three view-preference entries. A breakout moderator who
            // is not host or co-host gets them set up the same way as an attendee does.
            if (myInfo.isHostCoHost()) {
                hideNoVideoPanel.setVisibility(View.GONE);
                joinLeaveTipPanel.setVisibility(View.GONE);
                hideMyVideoPanel.setVisibility(View.GONE);
            } else {
                // When policy locks the auto-hide of users without video, the entry is removed.
                // Otherwise its label follows the current wall-view setting, which is treated as
                // off when no video object exists.
                if (ZMPolicyUIHelper.isLockedAutoHideNoVideoUsers()) {
                    hideNoVideoPanel.setVisibility(View.GONE);
                } else {
                    hideNoVideoPanel.setVisibility(View.VISIBLE);
                    VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                    boolean autoHideNoVideoUsers = videoObj != null && videoObj.hideNoVideoUserInWallView();
                    hideNoVideoText.setText(autoHideNoVideoUsers ? R.string.zm_lbl_meeting_show_no_video_101131 : R.string.zm_lbl_meeting_hide_no_video_101131);
                }
                joinLeaveTipPanel.setVisibility(View.VISIBLE);
                joinLeaveTipText.setText(joinNotifyEnable ? R.string.zm_lbl_meeting_hide_join_leave_tip_117565 : R.string.zm_lbl_meeting_show_join_leave_tip_117565);
                hideMyVideoPanel.setVisibility(ConfLocalHelper.isMeetShowMyVideoButton() ? View.VISIBLE : View.GONE);
                hideMyVideoText.setText(ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView() ? R.string.zm_lbl_meeting_hide_my_video_33098 : R.string.zm_lbl_meeting_show_my_video_33098);
            }
            // Raise-hand and the non-host actions never apply to this role.
            handActionPanel.setVisibility(View.GONE);
            nonHostActionPanel.setVisibility(View.GONE);
        } else {

            recordPanel.setVisibility(View.GONE);
            // In a view-only meeting every view-preference entry and the hand entry are hidden.
            if (ConfMgr.getInstance().isViewOnlyMeeting()) {
                hideMyVideoPanel.setVisibility(View.GONE);
                handActionPanel.setVisibility(View.GONE);
                hideNoVideoPanel.setVisibility(View.GONE);
                joinLeaveTipPanel.setVisibility(View.GONE);
            } else {
                if (ZMPolicyUIHelper.isLockedAutoHideNoVideoUsers()) {
                    hideNoVideoPanel.setVisibility(View.GONE);
                } else {
                    hideNoVideoPanel.setVisibility(View.VISIBLE);
                    VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                    boolean autoHideNoVideoUsers = videoObj != null && videoObj.hideNoVideoUserInWallView();
                    hideNoVideoText.setText(autoHideNoVideoUsers ? R.string.zm_lbl_meeting_show_no_video_101131 : R.string.zm_lbl_meeting_hide_no_video_101131);
                }
                joinLeaveTipPanel.setVisibility(View.VISIBLE);
                joinLeaveTipText.setText(joinNotifyEnable ? R.string.zm_lbl_meeting_hide_join_leave_tip_117565 : R.string.zm_lbl_meeting_show_join_leave_tip_117565);
                hideMyVideoPanel.setVisibility(ConfLocalHelper.isMeetShowMyVideoButton() ? View.VISIBLE : View.GONE);
                hideMyVideoText.setText(ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView() ? R.string.zm_lbl_meeting_hide_my_video_33098 : R.string.zm_lbl_meeting_show_my_video_33098);
                handActionPanel.setVisibility(View.VISIBLE);
                // The entry offers the opposite of the current hand state, with a matching
                // accessibility description.
                if (myInfo.getRaiseHandState()) {
                    handActionText.setText(getString(R.string.zm_btn_lower_hand));
                    handActionText.setContentDescription(
                            getString(R.string.zm_description_msg_myself_lower_hand_17843));
                } else {
                    handActionText.setText(getString(R.string.zm_btn_raise_hand));
                    handActionText.setContentDescription(
                            getString(R.string.zm_description_msg_myself_raise_hand_17843));
                }
            }
            // The non-host panel appears only when no host is present, the user is not in a
            // breakout meeting, and the claim-with-host-key preference is on. The login-as-host
            // button is always hidden in that case, and the host-key button is hidden too when the
            // preference is off.
            if (!confStatusObj.hasHostinMeeting() && (boMgr == null || !boMgr.isInBOMeeting())) {
                loginAsHostButton.setVisibility(View.GONE);
                if (PreferenceUtil.readBooleanValue("sdk_enable_claim_host_with_hostkey", false)) {
                    nonHostActionPanel.setVisibility(View.VISIBLE);
                } else {
                    claimHostByKeyButton.setVisibility(View.GONE);
                    nonHostActionPanel.setVisibility(View.GONE);
                }
            } else {
                nonHostActionPanel.setVisibility(View.GONE);
            }
        }
        // The annotation controls change only while the share status is 1 or 2, the sender
        // supports annotation and the user is not host or co-host unless they are a breakout
        // moderator. Otherwise they keep their current visibility. Within each pair exactly one
        // button is shown, offering the opposite of the current setting.
        ConfMgr conf = ConfMgr.getInstance();
        ShareSessionMgr shareSessionMgr = conf.getShareObj();
        if (shareSessionMgr != null) {
            boolean isSharing = false;
            ShareSessionMgr shareMgr2 = ConfMgr.getInstance().getShareObj();
            if (shareMgr2 != null) {
                int status = shareMgr2.getShareStatus();
                isSharing = status == 2
                        || status == 1;
            }

            if (isSharing && shareSessionMgr.senderSupportAnnotation(0L)
                    && (!myInfo.isHostCoHost() || myInfo.isBOModerator())) {
                boolean isAttendeeAnnotationDisabled = shareSessionMgr.isAttendeeAnnotationDisabledForMySharedContent();
                enableAnnotationButton.setVisibility(isAttendeeAnnotationDisabled ? View.VISIBLE : View.GONE);
                disableAnnotationButton.setVisibility(isAttendeeAnnotationDisabled ? View.GONE : View.VISIBLE);

                boolean isShowAnnotatorName = shareSessionMgr.isShowAnnotatorName();
                showAnnotatorButton.setVisibility(isShowAnnotatorName ? View.GONE : View.VISIBLE);
                hideAnnotatorButton.setVisibility(isShowAnnotatorName ? View.VISIBLE : View.GONE);
            }
        }

        // The claim-host panel is shown only to the original host who currently lacks control:
        // outside breakout rooms that means not being host, and inside them not being the breakout
        // controller.
        boolean inBOMeeting = boMgr != null && boMgr.isInBOMeeting();

        if (initialHost) {
            if ((!inBOMeeting && myInfo.isHost())
                    || (inBOMeeting && boMgr.isBOController())) {

                claimHostPanel.setVisibility(View.GONE);
            } else {

                claimHostPanel.setVisibility(View.VISIBLE);
            }
        } else {
            claimHostPanel.setVisibility(View.GONE);
        }
        boolean canUseInterpretation = ConfLocalHelper.canUseInterpretation(ConfMgr.getInstance().getInterpretationObj());
        languageInterpretationView.setVisibility(canUseInterpretation ? View.VISIBLE : View.GONE);

        // All three transcript entries are reset first so each refresh starts from hidden. Enable
        // or disable is offered only to the host outside breakout rooms with the feature on;
        // status 1 shows disable. The full-transcript entry is shown for any role when live
        // transcription or closed captions are on.
        enableTranscriptPanel.setVisibility(View.GONE);
        disableTranscriptPanel.setVisibility(View.GONE);
        viewTranscriptPanel.setVisibility(View.GONE);
        if (!inBOMeeting && confContext.isLiveTranscriptionFeatureOn() && myInfo.isHost()) {
            if (confStatusObj.getLiveTranscriptionStatus() == 1) {
                disableTranscriptPanel.setVisibility(View.VISIBLE);
            } else {
                enableTranscriptPanel.setVisibility(View.VISIBLE);
            }
        }
        if (confContext.isLiveTranscriptionFeatureOn() || confContext.isClosedCaptionOn()) {
            viewTranscriptPanel.setVisibility(View.VISIBLE);
        }
        // After the visibility changes, the parent TipView is asked to lay out again so the tip
        // resizes. This is skipped before the view exists or while it has no parent.
        View tip = getView();
        if (tip != null) {
            View viewParent = (View) tip.getParent();
            if (viewParent == null) {
                return;
            }
            viewParent.requestLayout();
        }
    }

    /**
     * Refreshes on every resume so that state changed while the fragment was paused, for example
     * in the settings activity, shows in the menu.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshMenu();
    }
}
