/*
 * Holds a snapshot of one conference participant and draws it as a list row. The constructor
 * copies name, email, node id, guest, raised-hand, attention and audio state from a CmmUser, but
 * only when isViewOnlyUserCanTalk is true; otherwise every field keeps its default. bindView turns
 * that snapshot into a row, reusing a recycled view only when its tag marks it as this row type,
 * and reads live share and attention state from ConfMgr at bind time.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmAttentionTrackMgr;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.ZMConfUtil;

import us.zoom.androidlib.util.StringUtil;

public class AttendeeItem {
    public String screenName;
    public String email;
    public long nodeId;
    public boolean isGuest;
    public boolean isHandRaised;
    public boolean inAttentionMode;
    public boolean isAudioUnmuted;
    /**
     * Starts at 2, which bindView treats as no audio icon; only an audio status read in the
     * constructor replaces it.
     */
    public long audioType = 2L;

    public AttendeeItem(CmmUser user) {
        if (user.isViewOnlyUserCanTalk()) {
            this.screenName = user.getScreenName();
            this.email = user.getEmail();
            this.nodeId = user.getNodeId();
            // Guest highlighting applies only when the user is a guest and the local user is not
            // one too.
            this.isGuest = ConfLocalHelper.isGuest(user) && !ConfLocalHelper.isGuestForMyself();
            ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(nodeId);
            if (buddy != null) {
                // The flag stays false when no QA buddy exists for this node id.
                this.isHandRaised = ConfLocalHelper.isHaisedHand(buddy.getJID());
            }
            this.inAttentionMode = user.isInAttentionMode();

            ConfAppProtos.CmmAudioStatus status = ZMConfUtil.getCmmAudioStatus(nodeId);
            if (status != null) {
                this.isAudioUnmuted = !status.getIsMuted();
                this.audioType = status.getAudiotype();
            }
        }
    }

    public View bindView(Context context, View view) {
        // A view with any other tag comes from a different row layout, so a fresh one is inflated.
        if (view == null || !"webinar".equals(view.getTag())) {
            view = View.inflate(context, R.layout.zm_qa_webinar_attendee_email_item, null);
            view.setTag("webinar");
        }

        TextView txtScreenName = view.findViewById(R.id.txtName);
        TextView txtRole = view.findViewById(R.id.txtRole);
        TextView txtEmail = view.findViewById(R.id.txtEmail);
        ImageView imgAudio = view.findViewById(R.id.imgAudio);
        ImageView imgRaiseHand = view.findViewById(R.id.imgRaiseHand);
        ImageView imgAttentionMode = view.findViewById(R.id.imgAttention);

        txtScreenName.setText(screenName);
        txtRole.setVisibility(View.GONE);
        view.setBackgroundResource(isGuest ? R.drawable.zm_list_selector_guest : R.color.zm_transparent);

        // When StringUtil.m(email) is true, the QA buddy's email is looked up and stored back into
        // the field, so later binds skip the lookup.
        if (StringUtil.m(email)) {
            ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(nodeId);
            if (buddy != null) {
                email = buddy.getEmail();
            }
        }
        txtEmail.setText(email);
        txtEmail.setVisibility(StringUtil.m(email) ? View.GONE : View.VISIBLE);

        imgRaiseHand.setVisibility(isHandRaised ? View.VISIBLE : View.GONE);

        // The attention icon is considered only while the share status is 2 or 3 and attention
        // tracking is enabled; otherwise it is GONE.
        boolean isAttentionOn = false;
        CmmAttentionTrackMgr attentionMgr = ConfMgr.getInstance().getAttentionTrackAPI();
        ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
        if (shareSessionMgr != null) {
            isAttentionOn = shareSessionMgr.getShareStatus() == 3 ||
                    shareSessionMgr.getShareStatus() == 2;
        }

        if (isAttentionOn && attentionMgr != null && attentionMgr.isConfAttentionTrackEnabled()) {
            // INVISIBLE keeps the icon's space in the row, so rows stay aligned.
            imgAttentionMode.setVisibility(inAttentionMode ? View.INVISIBLE : View.VISIBLE);
        } else {
            imgAttentionMode.setVisibility(View.GONE);
        }


        // An audioType of 2 hides the icon; any other type shows one chosen from the mute flag,
        // type and node id.
        if (audioType != 2L) {
            imgAudio.setVisibility(View.VISIBLE);
            imgAudio.setContentDescription(context.getString(isAudioUnmuted ? R.string.zm_description_plist_status_audio_on : R.string.zm_description_plist_status_audio_off));

            imgAudio.setImageResource(ZMConfUtil.getAudioImageResId(view.isInEditMode(), isAudioUnmuted, audioType, nodeId));

            Drawable audioDrawable = imgAudio.getDrawable();
            // An animated resource shows only its first frame unless started.
            if (audioDrawable instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) audioDrawable;
                animation.start();
            }
        } else {
            imgAudio.setVisibility(View.GONE);
        }

        return view;
    }

}
