/*
 * Shows a dialog with a preview of a chat message above a reaction sample view, and can replace
 * that sample view with a full emoji panel. onCreate builds the views and registers a one-time
 * layout pass that places the message preview. That pass computes a top margin from the config's
 * anchor coordinates, the measured heights and a 270dp minimum panel height, and reports any
 * shortfall through the config's listener. Emoji picks from the sample view or the panel go to
 * that listener along with config.message. Detaching the window sends the listener a final (false,
 * 0) layout call.
 */
package app.chat.threads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.EmojiHelper;
import com.zipow.videobox.view.mm.ReactionEmojiSampleView;
import com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView;

import java.util.Objects;

import us.zoom.androidlib.util.UIUtil;

import app.chat.threads.emoji.EmojiItem;

/**
 * Emoji reaction dialog with the message view on top.
 * It uses {@link ReactionEmojiSampleView} as the dialog body.
 */
public class ReactionEmojiDialog extends Dialog
        implements DialogInterface, View.OnClickListener,
        ReactionEmojiSampleView.a, CommonEmojiPanelView.a
{
    /**
     * Supplies the context, message, anchor coordinates and listener; onCreate throws at once if
     * it is null.
     */
    public ReactionEmojiConfig config;

    public Context context;

    public FrameLayout messageView;
    public ReactionEmojiSampleView sampleView;
    public View floatingWrapper;
    public View emojiPanelLayout;
    public View blankView;
    public CommonEmojiPanelView emojiPanel;

    /**
     * Top margin last applied to messageView and also given to sampleView; stays 0 until the first
     * layout pass.
     */
    public int windowOffset = 0;
    /**
     * True when the panel height used for layout equals the 270dp floor, including when the sample
     * view measures exactly that height.
     */
    public boolean atMinHeight = false;

    /**
     * Emoji picks from this dialog always arrive with a null view and index 0; onPanelLayout gets
     * the clamp flag and the missing height, or (false, 0) on detach.
     */
    public interface Listener {
        void onEmojiPicked(View view, int index, CharSequence emoji, Object message);
        void onPanelLayout(boolean raising, int offset);
    }

    /**
     * Emoji Dialog Constructor
     */
    public ReactionEmojiDialog(ReactionEmojiConfig config, int style)
    {
        super(config.context, style);
        this.config = config;
        context = config.context;
    }

    @Override
    public void onEmojiItemSelected(EmojiItem emojiItem) {
        // Needs the emoji panel to exist, so picks count only after b has inflated it.
        if ((emojiItem == null) || (emojiPanel == null) || (config == null)) {
            return;
        }

        if (config.listener != null) {
            config.listener.onEmojiPicked(null, 0, emojiItem.emoji, config.message);
        }
    }

    @Override
    public void a(View view, int position, CharSequence emoji, Object messageId)
    {
        // The view, position and messageId arguments are not passed on; the dialog's own
        // config.message is reported instead.
        if (config != null && config.listener != null) {
            config.listener.onEmojiPicked(null, 0, emoji, config.message);
        }
    }

    @Override
    public void g0(EmojiHelper.EmojiIndex emojiIndex)
    {
    }

    @Override
    public void b(Object msgItem)
    {
        // First, check the data
        if (msgItem == null) { return; }

        // inflate the emoji panel, then hide the reaction sample view
        ViewStub stub = findViewById(R.id.emoji_panel_view_stub);
        // A ViewStub is replaced by its layout when inflated, so this path can run only once per
        // dialog; afterwards findViewById returns null for the stub id.
        stub.setOnInflateListener(new EmojiPanelInflater(this));
        stub.inflate();

        // Stops before wiring clicks or animating if emojiPanel is still null after inflation.
        if (emojiPanel == null) {
            return;
        };
        emojiPanel.setOnCommonEmojiClickListener(this);

        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.zm_slide_in_bottom);
        // Slides in from the bottom over 500 ms, easing in and out; the sample view is hidden once
        // the animation starts, leaving only the panel.
        animation.setDuration(500L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        emojiPanel.startAnimation(animation);
        sampleView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view)
    {
        // Only the floating wrapper is handled here; the message preview has its own click
        // listener set in onCreate.
        switch (view.getId()) {
            case R.id.floating_view_wrapper:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (this.getWindow() != null) {
            // Window features must be requested before setContentView, so this runs right after
            // super.onCreate.
            this.getWindow().requestFeature(1);
        }

        Objects.requireNonNull(config);
        setCancelable(true);
        setContentView(R.layout.zm_reaction_emoji_dialog);

        floatingWrapper = this.findViewById(R.id.floating_view_wrapper);
        floatingWrapper.setOnClickListener(this);
        emojiPanelLayout = this.findViewById(R.id.emoji_panel_layout);

        blankView = this.findViewById(R.id.blank);

        messageView = this.findViewById(R.id.message_view);

        // Tapping the message preview closes the dialog, the same as tapping the wrapper.
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReactionEmojiDialog.this.dismiss();
            }
        });

        // instanceof already excludes null. Only ChatMessageItem messages get a preview; any other
        // type leaves messageView empty.
        if (config.message != null && config.message instanceof ChatMessageItem) {
            ChatMessageItem messageItem = (ChatMessageItem) config.message;
            MessageItemView itemView = ChatMessageItem.createView(getContext(), messageItem.messageType);
            if (itemView != null) {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setMessageItem(messageItem);
                messageView.addView(itemView, lp);
            }
        }

        sampleView = this.findViewById(R.id.reaction_emoji_sample_view);
        // The sample view receives the same message object that the listener callbacks report.
        sampleView.a(config.message);
        sampleView.setOnReactionEmojiSampleListener(this);

        emojiPanelLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener on the first call makes the placement run once,
                        // after the views have been measured.
                        emojiPanelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int panelTop = config.anchorTop;
                        int panelBottom = config.anchorBottom;

                        int messageHeight = messageView.getMeasuredHeight();

                        int emojiPanelHeight = sampleView.getMeasuredHeight();
                        // The panel is given at least 270dp; at density 3 that is 810 px, so a
                        // sample view that measures 400 px is treated as 810 px.
                        int minHeight = UIUtil.dip2px(context, 270);

                        emojiPanelHeight = minHeight > emojiPanelHeight ? minHeight : emojiPanelHeight;

                        atMinHeight = (emojiPanelHeight == minHeight);

                        boolean jbClampMax = false;

                        // estimate the offset
                        int screenHeight = UIUtil.getDisplayHeight(ReactionEmojiDialog.this.context);
                        int statusBarHeight = UIUtil.getStatusBarHeight(ReactionEmojiDialog.this.context);

                        int totalPanelHeight = messageHeight + emojiPanelHeight;

                        // space left below the anchor
                        if (panelTop > 0) {
                            screenHeight -= panelTop;
                        }

                        int windowMargin = 0;
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) messageView.getLayoutParams();
                        // Example with a 2000 px display, a 60 px status bar, a 300 px message and
                        // an 810 px panel: with anchorTop 500, 1500 px remain, which is more than
                        // 1110, so the margin is 440. With anchorTop 1200, only 800 px remain, the
                        // delta is 310 and the margin is 1200 - 310 - 60 = 830.
                        if (screenHeight > totalPanelHeight) {
                            windowMargin = panelTop - statusBarHeight;
                        } else {
                            // True when the anchor's bottom is at or below the point where the
                            // message plus panel would end if placed at the anchor's top.
                            jbClampMax = panelBottom >= (panelTop + messageHeight + emojiPanelHeight);
                            int deltaHeight = totalPanelHeight - screenHeight;
                            // raise the message view by the missing height
                            windowMargin = panelTop - deltaHeight - statusBarHeight;

                            // The listener hears only about a shortfall; nothing is reported when
                            // the content fits.
                            if (config.listener != null) {
                                config.listener.onPanelLayout(jbClampMax, deltaHeight);
                            }
                        }

                        windowOffset = windowMargin;
                        sampleView.setWindowOffset(windowMargin);

                        // bring message view to a fixed position
                        lp.topMargin = windowMargin;
                        messageView.setLayoutParams(lp);

                        // Pinning the window to the top at full width makes the top margin count
                        // from the window's top edge.
                        Window window = ReactionEmojiDialog.this.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            wlp.gravity = Gravity.TOP;
                            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                            window.setAttributes(wlp);
                        }
                    }
                }
        );

    }


    @Override
    public void onDetachedFromWindow()
    {
        // Sends (false, 0) on every detach, after any shortfall reported during layout.
        if (config != null && config.listener != null) {
            config.listener.onPanelLayout(false, 0);
        }
        super.onDetachedFromWindow();
    }

}
