/*
 * Shows a bottom-sheet dialog with one tab and one pager page per emoji reaction on a chat
 * message. Each tab is labelled for accessibility with the emoji name and its count.
 * onCreateDialog sizes the sheet from the largest reaction count. onCreateView filters and sorts
 * the reactions into the pager adapter, opens the page whose emoji matches selectedTabKey and
 * links the tabs to the pager. The fragment listens for tab selection itself, registering in
 * onCreateView and unregistering in onDestroyView, and its public fields are read during creation,
 * so they need to be assigned before the dialog is shown.
 */
package app.chat.threads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brivivel.zoom.R;
import com.google.android.material.tabs.TabLayout;
import com.zipow.videobox.view.mm.sticker.CommonEmojiHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.sheet.BottomSheetPageListener;
import app.sheet.ViewPagerBottomSheetDialog;
import app.sheet.ViewPagerBottomSheetDialogFragment;
import us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMViewPager;

public class ReactionDetailDialog extends ViewPagerBottomSheetDialogFragment implements TabLayout.OnTabSelectedListener {
    public static final String TAG = ReactionDetailDialog.class.getSimpleName();

    /**
     * Handed as given to the dialog and the pager adapter; getContext() is used only to read the
     * display height.
     */
    public Context context;
    public TabLayout tabLayout;
    public ZMViewPager viewPager;
    public ReactionPagerAdapter pagerAdapter;
    /**
     * A nonzero fixedHeight or expandedHeight overrides the computed peek or expanded height in
     * pixels; 0 means the ratio of the display height is used.
     */
    public int fixedHeight = 0;
    public int expandedHeight = 0;
    /**
     * Offscreen page limit for the pager; with the default 5, up to five pages on each side of the
     * current one stay alive.
     */
    public int pageLimit = 5;

    /**
     * Message whose reactions fill the tabs; when it is null the pager is empty and getMaxCount
     * gives 0, which picks the smallest sheet band.
     */
    public ChatMessageItem reactionData;
    /**
     * Emoji of the tab to open first; a key that matches no reaction opens tab 0.
     */
    public String selectedTabKey;

    /**
     * Sizes the sheet in three bands by the highest reaction count. Example: a top count of 4
     * picks the 0.45/0.60 band, so on a 2000 px display the peek height is 900 px and the expanded
     * height is 1200 px.
     */
    @Override public Dialog onCreateDialog(Bundle inState) {
        ViewPagerBottomSheetDialog dialog = new ViewPagerBottomSheetDialog(this.context, R.style.SheetDialog);

        float peekRatio = 0.6F ;
        float expandedRatio = 0.6F ;
        long maxCount = this.getMaxCount();
        if (maxCount >= 5) {
            peekRatio = 0.60F ;
            expandedRatio = 0.7F ;
        } else if (this.getMaxCount() >= 3) {
            peekRatio = 0.45F ;
            expandedRatio = 0.60F ;
        } else {
            peekRatio = 0.33F ;
            expandedRatio = 0.50F ;
        }
        // Without a host context the display height can't be read, so the dialog is returned with
        // no heights set.
        if (getContext() == null) {
            return dialog;
        }
        int dialogPeekHeight = (int) (UIUtil.getDisplayHeight(getContext()) * peekRatio);
        int dialogExpandedHeight = (int) (UIUtil.getDisplayHeight(getContext()) * expandedRatio);

        // The peek height is pushed into the sheet right away only if the dialog already reports
        // being created.
        dialog.peekHeight = fixedHeight != 0 ? fixedHeight : dialogPeekHeight;
        if (dialog.created) {
            dialog.applyPeekHeight();
        }
        int dialogHeight = expandedHeight != 0 ? expandedHeight : dialogExpandedHeight;
        dialog.dialogHeight = dialogHeight;
        // The window is pinned to the bottom at full width and the chosen height, again only once
        // the dialog is created.
        if (dialog.created && dialogHeight > 0) {
            dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
            dialog.window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Undoes the add made in onCreateView.
        this.tabLayout.removeOnTabSelectedListener(this);
        super.onDestroyView();
    }

    /**
     * Jumps the pager to the tapped tab without a scroll animation, then asks the fragment's root
     * view to lay out again.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.getPosition(), false);

            View view =  getView();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    /**
     * Unselect and reselect need no work; only a selection moves the pager.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Builds the pager from reactionData, then wires the tabs, the sheet drag listener and the tab
     * descriptions, in that order. The adapter must be set before setupWithViewPager so the tabs
     * are created from its pages.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_reaction_emoji_detail_dialog, container, false);
        this.tabLayout = (TabLayout)view.findViewById(R.id.tablayout);
        this.viewPager = (ZMViewPager)view.findViewById(R.id.viewpager);
        this.pagerAdapter = new ReactionPagerAdapter(this.context, getChildFragmentManager());
        this.pagerAdapter.threadMessage = reactionData;
        // keep only the reactions that were used at least once
        if (reactionData != null && reactionData.reactions != null) {
            // The adapter's list is cleared before filling, so it holds only this message's
            // reactions.
            this.pagerAdapter.reactions.clear();
            for (EmojiReaction emojiReaction : this.pagerAdapter.threadMessage.reactions) {
                if (emojiReaction.count == 0L) {
                    continue;
                }
                this.pagerAdapter.reactions.add(emojiReaction);
            }
            // Sorted with the adapter's own comparator, so the tab order is the adapter's page
            // order.
            Collections.sort(this.pagerAdapter.reactions, new ReactionPagerAdapter.ReactionComparator());
        }
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOffscreenPageLimit(this.pageLimit);

        // index of the tab with the selected emoji
        int selectedIndex = 0;
        List<EmojiReaction> pageReactions;
        // selectedIndex counts the reactions passed before StringUtil.n(key, emoji) stops the
        // loop. Example: with tabs A, B, C and key B, A is passed and the loop stops at B, giving
        // 1. With no match it runs to 3, and the size check resets that to 0.
        if (!StringUtil.m(this.selectedTabKey) && (pageReactions = this.pagerAdapter.reactions) != null) {
            Iterator<EmojiReaction> iterator = pageReactions.iterator();
            while (iterator.hasNext() && !StringUtil.n(this.selectedTabKey, iterator.next().emoji)) {
                selectedIndex++;
            }
            if (selectedIndex >= pageReactions.size()) {
                selectedIndex = 0;
            }
        }
        // The page is set before the tabs are attached, so setupWithViewPager selects the matching
        // tab.
        this.viewPager.setCurrentItem(selectedIndex);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Removing first keeps a recreated view from adding this twice.
        this.tabLayout.removeOnTabSelectedListener(this);
        this.tabLayout.addOnTabSelectedListener(this);

        // look for the parent view that carries the bottom sheet behavior
        View bottomSheetParent = this.viewPager;
        while (bottomSheetParent != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheetParent.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior() instanceof ZMViewPagerBottomSheetBehavior) {
                break;
            }
            ViewParent parent = bottomSheetParent.getParent();
            if (parent instanceof View) {
                bottomSheetParent = (View) parent;
            } else {
                bottomSheetParent = null;
            }
        }
        if (bottomSheetParent != null) {
            this.viewPager.addOnPageChangeListener(new BottomSheetPageListener(this.viewPager, bottomSheetParent));
        }

        //add tab accessibility
        for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                String tabString;
                Resources resources = this.pagerAdapter.context.getResources();
                if (resources != null) {
                    CommonEmojiHelper.j();
                    if (this.pagerAdapter.reactions.get(i).emoji != null) {
                        String emojiName = CommonEmojiHelper.t(this.pagerAdapter.reactions.get(i).emoji);
                        int reactionCount = (int) this.pagerAdapter.reactions.get(i).count;
                        tabString = resources.getQuantityString(R.plurals.zm_accessibility_reacion_label_88133,
                                reactionCount, emojiName, reactionCount);
                    } else {
                        tabString = null;
                    }
                } else {
                    tabString = null;
                }
                if (!StringUtil.m(tabString)) {
                    tab.setContentDescription(tabString);
                }
            }
        }
        return view;
    }

    /**
     * Largest count over all reactions, including the count-0 ones the tabs leave out; a null
     * message or an empty list gives 0. Example: counts 2, 7, 0 return 7.
     */
    public final long getMaxCount() {
        ChatMessageItem threadMessage = this.reactionData;
        if (threadMessage == null) {
            return 0L;
        }
        List<EmojiReaction> reactions = threadMessage.reactions;
        if (reactions == null || reactions.size() == 0) {
            return 0L;
        }
        long maxCount = 0L;
        for (EmojiReaction emojiReaction : reactions) {
            if (emojiReaction.count > maxCount) {
                maxCount = emojiReaction.count;
            }
        }
        return maxCount;
    }
}
