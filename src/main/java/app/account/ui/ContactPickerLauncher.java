/*
 * Builds a one-tap contact list from the messenger's buddies, filtered by the params, and hands
 * the choice back to the calling fragment. launchPicker only packs its many arguments into
 * ContactPickerParams for launch. The candidates list and the checked array are parallel by index
 * and shared with the click handler, which builds the result from them.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Lets the user pick contacts; the picks come back to the fragment's onActivityResult as
 * RESULT_OK with an ArrayList of IMAddrBookItem in "selectedItems", plus the extras given.
 */
public class ContactPickerLauncher {
    /** What the picker offers and how many may be picked. */
    public static class ContactPickerParams {
        public String title;
        public String btnOkText;
        public String instructionMessage;
        public boolean isAnimBottomTop;
        public boolean isOnlySameOrganization;
        public boolean isContainsAllInGroup;
        public boolean includeRobot;
        /**
         * launchPicker never sets this, so through that path Zoom Rooms stay in the list.
         */
        public boolean mFilterZoomRooms;
        /** 0: no limit. */
        public int maxSelectCount;
        /** Jids shown as already picked. */
        public List<String> preSelectedItems;
        /** Jids left out of the picker. */
        public List<String> ignoreJids;
    }

    public static void launchPicker(Fragment fragment, String title, List<String> preSelectedItems, String btnOkText,
                                    String instructionMessage, boolean onlySameOrganization, Bundle extras, boolean includeRobot,
                                    int requestCode, boolean containsAllInGroup, List<String> ignoreJids, boolean animBottomTop,
                                    int maxSelectCount) {
        ContactPickerParams params = new ContactPickerParams();
        params.title = title;
        params.preSelectedItems = preSelectedItems;
        params.btnOkText = btnOkText;
        params.instructionMessage = instructionMessage;
        params.isOnlySameOrganization = onlySameOrganization;
        params.includeRobot = includeRobot;
        params.isContainsAllInGroup = containsAllInGroup;
        params.isAnimBottomTop = animBottomTop;
        params.maxSelectCount = maxSelectCount;
        params.ignoreJids = ignoreJids;
        launch(fragment, params, requestCode, extras);
    }

    public static void launch(final Fragment fragment, final ContactPickerParams params, final int requestCode, final Bundle extras) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        // Without a fragment attached to an activity, or without a messenger, no list is shown and
        // onActivityResult is never called.
        if (fragment == null || fragment.getActivity() == null || messenger == null) {
            return;
        }
        final List<ZoomBuddy> candidates = new ArrayList<>();
        for (ZoomBuddy buddy : messenger.getAllBuddies()) {
            // A buddy is kept only if robots are allowed or it is not one, Zoom Rooms are not
            // filtered out or it is not one, and its jid is not ignored; with includeRobot false,
            // a robot buddy is skipped.
            if ((params.includeRobot || !buddy.isRobot()) && !(params.mFilterZoomRooms && buddy.isZoomRoom())
                    && (params.ignoreJids == null || !params.ignoreJids.contains(buddy.getJid()))) {
                candidates.add(buddy);
            }
        }
        CharSequence[] labels = new CharSequence[candidates.size()];
        // Final so the click handler can capture it; index i always refers to candidates.get(i).
        final boolean[] checked = new boolean[candidates.size()];
        for (int i = 0; i < labels.length; i++) {
            ZoomBuddy buddy = candidates.get(i);
            labels[i] = buddy.getScreenName();
            // Pre-selection matches by jid, so a pre-selected jid that was filtered out above
            // simply has no row.
            checked[i] = params.preSelectedItems != null && params.preSelectedItems.contains(buddy.getJid());
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
        builder.title = params.title;
        builder.items = labels;
        builder.mode = 2;
        // A tap picks the contact, together with those shown as already picked, and closes the list.
        builder.itemClickListener = (dialog, which) -> {
            checked[which] = true;
            ArrayList<IMAddrBookItem> picked = new ArrayList<>();
            // The tapped contact goes first and counts toward the limit; if IMAddrBookItem.f gives
            // null for it, it is left out.
            IMAddrBookItem tapped = IMAddrBookItem.f(candidates.get(which));
            if (tapped != null) {
                picked.add(tapped);
            }
            for (int i = 0; i < checked.length; i++) {
                // Other checked rows follow in list order until maxSelectCount is reached: with a
                // limit of 2, rows 0 and 3 pre-selected and row 1 tapped, the result is rows 1 and
                // 0, and row 3 is dropped.
                if (i != which && checked[i] && (params.maxSelectCount <= 0 || picked.size() < params.maxSelectCount)) {
                    IMAddrBookItem item = IMAddrBookItem.f(candidates.get(i));
                    if (item != null) {
                        picked.add(item);
                    }
                }
            }
            Intent data = new Intent();
            if (extras != null) {
                // Extras are copied first, so an extra already named "selectedItems" is replaced
                // by the picks.
                data.putExtras(extras);
            }
            data.putExtra("selectedItems", picked);
            // The result goes straight to the fragment's own onActivityResult, not through an
            // activity result.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        };
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.show();
    }
}
