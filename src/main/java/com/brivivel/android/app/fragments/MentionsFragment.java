/*
 * A picker for mentioning someone in text: the field starts with "@", debounced edits go to a
 * MentionLoadConsumer, and the presenter pushes back matching attendees and display settings. The
 * screen ends in one of two ways. Picking an attendee returns the attendee's name and id, and
 * exiting returns the typed text as it stands. Either result goes to the target fragment when one
 * is set, or else becomes the hosting activity's result. The presenter is attached only between
 * onStart and onStop, so view callbacks arrive only in that span.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;
import app.ui.callbacks.AttendeeClickConsumer;
import app.ui.callbacks.FocusMentionRunnable;
import app.ui.callbacks.MentionLoadConsumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.MentionsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MentionsFragment extends BaseAppFragment
        implements AppStageInjectable, MentionAttendeesPresenter.View {
    /**
     * PARAM_EDIT is stored only when newInstance gets non-empty edit text. Whether it is present
     * alone decides RESULT_IS_EDITED in both result paths.
     */
    private static final String PARAM_TITLE = "MentionsFragment.PARAM_TITLE";
    private static final String PARAM_EDIT = "MentionsFragment.PARAM_EDIT";
    /**
     * Extras read by whoever receives the result. RESULT_IS_ATTENDEE and RESULT_ATTENDEE_ID are
     * put only by mentionAttendee and are absent after a plain exit.
     */
    public static final String RESULT_TEXT = "MentionsFragment.RESULT_TEXT";
    public static final String RESULT_IS_ATTENDEE = "MentionsFragment.RESULT_IS_ATTENDEE";
    public static final String RESULT_ATTENDEE_ID = "MentionsFragment.RESULT_ATTENDEE_ID";
    public static final String RESULT_IS_EDITED = "MentionsFragment.RESULT_IS_EDITED";
    @BindView(R.id.mention)
    public EditText mention;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @Inject
    public MentionAttendeesPresenter presenter;
    private MentionsAdapter mentionsAdapter;

    /**
     * Passing null edit text means the bundle gets no PARAM_EDIT, so the result reports
     * RESULT_IS_EDITED false.
     */
    public static MentionsFragment newInstance(String title) {
        return newInstance(title, null);
    }

    public static MentionsFragment newInstance(String title, String edit) {
        Bundle args = CommonHelpers.createStringBundle(PARAM_TITLE, title);
        // TextUtils.isEmpty is true for both null and "". So newInstance("T", "") builds the same
        // arguments as newInstance("T").
        if (!TextUtils.isEmpty(edit)) {
            args.putString(PARAM_EDIT, edit);
        }

        MentionsFragment fragment = new MentionsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mentions;
    }

    @Override
    public boolean hideKeyboardOnPause() {
        return false;
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(PARAM_TITLE);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(MentionsFragment.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // The presenter is detached before super.onStop, so no presenter callback reaches the view
        // after it stops.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is set to "@" before the text watcher subscribes. RxTextView.textChanges emits
        // the current text on subscription, so this prefix is the starting query.
        mention.setText("@");
        mentionsAdapter = new MentionsAdapter(getActivity());
        mentionsAdapter.setOnItemClickListener(new AttendeeClickConsumer(this));

        recyclerView.setAdapter(mentionsAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources()
            .getDrawable(R.drawable.divider_guide_list)));

        // The 100 ms debounce waits for a pause in typing before emitting. distinctUntilChanged
        // then drops a value equal to the last one, for example when typing "@a" and deleting back
        // to "@". observeOn puts the consumer on the main thread so it can touch views.
        unsubscribeOnDestroyView(
            RxTextView.textChanges(mention)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MentionLoadConsumer(MentionsFragment.this))
        );

        // Edit text is appended after the "@" prefix, so "Ann" gives "@Ann". Because this happens
        // right after subscribing, inside the debounce window, the "@" emission is normally
        // replaced by "@Ann".
        if ((getArguments() != null) && getArguments().containsKey(PARAM_EDIT)) {
            mention.getText().append(getArguments().getString(PARAM_EDIT));
        }

        // The runnable is posted to the field's message queue, so it runs after onViewCreated has
        // returned.
        mention.post(new FocusMentionRunnable(MentionsFragment.this));
    }

    @Override
    public void setAttendeesSettings(HubSettings hubSettings) {
        // Tells the adapter whether to hide each attendee's company and position, based on the hub
        // settings.
        mentionsAdapter.setProfileFieldsVisibility(hubSettings.hideProfileCompany, hubSettings.hideProfilePosition);
    }

    @Override
    public void showAttendees(List<AttendeeStripped> attendees) {
        // A trailing space with no matching attendees ends the mention as plain text
        if (attendees.isEmpty() && mention.getText().toString().endsWith(" ")) {
            // The list is still swapped after exit(). For example, with text "@zz " and no
            // results, the screen closes with "@zz " as plain text.
            exit();
        }
        mentionsAdapter.swap(attendees);
    }

    @Override
    public void showLoadingError() {
        Toast.makeText(getActivity(), "Mention load error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeView() {
        exit();
    }

    /**
     * The exit button only informs the presenter; the screen closes when the presenter calls
     * closeView.
     */
    @OnClick(R.id.exit)
    public void onExitClick() {
        presenter.closeClicked();
    }

    public void exit() {
        Intent response = new Intent();
        // The raw text, including the leading "@", is returned. RESULT_IS_ATTENDEE is not put, so
        // a receiver reading it with default false treats the result as plain text.
        response.putExtra(RESULT_TEXT, mention.getText().toString());
        response.putExtra(RESULT_IS_EDITED,
            (getArguments() != null) && getArguments().containsKey(PARAM_EDIT));
        setResult(response);
        closeFragment();
    }

    @Override
    public void mentionAttendee(AttendeeStripped attendee) {
        Intent response = new Intent();
        // Only the attendee's name is returned as text, with no "@" prefix. The id identifies who
        // was chosen.
        response.putExtra(RESULT_TEXT, attendee.name());
        response.putExtra(RESULT_IS_ATTENDEE, true);
        response.putExtra(RESULT_ATTENDEE_ID, attendee.id());
        response.putExtra(RESULT_IS_EDITED,
            (getArguments() != null) && getArguments().containsKey(PARAM_EDIT));
        setResult(response);
        closeFragment();
    }

    /**
     * The result code is always RESULT_OK. With a target fragment, its onActivityResult is called
     * directly with the target request code. Otherwise the hosting activity's result is set and
     * the receiver gets it when the activity finishes.
     */
    private void setResult(Intent response) {
        if (getTargetFragment() == null) {
            getBaseActivity().setResult(Activity.RESULT_OK, response);
        } else {
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, response);
        }
    }

}
