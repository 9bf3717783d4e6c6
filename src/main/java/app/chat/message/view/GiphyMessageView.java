/*
 * Renders a gif message with send, shuffle and cancel buttons and a status icon; taps on these go
 * through small listener classes to the view's registered callbacks. setMessageItem sets the
 * reaction label and failure icon. It lays out the avatar, screen name, padding and card corners
 * depending on whether the item is grouped with the previous one. It then resolves the sender's
 * address-book entry for the avatar and loads the gif from one of two URLs, chosen by network type
 * and cache state.
 */
package app.chat.message.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.ImageLoader;
import com.zipow.videobox.view.IMAddrBookItem;

import java.io.File;

import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.androidlib.util.UIUtil;

public class GiphyMessageView extends GiphyMessageBaseView {

    public TextView sendButton;
    public TextView shuffleButton;
    public TextView cancelButton;
    public ImageView statusImage;
    /**
     * The bubble's original top padding, captured on first bind; -1 means it has not been captured
     * yet.
     */
    private int bubblePaddingTop = -1;

    public GiphyMessageView(Context context) {
        super(context);
        // Any control may be missing from the inflated layout, so a listener is attached only to
        // views that findViewById actually found.
        sendButton = (TextView) findViewById(R.id.giphy_send_btn);
        shuffleButton = (TextView) findViewById(R.id.giphy_shuffle_btn);
        cancelButton = (TextView) findViewById(R.id.giphy_cancel_btn);
        statusImage = (ImageView) findViewById(R.id.imgStatus);
        if (null != statusImage) {
            statusImage.setOnClickListener(new StatusImageClickListener(this));
        }
        if (null != sendButton) {
            sendButton.setOnClickListener(new GiphySendClickListener(this));
        }
        if (null != shuffleButton) {
            shuffleButton.setOnClickListener(new GiphyShuffleClickListener(this));
        }
        if (null != cancelButton) {
            cancelButton.setOnClickListener(new GiphyCancelClickListener(this));
        }
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_giphy_send, this);
    }


    /**
     * Only the visibility depends on fail; the failure drawable is set either way, so whenever the
     * icon is visible it shows that image.
     */
    public void setFailed(boolean fail) {
        if (null != statusImage) {
            statusImage.setVisibility(fail ? View.VISIBLE : View.GONE);
            statusImage.setImageResource(R.drawable.zm_mm_msg_state_fail);
        }
    }

    @Override
    public void setMessageItem(ChatMessageItem message) {
        // The parent's setMessageItem is not called, so this method applies the reaction label and
        // all visibility changes itself.
        messageItem = message;
        setReactionLabels(message);
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();

        if (!messageItem.reactionLabelHidden && messageItem.reactionLabelEnabled) {
            reactionLabel.setVisibility(View.VISIBLE);
        } else {
            reactionLabel.setVisibility(View.GONE);
        }

        // states 4, 5 and 6 are the failed send states
        setFailed(message.messageState ==
                4 || message.messageState ==
                5 || message.messageState ==
                6);

        cardView.setVisibility(GONE);
        footerView.setVisibility(VISIBLE);
        if (avatarView != null) {
            avatarView.setVisibility(View.VISIBLE);
        }

        // Corner radius of 10 dp, converted to pixels for this display.
        int messageRadius = UIUtil.dip2px(getContext(), new Float(10));
        // This is captured before the grouped branch below can set the top padding to 0, so a
        // recycled view can later restore the real value.
        if (bubblePaddingTop < 0) {
            bubblePaddingTop = bubble.getPaddingTop();
        }
        // A message grouped with the previous one keeps its avatar's space but hides the avatar,
        // drops the name and top padding, and rounds every corner.
        if (message.groupedWithPrevious) {
            avatarView.setVisibility(View.INVISIBLE);
            if (screenNameView != null)
                screenNameView.setVisibility(View.GONE);
            bubble.setPadding(bubble.getPaddingLeft(), 0, bubble.getPaddingRight(), bubble.getPaddingBottom());
            cardView.setRadius(messageRadius);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            if (screenNameView != null) {

                // The name is shown only when the item has one and the feature is enabled for it.
                boolean shouldShown = message.isScreenNameAvailable() && message.screenNameEnabled;
                if (shouldShown) {
                    setScreenName(message.senderName);
                }
                if (screenNameView != null) {
                    screenNameView.setVisibility(shouldShown ? View.VISIBLE : View.GONE);
                }
            }

            bubble.setPadding(bubble.getPaddingLeft(), bubblePaddingTop, bubble.getPaddingRight(), bubble.getPaddingBottom());
            cardView.setRadius(new int[]{messageRadius, 0, messageRadius, messageRadius});
        }
        // In edit mode this is skipped, and only the layout work above applies.
        if (!isInEditMode()) {
            String buddyId = message.senderId;
            if (zoomMessenger != null) {
                // When the sender id matches the signed-in user's JID, that user's own buddy
                // record is used. Otherwise, including when either is null, the buddy is looked up
                // by the sender's JID.
                ZoomBuddy buddy = zoomMessenger.getMyself();
                if (null == buddy
                        || null == buddyId
                        || !buddyId.equals(buddy.getJid())) {
                    buddy = zoomMessenger.getBuddyWithJID(buddyId);
                }
                // The address-book entry is cached on the item, so it is built on the first bind
                // and reused after that.
                if (null == message.addrBookItem
                        && null != buddy) {
                    message.addrBookItem = IMAddrBookItem.f(buddy);
                }
                if (null != message.addrBookItem
                        && null != avatarView) {
                    avatarView.f(message.addrBookItem.j());
                }
                // When there is no gif info for the item's id, no image is requested.
                PTAppProtos.GiphyMsgInfo info = zoomMessenger.getGiphyInfo(message.giphyId);
                if (info != null) {
                    int networkType = NetworkUtil.b(getContext());
                    // For these network-type codes the pcUrl gif is loaded directly; any other
                    // code goes through the cache check below.
                    if (networkType == 1 ||
                            networkType == 4 || networkType == 3) {
                        ImageLoader.getInstance().displayGif(cardView, info.getPcUrl(), gifWidth, gifHeight);
                    } else {
                        // on other networks use the full-size gif only when it is already cached
                        File realCacheFile = ImageLoader.getInstance().getCacheFile(info.getPcUrl());
                        if (realCacheFile != null && realCacheFile.exists()) {
                            ImageLoader.getInstance().displayGif(cardView, info.getPcUrl(), gifWidth, gifHeight);
                        } else {
                            ImageLoader.getInstance().displayGif(cardView, info.getMobileUrl(), gifWidth, gifHeight);
                        }
                    }

                }
            }
        }
    }
}
