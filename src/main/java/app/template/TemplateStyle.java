package app.template;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/** The text style a message template gives one of its texts: a colour and bold/italic. */
public class TemplateStyle {
    /** A colour such as "#FF0000"; empty leaves the view's colour. */
    public String color;
    public boolean bold;
    public boolean italic;

    public void applyTo(TextView textView) {
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(color)) {
            try {
                textView.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // an unknown colour keeps the view's own
            }
        }
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        textView.setTypeface(textView.getTypeface(), style);
    }
}
