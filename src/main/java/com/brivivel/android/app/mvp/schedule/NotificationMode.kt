package com.brivivel.android.app.mvp.schedule

/**
 * Configurates how to show notification
 */
enum class NotificationMode {

    HIDDEN,
    MODIFICATION_DISABLED,
    NO_TICKET

}
