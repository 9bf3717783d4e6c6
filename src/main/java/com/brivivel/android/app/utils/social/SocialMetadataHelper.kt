/*
 * Saves a connected social account as a flat JSON map of strings, then reads that map back from a
 * profile's settings to build a profile link and a display title. createMetadata writes the
 * companion's keys. The getters parse them through readMetadata under the network's metadataName.
 * Failed serialization or parsing gives null rather than an exception.
 */
package com.brivivel.android.app.utils.social

import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.profile.Profile
import com.brivivel.android.app.model.profile.SocialNetworkInfo
import com.fasterxml.jackson.databind.ObjectMapper

class SocialMetadataHelper(private val jsonMapper: ObjectMapper) {

    /**
     * The nickname is derived, e.g. first "Ann" and last "Lee" give "Ann Lee"; any Jackson failure
     * yields null.
     */
    fun createMetadata(socialNetworkInfo: SocialNetworkInfo): String? = runCatching {
        hashMapOf(
                PARAM_ID to (socialNetworkInfo.userId),
                PARAM_FIRST_NAME to (socialNetworkInfo.firstName),
                PARAM_LAST_NAME to (socialNetworkInfo.lastName),
                PARAM_NICKNAME to socialNetworkInfo.firstName + " " + (socialNetworkInfo.lastName),
                PARAM_PROFILE_URL to socialNetworkInfo.profileUrl
        ).let { jsonMapper.writeValueAsString(it) }
    }.getOrNull()

    fun getSocialProfileUrl(profile: Profile?, socialNetwork: SocialNetwork): String? =
        profile
                ?.takeIf { it.isConnectedTo(socialNetwork) }
                ?.let { connectedProfile ->
                    runCatching {
                        jsonMapper.readMetadata(connectedProfile.settings()[socialNetwork.metadataName])
                                .let { map ->
                                    when (socialNetwork) {
                                        // A stored profileURL wins; otherwise Twitter builds a
                                        // link from the nickname and Facebook from the account id,
                                        // LinkedIn has no fallback, and other networks give an
                                        // empty string that the blank check turns into null.
                                        SocialNetwork.twitter -> map[PARAM_PROFILE_URL] ?: "https://twitter.com/${map[PARAM_NICKNAME]}"
                                        SocialNetwork.facebook -> map[PARAM_PROFILE_URL] ?: "https://www.facebook.com/${map[PARAM_ID]}"
                                        SocialNetwork.linkedin -> map[PARAM_PROFILE_URL]
                                        else -> ""
                                    }
                                }?.takeUnless { it.isBlank() }
                    }.getOrNull()
                }

    fun getSocialTitle(profile: Profile?, socialNetwork: SocialNetwork): String? =
        profile
                ?.takeIf { it.isConnectedTo(socialNetwork) }
                ?.let { connectedProfile ->
                    runCatching {
                        jsonMapper.readMetadata(connectedProfile.settings()[socialNetwork.metadataName])
                                .let { map ->
                                    map[PARAM_NICKNAME]?.takeUnless { it.isBlank() }
                                            ?: (map[PARAM_FIRST_NAME] + " " + map[PARAM_LAST_NAME])
                                            .takeUnless { it.isBlank() }
                                }
                    }.getOrNull()
                }

    /**
     * Absent settings give an empty map; malformed JSON throws, and the callers' runCatching turns
     * that into null.
     */
    private fun ObjectMapper.readMetadata(metadata: String?): Map<String, String> = metadata?.let {
        readValue<HashMap<String, String>>(metadata,
                typeFactory.constructMapType(HashMap::class.java, String::class.java, String::class.java)
        )
    } ?: hashMapOf()

    companion object {
        // The writer and both readers share these keys, so renaming one leaves earlier stored
        // metadata unreadable under it.
        private const val PARAM_ID = "accountID"
        private const val PARAM_FIRST_NAME = "first_name"
        private const val PARAM_LAST_NAME = "last_name"
        private const val PARAM_NICKNAME = "nickname"
        private const val PARAM_PROFILE_URL = "profileURL"
    }
}
