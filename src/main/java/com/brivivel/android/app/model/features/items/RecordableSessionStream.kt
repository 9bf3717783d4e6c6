/*
 * Marks a stream whose settings are the recordable variant of SessionStreamSettings.
 */
package com.brivivel.android.app.model.features.items

interface RecordableSessionStream {
    val settings: SessionStreamSettings.RecordableSessionStreamSettings
}
