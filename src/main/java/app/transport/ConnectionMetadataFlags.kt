package app.transport

// The flags of a stream in ConnectionMetadata: bit 1 set by setFlag (the stream is sent), bit 2 added by
// mergeFlag (the stream is received).

fun Int.setFlag(on: Boolean): Int = if (on) this or 1 else this and 1.inv()

fun Int.mergeFlag(on: Boolean): Int = if (on) this or 2 else this

fun Array<MediaStream2>.hasAudio(): Boolean = any { it.mediaType == MediaType2.Audio }

fun Array<MediaStream2>.hasVideo(): Boolean = any { it.mediaType == MediaType2.Video }
