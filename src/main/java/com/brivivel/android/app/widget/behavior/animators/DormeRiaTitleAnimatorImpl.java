/*
 * Switches the toolbar title for an attendee screen: collapsed shows the default title, expanded
 * shows the attendee's name, company and position line, and avatar. needCollapse compares the
 * bottom of the name text in the list's header row with the app bar's bottom on screen.
 * setUserInfo stores the strings, loads the avatar and reapplies the current state. Tapping the
 * avatar scrolls the list to the top and forces the collapsed state.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public class DormeRiaTitleAnimatorImpl extends BaseToolbarAnimator {

    /**
     * Lists whose first visible position is below this scroll smoothly to the top; further ones
     * jump.
     */
    private static final int MIN_ITEMS_FOR_FAST_SCROLL = 5;
    private final String defaultTitle;

    @BindView(R.id.toolbar_title)
    public CustomToolbarTitle title;
    private CharSequence name;
    private CharSequence positionCompany;

    @BindView(R.id.recycler_view)
    public ObservableRecyclerView recyclerView;

    public DormeRiaTitleAnimatorImpl(View root, String defaultTitle) {
        super(root);
        this.defaultTitle = defaultTitle;
        // The superclass constructor has already bound title, so the listener can be set here.
        title.setAvatarViewClickListener(v -> scrollUpAndCollapse());
    }

    private void scrollUpAndCollapse() {
        LinearLayoutManager largeLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast requires a LinearLayoutManager. A first visible position of 3 scrolls smoothly,
        // while 12 jumps straight to position 0.
        if (largeLayoutManager.findFirstVisibleItemPosition() < MIN_ITEMS_FOR_FAST_SCROLL) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
        // Forces collapsed content without animation whatever needCollapse says; the next onUpdate
        // re-evaluates it.
        setCollapsed(true);
    }

    @Override
    public void collapseStaticContent() {
        super.collapseStaticContent();
        title.setTitle(defaultTitle);
        title.hideAvatar();
        title.setSubtitle("");
    }

    @Override
    public void expandStaticContent() {
        super.expandStaticContent();
        // Before setUserInfo runs, name is null and expanding only changes background and
        // elevation.
        if (name != null) {
            title.setTitle(name);
            title.setSubtitle(positionCompany);
            title.showAvatar();
        }
    }

    @Override
    public boolean needCollapse() {
        boolean result = false;
        // With no header row in the list, the result stays false.
        View header = recyclerView.findViewById(R.id.attendee_header);
        // Header can be not loaded
        if (header != null) {
            int[] nameLocationArr = new int[2];
            View nameTV = header.findViewById(R.id.name_text_view);
            nameTV.getLocationOnScreen(nameLocationArr);
            int[] appbarLocationArr = new int[2];
            appBar.getLocationOnScreen(appbarLocationArr);
            // A name text at y 400 with height 60 ends at 460; against an app bar ending at 168
            // that gives true, and false once the text's bottom is above 168.
            result = nameLocationArr[1] + nameTV.getMeasuredHeight() > appbarLocationArr[1] + appBar.getMeasuredHeight();
        }
        return result;
    }

    public void setUserInfo(Attendee user, HubSettings settings) {
        this.name = user.badge().attrs().fullName();
        this.positionCompany = Utils.getAttendeeCompanyPosition(title.getContext(), user.badge(), settings);
        title.loadAvatar(user);
        // Reapplies the current state without animation so a new name and avatar show at once when
        // expanded.
        setCollapsed(isCollapsed());
    }

}
