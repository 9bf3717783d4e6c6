/*
 * Holds the uploaded image's URL from the JSON "location" field.
 */
package com.brivivel.android.app.utils.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ImageUploadResult(
    @JsonProperty("location") val uploadedImageUrl: String
)
