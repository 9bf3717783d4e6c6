/*
 * A RelativeLayout that switches between its XML content and overlay states for progress, empty
 * and error. After inflation it records the original children as content, inserts an inflated
 * state container at index 0 below them and binds that container's views. It then applies the XML
 * attributes for empty text, empty drawable and indeterminate mode. switchState hides all content
 * using the chosen HideMode, hides both overlays, then shows whatever the requested state needs.
 * EMPTY and ERROR share one container.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.ArrayList;
import java.util.List;

public class ProgressLayout extends RelativeLayout {

    /**
     * Decides whether hidden content collapses (GONE) or keeps its space (INVISIBLE).
     */
    private HideMode mHideMode = HideMode.GONE;

    /**
     * Holds only the children present at inflation time; views added later are not touched by
     * switchState.
     */
    private List<View> mContent;

    @BindView(R.id.no_content)
    public View mEmptyContainer;

    @BindView(R.id.no_content_tv)
    public TextView mEmptyTextView;

    @BindView(R.id.progress_container)
    public View mProgressView;

    @BindView(R.id.progress_count)
    public TextView mProgressCount;

    @BindView(R.id.progress_wheel)
    public MaterialProgressView mProgressWheel;

    private Drawable emptyDrawable;
    private String emptyText;
    private boolean indeterminate;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public static enum HideMode {
        /**
         * Remove layouts from the visual hierarchy.
         */
        GONE,
        /**
         * Make layouts invisible only.
         */
        INVISIBLE
    }

    public static enum State {
        CONTENT,
        PROGRESS,
        EMPTY,
        ERROR
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressLayout, 0, 0);

        try {
            emptyDrawable = a.getDrawable(R.styleable.ProgressLayout_progressLayoutEmptyDrawable);
            emptyText = a.getString(R.styleable.ProgressLayout_progressLayoutEmptyText);
            // Indeterminate defaults to true when the attribute is absent.
            indeterminate = a.getBoolean(R.styleable.ProgressLayout_progressLayoutIndeterminate, true);
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Scroll checks delegate to the first XML content child, not the inserted state container.
        final View child = mContent != null && !mContent.isEmpty() ? mContent.get(0) : getChildAt(0);
        // Before inflation finishes mContent is null, so the first child is used instead. A layout
        // with no children reports that it cannot scroll.
        return child != null && child.canScrollVertically(direction);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Content is captured before the state container is added, so the container never ends up
        // in this list.
        mContent = new ArrayList<>(1);

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            mContent.add(child);
        }

        // Inflated with no parent; the layout parameters below make it fill this layout.
        final View container = LayoutInflater.from(getContext()).inflate(R.layout.widget_progress_layout, null);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Index 0 puts the container first in drawing order, so content children draw over it.
        addView(container, 0, params);

        // Binding must follow addView, because the bound views live inside the inserted container.
        ButterKnife.bind(this, this);

        if (emptyText != null)
            mEmptyTextView.setText(emptyText);

        if (emptyDrawable != null) {
            setEmptyDrawable(emptyDrawable);
        }

        mProgressWheel.setIndeterminate(indeterminate);
        mProgressWheel.show(true);
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
        mEmptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, emptyDrawable, null, null);
    }

    public void setEmptyText(String text) {
        mEmptyTextView.setText(text);
    }

    public void setHideMode(HideMode mode) {
        mHideMode = mode;
    }

    public void setIndeterminate(boolean state) {
        // The new mode takes effect the next time PROGRESS is entered, where switchState reads
        // this field.
        indeterminate = state;
        requestLayout();
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        // Passing null makes the empty container non-clickable instead of setting a listener.
        if (listener == null)
            mEmptyContainer.setClickable(false);
        else
            mEmptyContainer.setOnClickListener(listener);
    }

    public void setProgress(int progress) {
        mProgressWheel.setProgressValue(progress);
        // Shows the value with a percent sign, so 30 gives "30%".
        mProgressCount.setText(String.format("%d%%", progress));
    }

    public void switchState(State state) {
        switchState(state, null);
    }

    public void switchState(final State state, String text) {
        for (final View view : mContent) {
            // Each state starts by hiding the content and both overlays, so only the branch below
            // decides what becomes visible.
            view.setVisibility(mHideMode == HideMode.GONE ? GONE : INVISIBLE);
        }

        mProgressView.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.GONE);

        switch (state) {
            case EMPTY:
            case ERROR:
                if(!TextUtils.isEmpty(text)) {
                    mEmptyTextView.setText(text);
                }
                mEmptyContainer.setVisibility(VISIBLE);
                mEmptyTextView.setVisibility(View.VISIBLE);
                break;
            case PROGRESS:
                // The wheel restarts at 0 and takes the current indeterminate setting. In
                // determinate mode the count starts blank until setProgress fills it.
                mProgressWheel.setProgressValue(0);
                mProgressWheel.setIndeterminate(indeterminate);
                mProgressWheel.show();
                if (indeterminate) {
                    mProgressCount.setVisibility(GONE);
                } else {
                    mProgressCount.setVisibility(VISIBLE);
                    mProgressCount.setText("");
                }
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case CONTENT:
                // CONTENT shows the original children and leaves both overlays hidden.
                for (final View view : mContent) {
                    view.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
