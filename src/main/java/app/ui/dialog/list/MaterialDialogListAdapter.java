/*
 * RecyclerView adapter that draws a MaterialDialog's items, one row per entry of
 * dialog.getItems(), using the given layout and the builder's item gravity. Each bind reads the
 * list type and selection through MaterialDialogAccess: single choice gets a tinted radio button,
 * multiple choice a tinted check box, and other types get no control setup. ItemViewHolder passes
 * row clicks to itemSelectedListener, which callers assign after construction.
 */
package app.ui.dialog.list;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialogAccess;
import com.karumi.dexter.R;

import app.util.enums.EnumOrdinals;

public class MaterialDialogListAdapter extends RecyclerView.Adapter {

    public final MaterialDialog dialog;
    public final int itemLayout;
    /**
     * Read once in the constructor, so later changes to the builder's items gravity do not reach
     * rows bound afterwards.
     */
    public final GravityEnum gravity;

    /**
     * Null until assigned; holders check it on each click, so it can be set or replaced at any
     * time.
     */
    public ItemSelectedListener itemSelectedListener;

    public MaterialDialogListAdapter(MaterialDialog dialog, int itemLayout) {
        this.dialog = dialog;
        this.itemLayout = itemLayout;
        gravity = MaterialDialogAccess.itemsGravity(dialog.getBuilder());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean isRtl() {
        // Uses the builder context's resource configuration rather than the row view, so every row
        // gets the same answer.
        return dialog.getBuilder().getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public int getItemCount() {
        // A null item list yields zero rows instead of an exception.
        return dialog.getItems() != null ? dialog.getItems().size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final View view = itemViewHolder.itemView;

        int color = dialog.getBuilder().getItemColor();
        itemViewHolder.itemView.setEnabled(true);

        // Ordinal 1 is single choice and 2 is multiple choice; any other type leaves md_control as
        // inflated.
        switch (EnumOrdinals.ordinal(MaterialDialogAccess.listType(dialog))) {
            case 1:
                // In single-choice mode, the layout's md_control must be a RadioButton or this
                // cast fails.
                final RadioButton radioButton = ((RadioButton) itemViewHolder.checkControl);
                // Only the builder's selected index is checked. A negative value checks no row.
                final boolean isChecked = MaterialDialogAccess.selectedIndex(dialog.getBuilder()) == index;

                int selectedColor = MaterialDialogAccess.widgetColor(dialog.getBuilder());
                int disabled = DrawableTints.resolveDisabledColor(radioButton.getContext());

                // The first matching state set wins: an enabled unchecked button uses
                // colorControlNormal, an enabled checked one uses the widget color, and a disabled
                // one uses the disabled color whether checked or not.
                ColorStateList stateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
                        },
                        new int[]{
                                DrawableTints.resolveColor(radioButton.getContext(), R.attr.colorControlNormal),
                                selectedColor,
                                disabled, disabled
                        });

                DrawableTints.tintRadioButton(radioButton, stateList);
                radioButton.setChecked(isChecked);
                radioButton.setEnabled(true);

                break;
            case 2:
                final CheckBox checkBox = ((CheckBox) itemViewHolder.checkControl);
                // A row is checked when its index is in the selected-indices list; for example,
                // [0, 3] checks rows 0 and 3.
                final boolean isSelected = MaterialDialogAccess.selectedIndicesList(dialog).contains(index);
                DrawableTints.tintCheckBox(checkBox, MaterialDialogAccess.widgetColor(dialog.getBuilder()));
                checkBox.setChecked(isSelected);
                checkBox.setEnabled(true);

                break;
        }

        itemViewHolder.titleView.setText(dialog.getItems().get(index));
        itemViewHolder.titleView.setTextColor(color);
        dialog.setTypeface(itemViewHolder.titleView, dialog.getBuilder().getRegularFont());

        ((LinearLayout) view).setGravity(gravity.getGravityInt() | Gravity.CENTER_VERTICAL);

        // The swaps test which child is the CompoundButton, so a recycled row that is already in
        // the target order is not swapped back.
        ViewGroup viewGroup = ((ViewGroup)view);
        // Move the control to the side matching the item gravity and layout direction
        if(viewGroup.getChildCount() == 2) {
            if (gravity == GravityEnum.END && !isRtl() && viewGroup.getChildAt(0) instanceof CompoundButton) {
                CompoundButton compoundButton = (CompoundButton) viewGroup.getChildAt(0);
                viewGroup.removeView(compoundButton);
                TextView textView = (TextView) viewGroup.getChildAt(0);
                viewGroup.removeView(textView);
                // Left and right padding trade places so the text's spacing follows it to the
                // other side; for example, left 16 and right 0 become left 0 and right 16.
                textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
                viewGroup.addView(textView);
                viewGroup.addView(compoundButton);
            } else if (gravity == GravityEnum.START && isRtl() && viewGroup.getChildAt(1) instanceof CompoundButton) {
                CompoundButton compoundButton = (CompoundButton) viewGroup.getChildAt(1);
                viewGroup.removeView(compoundButton);
                TextView textView = (TextView) viewGroup.getChildAt(0);
                viewGroup.removeView(textView);
                textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
                viewGroup.addView(compoundButton);
                viewGroup.addView(textView);
            }
        }

        // Runs after any reorder, so it finds the control at its final index and clears that
        // child's background.
        if (viewGroup.getChildCount() == 2) {
            if (viewGroup.getChildAt(0) instanceof CompoundButton) {
                viewGroup.getChildAt(0).setBackground(null);
            } else if (viewGroup.getChildAt(1) instanceof CompoundButton) {
                viewGroup.getChildAt(1).setBackground(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        // The selector is looked up in the builder's context first, and in the dialog's own
        // context only if that gives null.
        final Drawable selector = DrawableTints.resolveDrawable(dialog.getBuilder().getContext(), com.brivivel.confa5qt0s.R.attr.md_list_selector);
        view.setBackground(selector != null ? selector : DrawableTints.resolveDrawable(dialog.getContext(), com.brivivel.confa5qt0s.R.attr.md_list_selector));
        return new ItemViewHolder(view, this);
    }

    public interface ItemSelectedListener {
        boolean onItemSelected(MaterialDialog dialog, View itemView, int position, CharSequence text, boolean longPress);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public final CompoundButton checkControl;
        public final TextView titleView;
        public final MaterialDialogListAdapter adapter;

        public ItemViewHolder(View itemView, MaterialDialogListAdapter stringMaterialDialogListAdapter) {
            super(itemView);
            checkControl = itemView.findViewById(com.brivivel.confa5qt0s.R.id.md_control);

            titleView = itemView.findViewById(com.brivivel.confa5qt0s.R.id.md_title);
            this.adapter = stringMaterialDialogListAdapter;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // -1 is RecyclerView.NO_POSITION, reported while the holder has no settled adapter
            // position, such as during a pending update.
            if (adapter.itemSelectedListener != null && getAdapterPosition() != -1) {
                CharSequence text = null;
                // Text stays null when the items list is null or shorter than the position, and
                // the listener is still called.
                if (adapter.dialog.getItems() != null
                        && getAdapterPosition() < adapter.dialog.getItems().size())
                    text = adapter.dialog.getItems().get(getAdapterPosition());
                adapter.itemSelectedListener.onItemSelected(adapter.dialog, v,
                        getAdapterPosition(), text, false);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.itemSelectedListener != null && getAdapterPosition() != -1) {
                CharSequence text = null;
                if (adapter.dialog.getItems() != null
                        && getAdapterPosition() < adapter.dialog.getItems().size())
                    text = adapter.dialog.getItems().get(getAdapterPosition());
                // The listener's result becomes the long-click consumed flag; false is returned
                // when there is no listener or no position.
                return adapter.itemSelectedListener.onItemSelected(adapter.dialog, v,
                        getAdapterPosition(), text, true);
            }
            return false;
        }
    }
}
