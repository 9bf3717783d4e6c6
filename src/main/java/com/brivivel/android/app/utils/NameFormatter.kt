/*
 * Builds a display name. A non-blank full name wins; otherwise non-blank first and last names are
 * joined with a space, and if both are blank the given default is used.
 */
package com.brivivel.android.app.utils

import com.brivivel.android.app.model.profile.BadgeAttributes

object NameFormatter {
    @JvmStatic
    fun formatFullName(firstName: String?, lastName: String?, defaultName: String = ""): String? {
        return when {
            // Blank counts as missing, so firstName "Ann" with lastName " " yields "Ann" alone.
            firstName.isNullOrBlank() && lastName.isNullOrBlank() -> defaultName
            !firstName.isNullOrBlank() && lastName.isNullOrBlank() -> firstName
            firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> lastName
            else -> "$firstName $lastName"
        }
    }

    @JvmStatic
    fun getFullName(badgeAttributes: BadgeAttributes): String? {
        // A badge with no usable name shows as "Anonymous".
        return getFullName(
            badgeAttributes.name(),
            badgeAttributes.firstName(),
            badgeAttributes.lastName(),
            "Anonymous"
        )
    }

    @JvmStatic
    fun getFullName(
        name: String?,
        firstName: String?,
        lastName: String?,
        defaultName: String = ""
    ): String? {
        return if (name.isNullOrBlank()) {
            formatFullName(firstName, lastName, defaultName)
        } else {
            name
        }
    }
}
