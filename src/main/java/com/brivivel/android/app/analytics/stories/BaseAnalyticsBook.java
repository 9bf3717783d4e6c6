/*
 * Turns each Logbook.Book callback into a call to the single abstract log method with a fixed
 * action name, so a subclass only has to implement log to receive every analytics event. Most
 * callbacks pass the name alone. Some add extra params after it as name, value pairs, and a few
 * build the action name itself from an argument. Only the organization follow/unfollow and event
 * check-in callbacks replace an empty value with "(not set)". Every other String argument is
 * forwarded as given.
 */
package com.brivivel.android.app.analytics.stories;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.utils.Utils;

@SuppressWarnings("PMD")
public abstract class BaseAnalyticsBook extends Logbook.Book {

    /**
     * Key shared by the chat callbacks that record where an action came from, so all of them
     * report the same parameter name.
     */
    private final static String SOURCE_TYPE_PARAM = "sourceType";

    /**
     * Sink for every callback here. actionName is the event name, and the callers in this class
     * pass params as alternating name and value, such as "search_type", searchType,
     * "search_query", query. With no params the varargs array is empty.
     */
    public abstract void log(String actionName, String ... params);

    @Override
    public void logRegistrationApplyReminderToAll() {
        log("session_reg_apply_reminder_to_all");
    }

    @Override
    public void logRegistrationApplyReminderToOne() {
        log("session_reg_apply_reminder_to_one");
    }

    @Override
    public void logRegistrationCancelModify() {
        log("session_reg_cancel_modify");
    }

    @Override
    public void logRegistrationCloseModifyDisabledBanner() {
        log("session_reg_close_modify_disabled_banner");
    }

    @Override
    public void logRegistrationDetailsShowTickets() {
        log("session_reg_details_show_tickets");
    }

    @Override
    public void logRegistrationModify() {
        log("session_reg_modify");
    }

    @Override
    public void logRegistrationSelectFullSchedule() {
        log("session_reg_select_full_schedule");
    }

    @Override
    public void logRegistrationSelectMySchedule() {
        log("session_reg_select_my_schedule");
    }

    @Override
    public void logRegistrationSetReminder10() {
        log("session_reg_set_reminder_10");
    }

    @Override
    public void logRegistrationSetReminder30() {
        log("session_reg_set_reminder_30");
    }

    @Override
    public void logRegistrationSetReminder60() {
        log("session_reg_set_reminder_60");
    }

    @Override
    public void logRegistrationSetReminderNone() {
        log("session_reg_set_reminder_none");
    }

    @Override
    public void logRegistrationShowTickets() {
        log("session_reg_show_tickets");
    }

    @Override
    public void logRegistrationTapAlreadyRegistered() {
        log("session_reg_tap_already_registered");
    }

    @Override
    public void logRegistrationTapAvailable() {
        log("session_reg_tap_available");
    }

    @Override
    public void logRegistrationTapIncluded() {
        log("session_reg_tap_included");
    }

    @Override
    public void logRegistrationTapModificationDisabled() {
        log("session_reg_tap_modification_disabled");
    }

    @Override
    public void logRegistrationTapNoSessionsModify() {
        log("session_reg_tap_no_sessions_modify");
    }

    @Override
    public void logRegistrationTapRegistered() {
        log("session_reg_tap_registered");
    }

    @Override
    public void logRegistrationTapReminder() {
        log("session_reg_tap_reminder");
    }

    @Override
    public void logRegistrationTapSwitchAccount() {
        log("session_reg_tap_switch_account");
    }

    @Override
    public void logRegistrationTapUnavailable() {
        log("session_reg_tap_unavailable");
    }

    @Override
    public void logRegistrationViewNoSessions() {
        log("session_reg_view_no_sessions");
    }

    @Override
    public void logRegistrationViewNoSessionsDisabled() {
        log("session_reg_view_no_sessions_disabled");
    }

    @Override
    public void logRegistrationViewNoTickets() {
        log("session_reg_view_no_tickets");
    }

    @Override
    public void logOrganizationFollow(String orgName) {
        // A name that Utils.isEmpty reports as empty is replaced, so the organization_name param
        // carries "(not set)" instead of an empty value. Reassigning the parameter only changes
        // the local copy.
        if (Utils.isEmpty(orgName)) orgName = "(not set)";
        log("organization_follow", "organization_name", orgName);
    }

    @Override
    public void logOrganizationUnfollow(String orgName) {
        if (Utils.isEmpty(orgName)) orgName = "(not set)";
        log("organization_unfollow", "organization_name", orgName);
    }

    @Override
    public void logEventCheckIn(String eventName) {
        // Same substitution as for organizations, applied to the event_name param.
        if (Utils.isEmpty(eventName)) eventName = "(not set)";
        log("event_check_in", "event_name", eventName);
    }

    @Override
    public void logEventOpen(String openFrom) {
        // The source is folded into the action name rather than sent as a param, so each source
        // becomes its own event. openFrom "push" logs "event_open_from_push", and a null openFrom
        // yields "event_open_from_null" by string concatenation.
        log("event_open_from_" + openFrom);
    }

    @Override
    public void logEventCheckOut() {
        log("event_check_out");
    }

    @Override
    public void logEventSwitch() {
        log("event_switch");
    }

    @Override
    public void logLoveDialogAnswer(String answer) {
        // The answer is forwarded as given, with no "(not set)" substitution.
        log("love_dialog_answered", "answer", answer);
    }

    @Override
    public void logPushNotificationsState(boolean enabled) {
        // The flag picks one of two separate event names instead of sending a boolean param.
        // logPushNotificationsSound does the same with the "_sound_on" and "_sound_off" names.
        if (enabled) {
            log("push_notifications_on");
        } else {
            log("push_notifications_off");
        }
    }

    @Override
    public void logSignUp() {
        log("sign_up");
    }

    @Override
    public void logSignIn() {
        log("sign_in");
    }

    @Override
    public void logSignOut() {
        log("sign_out");
    }

    @Override
    public void logEventCodeEntered() {
        log("event_code_entered");
    }

    @Override
    public void logProfileComplete() {
        log("profile_complete");
    }

    @Override
    public void logProfileEdit() {
        log("profile_edit");
    }

    @Override
    public void logResetPassword() {
        // The logged name adds "_open", which the method name lacks. It pairs with
        // "reset_password_sent" from logResetPasswordSent.
        log("reset_password_open");
    }

    @Override
    public void logResetPasswordSent() {
        log("reset_password_sent");
    }

    @Override
    public void logRateDialogAnswer(String answer) {
        log("rate_dialog_answered", "answer", answer);
    }

    @Override
    public void logPushNotificationsSound(boolean enabled) {
        if (enabled) {
            log("push_notifications_sound_on");
        } else {
            log("push_notifications_sound_off");
        }
    }

    @Override
    public void logQRCodeScan(String result) {
        // The scan result goes under the "scan_result" key, unchanged.
        log("qr_code_scan", "scan_result", result);
    }

    @Override
    public void logNowButtonClick() {
        // The logged name carries a "schedule_" prefix that the method name does not have.
        log("schedule_now_button_click");
    }

    @Override
    public void logHelpCenterAction(String action) {
        log("help_center_action", "action_name", action);
    }

    @Override
    public void logSettingsMenuClick(String section) {
        // Like logEventOpen, the section becomes part of the event name: section "about" logs
        // "settings_menu_click_about".
        log("settings_menu_click_" + section);
    }

    @Override
    public void logGroupChatCreateConversation() {
        log("group_chat_create_conversation");
    }

    @Override
    public void logEventsSearchNoResults(String searchType, String query) {
        // Two params, so log receives four varargs entries: "search_type", searchType,
        // "search_query", query.
        log("events_search_no_results", "search_type", searchType, "search_query", query);
    }

    @Override
    public void logChatViewParticipantDetails(String sourceType) {
        // Logged as "chat_view_user_details" even though the method speaks of participant details.
        // The source type travels under SOURCE_TYPE_PARAM.
        log("chat_view_user_details", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatEnablePrivateMessaging() {
        log("chat_enable_private_messaging");
    }

    @Override
    public void logChatDisablePrivateMessaging() {
        log("chat_disable_private_messaging");
    }

    @Override
    public void logChatLeaveConversation() {
        // Logged with the "group_chat_" prefix, unlike the neighbouring "chat_" events such as the
        // delete below.
        log("group_chat_leave_conversation");
    }

    @Override
    public void logChatDeleteConversation() {
        log("chat_delete_conversation");
    }

    @Override
    public void logChatEditTitle(String sourceType) {
        // The edit title, edit picture and remove picture callbacks all log "group_chat_" names
        // with the source type param.
        log("group_chat_edit_title", SOURCE_TYPE_PARAM, sourceType);
    }
    @Override
    public void logChatEditPicture(String sourceType) {
        log("group_chat_edit_picture", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatRemovePicture(String sourceType) {
        log("group_chat_remove_picture", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatUserHasNotJoinedEvent(String sourceType) {
        log("chat_user_has_not_joined_event", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatBlockUser() {
        log("chat_block_user");
    }

    @Override
    public void logChatUnblockUser() {
        log("chat_unblock_user");
    }

    @Override
    public void logChatEditMessage() {
        log("chat_edit_message");
    }

    @Override
    public void logChatDeleteMessage() {
        log("chat_delete_message");
    }

    @Override
    public void logChatShowPrivateMessages(String sourceType) {
        log("chat_show_private_messages", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatComposePrivateMessage() {
        log("chat_compose_private_message");
    }

    @Override
    public void logChatMute(String sourceType) {
        log("chat_mute", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatUnmute(String sourceType) {
        log("chat_unmute", SOURCE_TYPE_PARAM, sourceType);
    }

    @Override
    public void logChatSendMessageFailed() {
        // Failure, success and retry are three separate event names rather than one event with a
        // status param.
        log("chat_send_message_failed");
    }

    @Override
    public void logChatSendMessageSuccess() {
        log("chat_send_message_success");
    }

    @Override
    public void logChatRetrySendMessage() {
        log("chat_retry_send_message");
    }
    
    @Override
    public void logChatDeleteNotDeliveredMessage() {
        log("chat_delete_not_delivered_message");
    }

    @Override
    public void logChatCreateDirectConversation() {
        // Logged as the shorter "chat_create_direct", without "conversation".
        log("chat_create_direct");
    }

    @Override
    public void logChatSendMessage(String sourceType) {
        log("chat_send_message", SOURCE_TYPE_PARAM, sourceType);
    }

}
