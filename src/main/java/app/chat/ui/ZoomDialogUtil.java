/*
 * Full-screen picker for the interpretation language a participant listens to. show opens it only
 * while interpretation is running; onCreateView lists original audio first and then each available
 * language, and works out which row matches the active one. onStart clicks that row so its check
 * mark appears, and Done writes the chosen row back to InterpretationMgr.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.widget.ActionItem;
import app.widget.MenuItemAdapter;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.InterpretationMgr;
import com.zipow.videobox.util.ConfLocalHelper;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class ZoomDialogUtil extends ZMDialogFragment implements View.OnClickListener {

    public MenuItemAdapter<ActionItem> adapter;
    public ListView listView;
    public int selectedIndex;
    public View btnBack, btnDone;
    /**
     * Language codes in list order; list position p maps to availableLanguages[p - 1] because
     * position 0 is original audio.
     */
    public int[] availableLanguages;


    /**
     * A null activity or interpretation that has not started opens nothing.
     */
    public static void show(ZMActivity activity) {
        if (activity == null) {
            return;
        }
        if (!ConfLocalHelper.isInterpretationStarted(ConfMgr.getInstance().getInterpretationObj())) {
            return;
        }
        SimpleActivity.B(activity, ZoomDialogUtil.class.getName(), new Bundle(), 0, false, true);
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            finishFragment(false);
        } else if (view == btnDone) {
            InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
            if (interpretationMgr != null) {
                // Position 0 is sent as -1; otherwise the offset applies, e.g. with codes {5, 9}
                // position 2 sends 9.
                int language = (selectedIndex == 0) ? -1 : availableLanguages[selectedIndex - 1];
                interpretationMgr.setParticipantActiveLan(language);
            }
            finishFragment(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so selectedIndex and the language array survive a
        // rotation.
        this.setRetainInstance(true);
        this.setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle paramBundle) {

        View view = layoutInflater.inflate(R.layout.zm_language_interpretation, null);

        this.listView = view.findViewById(R.id.show_languages);

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        btnDone = view.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);

        adapter = new MenuItemAdapter<>(getActivity(), R.drawable.zm_group_type_select, getString(R.string.zm_accessibility_icon_item_selected_19247));

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped row is marked selected and every other row is cleared before the
                // redraw, so one row carries the check.
                for (int i = 0; i < adapter.getCount(); i++) {
                    //find which need to be checked
                    ActionItem actionItem = (ActionItem) parent.getItemAtPosition(i);
                    if (i == position) {
                        selectedIndex = position;
                        actionItem.setSelected(true);
                    } else {
                        actionItem.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        view.setOnClickListener(this);


        selectedIndex = 0;
        InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
        // With no manager, -1 stands as the active language and no language rows are added, so
        // original audio is preselected.
        int participateLan = interpretationMgr != null ? interpretationMgr.getParticipantActiveLan() : -1;
        ArrayList<ActionItem> actionItemArrayList = new ArrayList<>();
        actionItemArrayList.add(new ActionItem(getResources().getString(R.string.zm_language_interpretation_original_audio_103374), null));
        if (interpretationMgr != null && (this.availableLanguages = interpretationMgr.getAvailableInterpreteLansList()) != null)
            for (int i = 0; i < this.availableLanguages.length; i++) {
                // A matching code moves the preselection to its row, offset by one for the
                // original-audio row; with no match row 0 stays selected.
                if (participateLan == this.availableLanguages[i])
                    selectedIndex = i + 1;
                // Each language code indexes LAN_NAME_IDS directly to get its display-name string.
                actionItemArrayList.add(new ActionItem(getResources().getString(InterpretationMgr.LAN_NAME_IDS[this.availableLanguages[i]]), null));
            }

        adapter.addAll(actionItemArrayList);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView has filled the adapter; a null view still reaches the item
        // listener, which marks the preselected row.
        listView.performItemClick(null, selectedIndex, 0);
    }
}
