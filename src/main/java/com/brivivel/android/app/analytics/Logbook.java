/*
 * Fans analytics events out to every registered Book backend through one static entry point per
 * event. Each public static log method wraps its event as an Action and passes it to withBook. The
 * Action is either a method reference to the matching Book method or an action object built from
 * the arguments. withBook applies it to each book in a snapshot array. register appends a book
 * under a lock and republishes that snapshot through a volatile field, so dispatch reads it
 * without locking. Until register has been called at least once, every log call finds an empty
 * array and does nothing.
 */
package com.brivivel.android.app.analytics;

import android.app.Activity;

import app.analytics.action.ChatEditPictureAction;
import app.analytics.action.ChatEditTitleAction;
import app.analytics.action.ChatMuteAction;
import app.analytics.action.ChatRemovePictureAction;
import app.analytics.action.ChatSendMessageAction;
import app.analytics.action.ChatShowPrivateMessagesAction;
import app.analytics.action.ChatUnmuteAction;
import app.analytics.action.ChatUserNotJoinedEventAction;
import app.analytics.action.ChatViewParticipantDetailsAction;
import app.analytics.action.EventCheckInAction;
import app.analytics.action.EventOpenAction;
import app.analytics.action.EventsSearchNoResultsAction;
import app.analytics.action.HelpCenterAction;
import app.analytics.action.LoveDialogAnswerAction;
import app.analytics.action.OrganizationFollowAction;
import app.analytics.action.OrganizationUnfollowAction;
import app.analytics.action.PushNotificationsSoundAction;
import app.analytics.action.PushNotificationsStateAction;
import app.analytics.action.QrCodeScanAction;
import app.analytics.action.RateDialogAnswerAction;
import app.analytics.action.SettingsMenuClickAction;
import app.analytics.action.TimelineScrollingFinishAction;
import app.analytics.action.TrackScreenAction;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Static-only facade; the book list is process-wide, so a book registered from any caller receives
 * events logged from any other caller.
 */
public final class Logbook {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Mutable master list guarded by its own monitor; it is only read or changed inside register's
     * synchronized block and is never handed to dispatch directly.
     */
    private static final List<Book> LOGS = new ArrayList<>();
    /**
     * Shared zero-length array used as the initial snapshot, so withBook can loop without a null
     * check before any book exists.
     */
    private static final Book[] EMPTY_LOGS = new Book[0];
    /**
     * Volatile so a snapshot written in register is visible to other threads that call withBook.
     * Each assigned array is never modified afterwards, which is what lets readers iterate it
     * without the lock.
     */
    private static volatile Book[] logsArray = EMPTY_LOGS;

    /**
     * Parameterless events pass a method reference such as Book::logAddComment. It fits Action
     * because it takes a Book and returns nothing, and each book's own method is then called with
     * no arguments.
     */
    public static void logAddComment() {
        withBook(Book::logAddComment);
    }

    public static void logAddLike() {
        withBook(Book::logAddLike);
    }

    public static void logAppSession() {
        withBook(Book::logAppSession);
    }

    public static void logChatBlockUser() {
        withBook(Book::logChatBlockUser);
    }

    public static void logChatComposePrivateMessage() {
        withBook(Book::logChatComposePrivateMessage);
    }

    public static void logChatCreateDirectConversation() {
        withBook(Book::logChatCreateDirectConversation);
    }

    public static void logChatDeleteConversation() {
        withBook(Book::logChatDeleteConversation);
    }

    public static void logChatDeleteMessage() {
        withBook(Book::logChatDeleteMessage);
    }

    public static void logChatDeleteNotDeliveredMessage() {
        withBook(Book::logChatDeleteNotDeliveredMessage);
    }

    public static void logChatDisablePrivateMessaging() {
        withBook(Book::logChatDisablePrivateMessaging);
    }

    public static void logChatEditMessage() {
        withBook(Book::logChatEditMessage);
    }

    /**
     * Events with arguments cannot use a bare method reference, so an action object is built from
     * the argument here and passed to withBook like any other Action. That single object is
     * applied to every registered book for this call.
     */
    public static void logChatEditPicture(final String conversationType) {
        withBook(new ChatEditPictureAction(conversationType));
    }

    public static void logChatEditTitle(final String conversationType) {
        withBook(new ChatEditTitleAction(conversationType));
    }

    public static void logChatEnablePrivateMessaging() {
        withBook(Book::logChatEnablePrivateMessaging);
    }

    public static void logChatLeaveConversation() {
        withBook(Book::logChatLeaveConversation);
    }

    public static void logChatMute(final String state) {
        withBook(new ChatMuteAction(state));
    }

    public static void logChatRemovePicture(final String conversationType) {
        withBook(new ChatRemovePictureAction(conversationType));
    }

    public static void logChatRetrySendMessage() {
        withBook(Book::logChatRetrySendMessage);
    }

    public static void logChatSendMessage(final String messageType) {
        withBook(new ChatSendMessageAction(messageType));
    }

    public static void logChatSendMessageFailed() {
        withBook(Book::logChatSendMessageFailed);
    }

    public static void logChatSendMessageSuccess() {
        withBook(Book::logChatSendMessageSuccess);
    }

    public static void logChatShowPrivateMessages(final String conversationType) {
        withBook(new ChatShowPrivateMessagesAction(conversationType));
    }

    public static void logChatUnblockUser() {
        withBook(Book::logChatUnblockUser);
    }

    public static void logChatUnmute(final String state) {
        withBook(new ChatUnmuteAction(state));
    }

    public static void logChatUserHasNotJoinedEvent(final String tab) {
        withBook(new ChatUserNotJoinedEventAction(tab));
    }

    public static void logChatViewParticipantDetails(final String tab) {
        withBook(new ChatViewParticipantDetailsAction(tab));
    }

    public static void logCreatePost() {
        withBook(Book::logCreatePost);
    }

    public static void logEventCheckIn(final String type) {
        withBook(new EventCheckInAction(type));
    }

    public static void logEventCheckOut() {
        withBook(Book::logEventCheckOut);
    }

    public static void logEventCodeEntered() {
        withBook(Book::logEventCodeEntered);
    }

    public static void logEventOpen(final String type) {
        withBook(new EventOpenAction(type));
    }

    public static void logEventSwitch() {
        withBook(Book::logEventSwitch);
    }

    /**
     * Both the tab and the search term go into a single action object, so one dispatch carries
     * both values.
     */
    public static void logEventsSearchNoResults(final String tab, final String searchTerm) {
        withBook(new EventsSearchNoResultsAction(tab, searchTerm));
    }

    public static void logFeedbackSurveyDeclined() {
        withBook(Book::logFeedbackSurveyDeclined);
    }

    public static void logGroupChatCreateConversation() {
        withBook(Book::logGroupChatCreateConversation);
    }

    public static void logHelpCenterAction(final String name) {
        withBook(new HelpCenterAction(name));
    }

    public static void logLoveDialogAnswer(final String answer) {
        withBook(new LoveDialogAnswerAction(answer));
    }

    public static void logNowButtonClick() {
        withBook(Book::logNowButtonClick);
    }

    public static void logOrganizationFollow(final String organizationId) {
        withBook(new OrganizationFollowAction(organizationId));
    }

    public static void logOrganizationUnfollow(final String organizationId) {
        withBook(new OrganizationUnfollowAction(organizationId));
    }

    public static void logPollVote() {
        withBook(Book::logPollVote);
    }

    public static void logProfileComplete() {
        withBook(Book::logProfileComplete);
    }

    public static void logProfileEdit() {
        withBook(Book::logProfileEdit);
    }

    /**
     * These two take a boolean rather than a string and forward it as given to their action's
     * constructor.
     */
    public static void logPushNotificationsSound(final boolean tab) {
        withBook(new PushNotificationsSoundAction(tab));
    }

    public static void logPushNotificationsState(final boolean tab) {
        withBook(new PushNotificationsStateAction(tab));
    }

    public static void logQRCodeScan(final String type) {
        withBook(new QrCodeScanAction(type));
    }

    public static void logRateDialogAnswer(final String answer) {
        withBook(new RateDialogAnswerAction(answer));
    }

    /**
     * Registration events all follow the no-argument pattern; each maps to the Book method of the
     * same name.
     */
    public static void logRegistrationApplyReminderToAll() {
        withBook(Book::logRegistrationApplyReminderToAll);
    }

    public static void logRegistrationApplyReminderToOne() {
        withBook(Book::logRegistrationApplyReminderToOne);
    }

    public static void logRegistrationCancelModify() {
        withBook(Book::logRegistrationCancelModify);
    }

    public static void logRegistrationCloseModifyDisabledBanner() {
        withBook(Book::logRegistrationCloseModifyDisabledBanner);
    }

    public static void logRegistrationDetailsShowTickets() {
        withBook(Book::logRegistrationDetailsShowTickets);
    }

    public static void logRegistrationModify() {
        withBook(Book::logRegistrationModify);
    }

    public static void logRegistrationSelectFullSchedule() {
        withBook(Book::logRegistrationSelectFullSchedule);
    }

    public static void logRegistrationSelectMySchedule() {
        withBook(Book::logRegistrationSelectMySchedule);
    }

    public static void logRegistrationSetReminder10() {
        withBook(Book::logRegistrationSetReminder10);
    }

    public static void logRegistrationSetReminder30() {
        withBook(Book::logRegistrationSetReminder30);
    }

    public static void logRegistrationSetReminder60() {
        withBook(Book::logRegistrationSetReminder60);
    }

    public static void logRegistrationSetReminderNone() {
        withBook(Book::logRegistrationSetReminderNone);
    }

    public static void logRegistrationShowTickets() {
        withBook(Book::logRegistrationShowTickets);
    }

    public static void logRegistrationTapAlreadyRegistered() {
        withBook(Book::logRegistrationTapAlreadyRegistered);
    }

    public static void logRegistrationTapAvailable() {
        withBook(Book::logRegistrationTapAvailable);
    }

    public static void logRegistrationTapIncluded() {
        withBook(Book::logRegistrationTapIncluded);
    }

    public static void logRegistrationTapModificationDisabled() {
        withBook(Book::logRegistrationTapModificationDisabled);
    }

    public static void logRegistrationTapNoSessionsModify() {
        withBook(Book::logRegistrationTapNoSessionsModify);
    }

    public static void logRegistrationTapRegistered() {
        withBook(Book::logRegistrationTapRegistered);
    }

    public static void logRegistrationTapReminder() {
        withBook(Book::logRegistrationTapReminder);
    }

    public static void logRegistrationTapSwitchAccount() {
        withBook(Book::logRegistrationTapSwitchAccount);
    }

    public static void logRegistrationTapUnavailable() {
        withBook(Book::logRegistrationTapUnavailable);
    }

    public static void logRegistrationViewNoSessions() {
        withBook(Book::logRegistrationViewNoSessions);
    }

    public static void logRegistrationViewNoSessionsDisabled() {
        withBook(Book::logRegistrationViewNoSessionsDisabled);
    }

    public static void logRegistrationViewNoTickets() {
        withBook(Book::logRegistrationViewNoTickets);
    }

    public static void logResetPassword() {
        withBook(Book::logResetPassword);
    }

    public static void logResetPasswordSent() {
        withBook(Book::logResetPasswordSent);
    }

    public static void logSettingsMenuClick(final String buttonName) {
        withBook(new SettingsMenuClickAction(buttonName));
    }

    public static void logSignIn() {
        withBook(Book::logSignIn);
    }

    public static void logSignOut() {
        withBook(Book::logSignOut);
    }

    public static void logSignUp() {
        withBook(Book::logSignUp);
    }

    /**
     * The activity object itself, not a string derived from it, is handed to the action.
     */
    public static void logTimelineScrollingFinish(final BaseAppActivity activity) {
        withBook(new TimelineScrollingFinishAction(activity));
    }

    /**
     * Adds a backend that will receive every event logged after this call returns; events
     * dispatched earlier are not replayed to it.
     */
    public static void register(final Book book) {
        // A null book is rejected with a NullPointerException carrying the message "book == null"
        // before the lock is taken. So the list never holds null and withBook never dereferences
        // one.
        Objects.requireNonNull(book, "book == null");
        // The lock serializes concurrent registrations so no add is lost and each published
        // snapshot matches the list at the moment it was built.
        synchronized (LOGS) {
            // Duplicates are not checked: registering the same book twice makes it appear twice
            // and receive each event twice. Registration order is kept. For example, register A
            // then B, and logSignIn then calls A.logSignIn followed by B.logSignIn.
            LOGS.add(book);
            // Publish a fresh snapshot so readers iterate without locking
            logsArray = LOGS.toArray(new Book[LOGS.size()]);
        }
    }

    /**
     * Screen tracking goes through the same dispatch path as the log methods, with the activity,
     * category and name wrapped in one action.
     */
    public static void trackScreen(final Activity activity, final String category, final String name) {
        withBook(new TrackScreenAction(activity, category, name));
    }

    /**
     * Runs one action against each registered book in registration order, without taking the lock.
     */
    private static void withBook(final Action action) {
        // Reading the volatile field once into a local pins one snapshot for the whole loop. A
        // book registered while the loop runs is not called for this event but gets every later
        // one.
        final Book[] books = logsArray;
        // With no books registered this is the zero-length EMPTY_LOGS array and the loop body
        // never runs.
        for (int i = 0; i < books.length; i++) {
            // Calls run on the caller's thread one after another. If an action or book throws, the
            // exception leaves withBook and the remaining books are not called for this event.
            action.apply(books[i]);
        }
    }

    /**
     * Single abstract method, so both method references like Book::logSignIn and the action
     * classes built for argument-taking events can be passed to withBook.
     */
    public interface Action {
        /**
         * Receives one book per call; withBook invokes it once for each entry in the snapshot,
         * including repeated entries.
         */
        void apply(final Book book);
    }

    /**
     * Backend base class in which every method has an empty body, so a subclass overrides only the
     * events it handles and the rest are ignored. Instances take effect once passed to register.
     */
    public abstract static class Book {

        /**
         * No-op by default; a book that does not override this drops the event when withBook
         * reaches it.
         */
        public void logAddComment() {

        }

        public void logAddLike() {

        }

        public void logAppSession() {

        }

        public void logChatBlockUser() {

        }

        public void logChatComposePrivateMessage() {

        }

        public void logChatCreateDirectConversation() {

        }

        public void logChatDeleteConversation() {

        }

        public void logChatDeleteMessage() {

        }

        public void logChatDeleteNotDeliveredMessage() {

        }

        public void logChatDisablePrivateMessaging() {

        }

        public void logChatEditMessage() {

        }

        /**
         * Argument-taking variants mirror the static methods' parameters, but Logbook never calls
         * them directly. They are reached only through whatever action object the matching static
         * method builds.
         */
        public void logChatEditPicture(final String conversationType) {

        }

        public void logChatEditTitle(final String conversationType) {

        }

        public void logChatEnablePrivateMessaging() {

        }

        public void logChatLeaveConversation() {

        }

        public void logChatMute(final String state) {

        }

        public void logChatRemovePicture(final String conversationType) {

        }

        public void logChatRetrySendMessage() {

        }

        public void logChatSendMessage(final String messageType) {

        }

        public void logChatSendMessageFailed() {

        }

        public void logChatSendMessageSuccess() {

        }

        public void logChatShowPrivateMessages(final String conversationType) {

        }

        public void logChatUnblockUser() {

        }

        public void logChatUnmute(final String state) {

        }

        public void logChatUserHasNotJoinedEvent(final String tab) {

        }

        public void logChatViewParticipantDetails(final String tab) {

        }

        public void logCreatePost() {

        }

        public void logEventCheckIn(final String type) {

        }

        public void logEventCheckOut() {

        }

        public void logEventCodeEntered() {

        }

        public void logEventOpen(final String type) {

        }

        public void logEventSwitch() {

        }

        /**
         * Counterpart of the static method that packs the tab and the search term into one action
         * object.
         */
        public void logEventsSearchNoResults(final String tab, final String searchTerm) {

        }

        public void logFeedbackSurveyDeclined() {

        }

        public void logGroupChatCreateConversation() {

        }

        public void logHelpCenterAction(final String name) {

        }

        public void logLoveDialogAnswer(final String answer) {

        }

        public void logNowButtonClick() {

        }

        public void logOrganizationFollow(final String organizationId) {

        }

        public void logOrganizationUnfollow(final String organizationId) {

        }

        public void logPollVote() {

        }

        public void logProfileComplete() {

        }

        public void logProfileEdit() {

        }

        /**
         * Boolean counterpart of the static method; the base body ignores the flag as it ignores
         * every argument.
         */
        public void logPushNotificationsSound(final boolean tab) {

        }

        public void logPushNotificationsState(final boolean tab) {

        }

        public void logQRCodeScan(final String type) {

        }

        public void logRateDialogAnswer(final String answer) {

        }

        public void logRegistrationApplyReminderToAll() {

        }

        public void logRegistrationApplyReminderToOne() {

        }

        public void logRegistrationCancelModify() {

        }

        public void logRegistrationCloseModifyDisabledBanner() {

        }

        public void logRegistrationDetailsShowTickets() {

        }

        public void logRegistrationModify() {

        }

        public void logRegistrationSelectFullSchedule() {

        }

        public void logRegistrationSelectMySchedule() {

        }

        /**
         * The reminder variants 10, 30, 60 and None are separate no-argument methods, so a book
         * must override each one it wants to record.
         */
        public void logRegistrationSetReminder10() {

        }

        public void logRegistrationSetReminder30() {

        }

        public void logRegistrationSetReminder60() {

        }

        public void logRegistrationSetReminderNone() {

        }

        public void logRegistrationShowTickets() {

        }

        public void logRegistrationTapAlreadyRegistered() {

        }

        public void logRegistrationTapAvailable() {

        }

        public void logRegistrationTapIncluded() {

        }

        public void logRegistrationTapModificationDisabled() {

        }

        public void logRegistrationTapNoSessionsModify() {

        }

        public void logRegistrationTapRegistered() {

        }

        public void logRegistrationTapReminder() {

        }

        public void logRegistrationTapSwitchAccount() {

        }

        public void logRegistrationTapUnavailable() {

        }

        public void logRegistrationViewNoSessions() {

        }

        public void logRegistrationViewNoSessionsDisabled() {

        }

        public void logRegistrationViewNoTickets() {

        }

        public void logResetPassword() {

        }

        public void logResetPasswordSent() {

        }

        public void logSettingsMenuClick(final String buttonName) {

        }

        public void logSignIn() {

        }

        public void logSignOut() {

        }

        public void logSignUp() {

        }

        /**
         * Like the other argument-taking methods, this is reached only via its action object.
         * Overriding it is the only way a book sees this event.
         */
        public void logTimelineScrollingFinish(final BaseAppActivity activity) {

        }

        /**
         * Last hook in the class; Logbook's static trackScreen reaches it only through the
         * TrackScreenAction it builds, never by a direct call.
         */
        public void trackScreen(final Activity activity, final String category, final String name) {

        }
    }
}
