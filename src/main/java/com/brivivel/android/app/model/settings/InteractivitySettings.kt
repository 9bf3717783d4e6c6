/*
 * Models interactivity settings as a sealed hierarchy; Jackson picks the subclass from the
 * existing "type" property and, being visible, also stores that value in the object.
 */
package com.brivivel.android.app.model.settings

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    use = JsonTypeInfo.Id.NAME,
    defaultImpl = InteractivitySettings.UnknownSettings::class,
    visible = true
)
@JsonSubTypes(
    JsonSubTypes.Type(name = "schedule-session", value = InteractivitySettings.SessionSettings::class),
    JsonSubTypes.Type(name = "schedule-all", value = InteractivitySettings.DefaultSettings::class)
)
sealed class InteractivitySettings {

    data class UnknownSettings(override val type: String) : InteractivitySettings()

    data class SessionSettings(
        override val type: String = "schedule-session",
        val id: String,
        val timeline: SessionChatSettings
    ) : InteractivitySettings()

    data class DefaultSettings(
        override val type: String = "schedule-all",
        val timeline: SessionChatSettings
    ) : InteractivitySettings()

    abstract val type: String
}
