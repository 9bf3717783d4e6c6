/*
 * Shows a list of arbitrary items as single lines of text, converting each item with the supplied
 * function. The row at selectedPosition is highlighted through the view's selected state. Taps are
 * reported to the ItemClickListener as adapter positions, and the adapter doesn't change
 * selectedPosition itself.
 */
package com.brivivel.android.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.actions.Function;

import java.util.List;

public class SingleChoiceTextViewAdapter<T> extends RecyclerView.Adapter<SingleChoiceTextViewAdapter<T>.TextViewHolder> {
    private List<T> items;
    private ItemClickListener clickListener;
    private Function<T, String> toStringFunc;
    /**
     * -1 matches no position, so no row is highlighted unless the four-argument constructor sets
     * one.
     */
    private int selectedPosition = -1;

    public SingleChoiceTextViewAdapter(final List<T> items, ItemClickListener clickListener, Function<T, String> toStringFunc) {
        this.items = items;
        this.clickListener = clickListener;
        this.toStringFunc = toStringFunc;
    }

    public SingleChoiceTextViewAdapter(final List<T> items, ItemClickListener clickListener,
                                       Function<T, String> toStringFunc, int selectedPosition) {
        this(items, clickListener, toStringFunc);
        this.selectedPosition = selectedPosition;
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    @Override
    public TextViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_choice_item, parent, false);

        return new TextViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        holder.textView.setText(toStringFunc.apply(getItem(position)));
        // Set on every bind, so a recycled view that was the selected row loses its highlight.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView textView;

        public TextViewHolder(final View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a data change is
         * pending, and that value is passed on unchanged. A null listener drops the tap.
         */
        @Override
        public void onClick(final View v) {
            if (clickListener != null) {
                clickListener.onItemClicked(getAdapterPosition());
            }
        }
    }

    /**
     * Replaces the listener given to the constructor. TextViewHolder reads the field at tap time,
     * so existing rows use the new listener.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
