/*
 * Lists how many leaderboard points each kind of activity is worth, with one row per non-zero
 * weight. Each row shows "+weight" beside a description taken from a string array resource. The
 * row list is built once in the constructor and is not changed afterwards.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.settings.HubSettings;

import java.util.ArrayList;
import java.util.List;

public class RatingListAdapter extends RecyclerView.Adapter<RatingListAdapter.ViewHolder> {
    private List<Pair<Integer, String>> weightToDescriptionsList;

    /**
     * A null weights object gives an empty list. Rows follow the order post, photo, like, reply,
     * liked, replied, vote, and each is paired with a fixed array index that does not follow that
     * order. The array therefore needs index 6 whenever vote is non-zero. Example: post 5, like 0,
     * vote 2 gives rows "+5" and "+2", with array entries 0 and 6.
     */
    public RatingListAdapter(Context context, HubSettings.LeaderboardWeights weights) {
        this.weightToDescriptionsList = new ArrayList<>();
        if (weights != null) {
            String[] rating_description_list = context.getResources().getStringArray(R.array.rating_description_list);
            if (weights.post != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.post, rating_description_list[0]));
            }
            if (weights.photo != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.photo, rating_description_list[5]));
            }
            if (weights.like != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.like, rating_description_list[1]));
            }
            if (weights.reply != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.reply, rating_description_list[2]));
            }
            if (weights.liked != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.liked, rating_description_list[4]));
            }
            if (weights.replied != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.replied, rating_description_list[3]));
            }
            if (weights.vote != 0) {
                weightToDescriptionsList.add(new Pair<>(weights.vote, rating_description_list[6]));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String concatenation turns the Integer weight into text; for example, 3 becomes "+3".
        holder.pointsTV.setText("+" + weightToDescriptionsList.get(position).first);
        holder.descriptionTV.setText(weightToDescriptionsList.get(position).second);
    }

    @Override
    public int getItemCount() {
        return weightToDescriptionsList.size();
    }

    /**
     * ButterKnife.bind fills both fields from the row view when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.points)
        public TextView pointsTV;

        @BindView(R.id.description)
        public TextView descriptionTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
