package com.brivivel.android.app.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.afollestad.materialdialogs.Theme;
import com.brivivel.android.app.R;

import androidx.core.content.ContextCompat;

import java.text.NumberFormat;

/**
 * A MaterialDialog builder that applies icon, title and message to alert dialog
 * with image
 */
public class DialogWithImageBuilder {

    private final Context context;
    private final MaterialDialog.Builder wrappedBuilder;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;

    public DialogWithImageBuilder(@NonNull Context context) {
        this.context = context;
        wrappedBuilder = new MaterialDialog.Builder(context);
        // The layout is inflated without a parent and passed to the wrapped builder as the custom
        // content view; icon, title and message are taken from it, so setters on those views
        // change the dialog directly.
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_alert_with_image, null);
        wrappedBuilder.customView(dialogLayout, false);

        icon = (ImageView) dialogLayout.findViewById(R.id.icon);
        title = (TextView) dialogLayout.findViewById(R.id.caption);
        message = (TextView) dialogLayout.findViewById(R.id.message);
    }

    @CheckResult
    public DialogWithImageBuilder autoDismiss(boolean dismiss) {
        // Controls whether the dialog closes by itself after a button is pressed.
        wrappedBuilder.autoDismiss(dismiss);
        return this;
    }

    /**
     * Changes the background color of the dialog.
     *
     * @param color The color to change the background to.
     */
    @CheckResult
    public DialogWithImageBuilder backgroundColor(@ColorInt int color) {
        wrappedBuilder.backgroundColor(color);
        return this;
    }

    @CheckResult
    @SuppressLint("ResourceType")
    public DialogWithImageBuilder backgroundColorAttr(@AttrRes int colorAttr) {
        // The attribute is resolved against the wrapped builder's context at call time, so later
        // theme changes do not update it.
        wrappedBuilder.backgroundColorAttr(colorAttr);
        return this;
    }

    /**
     * Changes the background color of the dialog.
     *
     * @param colorRes The resource ID of a color to change the background to.
     */
    @CheckResult
    public DialogWithImageBuilder backgroundColorRes(@ColorRes int colorRes) {
        wrappedBuilder.backgroundColorRes(colorRes);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder btnSelector(@DrawableRes int selectorRes) {
        // The same selector is applied to all three button slots.
        wrappedBuilder.btnSelector(selectorRes);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder btnSelector(@DrawableRes int selectorRes, DialogAction which) {
        // Maps the action's ordinal to a button slot. Ordinal 1 and 2 get their own slots; every
        // other ordinal, including 0, uses the first slot.
        wrappedBuilder.btnSelector(selectorRes, which);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder btnSelectorStacked(@DrawableRes int selectorRes) {
        wrappedBuilder.btnSelectorStacked(selectorRes);
        return this;
    }

    /**
     * Sets the default gravity for stacked buttons.
     *
     * @param gravity The gravity you want to set.
     */
    @CheckResult
    public DialogWithImageBuilder btnStackedGravity(GravityEnum gravity) {
        wrappedBuilder.btnStackedGravity(gravity);
        return this;
    }

    /**
     * Builds the dialog without showing it.
     *
     * @return An instance of MaterialDialog.
     */
    @CheckResult
    public MaterialDialog build() {
        return wrappedBuilder.build();
    }

    /**
     * Changes the color of the buttons ripple (the animation when you click a button).
     *
     * @param rippleColor The color to change it to.
     */
    @CheckResult
    public DialogWithImageBuilder buttonRippleColor(@ColorInt int rippleColor) {
        wrappedBuilder.buttonRippleColor(rippleColor);
        return this;
    }

    @CheckResult
    @SuppressLint("ResourceType")
    public DialogWithImageBuilder buttonRippleColorAttr(@AttrRes int rippleColorAttr) {
        wrappedBuilder.buttonRippleColorAttr(rippleColorAttr);
        return this;
    }

    /**
     * Changes the color of the buttons ripple (the animation when you click a button).
     *
     * @param rippleColorRes The resource ID of the color to change to.
     */
    @CheckResult
    public DialogWithImageBuilder buttonRippleColorRes(@ColorRes int rippleColorRes) {
        wrappedBuilder.buttonRippleColorRes(rippleColorRes);
        return this;
    }

    /**
     * Sets the horizontal gravity of the button bar or each button, in the case of a stacked button bar.
     *
     * @param gravity The horizontal gravity of the button bar or each button, in the case of a stacked button bar.
     */
    @CheckResult
    public DialogWithImageBuilder buttonsGravity(GravityEnum gravity) {
        wrappedBuilder.buttonsGravity(gravity);
        return this;
    }

    /**
     * All callbacks are provided to a single callback object which is passed to the builder.
     *
     * @param callback The {@link MaterialDialog.ButtonCallback} implementation.
     */
    @CheckResult
    public DialogWithImageBuilder callback(MaterialDialog.ButtonCallback callback) {
        wrappedBuilder.callback(callback);
        return this;
    }

    /**
     * A callback is fired when the dialog is canceled.
     *
     * @param callback The OnCancelListener.
     */
    @CheckResult
    public DialogWithImageBuilder cancelListener(DialogInterface.OnCancelListener callback) {
        wrappedBuilder.cancelListener(callback);
        return this;
    }

    /**
     * Sets if the dialog is cancelable with the hardware back button or by touching outside of it.
     *
     * @param cancelable True to allow closing the dialog by touching outside or using the back button.
     */
    @CheckResult
    public DialogWithImageBuilder cancelable(boolean cancelable) {
        // Setting cancelable also sets cancel-on-touch-outside to the same value. Call
        // canceledOnTouchOutside afterwards to set it apart.
        wrappedBuilder.cancelable(cancelable);
        return this;
    }

    /**
     * If the dialog is cancelable, specifies whether the dialog should cancel itself when it's touched outside.
     */
    @SuppressLint("CheckResult")
    public DialogWithImageBuilder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // This overrides the value set by cancelable, so call order matters.
        wrappedBuilder.canceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Sets a prompt checkbox directly below the content view.
     *
     * @param prompt          The text shown next to the checkbox.
     * @param checked         If true, the checkbox will be checked by default.
     * @param checkBoxChanged Called when the checkbox is checked/unchecked.
     */
    @CheckResult
    public DialogWithImageBuilder checkBoxPrompt(CharSequence prompt, boolean checked, @Nullable CompoundButton.OnCheckedChangeListener checkBoxChanged) {
        wrappedBuilder.checkBoxPrompt(prompt, checked, checkBoxChanged);
        return this;
    }

    /**
     * Sets a prompt checkbox directly below the content view.
     *
     * @param promptRes The text resource ID shown next to the checkbox.
     * @param checked   If true, the checkbox will be checked by default.
     */
    @CheckResult
    public DialogWithImageBuilder checkBoxPromptRes(@StringRes int promptRes, boolean checked, CompoundButton.OnCheckedChangeListener checkBoxChanged) {
        // The prompt text is resolved right away from the wrapped builder's context.
        wrappedBuilder.checkBoxPromptRes(promptRes, checked, checkBoxChanged);
        return this;
    }

    /**
     * Sets the content of the dialog.
     */
    @CheckResult
    public DialogWithImageBuilder content(@StringRes int messageRes) {
        // The text is written straight into the inflated message view rather than into the wrapped
        // builder, so builder content settings do not affect it.
        message.setText(messageRes);
        return this;
    }

    /**
     * Sets the text color in the content view.
     */
    @CheckResult
    public DialogWithImageBuilder contentColor(@ColorInt int color) {
        message.setTextColor(color);
        return this;
    }

    /**
     * Sets the text color in the content view.
     */
    @CheckResult
    public DialogWithImageBuilder contentColorRes(@ColorRes int colorRes) {
        message.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Adjusts the line spacing of the content text.
     */
    @CheckResult
    public DialogWithImageBuilder contentLineSpacing(float multiplier) {
        // The line spacing keeps no extra added space and only applies the multiplier; 1.0 is
        // normal spacing.
        message.setLineSpacing(0, multiplier);
        return this;
    }

    /**
     * A callback is fired when the dialog is dismissed.
     *
     * @param callback The OnDismissListener.
     */
    @CheckResult
    public DialogWithImageBuilder dismissListener(DialogInterface.OnDismissListener callback) {
        wrappedBuilder.dismissListener(callback);
        return this;
    }

    /**
     * Sets the dialog's icon drawable.
     *
     * @param drawable The drawable to use.
     */
    @CheckResult
    public DialogWithImageBuilder icon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    /**
     * Sets the dialog's icon.
     *
     * @param resId The resource id of the drawable to use.
     */
    @CheckResult
    public DialogWithImageBuilder iconRes(@DrawableRes int resId) {
        icon.setImageResource(resId);
        return this;
    }

    /**
     * Sets a listener for whole dialog key events.
     *
     * @param callback The key event listener.
     */
    @CheckResult
    public DialogWithImageBuilder keyListener(DialogInterface.OnKeyListener callback) {
        wrappedBuilder.keyListener(callback);
        return this;
    }

    /**
     * Sets the text color for the negative button.
     *
     * @param color The text color as an int.
     */
    @CheckResult
    public DialogWithImageBuilder negativeColor(@ColorInt int color) {
        // Converts the single color into a color state list and sets a flag so the explicit color
        // is kept instead of the theme default.
        wrappedBuilder.negativeColor(color);
        return this;
    }

    /**
     * Sets the text color for the negative button.
     *
     * @param colorAttr The attribute with color inside.
     */
    @CheckResult
    @SuppressLint("ResourceType")
    public DialogWithImageBuilder negativeColorAttr(@AttrRes int colorAttr) {
        // The helper methods on the wrapped builder store the color list in the same field as
        // negativeColor.
        wrappedBuilder.negativeColorAttr(colorAttr);
        return this;
    }

    /**
     * Sets the text color for the negative button.
     *
     * @param colorRes The color resource.
     */
    @CheckResult
    public DialogWithImageBuilder negativeColorRes(@ColorRes int colorRes) {
        wrappedBuilder.negativeColorRes(colorRes);
        return this;
    }

    /**
     * Sets whether the dialog focuses the negative button.
     *
     * @param focus True to focus, false otherwise.
     */
    @CheckResult
    public DialogWithImageBuilder negativeFocus(boolean focus) {
        wrappedBuilder.negativeFocus(focus);
        return this;
    }

    /**
     * Sets the negative button text.
     *
     * @param text Which text to set to the button.
     */
    @CheckResult
    public DialogWithImageBuilder negativeText(@StringRes int text) {
        // This goes through the wrapped builder's own text setter, while the CharSequence overload
        // writes the field directly.
        wrappedBuilder.negativeText(text);
        return this;
    }

    /**
     * Sets the text color for the neutral button.
     *
     * @param color The text color as an int.
     */
    @CheckResult
    public DialogWithImageBuilder neutralColor(@ColorInt int color) {
        wrappedBuilder.neutralColor(color);
        return this;
    }

    @CheckResult
    @SuppressLint("ResourceType")
    public DialogWithImageBuilder neutralColorAttr(@AttrRes int colorAttr) {
        wrappedBuilder.neutralColorAttr(colorAttr);
        return this;
    }

    /**
     * Sets the text color for the neutral button.
     *
     * @param colorRes The color resource.
     */
    @CheckResult
    public DialogWithImageBuilder neutralColorRes(@ColorRes int colorRes) {
        wrappedBuilder.neutralColorRes(colorRes);
        return this;
    }

    /**
     * Sets whether the dialog focuses the neutral button.
     *
     * @param focus True to focus, false otherwise.
     */
    @CheckResult
    public DialogWithImageBuilder neutralFocus(boolean focus) {
        wrappedBuilder.neutralFocus(focus);
        return this;
    }

    /**
     * Sets the neutral button text.
     *
     * @param text Which text to set to the button.
     */
    @CheckResult
    public DialogWithImageBuilder neutralText(@StringRes int text) {
        wrappedBuilder.neutralText(text);
        return this;
    }

    /**
     * A single callback used for all buttons.
     *
     * @param callback The callback to invoke.
     */
    @CheckResult
    public DialogWithImageBuilder onAny(MaterialDialog.SingleButtonCallback callback) {
        wrappedBuilder.onAny(callback);
        return this;
    }

    /**
     * A callback used for the negative button.
     *
     * @param callback The callback to invoke.
     */
    @CheckResult
    public DialogWithImageBuilder onNegative(MaterialDialog.SingleButtonCallback callback) {
        wrappedBuilder.onNegative(callback);
        return this;
    }

    /**
     * A callback used for the neutral button.
     *
     * @param callback The callback to invoke.
     */
    @CheckResult
    public DialogWithImageBuilder onNeutral(MaterialDialog.SingleButtonCallback callback) {
        wrappedBuilder.onNeutral(callback);
        return this;
    }

    /**
     * A callback used for the positive button.
     *
     * @param callback The callback to invoke.
     */
    @CheckResult
    public DialogWithImageBuilder onPositive(MaterialDialog.SingleButtonCallback callback) {
        wrappedBuilder.onPositive(callback);
        return this;
    }

    /**
     * Sets the text color for the positive button.
     *
     * @param color The text color as an int.
     */
    @CheckResult
    public DialogWithImageBuilder positiveColor(@ColorInt int color) {
        wrappedBuilder.positiveColor(color);
        return this;
    }

    /**
     * Sets the text color for the positive button.
     *
     * @param colorAttr The color attribute.
     */
    @CheckResult
    @SuppressLint("ResourceType")
    public DialogWithImageBuilder positiveColorAttr(@AttrRes int colorAttr) {
        wrappedBuilder.positiveColorAttr(colorAttr);
        return this;
    }

    /**
     * Sets the text color for the positive button.
     *
     * @param colorRes The color resource.
     */
    @CheckResult
    public DialogWithImageBuilder positiveColorRes(@ColorRes int colorRes) {
        wrappedBuilder.positiveColorRes(colorRes);
        return this;
    }

    /**
     * Sets whether the dialog focuses the positive button.
     *
     * @param focus True to focus, false otherwise.
     */
    @CheckResult
    public DialogWithImageBuilder positiveFocus(boolean focus) {
        wrappedBuilder.positiveFocus(focus);
        return this;
    }

    /**
     * Sets the positive button text.
     *
     * @param text Which text to set to the button.
     */
    @CheckResult
    public DialogWithImageBuilder positiveText(@StringRes int text) {
        wrappedBuilder.positiveText(text);
        return this;
    }

    /**
     * Sets the dialog progress.
     *
     * @param indeterminate True if this progress dialog is indeterminate in nature.
     * @param max           The maximum number of progress units.
     */
    @CheckResult
    public DialogWithImageBuilder progress(boolean indeterminate, int max) {
        wrappedBuilder.progress(indeterminate, max);
        return this;
    }

    /**
     * Sets whether the indeterminate progress uses the horizontal progress bar style.
     *
     * @param horizontal True to use the horizontal progress bar.
     */
    @CheckResult
    public DialogWithImageBuilder progressIndeterminateStyle(boolean horizontal) {
        wrappedBuilder.progressIndeterminateStyle(horizontal);
        return this;
    }

    /**
     * Set the number format for the number displayed in horizontal progress dialogs.
     *
     * @param format A formatting string passed to String.format.
     */
    public DialogWithImageBuilder progressNumberFormat(String format) {
        // Unlike most setters, this one and stackingBehavior lack CheckResult, so ignoring the
        // return value is not flagged.
        wrappedBuilder.progressNumberFormat(format);
        return this;
    }

    /**
     * Set the percentage format for the percentage displayed in horizontal progress dialogs.
     *
     * @param format A NumberFormat instance.
     */
    @CheckResult
    public DialogWithImageBuilder progressPercentFormat(@NonNull NumberFormat format) {
        wrappedBuilder.progressPercentFormat(format);
        return this;
    }

    /**
     * Builds and shows the dialog.
     *
     * @return An instance of MaterialDialog.
     */
    @CheckResult
    public MaterialDialog show() {
        // Builds and shows in one step; everything set on the inflated views before this call is
        // what gets displayed.
        return wrappedBuilder.show();
    }

    /**
     * A callback is fired when the dialog is shown and inflated.
     *
     * @param callback The OnShowListener.
     */
    @CheckResult
    public DialogWithImageBuilder showListener(DialogInterface.OnShowListener callback) {
        wrappedBuilder.showListener(callback);
        return this;
    }

    /**
     * Sets how the dialog's buttons are stacked.
     *
     * @param stacked The stacking behavior.
     */
    public DialogWithImageBuilder stackingBehavior(StackingBehavior stacked) {
        wrappedBuilder.stackingBehavior(stacked);
        return this;
    }

    /**
     * Sets an object attached to the dialog as a tag.
     *
     * @param tag The object to set as a tag.
     */
    @CheckResult
    public DialogWithImageBuilder tag(@Nullable Object tag) {
        wrappedBuilder.tag(tag);
        return this;
    }

    /**
     * Sets the base theme of the dialog.
     *
     * @param theme The base theme to use.
     */
    @CheckResult
    public DialogWithImageBuilder theme(Theme theme) {
        wrappedBuilder.theme(theme);
        return this;
    }

    /**
     * Sets the title using a string resource.
     *
     * @param titleRes The resource used for the title.
     */
    @CheckResult
    public DialogWithImageBuilder title(@StringRes int titleRes) {
        title.setText(titleRes);
        return this;
    }

    /**
     * Sets the title string.
     *
     * @param title The string to use for the title.
     */
    @CheckResult
    public DialogWithImageBuilder title(CharSequence title) {
        this.title.setText(title);
        return this;
    }

    /**
     * Sets the text color of the title.
     */
    @CheckResult
    public DialogWithImageBuilder titleColor(@ColorInt int color) {
        title.setTextColor(color);
        return this;
    }

    /**
     * Sets the text color of the title.
     */
    @CheckResult
    public DialogWithImageBuilder titleColorRes(@ColorRes int colorRes) {
        title.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Changes the color of various widgets, such as the check boxes, radio buttons, progress bars, seek bars, switches, and input field lines.
     *
     * @param color The color to change it to.
     */
    @CheckResult
    public DialogWithImageBuilder widgetColor(@ColorInt int color) {
        // The flag marks the widget color as set explicitly rather than taken from the theme.
        wrappedBuilder.widgetColor(color);
        return this;
    }

    /**
     * Changes the color of various widgets, such as the check boxes, radio buttons, progress bars, seek bars, switches, and input field lines.
     *
     * @param colorAttr The color attr to resolve and set.
     */
    @CheckResult
    public DialogWithImageBuilder widgetColorAttr(@AttrRes int colorAttr) {
        // The attribute is resolved to a color now, then passed through the wrapped builder's
        // setter.
        wrappedBuilder.widgetColorAttr(colorAttr);
        return this;
    }

    /**
     * Changes the color of various widgets, such as the check boxes, radio buttons, progress bars, seek bars, switches, and input field lines.
     *
     * @param colorRes The resource ID of the color to change it to.
     */
    @CheckResult
    public DialogWithImageBuilder widgetColorRes(@ColorRes int colorRes) {
        wrappedBuilder.widgetColorRes(colorRes);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder content(CharSequence message) {
        this.message.setText(message);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder negativeText(CharSequence text) {
        // Sets the negative button text field directly on the wrapped builder.
        wrappedBuilder.negativeText(text);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder neutralText(CharSequence text) {
        wrappedBuilder.neutralText(text);
        return this;
    }

    @CheckResult
    public DialogWithImageBuilder positiveText(CharSequence text) {
        wrappedBuilder.positiveText(text);
        return this;
    }

    /**
     * Sets the dialog progress and whether min/max labels are shown.
     *
     * @param indeterminate    True if this progress dialog is indeterminate in nature.
     * @param max              The maximum number of progress units.
     * @param showMinMaxLabels True to show min/max, false otherwise.
     */
    @CheckResult
    public DialogWithImageBuilder progress(boolean indeterminate, int max, boolean showMinMaxLabels) {
        // The label flag is set before the progress settings are applied.
        wrappedBuilder.progress(indeterminate, max, showMinMaxLabels);
        return this;
    }

    /**
     * Sets the dialog's content from a format string resource.
     *
     * @param messageRes The string resource to use as a base format string.
     * @param args       Arguments used to format the base format string specified above.
     * @see #content(CharSequence)
     */
    @CheckResult
    public DialogWithImageBuilder content(@StringRes int messageRes, Object... args) {
        // Formats the resource with args using this builder's own context.
        message.setText(context.getString(messageRes, args));
        return this;
    }

    /**
     * Sets the text colors for the negative button.
     *
     * @param colorStateList The text colors.
     */
    @CheckResult
    public DialogWithImageBuilder negativeColor(ColorStateList colorStateList) {
        // The flag marks the color as set explicitly, as in the int overload.
        wrappedBuilder.negativeColor(colorStateList);
        return this;
    }

    /**
     * Sets the text colors for the neutral button.
     *
     * @param colorStateList The text colors.
     */
    @CheckResult
    public DialogWithImageBuilder neutralColor(ColorStateList colorStateList) {
        wrappedBuilder.neutralColor(colorStateList);
        return this;
    }

    /**
     * Sets the text colors for the positive button.
     *
     * @param colorStateList The text colors.
     */
    @CheckResult
    public DialogWithImageBuilder positiveColor(ColorStateList colorStateList) {
        wrappedBuilder.positiveColor(colorStateList);
        return this;
    }

}
