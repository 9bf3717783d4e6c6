/*
 * Shows a message's menu actions from a ReactionMenuAdapter in a bottom sheet and, when the
 * adapter has a menu for its message, previews that message in a header placed near where it sat
 * on screen. The caller fills the public fields (context, listener, adapter, message, anchor
 * geometry) and then calls showPanel. onCreateDialog forces the sheet open and fades the header
 * with the slide. onViewCreated wires the list, builds the header and, after the first layout,
 * measures header and menu to set the header's top margin, reporting any upward shift through
 * onLayoutChanged. onDetach reports onLayoutChanged(false, 0) under the same condition.
 */
package app.chat.message.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.threads.MessageItemView;
import app.chat.threads.ChatMessageItem;
import app.chat.threads.emoji.EmojiItem;

import com.brivivel.zoom.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zipow.videobox.util.EmojiHelper;
import com.zipow.videobox.view.mm.ReactionEmojiContextMenuHeaderView;
import com.zipow.videobox.view.mm.sticker.CommonEmojiPanelView;

import ui.recycler.loadmore.ItemAdapter;

import us.zoom.androidlib.util.UIUtil;

/**
 * Bottom sheet of menu actions and emoji reactions for one message, with the message previewed
 * above it. The caller must set context and adapter before showing; a dialog recreated without
 * them (rotation, process restore) closes itself.
 */
public class ReactionContextMenuDialog extends BottomSheetDialogFragment implements
        ItemAdapter.ItemClickListener, View.OnClickListener, MessageItemView.MessageListener,
        CommonEmojiPanelView.a, ReactionMenuAdapter.ReactionAdapterListener {
    
    public static final String TAG = ReactionContextMenuDialog.class.getSimpleName();
    
    /**
     * Used for dp conversion, display and status bar heights and the divider; it is set by the
     * caller and is not restored when the fragment is recreated.
     */
    public Context context;
    /**
     * Receives menu clicks, emoji picks and header shifts; may be null, and each call site checks
     * it.
     */
    public ReactionMenuListener listener;
    /**
     * Supplies the menu rows and decides through hasMenuFor whether the header is shown; when it
     * is null, onViewCreated closes the dialog.
     */
    public ReactionMenuAdapter adapter;
    public boolean showDivider;
    /**
     * Screen y of the message view, including the status bar, since the status bar height is
     * subtracted from it to get a margin; zero or less counts as having the whole screen below,
     * and a negative value picks its own placement branch.
     */
    public int anchorTop;
    /**
     * Compared with the header's measured height to choose how the header is shifted when the
     * content does not fit below the anchor.
     */
    public int anchorHeight;
    /**
     * Y of the touch; when it lies above the bottom of the content, positionTop is reported as
     * false.
     */
    public int touchY;

    public View dialogView;
    public RecyclerView menuList;
    public ReactionEmojiContextMenuHeaderView headerView;
    public CommonEmojiPanelView emojiPanel;
    public View emojiPanelLayout;
    
    public ChatMessageItem message;
    /**
     * For thread messages, skips the 48dp start indent and switches the preview item view to
     * compact mode.
     */
    public boolean compactMode = false;

    /**
     * FragmentManager recreates fragments through this constructor, which leaves every public
     * field at its default.
     */
    public ReactionContextMenuDialog() {
    }
    
    /**
     * positionTop and delta describe how far the header was moved above the anchor; onDetach sends
     * (false, 0) when the dialog goes away.
     */
    public interface ReactionMenuListener {
        void onItemClicked(View anchor, int position);
        void onEmojiSelected(View anchor, int position, CharSequence name, Object object);
        void onLayoutChanged(boolean positionTop, int delta);
    }

    @Override
    public void g0(final EmojiHelper.EmojiIndex emojiIndex) {}

    /**
     * Passes a null anchor and position 0 with the message as the object; unlike a menu row click,
     * this does not dismiss the dialog.
     */
    @Override
    public void onEmojiItemSelected(EmojiItem emojiItem) {
        if (emojiItem != null) {
            if (listener != null) {
                listener.onEmojiSelected(null, 0, emojiItem.emoji, message);
            }
        }
    }


    /**
     * The listener is told first, while the dialog is still attached, and the dialog then closes.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (listener != null) {
            listener.onItemClicked(view, position);
        }
        dismiss();
    }

    /**
     * Returning false leaves long presses on menu rows unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }


    /**
     * dismissAllowingStateLoss lets this run after the state is saved, as happens when a recreated
     * dialog closes itself in onViewCreated, without throwing IllegalStateException.
     */
    @Override
    public void dismiss() {
        if (headerView != null) {
            headerView.setVisibility(View.INVISIBLE);
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Set on the previewed message in the header, so tapping the preview closes the dialog.
     */
    @Override
    public void onMessageClicked(ChatMessageItem threadMessage) {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // dialog_view is the root of the inflated layout, so taps that reach it rather than a
        // child close the dialog.
        switch (view.getId()) {
            case R.id.dialog_view:
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment's own context is used here: a dialog recreated after rotation or a process
        // restore comes through the no-arg constructor, without the context field.
        Dialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.ZMDialog_Material_Transparent);
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                    // design_bottom_sheet is the Material library's container for the sheet
                    // content.
                    FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                        // With collapsing skipped, a drag down goes straight from expanded to
                        // hidden, and hidden dismisses the dialog.
                        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(View view, int newState) {
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    bottomSheetDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSlide(View view, float v) {
                                // A GONE header means this message has no menu preview, so the
                                // slide never shows it.
                                if (headerView == null || headerView.getVisibility() == View.GONE) {
                                    return;
                                }
                                // An offset of 1 means fully expanded: the header fades in over
                                // 300 ms only then and is hidden as soon as a drag starts.
                                if (v == 1) {
                                    headerView.setVisibility(View.VISIBLE);
                                    Animation mShowAnimation = new AlphaAnimation(0f, 1f);
                                    mShowAnimation.setDuration(300);
                                    headerView.startAnimation(mShowAnimation);
                                } else {
                                    // The check keeps repeated slide events from clearing the
                                    // animation again once the header is already hidden.
                                    if (headerView.getVisibility() != View.INVISIBLE) {
                                        headerView.clearAnimation();
                                        headerView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        };
                        // Replaces all callbacks registered on the behavior with this one
                        behavior.setBottomSheetCallback(callback);

                    }
                } catch (Exception ignored) {

                }
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_reaction_context_menu_dialog, container, false);
    }

    @Override
    public void onDetach() {
        // Same condition under which onViewCreated showed the header and may have reported a
        // shift, so the listener can undo it.
        if (adapter != null && adapter.message != null && adapter.hasMenuFor(adapter.message)) {
            if (listener != null) {
                listener.onLayoutChanged(false, 0);
            }
        }
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A recreated dialog has lost its adapter and message, so it is closed.
        if (adapter == null) {
            dismiss();
            return;
        }
        // Links the adapter back to this dialog before the list starts using it.
        adapter.setDialog(this);
        dialogView = view.findViewById(R.id.dialog_view);
        dialogView.setOnClickListener(this);
        headerView = view.findViewById(R.id.header_view);
        emojiPanelLayout = view.findViewById(R.id.emoji_panel_layout);
        menuList = view.findViewById(R.id.menu_list);

        // The fragment's context is used here, while the divider below uses the caller's context
        // field.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        menuList.setLayoutManager(layoutManager);
        menuList.setAdapter(adapter);

        if (showDivider) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            Drawable drawable = getResources().getDrawable(R.drawable.zm_divider_line_decoration);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            dividerItemDecoration.setDrawable(drawable);
            menuList.addItemDecoration(dividerItemDecoration);
        }



        // Without a menu the header is GONE and no placement runs, so onLayoutChanged is never
        // called from here.
        boolean hasMenu = adapter.message != null && adapter.hasMenuFor(adapter.message);
        headerView.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
        if (hasMenu) {

            // Thread messages get a 48dp start indent on the header unless compact mode is on.
            if (message != null && message.isFromThread) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                if (!compactMode) {
                    layoutParams.setMarginStart(UIUtil.dip2px(context, 48));
                }
            }

            // Show the message itself in the header above the menu
            if (message != null) {
                // The view type comes from messageType and the thread flag; a null view leaves the
                // header empty but still placed.
                MessageItemView itemView;
                if (message.isFromThread) {
                    itemView = ChatMessageItem.createThreadedView(headerView.getContext(), message.messageType);
                    if (compactMode) {
                        itemView.enableCompactMode();
                    }
                } else {
                    itemView = ChatMessageItem.createView(headerView.getContext(), message.messageType);
                }
                if (itemView != null) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    itemView.setMessageItem(message);
                    itemView.setOnClickMessageListener(this);
                    headerView.f.addView(itemView, params);
                }
            }


            // Measured heights exist only after layout, so placement waits for the first global
            // layout and removes the listener so it runs once.
            emojiPanelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    emojiPanelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                    int headerHeight = headerView.getMeasuredHeight();

                    int menuHeight = menuList.getMeasuredHeight();

                    // The menu counts as at least 270dp tall, so a short menu still reserves that
                    // room below the anchor.
                    int decoHeight = UIUtil.dip2px(context, 270);
                    if (menuHeight < decoHeight) {
                        menuHeight = decoHeight;
                    }

                    int screenHeight = UIUtil.getDisplayHeight(context);
                    int statusBarHeight = UIUtil.getStatusBarHeight(context);
                    int actualHeight = headerHeight + menuHeight;
                    // delta is the space from the anchor to the bottom of the screen, e.g. a
                    // 2000px screen with anchorTop 1200 gives 800; a header of 300 and a menu of
                    // 400 (700) fit, so the margin is 1200 minus the status bar.
                    int delta = anchorTop > 0 ? screenHeight - anchorTop : screenHeight;
                    // Keep the header at the anchor if everything fits below it, otherwise shift it up
                    if (delta > actualHeight) {
                        layoutParams.topMargin = anchorTop - statusBarHeight;
                        headerView.setLayoutParams(layoutParams);
                    } else {
                        boolean positionTop;
                        // The anchor is taller than the header: the header moves up by the
                        // distance from the anchor's bottom to the menu list's top, so the preview
                        // ends where the menu begins.
                        if (anchorHeight > headerHeight) {
                            positionTop = true;
                            int dy = anchorTop + anchorHeight - menuList.getTop();
                            // The touchY tests read topMargin before it is overwritten, so they
                            // compare against the margin from the layout.
                            if (touchY < actualHeight) {
                                positionTop = false;
                            }
                            layoutParams.topMargin = anchorTop - dy - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);
                            if (listener != null) {
                                listener.onLayoutChanged(positionTop, dy);
                            }
                        } else if (anchorTop < 0){
                            positionTop = true;
                            int dy = anchorTop + anchorHeight - menuList.getTop();
                            dy += layoutParams.bottomMargin;
                            if (touchY < actualHeight + layoutParams.topMargin) {
                                positionTop = false;
                            }
                            layoutParams.topMargin = anchorTop - dy - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);
                            if (listener != null) {
                                listener.onLayoutChanged(positionTop, dy);
                            }
                        } else {
                            positionTop = true;
                            // Moves the header up by exactly the overflow: with delta 800, header
                            // 300 and menu 600, dy is 100 and the margin becomes 1200 - 100 minus
                            // the status bar.
                            int dy = actualHeight - delta;
                            if (touchY < actualHeight + layoutParams.topMargin) {
                                positionTop = false;
                            }
                            layoutParams.topMargin = anchorTop - dy - statusBarHeight;
                            headerView.setLayoutParams(layoutParams);
                            if (listener != null) {
                                listener.onLayoutChanged(positionTop, dy);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Removes any dialog already shown under this tag in the same transaction, so only one is
     * open; the back stack entry lets Back pop it, and show commits the transaction.
     */
    public void showPanel(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        String tag = TAG;
        Fragment prev = manager.findFragmentByTag(tag);

        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        show(ft, tag);
    }

}
