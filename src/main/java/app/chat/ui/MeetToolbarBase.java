/*
 * Provides the meeting toolbar's shared click handling. Subclasses build the buttons in setup, and
 * onClick maps each button id to its flow: joining, starting, scheduling, sharing a screen or
 * calling a room. On large screens, join and call-room open as dialogs on the activity's fragment
 * manager; otherwise they open as full activities. The view's context must be a ZMActivity, since
 * several branches cast it. Scheduling needs the fragment passed to setParentFragment.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ShareScreenDialogHelper;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.UIMgr;
import com.zipow.videobox.view.ToolbarButton;

import app.account.ui.AppContext2;
import app.account.ui.EditMeetingActivity;
import app.account.ui.HangoutCallActivity;
import app.account.ui.HangoutLaunchActivity;
import app.audio.autoconnect.CallRoomDialog;
import app.audio.autoconnect.ChatListFragment;
import app.audio.autoconnect.HangoutLaunchFragment;
import app.audio.autoconnect.MeetingOptionsFragment;
import app.widget.DelayedToast;
import app.widget.RenameDialog;

import us.zoom.androidlib.app.ZMActivity;

public abstract class MeetToolbarBase extends LinearLayout implements View.OnClickListener {

    public ToolbarButton startButton;
    public ToolbarButton joinButton;
    public ToolbarButton scheduleButton;
    public ToolbarButton shareScreenButton;
    public ToolbarButton callRoomButton;
    /**
     * This stays null until setParentFragment is called, and the schedule button passes it on.
     */
    public ChatListFragment parentFragment;

    public MeetToolbarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setup runs inside this constructor, before any subclass field initializers have run.
        // Overrides must therefore not rely on their own initialized fields.
        setup(context);
        setFocusable(false);
    }

    /**
     * Shows the hint at most once per set flag. The flag is cleared first, then a long, centered
     * toast is posted to appear after 1500 ms.
     */
    public void showShareStoppedHint() {
        if (PTApp.getInstance().isShowPresentToRoomCancelStatus()) {
            PTApp.getInstance().setShowPresentToRoomCancelStatus(false);
            Context context = getContext();
            String message = getResources().getString(R.string.zm_hint_share_screen_stopped_52777);
            TextView toastView = RenameDialog.toastView;
            if (context != null) {
                // show the hint centered after a short delay
                RenameDialog.handler.postDelayed(new DelayedToast(context, message, Toast.LENGTH_LONG, Gravity.CENTER), 1500L);
            }
        }
    }

    /**
     * Applies the shared button look. When l is non-null, its layout width and height both take
     * iconSize; for example, 48 gives a 48 by 48 box.
     */
    public void styleButton(ToolbarButton button, int iconSize, int bgResId) {
        button.setTextStyle(Typeface.BOLD);
        button.setIconBackgroundResource(bgResId);
        button.setIconScaleType(ImageView.ScaleType.CENTER);
        if (button.l != null) {
            ViewGroup.LayoutParams params = button.l.getLayoutParams();
            params.width = iconSize;
            params.height = iconSize;
            button.l.setLayoutParams(params);
        }
    }

    public abstract void setup(Context context);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnJoin:
                // Opens the join flow unless a call is active and the user is in a conference. In
                // that case, the last branch returns to the conference.
                if (!PTApp.getInstance().hasActiveCall()
                        || !AppContext2.getInstance().isInConference()) {
                    ZMActivity context = (ZMActivity) getContext();
                    if (context != null) {
                        // Large screens show the join UI as a dialog in this activity, while
                        // smaller ones start a full activity.
                        if (UIMgr.isLargeMode(context)) {
                            FragmentManager fm = context.getSupportFragmentManager();
                            if (fm != null) {
                                HangoutLaunchFragment.showDialog(fm, null, null);
                            }
                        } else {
                            HangoutLaunchActivity.launch(context, null, null);
                        }
                    }
                } else if (!PTApp.getInstance().hasActiveCall()) {
                    showShareStoppedHint();
                } else {
                    ConfLocalHelper.returnToConf(getContext());
                }
                break;
            case R.id.btnStart: {
                ZMActivity context = (ZMActivity) getContext();
                if (context != null) {
                    int requestCode = MeetingOptionsFragment.REQUEST_CODE;
                    Bundle args = new Bundle();
                    SimpleActivity.z(context, MeetingOptionsFragment.class.getName(), args, 0, true);
                }
            }
            break;
            case R.id.btnSchedule: {
                // 1002 is the request code passed along for the result. parentFragment must be set
                // before this button is clicked.
                EditMeetingActivity.startForResult(parentFragment, 1002);
            }
            break;
            case R.id.btnShareScreen: {
                ShareScreenDialogHelper.getInstance().showShareScreen((ZMActivity) getContext(), false);
            }
            break;
            case R.id.btnCallRoom: {
                ZMActivity context = (ZMActivity) getContext();
                if (context != null) {
                    if (UIMgr.isLargeMode(context)) {
                        FragmentManager fm = context.getSupportFragmentManager();
                        if (fm != null) {
                            CallRoomDialog dialog = new CallRoomDialog();
                            Bundle args = new Bundle();
                            // A null hangoutNumber is passed explicitly in both the dialog path
                            // and the activity path.
                            args.putString("hangoutNumber", null);
                            dialog.setArguments(args);
                            dialog.show(fm, CallRoomDialog.class.getName());
                        }
                    } else {
                        int requestCode = HangoutCallActivity.REQUEST_CODE;
                        Intent intent = new Intent(context, HangoutCallActivity.class);
                        // REORDER_TO_FRONT brings an existing call activity forward instead of
                        // stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("hangoutNumber", (String) null);
                        ActivityStartHelper.startActivityForeground(context, intent);
                        // This must follow the start call so that the slide-in and fade-out
                        // animations apply to this transition.
                        context.overridePendingTransition(R.anim.zm_slide_in_bottom, R.anim.zm_fade_out);
                    }
                }
            }
            break;
        }
    }

    public void setParentFragment(ChatListFragment parentFragment) {
        this.parentFragment = parentFragment;
    }
}
