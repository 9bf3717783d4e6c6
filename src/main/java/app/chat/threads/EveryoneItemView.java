package app.chat.threads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The "everyone" row of a select-contacts list: a contact row whose check stands for all. */
public class EveryoneItemView extends ContactCandidate.Row {
    private boolean checkVisible = true;
    private final TextView presence;

    public EveryoneItemView(Context context) {
        super(context);
        presence = new TextView(context);
        addView(presence);
    }

    public void setHidePresencePanel(boolean hide) {
        presence.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setCheckVisible(boolean visible) {
        checkVisible = visible;
        check.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContactsDesc(String desc) {
        detail.setText(desc);
        detail.setVisibility(View.VISIBLE);
    }

    /** Binds the row: the given text (none when null) as presence, and the checked state. */
    public void bind(String presenceText, boolean checked) {
        presence.setText(presenceText);
        check.setChecked(checked);
        check.setVisibility(checkVisible ? View.VISIBLE : View.GONE);
    }

    public void setScreenName(String screenName) {
        name.setText(screenName);
    }

    public void setAvatar(int resId) {
        avatar.setVisibility(View.VISIBLE);
        avatar.setImageResource(resId);
    }
}
