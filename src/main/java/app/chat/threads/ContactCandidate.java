package app.chat.threads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.MemCache;

/** A contact offered in a select-contacts list: who it is and the row that shows it. */
public class ContactCandidate {
    public String itemId;
    public String buddyJid;
    public String screenName;
    public String email;
    /** What the quick-search index sorts by; the email when empty. */
    public String sortKey;
    public boolean isChecked;

    /**
     * The row of this contact, reusing convertView when it is one. The default mode shows the
     * email under the name; showLeftImg puts a check box before it (checked as well when everyone
     * is). showAvatar shows the avatar placeholder.
     */
    public View getView(Context context, View convertView, boolean isDefaultMode, boolean showLeftImg,
                  MemCache<String, Bitmap> avatarCache, boolean showStatus, boolean showAvatar, boolean isEveryoneChecked) {
        Row row = convertView instanceof Row ? (Row) convertView : new Row(context);
        row.check.setVisibility(showLeftImg ? View.VISIBLE : View.GONE);
        row.check.setChecked(isChecked || isEveryoneChecked);
        row.name.setText(screenName != null ? screenName : email);
        row.detail.setText(email);
        row.detail.setVisibility(isDefaultMode && email != null ? View.VISIBLE : View.GONE);
        row.avatar.setVisibility(showAvatar ? View.VISIBLE : View.GONE);
        row.avatar.setImageResource(R.drawable.zm_ic_avatar_group);
        return row;
    }

    /** A contact row: check box, avatar, then the name over the email. */
    public static class Row extends LinearLayout {
        final CheckBox check;
        final ImageView avatar;
        final TextView name;
        final TextView detail;

        public Row(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            check = new CheckBox(context);
            check.setClickable(false);
            check.setFocusable(false);
            addView(check);
            avatar = new ImageView(context);
            addView(avatar, new LayoutParams(pad * 5, pad * 5));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            name = new TextView(context);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            detail = new TextView(context);
            texts.addView(name);
            texts.addView(detail);
            addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
