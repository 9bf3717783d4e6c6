/*
 * Package-private pass-throughs that let the dialog list rows resolve theme colours and drawables
 * and tint their radio buttons and check boxes with Material Dialogs' helpers, returning each
 * helper's result unchanged.
 */
package app.ui.dialog.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.afollestad.materialdialogs.util.DialogUtils;

/**
 * The tints and theme lookups of the dialog list rows, handed on to Material Dialogs' own helpers.
 */
final class DrawableTints {

    /**
     * Private so that the class is used only through its static helpers.
     */
    private DrawableTints() {
    }

    static int resolveDisabledColor(Context context) {
        return DialogUtils.getDisabledColor(context);
    }

    static int resolveColor(Context context, int attr) {
        return DialogUtils.resolveColor(context, attr);
    }

    static Drawable resolveDrawable(Context context, int attr) {
        return DialogUtils.resolveDrawable(context, attr);
    }

    /**
     * Radio buttons take a full colour state list, while check boxes take a single colour.
     */
    static void tintRadioButton(RadioButton radioButton, ColorStateList colors) {
        MDTintHelper.setTint(radioButton, colors);
    }

    static void tintCheckBox(CheckBox checkBox, int color) {
        MDTintHelper.setTint(checkBox, color);
    }
}
