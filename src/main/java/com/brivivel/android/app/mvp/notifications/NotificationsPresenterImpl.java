package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.data.reductor.ChannelListState;
import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.meta.ConversationListState;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.ChannelListProvider;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.NotificationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.concurrent.TimeUnit;

import app.notifications.consumers.BriefcaseSyncErrorLogger;
import app.notifications.consumers.IntegerSumCombiner;
import app.notifications.consumers.NewMessagesCountReceiver;
import app.notifications.consumers.NewNotificationsMarkReceiver;
import app.notifications.consumers.NopCombiner;
import app.notifications.consumers.NotificationsUpdateLogger;
import app.notifications.consumers.TotalCountReceiver;
import app.notifications.consumers.UnreadCountReceiver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Counts unread notifications (the notifications state) and unread messages (conversations plus
 * channels), and shows each, their total and a new-notifications mark on the attached view.
 */
public class NotificationsPresenterImpl extends BasePresenter<NotificationsPresenter.View>
        implements NotificationsPresenter {

    /** Seconds between two requests for the counters while auto sync runs. */
    static final long SYNC_PERIOD_SECONDS = 60;

    private final FlowUtils flowUtils;
    private final BriefcaseHelper briefcaseHelper;
    private final NotificationsProvider notificationsProvider;
    private final UserProfileProvider userProfileProvider;
    private final ConversationListProvider conversationListProvider;
    private final ChannelListProvider channelListProvider;

    private CompositeDisposable subscription;
    private Disposable autoSync;

    public NotificationsPresenterImpl(FlowUtils flowUtils,
                                      BriefcaseHelper briefcaseHelper,
                                      NotificationsProvider notificationsProvider,
                                      UserProfileProvider userProfileProvider,
                                      ConversationListProvider conversationListProvider,
                                      ChannelListProvider channelListProvider) {
        this.flowUtils = flowUtils;
        this.briefcaseHelper = briefcaseHelper;
        this.notificationsProvider = notificationsProvider;
        this.userProfileProvider = userProfileProvider;
        this.conversationListProvider = conversationListProvider;
        this.channelListProvider = channelListProvider;
    }

    @Override
    public void attach(NotificationsPresenter.View view, CompositeDisposable subscription) {
        this.subscription = subscription;
        Observable<Integer> notifications = notificationsProvider.notificationsStateUpdates()
                .map(Notifications.State::unread)
                .distinctUntilChanged();
        Observable<Integer> messages = Observable.combineLatest(
                conversationListProvider.conversationListUpdates().map(ConversationListState::getUnreadCount),
                channelListProvider.channelListUpdates().map(ChannelListState::getUnreadCount),
                IntegerSumCombiner.INSTANCE)
                .distinctUntilChanged();

        subscription.add(notifications
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TotalCountReceiver(this), NotificationsUpdateLogger.INSTANCE));
        subscription.add(notifications
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewNotificationsMarkReceiver(this), NotificationsUpdateLogger.INSTANCE));
        subscription.add(messages
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewMessagesCountReceiver(this), NotificationsUpdateLogger.INSTANCE));
        subscription.add(Observable.combineLatest(notifications, messages, IntegerSumCombiner.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnreadCountReceiver(this), NotificationsUpdateLogger.INSTANCE));
    }

    @Override
    public void autoSyncNotifications() {
        if (subscription == null || (autoSync != null && !autoSync.isDisposed())) {
            return;
        }
        // A tick counts only while a profile is signed in; each one asks for fresh counters.
        autoSync = Observable.combineLatest(
                Observable.interval(0, SYNC_PERIOD_SECONDS, TimeUnit.SECONDS),
                userProfileProvider.profileUpdates()
                        .filter(profile -> profile.isPresent())
                        .map(profile -> profile.get().id()),
                NopCombiner.INSTANCE)
                .filter(tick -> FlowUtils.loginComplete(flowUtils.userProfileLoginAction()))
                .subscribe(tick -> sync(), NotificationsUpdateLogger.INSTANCE);
        subscription.add(autoSync);
    }

    private void sync() {
        notificationsProvider.updateUnread();
        conversationListProvider.updateUnreadMessagesCount();
        try {
            briefcaseHelper.sync();
        } catch (Throwable error) {
            BriefcaseSyncErrorLogger.INSTANCE.accept(error);
        }
    }

    @Override
    public void detachView() {
        autoSync = null;
        subscription = null;
        super.detachView();
    }
}
