package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ItemData;

/** A chat list row with action buttons: it holds the row's item and who is told of the action. */
public class ActionHolder extends RecyclerView.ViewHolder {
    public ItemData itemData;
    public ItemActions.ItemActionListener2 actionListener;

    public ActionHolder(View itemView) {
        super(itemView);
    }
}
