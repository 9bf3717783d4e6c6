/*
 * Screen for editing notification keywords in one comma-separated field. When created, it fills
 * the field with the current keywords from NotificationSettingMgr. On Done it splits the text,
 * drops empty entries and entries that differ only by case, and sends applyKeyword either the
 * whole list or its difference from the loaded list. A settings listener, registered between
 * onStart and onStop, closes the screen when the keyword update is reported, and Done also
 * dismisses it directly.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.NotificationSettingUI;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.NotificationSettingMgr;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.UIUtil;

public class KeywordSettingFragment extends ZMDialogFragment implements View.OnClickListener {
    public TextView doneButton;
    public EditText keywordInput;
    public Button backButton;
    /**
     * Keywords as loaded in onActivityCreated, used as the baseline for the add/remove difference;
     * null if the manager was unavailable.
     */
    public List<String> keywords;
    /**
     * Added in onStart and removed in onStop, so only updates reported while started close the
     * screen.
     */
    public NotificationSettingUI.SimpleNotificationSettingUIListener settingListener = new NotificationSettingUI.SimpleNotificationSettingUIListener() {
        @Override
        public void OnKeyWordSettingUpdated() {
            super.OnKeyWordSettingUpdated();
            KeywordSettingFragment.this.dismiss();
        }
    };

    @Override
    public void dismiss() {
        UIUtil.closeSoftKeyboard(getActivity(), getView());
        finishFragment(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr != null) {
            keywords = notificationSettingMgr.getKeywordSetting();
        }
        if (keywords != null && !keywords.isEmpty()) {
            // Joins with commas and no spaces: [work, urgent] becomes "work,urgent", with the
            // cursor placed after the last character.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < keywords.size(); i++) {
                if (i == 0) {
                    buffer.append(keywords.get(i));
                } else {
                    buffer.append(",");
                    buffer.append(keywords.get(i));
                }
            }
            keywordInput.setText(buffer.toString());
            keywordInput.setSelection(buffer.length());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.viewRight) {
            String keywordsStr = keywordInput.getText().toString();
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            // Nothing is saved and the screen stays open when there is no messenger or its
            // connection is not good.
            if (zoomMessenger == null) {
                return;
            }
            if (!zoomMessenger.isConnectionGood()) {
                return;
            }
            // An empty field splits into one empty string, which the filter below drops; text made
            // only of commas splits into no entries at all.
            List wordList = Arrays.asList(keywordsStr.split(","));
            if (!wordList.isEmpty()) {
                LinkedHashMap map = new LinkedHashMap();
                for (Object item : wordList) {
                    String word = (String) item;
                    // Keys are lower-cased, so the first spelling wins: "Work,work,WORK" keeps
                    // only "Work". Spaces are not trimmed, so " work" counts as a separate
                    // keyword.
                    if (!(TextUtils.isEmpty(word) || map.containsKey(word.toLowerCase()))) {
                        map.put(word.toLowerCase(), word);
                    }
                }
                if (map.isEmpty()) {
                    wordList = new ArrayList();
                } else {
                    wordList = new ArrayList(map.values());
                }
            }
            NotificationSettingMgr notificationSettingMgr = PTApp.getInstance().getNotificationSettingMgr();
            if (notificationSettingMgr != null) {
                // With no baseline, the whole list is sent as additions and nothing is removed.
                if (keywords == null || keywords.isEmpty()) {
                    notificationSettingMgr.applyKeyword(wordList, null);
                } else {
                    // The difference is case-sensitive: changing "work" to "Work" removes "work"
                    // and adds "Work".
                    ArrayList addKeywords = new ArrayList();
                    ArrayList removeKeywords = new ArrayList();
                    for (Object item : wordList) {
                        String keywordStr = (String) item;
                        if (!keywords.contains(keywordStr)) {
                            addKeywords.add(keywordStr);
                        }
                    }
                    for (Object item : keywords) {
                        String key = (String) item;
                        if (!wordList.contains(key)) {
                            removeKeywords.add(key);
                        }
                    }
                    notificationSettingMgr.applyKeyword(addKeywords, removeKeywords);
                }
            }
            // Reached even when the manager is null, in which case the edit is dropped.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_notification_add_keywords, container, false);
        backButton = (Button) view.findViewById(R.id.btnBack);
        doneButton = (TextView) view.findViewById(R.id.viewRight);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        keywordInput = (EditText) view.findViewById(R.id.zm_notification_keywords_editText);
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        NotificationSettingUI.getInstance().addListener(settingListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationSettingUI.getInstance().removeListener(settingListener);
    }
}
