package com.brivivel.android.app.adapters;

import com.brivivel.android.app.AppRun;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test helper: an adapter in a list on screen, as a list screen holds it, and the texts of its rows. */
public final class Rows {

    public final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    public final RecyclerView list = new RecyclerView(activity);

    /** Shows the adapter's rows in the list. */
    public Rows show(RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        if (list.getParent() == null) {
            activity.setContentView(list);
        }
        return this;
    }

    /** Lays the list out again and returns the texts of each row on screen. */
    public List<String> texts() {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppRun.texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The row at this adapter position, laid out. */
    public View row(int position) {
        texts();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at this adapter position, or the view of this id in it. */
    public void tap(int position, int... id) {
        View row = row(position);
        (id.length == 0 ? row : row.findViewById(id[0])).performClick();
        ShadowLooper.idleMainLooper();
    }
}
