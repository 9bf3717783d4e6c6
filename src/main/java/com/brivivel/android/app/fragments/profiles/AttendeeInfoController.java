/*
 * Binds an attendee profile view to several reactive sources and returns one Disposable that tears
 * the whole binding down. The five service fields are set from outside after construction.
 * bindView then binds the @BindView and @BindDimen fields with ButterKnife and, in the meeting
 * state, restyles the header. It then subscribes views to the host's attendee stream, chat
 * permissions, hub settings and the user's badge tags. The attendee, settings, tag id and
 * social-layout visibility streams meet in combineLatest, which feeds one render consumer on the
 * main thread. Disposing the returned CompositeDisposable ends all subscriptions added to it and
 * runs the ButterKnife unbind.
 */
package com.brivivel.android.app.fragments.profiles;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dormeria.AndNotFunction;
import app.dormeria.AttendeeInfoBinder;
import app.dormeria.ChatClickErrorLogger;
import app.dormeria.ContainsCreateDirectFunc;
import app.dormeria.LeaderboardErrorLogger;
import app.dormeria.LeaderboardFunction;
import app.dormeria.LoginActionConsumer;
import app.dormeria.MessagesClicksFunction;
import app.dormeria.OptionalListUnwrapper;
import app.dormeria.ProfileTripleCombiner;
import app.dormeria.ScorePlaceConsumer;
import app.dormeria.TagIdSetMapper;
import app.dormeria.AttendeeLoadErrorLogger;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.ChatPermissionsState;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.rx.RxFunction;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.apmem.tools.layouts.FlowLayout;

public class AttendeeInfoController {

    /**
     * Service fields are public and left null by the constructor. The factory or members injector
     * fills them, and bindView reads conversationsProvider, settingsProvider and
     * mBadgeTagsReactiveDataset, so those must be set before it runs.
     */
    public RpcApi rpcApi;

    public FlowUtils mFlowUtils;

    public ConversationListProvider conversationsProvider;

    public BadgeTagsReactiveDataset mBadgeTagsReactiveDataset;

    public AppSettingsProvider settingsProvider;

    /**
     * View fields stay null until bindView binds them, and they become null again once the
     * returned Disposable is disposed, because unbind clears them.
     */
    @BindView(R.id.attendee_header)
    public LinearLayout headerContainer;

    @BindView(R.id.photo_image_view)
    public ImageView photoImageView;

    @BindView(R.id.name_text_view)
    public TextView nameTextView;

    @BindView(R.id.attendee_position_company)
    public TextView positionTextView;

    @BindView(R.id.profile_button_panel)
    public View profileButtonPanel;

    @BindView(R.id.private_message_button)
    public MaterialButton messagesButton;

    @BindView(R.id.guide_email)
    public TextView emailTextView;

    @BindView(R.id.guide_email_layout)
    public View emailLayout;

    @BindView(R.id.guide_phone)
    public TextView phoneTextView;

    @BindView(R.id.guide_phone_layout)
    public View phoneLayout;

    @BindView(R.id.guide_website)
    public TextView websiteTextView;

    @BindView(R.id.guide_website_layout)
    public View websiteLayout;

    @BindView(R.id.attendee_location)
    public TextView locationTextView;

    @BindView(R.id.attendee_location_layout)
    public View locationLayout;

    @BindView(R.id.attendee_bio)
    public TextView bioTextView;

    @BindView(R.id.attendee_bio_layout)
    public View bioLayout;

    @BindView(R.id.attendee_interests)
    public FlowLayout interestsView;

    @BindView(R.id.attendee_interests_layout)
    public View interestsLayout;

    @BindView(R.id.place_layout)
    public View placeLayout;

    @BindView(R.id.place)
    public TextView placeTextView;

    @BindView(R.id.rating_position_icon)
    public ImageView placeIcon;

    @BindView(R.id.attendee_score)
    public TextView scoreTextView;

    @BindView(R.id.guide_social_layout)
    public View socialLayout;

    /**
     * Pixel sizes read from dimension resources at bind time; unbind does not reset them.
     */
    @BindDimen(R.dimen.icon_extra_large_size)
    public int avatarSize;

    @BindDimen(R.dimen.margin_small)
    public int smallMargin;

    public AttendeeInfoController() {
    }

    /**
     * Turns off animated layout changes on the header, makes both backgrounds transparent, and
     * sets the header's top padding to zero while the left, right and bottom padding keep their
     * current values. It also recolors five text views.
     */
    private void handleViewsForMeetingState(View view) {
        headerContainer.setLayoutTransition(null);
        view.setBackgroundColor(Color.TRANSPARENT);
        headerContainer.setBackgroundColor(Color.TRANSPARENT);
        headerContainer.setPadding(headerContainer.getPaddingLeft(), 0, headerContainer.getPaddingRight(), headerContainer.getPaddingBottom());
        bioTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        nameTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        scoreTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.steel));
        positionTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.steel));
        locationTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.ocean_blue));
    }

    /**
     * isMeetingState must not be null, since the if below unboxes it and would throw. Disposing
     * the returned Disposable is the only path here that unbinds the views.
     */
    public Disposable bindView(View view, final BaseAppActivity activity, DormeRiaHost host, final Boolean isMeetingState) {
        // Binding comes first because every later step reads the bound fields; a missing or
        // wrongly typed view id fails here, before any stream starts.
        Unbinder unbinder = ButterKnife.bind(this, view);
        // Restyling happens after binding because it writes to bound fields.
        if (isMeetingState) {
            handleViewsForMeetingState(view);
        }
        // Attendee emissions are shifted to the main thread once here, and this stream is reused
        // by the click, leaderboard and combined subscriptions.
        Observable attendeeObservable = host
                .getAttendeeObservable()
                .observeOn(AndroidSchedulers.mainThread());

        CompositeDisposable subscriptions = new CompositeDisposable();

        // 8 is View.GONE
        subscriptions.add(host.isMe().map(RxFunction.not).map(new AndNotFunction(isMeetingState)).subscribe(RxView.visibility(profileButtonPanel, 8)));
        // The messages button's activated state follows each permissions update, mapped through
        // ChatPermissionsState::getPermissions and then ContainsCreateDirectFunc.
        subscriptions.add(conversationsProvider.
                permissionsUpdates()
                .map(ChatPermissionsState::getPermissions)
                .map(ContainsCreateDirectFunc.instance)
                .subscribe(messagesButton::setActivated));

        // switchMap drops the click stream built for the previous attendee when a new one arrives,
        // so clicks act on the latest attendee. LoginActionConsumer also receives the composite
        // itself, and an error ends this subscription and goes to ChatClickErrorLogger.
        subscriptions.add(attendeeObservable.switchMap(new MessagesClicksFunction(this)).subscribe(new LoginActionConsumer(this, subscriptions, activity), ChatClickErrorLogger.INSTANCE));

        // This settings stream is subscribed twice, once by the leaderboard chain and once by
        // combineLatest.
        Observable settingsObservable = settingsProvider.hubSettingsUpdates();
        // Each settings emission restarts the leaderboard chain via switchMap, which is handed the
        // attendee stream. Results reach ScorePlaceConsumer on the main thread.
        subscriptions.add(settingsObservable.switchMap(new LeaderboardFunction(this, attendeeObservable)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScorePlaceConsumer(this, activity), LeaderboardErrorLogger.instance));

        // Tag updates are unwrapped by OptionalListUnwrapper and expanded by TagIdSetMapper
        // through flatMap, which does not delay errors and places no cap on concurrent inner
        // streams.
        Observable myTagsIds =
                mBadgeTagsReactiveDataset
                        .getUpdates()
                        .map((Function) OptionalListUnwrapper.INSTANCE)
                        .flatMap(TagIdSetMapper.INSTANCE, false, Integer.MAX_VALUE);

        // combineLatest emits nothing until all four sources have emitted at least once; after
        // that it emits on each change, pairing it with the latest values of the others.
        // distinctUntilChanged stops a repeated visibility value of socialLayout from triggering
        // another render.
        Observable combined = Observable.combineLatest(
                attendeeObservable,
                settingsObservable,
                myTagsIds,
                RxUtils.visibilityObservable(socialLayout).distinctUntilChanged(),
                ProfileTripleCombiner.instance);

        // Rendering runs on the main thread, and an error from any combined source ends this
        // subscription and goes to AttendeeLoadErrorLogger.
        subscriptions.add(combined.observeOn(AndroidSchedulers.mainThread()).subscribe(new AttendeeInfoBinder(this, activity, isMeetingState, view), AttendeeLoadErrorLogger.INSTANCE));
        // Adding the unbind as a Disposable ties view unbinding to the same dispose call that
        // stops the streams.
        subscriptions.add(Disposable.fromRunnable(unbinder::unbind));
        return subscriptions;
    }
}
