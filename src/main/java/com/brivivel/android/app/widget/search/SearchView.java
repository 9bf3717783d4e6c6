/*
 * A FrameLayout search bar with a text field, a clear button and a back button, opened and closed
 * with a circular reveal. anchorToMenuItem records where a toolbar menu item sits, and that point
 * becomes the centre of the reveal. searchOpened records whether the bar is open and turns a
 * second open or close into a no-op. Typing fades the clear button in or out and forwards the text
 * to the query listener. A submitted non-empty query goes to onStartSearch, and the appearance
 * listener hears of opening and closing after any animation ends. onMeasure recomputes the text
 * field's margins from the button widths on every pass.
 */
package com.brivivel.android.app.widget.search;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.widget.search.SearchEditorActionListener;
import app.widget.search.SearchMenuItemClickListener;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.SimpleTextWatcher;
import android.view.ViewAnimationUtils;

public class SearchView extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private EditText searchEditText;

    private ImageButton searchClearButton;
    private ImageButton backButton;

    private boolean searchOpened;
    private OnSearchQueryListener queryListener;
    private OnSearchAppearanceListener appearanceListener;

    /**
     * Reveal centre in window coordinates: the anchor view's horizontal centre and top edge. It
     * stays {0, 0} until a menu item view is found.
     */
    private int[] revealStartLocation = new int[]{0, 0};

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because the setters called by applyStyle act on the views it
        // looks up.
        initView(context);
        applyStyle(context, attrs, defStyleAttr);
    }

    private void animateSearchClose(final boolean hideKeyboard) {
        // Shrinks the bar from a radius of its full width down to zero around the anchor point.
        Animator anim = ViewAnimationUtils.createCircularReveal(
                rootView,
                revealStartLocation[0],
                revealStartLocation[1],
                rootView.getWidth(),
                0
        );
        anim.addListener(new AnimationUtils.CommonAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only after the shrink finishes, so it stays visible during
                // the animation; a search opened again meanwhile stays shown.
                if (!searchOpened) {
                    hideSearchView(hideKeyboard);
                }
            }
        });
        anim.start();
    }

    private void animateSearchOpen(final boolean requestFocus) {
        // Grows the bar from radius zero to its width around the anchor. openSearchView makes
        // rootView visible before calling this.
        Animator anim = ViewAnimationUtils.createCircularReveal(
                rootView,
                revealStartLocation[0],
                revealStartLocation[1],
                0,
                rootView.getWidth()
        );
        anim.addListener(new AnimationUtils.CommonAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Focus, keyboard and the open notice all wait until the reveal has finished.
                if (requestFocus) {
                    searchEditText.requestFocus();
                }
                showKeyboard();
                notifySearchViewOpened();
            }
        });
        anim.start();
    }

    private void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, defStyleAttr, 0);

        //noinspection LoopStatementThatDoesntLoop
        while (true) {
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchTextColor)) {
                //noinspection WrongConstant
                setTextColor(styledAttrs.getColor(R.styleable.SearchBarView_searchTextColor, Color.TRANSPARENT));
            }
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchHintTextColor)) {
                //noinspection WrongConstant
                setHintTextColor(styledAttrs.getColor(R.styleable.SearchBarView_searchHintTextColor, Color.TRANSPARENT));
            }
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchHint)) {
                setHint(styledAttrs.getString(R.styleable.SearchBarView_searchHint));
            }
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchClearIcon)) {
                setClearIcon(styledAttrs.getDrawable(R.styleable.SearchBarView_searchClearIcon));
            }
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchBackIcon)) {
                setBackIcon(styledAttrs.getDrawable(R.styleable.SearchBarView_searchBackIcon));
            }
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchBackground)) {
                setSearchViewBackground(styledAttrs.getDrawable(R.styleable.SearchBarView_searchBackground));
            }

            // setButtonsColor can be overridden. FilterSearchView's version runs here before its
            // own fields are assigned, which is why it checks for null.
            if (styledAttrs.hasValue(R.styleable.SearchBarView_searchButtonsColor)) {
                // noinspection WrongConstant
                setButtonsColor(styledAttrs.getColor(R.styleable.SearchBarView_searchButtonsColor, Color.BLACK));
                break;
            }

            break;
        }

        styledAttrs.recycle();
    }

    private Animator createButtonAnimator(final ImageButton button, final int visibilityTo) {
        // If the button is already at the target visibility, an empty animation is returned, so a
        // keystroke does not restart a fade.
        if (button.getVisibility() == visibilityTo) {
            return AnimationUtils.emptyAnimation();
        }

        Animator animator;
        if (visibilityTo == View.VISIBLE) {
            animator = AnimationUtils.fadeIn(button);
            animator.addListener(new AnimationUtils.CommonAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Set to visible at the start so the fade-in can be seen.
                    button.setVisibility(View.VISIBLE);
                }
            });
        } else {
            animator = AnimationUtils.fadeOut(button);
            animator.addListener(new AnimationUtils.CommonAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // INVISIBLE rather than GONE keeps the button measured, so its width still
                    // counts toward the text field's right margin.
                    button.setVisibility(View.INVISIBLE);
                }
            });
        }
        return animator;
    }

    /**
     * Kills selection menu on long tap
     */
    private void disableContextMenu() {
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so long-press shows no copy or paste bar.
        searchEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });
    }

    private void findMenuItemLocation(final Activity activity, final MenuItem item) {
        final ViewTreeObserver observer = getViewTreeObserver();
        // A dead observer cannot take listeners. In that case the reveal point keeps its current
        // value.
        if (!observer.isAlive()) {
            return;
        }
        // The menu item's view may not be laid out yet, so it is looked up by the item's id at the
        // next global layout. The listener then removes itself, so the lookup runs once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = activity.findViewById(item.getItemId());

                // If no view has that id, v is null and the previous reveal point is kept.
                saveRevealStartLocation(v);

                observer.removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void hideSearchView(boolean hideKeyboard) {
        // Listeners are told before the bar is hidden.
        notifySearchViewClosed();
        rootView.setVisibility(View.INVISIBLE);
        if (hideKeyboard) {
            hideKeyboard();
        }
    }

    private void initSearchEdit() {
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryChanged(s);
            }
        });
        // The text watcher sees every change, including those made by clearSearch and setText.
        disableContextMenu();
    }

    private void initView(Context context) {
        rootView = LayoutInflater
                .from(context)
                .inflate(R.layout.widget_search, this, true)
                .findViewById(R.id.search_view_layout);

        searchEditText = (EditText) rootView.findViewById(R.id.search_view_edit_text);
        initSearchEdit();

        searchClearButton = (ImageButton) rootView.findViewById(R.id.search_view_clear_button);
        searchClearButton.setOnClickListener(this);
        backButton = (ImageButton) rootView.findViewById(R.id.search_view_back_button);
        backButton.setOnClickListener(this);
    }

    private boolean isViewAnchored() {
        // Both coordinates must be non-zero. An anchor at x or y zero therefore counts as not
        // anchored, and the back button then closes without animation.
        return revealStartLocation[0] != 0 && revealStartLocation[1] != 0;
    }

    private void notifySearchQueryChanged(String query) {
        if (queryListener != null) {
            queryListener.onSearchQueryChanged(query);
        }
    }

    private void notifySearchViewClosed() {
        if (appearanceListener != null) {
            appearanceListener.onSearchClosed();
        }
    }

    private void notifySearchViewOpened() {
        if (appearanceListener != null) {
            appearanceListener.onSearchOpened();
        }
    }

    private void notifyStartSearch(String query) {
        if (queryListener != null) {
            queryListener.onStartSearch(query);
        }
    }

    private void onQueryChanged(CharSequence query) {
        // Example: typing the first character fades the clear button in, and deleting the last one
        // fades it out. Edits in between get the empty animation.
        if (TextUtils.isEmpty(query)) {
            createButtonAnimator(searchClearButton, View.INVISIBLE).start();
        } else {
            createButtonAnimator(searchClearButton, View.VISIBLE).start();
        }
        notifySearchQueryChanged(query.toString());
    }

    private void onQuerySubmit() {
        CharSequence query = searchEditText.getText();
        // An empty submit is ignored: the keyboard stays up and no search starts.
        if (!TextUtils.isEmpty(query)) {
            hideKeyboard();
            notifyStartSearch(query.toString());
        }
    }

    /**
     * Stores the anchor's window position, then moves x to the view's horizontal centre while y
     * stays at its top edge. Example: a view at (980, 40) that is 96 wide gives (1028, 40). A null
     * view leaves the old point.
     */
    private void saveRevealStartLocation(View view) {
        if (view != null) {
            // location in window
            view.getLocationInWindow(revealStartLocation);
            // center by x axis
            revealStartLocation[0] += view.getWidth() / 2;
        }
    }

    private void updateSearchViewMargins() {
        // The back button takes room only while VISIBLE. The clear button's width is always
        // reserved on the right, so the text does not shift when the button fades.
        int backButtonSize = backButton.getVisibility() == View.VISIBLE ?
                backButton.getMeasuredWidth() : 0;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) searchEditText.getLayoutParams();
        lp.leftMargin = backButtonSize;
        // Only the params change here. onMeasure re-measures the text field right after this call,
        // so the new margins apply in the same pass.
        lp.rightMargin = searchClearButton.getMeasuredWidth();
    }

    /**
     * Run anchoring process.
     * If {@link android.view.MenuItem} have click listener, it not be invoked.
     *
     * @param activity    Activity that owns menu
     * @param item        Start search menu {@link android.view.MenuItem}
     */
    public void anchorToMenuItem(Activity activity, MenuItem item) {
        findMenuItemLocation(activity, item);
        item.setOnMenuItemClickListener(new SearchMenuItemClickListener(this, item));
    }

    /**
     * Clear text in search EditText
     */
    public void clearSearch() {
        searchEditText.setText("");
    }

    /**
     * Close search UI
     */
    public void closeSearchView(boolean hideKeyboard) {
        // Always animates, even when no reveal point was found. The back button path animates only
        // when anchored.
        closeSearchView(hideKeyboard, true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the bar is open, the back key is consumed and routed through the back button. A
        // listener set by setBackButtonListener therefore handles it too.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isSearchOpened()) {
            backButton.performClick();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Submits the current text and returns true, marking the editor action as handled whatever its
     * id.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        onQuerySubmit();
        return true;
    }

    public CharSequence getSearchPhrase() {
        return searchEditText.getText();
    }

    /**
     * Hide software keyboard
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    public boolean isSearchOpened() {
        return searchOpened;
    }

    @Override
    public void onClick(View v) {
        // Compared by equals against the two buttons. Clicks on any other view do nothing here.
        if (v.equals(searchClearButton)) {
            clearSearch();
        } else if (v.equals(backButton)) {
            // Animates only when a reveal point is known.
            closeSearchView(true, isViewAnchored());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the buttons first, because the margin update below reads their measured
        // widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // adjust size of search edit text
        updateSearchViewMargins();
        // Example: a 1080-wide bar with 144-wide back and clear buttons. The text field is
        // measured 792 wide, because measureChildWithMargins subtracts both margins, and any
        // padding, from the exact spec.
        int wSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int hSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        measureChildWithMargins(searchEditText, wSpec, 0, hSpec, 0);
    }

    /**
     * Open search UI
     * Same as {@code openSearchView(true, true);}
     */
    public void openSearchView() {
        openSearchView(true, true);
    }

    /**
     * Mark all chars as selected.
     * Then user can press "backspace" key to remove all chars
     * or type another string instead
     */
    public void selectAll() {
        searchEditText.selectAll();
    }

    public void setAppearanceListener(OnSearchAppearanceListener appearanceListener) {
        this.appearanceListener = appearanceListener;
    }

    /**
     * Replace the back button click listener, which by default closes the search view.
     *
     * @param listener Custom OnClickListener
     */
    public void setBackButtonListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public final void setBackIcon(Drawable drawable) {
        backButton.setImageDrawable(drawable);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // The background goes on this frame, and the inner layout is made transparent so it does
        // not cover it; a background set by the base constructor comes before the inner layout exists.
        if (rootView != null) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Called from applyStyle during construction. Both buttons exist by then, because initView has
     * already run.
     */
    public void setButtonsColor(int color) {
        searchClearButton.setColorFilter(color);
        backButton.setColorFilter(color);
    }

    public final void setClearIcon(Drawable drawable) {
        searchClearButton.setImageDrawable(drawable);
    }

    public final void setHint(CharSequence hint) {
        searchEditText.setHint(hint);
    }

    public final void setHintTextColor(int color) {
        searchEditText.setHintTextColor(color);
    }

    public void setInputType(int inputType) {
        searchEditText.setInputType(inputType);
    }

    public void setQueryListener(OnSearchQueryListener listener) {
        queryListener = listener;
    }

    public final void setSearchViewBackground(Drawable background) {
        searchEditText.setBackground(background);
    }

    /**
     * Set search text
     *
     * @param text New search text
     */
    public final void setText(CharSequence text) {
        searchEditText.setText(text);
    }

    public final void setTextColor(int color) {
        searchEditText.setTextColor(color);
    }

    /**
     * Show or hide back button.
     * Forces a layout update so the search text margins are recalculated.
     *
     * @param visible Set true if you want to see button
     */
    public void showBackButton(boolean visible) {
        // INVISIBLE rather than GONE. The margin code treats any back button that is not VISIBLE
        // as zero width.
        if (visible) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.INVISIBLE);
        }
        requestLayout();
    }

    /**
     * Show software keyboard
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as not a direct user request, so the system may decline to show
        // the keyboard.
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Like {@link #closeSearchView(boolean)}, but you can disable animation.
     *
     * @param hideKeyboard Hide keyboard after search view is closed
     * @param animate      Run close animation
     */
    public void closeSearchView(boolean hideKeyboard, boolean animate) {
        // Closing a bar that is already closed does nothing.
        if (!searchOpened) {
            return;
        }
        // Cleared before the animation, so isSearchOpened is false while the bar shrinks and a
        // reopen during the shrink is allowed. animateSearchClose then skips hiding the bar.
        searchOpened = false;
        if (animate) {
            animateSearchClose(hideKeyboard);
        } else {
            hideSearchView(hideKeyboard);
        }
    }

    /**
     * Like {@link #openSearchView()}, but you can disable animation.
     *
     * @param animate      Run open animation
     * @param requestFocus Request focus to search edit text (EditText requires
     *                     focus for keyboard input)
     */
    public void openSearchView(boolean animate, boolean requestFocus) {
        // Opening a bar that is already open does nothing.
        if (searchOpened) {
            return;
        }
        searchOpened = true;
        // Made visible before the reveal starts, so the growing circle can be seen.
        rootView.setVisibility(View.VISIBLE);
        if (animate) {
            animateSearchOpen(requestFocus);
        } else {
            // Without animation, the steps that the reveal runs at its end happen immediately.
            if (requestFocus) {
                searchEditText.requestFocus();
            }
            showKeyboard();
            notifySearchViewOpened();
        }
    }

    /**
     * Set back icon from a drawable resource.
     *
     * @param resourceId Back icon res id
     */
    public void setBackIcon(int resourceId) {
        backButton.setImageResource(resourceId);
    }

    /**
     * Set clear icon from a drawable resource.
     *
     * @param resourceId Clear icon res id
     */
    public void setClearIcon(int resourceId) {
        searchClearButton.setImageResource(resourceId);
    }

    /**
     * Set search view background color.
     *
     * @param color Search view background color
     */
    public void setSearchViewBackground(int color) {
        searchEditText.setBackgroundColor(color);
    }

}
