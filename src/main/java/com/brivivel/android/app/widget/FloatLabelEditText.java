/*
 * Wraps an EditText it creates itself in a TextInputLayout and shows errors in the floating hint
 * label instead of below the field. Attributes configure the inner field once, in the constructor.
 * After that, focus changes, text edits, setError and setSelected all go through changeState,
 * which picks the hint text, its appearance and the underline tint. The focusWithKeyboard methods
 * post repeated tries to focus the field and show the soft keyboard, running only while the window
 * is visible.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivivel.android.app.R;
import app.widget.internal.FloatLabelFocusListener;
import com.brivivel.android.app.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.ViewCompat;

/**
 * EditText with floating label support, built on TextInputLayout.
 * <p/>
 * Errors are shown in place of the hint label.
 */
public class FloatLabelEditText extends TextInputLayout {

    private AppCompatEditText mEditText;
    private CharSequence mHint;
    /**
     * The current error, where null or empty means none; while set, it replaces mHint in the hint
     * label.
     */
    public CharSequence mError;
    /**
     * Underline tints: the error tint while an error is set, the focus tint when focused or
     * selected, otherwise the normal tint; each is null when its attribute is absent.
     */
    private ColorStateList focusColor, normalColor, errorColor;
    /**
     * Hint appearance resource ids for the error and normal cases, kept so getErrorAndSetHint can
     * switch between them.
     */
    private int errorHintAppearance, hintAppearance;

    public FloatLabelEditText(Context context) {
        this(context, null);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Layout params given when a parent adds this view replace these.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new AppCompatEditText(context);
        mEditText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText.setBackgroundResource(R.drawable.bg_edit_underline);
        mEditText.setPadding(0, Utils.dipToPixels(getContext(), 10.0F), 0, Utils.dipToPixels(getContext(), 10.0F));

        // Without attrs none of the attribute setup runs, so the tints and mHint stay null.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.FloatLabelEditText,
                    defStyle,
                    R.style.Brivivel_Widget_EditText_FloatLabel);
            final int inputType = a.getInt(R.styleable.FloatLabelEditText_fle_inputType, InputType.TYPE_CLASS_TEXT);
            mEditText.setPrivateImeOptions(a.getString(R.styleable.FloatLabelEditText_fle_privateImeOptions));
            mEditText.setInputType(inputType);
            // Only the exact combination of text class and password variation gets the default
            // typeface and masked characters; any extra flag skips this.
            if (inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                mEditText.setTypeface(Typeface.DEFAULT);
                mEditText.setTransformationMethod(new PasswordTransformationMethod());
            }
            float pixelSize = a.getDimensionPixelSize(R.styleable.FloatLabelEditText_fle_textSize,
                    getResources().getDimensionPixelSize(R.dimen.text_medium));

            // Pixels, because pixelSize is already in pixels.
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize);
            mEditText.setCompoundDrawablePadding(a.getDimensionPixelSize(R.styleable.FloatLabelEditText_fle_drawablePadding, Utils.dipToPixels(getContext(), 8.0F)));
            // Falls back to the field's current IME options when the attribute is absent.
            mEditText.setImeOptions(a.getInt(R.styleable.FloatLabelEditText_fle_imeOptions, mEditText.getImeOptions()));
            errorColor = a.getColorStateList(R.styleable.FloatLabelEditText_fle_errorColor);
            focusColor = a.getColorStateList(R.styleable.FloatLabelEditText_fle_focusColor);
            normalColor = a.getColorStateList(R.styleable.FloatLabelEditText_fle_normalColor);
            mEditText.setTextColor(a.getColorStateList(R.styleable.FloatLabelEditText_fle_textColor));

            mHint = a.getText(R.styleable.FloatLabelEditText_fle_hint).toString();
            mError = null;
            setText(a.getString(R.styleable.FloatLabelEditText_fle_text));
            mEditText.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.FloatLabelEditText_fle_drawableStart),
                    null, // top
                    a.getDrawable(R.styleable.FloatLabelEditText_fle_drawableEnd),
                    null);// bottom

            // -1 marks an absent attribute. A present id goes through the overridden
            // setErrorTextAppearance, so it also becomes the hint appearance used for errors.
            int errorTextAppearance = a.getResourceId(R.styleable.FloatLabelEditText_fle_errorTextAppearance, -1);
            if (errorTextAppearance != -1) {
                setErrorTextAppearance(errorTextAppearance);
            }
            a.recycle();
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error, which restores the normal hint and tint.
                setError(null);
            }
        });

        mEditText.setOnFocusChangeListener(new FloatLabelFocusListener(this));

        // With a hint in place, TextInputLayout's setEditText does not call setHint(null), which
        // would wipe mHint.
        super.setHint(mHint);
        addView(mEditText);

        // Sets the initial hint, error state and tint before any focus event arrives.
        changeState(mEditText.hasFocus());

    }

    /**
     * Puts either the error or mHint into the hint label with the matching appearance. It returns
     * the value passed to TextInputLayout's own error: a single space when an error is set,
     * otherwise null.
     */
    private CharSequence getErrorAndSetHint() {
        CharSequence error = null;

        if (!TextUtils.isEmpty(mError)) {
            // the error is shown as the hint label; a blank error keeps the error state
            super.setHintTextAppearance(errorHintAppearance);
            super.setHint(mError);
            error = " ";
        } else {
            super.setHintTextAppearance(hintAppearance);
            super.setHint(mHint);
        }

        return error;
    }

    /**
     * Example: with an error set, the tint is errorColor regardless of focus; with no error, a
     * selected but unfocused panel gets focusColor. The tint is applied through both the support
     * setter and ViewCompat.
     */
    public void changeState(boolean focused) {
        CharSequence error = getErrorAndSetHint();
        super.setError(error);

        if (!TextUtils.isEmpty(error)) {
            ViewCompat.setBackgroundTintList(mEditText, errorColor);
        } else {
            mEditText.setSupportBackgroundTintList((focused || isSelected()) ? focusColor : normalColor);
            ViewCompat.setBackgroundTintList(mEditText, (focused || isSelected()) ? focusColor : normalColor);
        }
    }

    public void focusWithKeyboard() {
        post(showKeyboardRunnable);
    }

    /**
     * Acts only while the window is visible. If focus did not stick it posts itself again, so it
     * keeps retrying until the field holds focus or the window is hidden.
     */
    final private Runnable showKeyboardRunnable = () -> {
        if (getWindowVisibility() == VISIBLE) {
            Utils.requestFocusAndKeyboard(mEditText);

            if (!mEditText.hasFocus()) {
                focusWithKeyboard();
            }
        }
    };

    /**
     * true behaves like focusWithKeyboard(). false posts its own retry loop, which calls
     * requestFocusAndKeyboard with false and stops when focus holds or the window is not visible
     * when it runs.
     */
    public void focusWithKeyboard(boolean attempt2so) {
        if (attempt2so) {
            focusWithKeyboard();
        } else {
            post(() -> {
                if (getWindowVisibility() == VISIBLE) {
                    Utils.requestFocusAndKeyboard(mEditText, false);

                    if (!mEditText.hasFocus()) {
                        focusWithKeyboard(false);
                    }
                }
            });
        }
    }

    /**
     * Only the first try is delayed; later retries are posted without delay.
     */
    public void focusWithKeyboard(long millisec) {
        postDelayed(showKeyboardRunnable, millisec);
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Drops pending posts of showKeyboardRunnable once the window is hidden.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE) {
            removeCallbacks(showKeyboardRunnable);
        }
    }

    /**
     * Applies the drawables with the bounds they already have, unlike the intrinsic-bounds call in
     * the constructor.
     */
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        EditText et = getEditText();
        et.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setError(CharSequence error) {
        // The error is stored rather than passed to TextInputLayout, and changeState shows it as
        // the hint; null or empty clears it.
        mError = error;

        changeState(mEditText.hasFocus());
    }

    /**
     * Also records the id as the hint appearance used while an error is shown.
     */
    @Override
    public void setErrorTextAppearance(int resId) {
        super.setErrorTextAppearance(resId);
        errorHintAppearance = resId;
    }

    /**
     * Stored in mHint so the hint returns once an error clears. Calling this while an error is
     * shown replaces the error text in the label until the next changeState.
     */
    @Override
    public void setHint(CharSequence hint) {
        super.setHintTextAppearance(hintAppearance);
        super.setHint(hint);
        this.mHint = hint;
    }

    @Override
    public void setHintTextAppearance(int resId) {
        super.setHintTextAppearance(resId);
        hintAppearance = resId;
    }

    /**
     * Selection is passed on to the field and counts like focus when choosing the tint.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mEditText.setSelected(selected);
        changeState(mEditText.hasFocus());
    }

    /**
     * Setting text fires the text watcher, which clears any error; in the constructor this runs
     * before the watcher is added.
     */
    public void setText(String signatureText) {
        mEditText.setText(signatureText);
    }

    public Editable getText() {
        return mEditText.getText();
    }
}
