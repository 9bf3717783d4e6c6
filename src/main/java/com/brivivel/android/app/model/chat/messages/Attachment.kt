package com.brivivel.android.app.model.chat.messages

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Something attached to a chat message; a reply carries the message it answers. Unknown types
 * read as [UnknownAttachment].
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = UnknownAttachment::class,
        visible = true
)
@JsonSubTypes(
        JsonSubTypes.Type(name = "text-message", value = TextMessage::class)
)
interface Attachment : Parcelable {
    val type: String
}
