/*
 * Marks text as clickable and draws it white with no underline, the same look as BuddyChatSpan,
 * but a tap on it does nothing.
 */
package app.text.spans;

import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ui.AppContext2;

import com.brivivel.zoom.R;

public final class NoOpClickSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        // Do nothing
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContext2.getContext(), R.color.zm_white));
        ds.setUnderlineText(false);
    }
}
