/*
 * A title-less dialog with a transparent window background that lists leaderboard weights in a
 * vertical RecyclerView and closes from its got-it button. The weights passed to the constructor
 * are used only when onCreate builds the adapter.
 */
package com.brivivel.android.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.RatingListAdapter;
import com.brivivel.android.app.model.settings.HubSettings;

public class RatingDialog extends Dialog {

    @BindView(R.id.rating_list)
    public RecyclerView ratingList;

    private HubSettings.LeaderboardWeights leaderboardWeights;

    public RatingDialog(final Context context, final HubSettings.LeaderboardWeights leaderboardWeights) {
        super(context);
        this.leaderboardWeights = leaderboardWeights;
    }

    @OnClick
    public void gotItClicked() {
        dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so the title is removed
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binds against the decor view because the dialog itself is not a View. This must follow
        // setContentView so that rating_list exists.
        ButterKnife.bind(this, getWindow().getDecorView());

        final RatingListAdapter adapter = new RatingListAdapter(getContext(), leaderboardWeights);
        ratingList.setLayoutManager(new LinearLayoutManager(getContext()));
        ratingList.setAdapter(adapter);
    }
}
