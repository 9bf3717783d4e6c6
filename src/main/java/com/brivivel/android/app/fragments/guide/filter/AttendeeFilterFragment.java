/*
 * Builds one checkbox per available tag and shows only the network checkboxes that the available
 * filters allow, then checks them from the filter in the parameters. onCreate must settle both
 * inputs, putting empty values in place of null, before onViewCreated uses them. bindFilter writes
 * a filter into the views and getFilter reads it back. Apply returns that filter as an OK result
 * and finishes the activity.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick attendee tags and social networks. The chosen filter goes back to the calling
 * screen as a result extra under {@link BaseFilterFragment#RESULT_FILTER}.
 */
public class AttendeeFilterFragment extends BaseAppFragment
        implements ParametrizedFragment<AttendeeFilterParams>, AppStageInjectable {

    @BindView(R.id.tags_container)
    public LinearLayout mTagsContainer;
    @BindView(R.id.twitter_checkbox)
    public CheckBox mTwitterCheckBox;
    @BindView(R.id.facebook_checkbox)
    public CheckBox mFacebookCheckBox;
    @BindView(R.id.linked_in_checkbox)
    public CheckBox mLinkedInCheckBox;

    /**
     * The filter passed in. It is kept so that the fields this screen doesn't edit (visited
     * session, sponsor, exhibitor) pass through getFilter unchanged.
     */
    private AttendeeFilter selectedFilter;
    private AttendeeAvailableFilters availableFilters;
    private final List<CheckBox> tagCheckBoxes = new ArrayList<>();

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_attendee_filter;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AttendeeFilterParams params = getParams();
        selectedFilter = params.getAttendeeFilter() != null ? params.getAttendeeFilter() : AttendeeFilter.empty();
        availableFilters = params.getAvailableFilters() != null
                ? params.getAvailableFilters() : AttendeeAvailableFilters.empty();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTwitterCheckBox.setVisibility(availableFilters.twitterAvailable() ? View.VISIBLE : View.GONE);
        mFacebookCheckBox.setVisibility(availableFilters.facebookAvailable() ? View.VISIBLE : View.GONE);
        mLinkedInCheckBox.setVisibility(availableFilters.linkedinAvailable() ? View.VISIBLE : View.GONE);

        // Cleared first because the fragment outlives its view. On a recreated view the old
        // checkboxes would otherwise stay in the list and point at detached views.
        tagCheckBoxes.clear();
        mTagsContainer.removeAllViews();
        for (String tag : availableFilters.tags()) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(tag);
            // The tag text is also stored as the view tag, which bindFilter and getFilter read
            // back to match checkboxes against the filter's tags.
            checkBox.setTag(tag);
            mTagsContainer.addView(checkBox);
            tagCheckBoxes.add(checkBox);
        }
        // Checks the boxes from the filter passed in. A tag in that filter that is not among the
        // available tags matches no checkbox, so it is dropped on apply.
        bindFilter(selectedFilter);
    }

    private void bindFilter(AttendeeFilter filter) {
        mTwitterCheckBox.setChecked(filter.getTwitter());
        mFacebookCheckBox.setChecked(filter.getFacebook());
        mLinkedInCheckBox.setChecked(filter.getLinkedin());
        for (CheckBox checkBox : tagCheckBoxes) {
            checkBox.setChecked(filter.getTags().contains((String) checkBox.getTag()));
        }
    }

    /** The filter as the views show it; the filter's other fields (session, sponsor ...) stay. */
    public AttendeeFilter getFilter() {
        // Example: with tags A, B and C available and only B checked, the new filter carries [B]
        // plus the three network flags, and the other five fields are copied from selectedFilter.
        List<String> tags = new ArrayList<>();
        for (CheckBox checkBox : tagCheckBoxes) {
            if (checkBox.isChecked()) {
                tags.add((String) checkBox.getTag());
            }
        }
        return new AttendeeFilter(tags,
                mTwitterCheckBox.isChecked(),
                mFacebookCheckBox.isChecked(),
                mLinkedInCheckBox.isChecked(),
                selectedFilter.getVisitedScheduleSessionId(),
                selectedFilter.getSponsorFeatureId(),
                selectedFilter.getSponsorId(),
                selectedFilter.getExhibitorFeatureId(),
                selectedFilter.getExhibitorId());
    }

    @OnClick(R.id.reset_button)
    public void reset() {
        // Only the views change. selectedFilter stays, so getFilter still copies its session,
        // sponsor and exhibitor fields.
        bindFilter(AttendeeFilter.empty());
    }

    @OnClick(R.id.apply_button)
    public void showResults() {
        final Intent intent = new Intent();
        // The calling list screen reads this extra back with getParcelableExtra under the same
        // RESULT_FILTER key, only when the result is OK.
        intent.putExtra(BaseFilterFragment.RESULT_FILTER, getFilter());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
