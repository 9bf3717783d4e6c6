/*
 * Emits the RecyclerView.State on the public subject after each completed layout pass, so
 * observers can act once items are laid out.
 */
package com.brivivel.android.app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A linear layout manager that tells each completed layout pass, with its state.
 */
public class RxStateLinearLayoutManager extends LinearLayoutManager {

    public final PublishSubject<RecyclerView.State> layoutStates = PublishSubject.create();

    public RxStateLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Sent after super so the pass is finished; a PublishSubject gives a new subscriber only
        // the passes that come after it subscribes.
        layoutStates.onNext(state);
    }
}
