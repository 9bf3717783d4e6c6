/*
 * Builds the body of a track entry element (id 0xAE) for an EBML container. getPayload writes the
 * child elements in a fixed order through the inherited write helpers. Required values are always
 * written. Flags, the default duration and the language are skipped when they equal their
 * defaults, unless the inherited forceWrite is set. LongStat and OptionalFloat fields are written
 * only when their hasValue is set. An optional child element is appended last as already
 * serialized bytes.
 */
package app.codec.matroska;

import app.codec.ByteWriter;
import app.codec.Clock;
import app.transport.Enums;
import app.transport.LongStat;
import app.transport.OptionalFloat;

public class MatroskaTrackEntry extends EbmlElement {

	/**
	 * EBML ids of the child elements; getPayload passes each one with its value to the inherited
	 * write helpers.
	 */
	public static byte[] idTrackUid = new byte[]{(byte)0xD7};
	public static byte[] idCreationTime = new byte[]{(byte)0x73, (byte)0xC5};
	public static byte[] idTrackNumber = new byte[]{(byte)0x83};

	public static byte[] idFlagEnabled = new byte[]{(byte)0xB9};
	public static byte[] idFlagDefault = new byte[]{(byte)0x88};
	public static byte[] idFlagForced = new byte[]{(byte)0x55, (byte)0xAA};
	public static byte[] idFlagLacing = new byte[]{(byte)0x9C};

	public static byte[] idDefaultDuration = new byte[]{(byte)0x6D, (byte)0xE7};

	public static byte[] idTrackType = new byte[]{(byte)0x6D, (byte)0xF8};
	public static byte[] idCodecDelay = new byte[]{(byte)0x23, (byte)0xe3, (byte)0x83};
	public static byte[] idSeekPreRoll = new byte[]{(byte)0x23, (byte)0x31, (byte)0x4F};

	public static byte[] idTrackDataType = new byte[]{(byte)0x53, (byte)0x6E};

	public static byte[] idLanguage = new byte[]{(byte)0x22, (byte)0xB5, (byte)0x9C};
	public static byte[] idCodecId = new byte[]{(byte)0x86};
	public static byte[] idCodecPrivate = new byte[]{(byte)0x63, (byte)0xA2};
	public static byte[] idName = new byte[]{(byte)0x25, (byte)0x86, (byte)0x88};
	public static byte[] idVideoTrack = new byte[]{(byte)0x56, (byte)0xAA};
	public static byte[] idContentEncodings = new byte[]{(byte)0x56, (byte)0xBB};

	public static byte[] idTrackEntryPrefix = new byte[]{(byte)0x74, (byte)0x46};

	public long trackNumber;
	public long trackUid;
	public String codecId;
	public byte[] codecPrivate;

	/**
	 * Optional values: each is emitted only when hasValue is true, otherwise its element is left
	 * out entirely.
	 */
	public LongStat trackType = new LongStat();
	public LongStat codecDelay = new LongStat();
	public LongStat videoSettings = new LongStat();
	public LongStat contentEncodings = new LongStat();
	public OptionalFloat seekPreRoll = new OptionalFloat();

	/**
	 * Captured when the entry is constructed and always written, so it reflects creation time
	 * rather than serialization time.
	 */
	public long creationTime = Clock.now();

	/**
	 * These initial values are the ones getPayload treats as implicit; a flag left here is omitted
	 * unless forceWrite is set.
	 */
	public boolean flagEnabled = true;
	public boolean flagDefault = true;
	public boolean flagForced = false;
	public boolean flagLacing = true;

	/**
	 * A value of 0 means the element is omitted unless forceWrite is set.
	 */
	public long defaultDuration = 0;

	/**
	 * "eng" is treated as implicit and omitted unless forceWrite is set; any other non-null code
	 * is written.
	 */
	public String language = "eng";

	/**
	 * Serialized by itself and appended after every other child, so it carries its own id and
	 * size.
	 */
	public EbmlElement childElement;

	@Override
	public byte[] getPayload() {

		// A null codec id yields a null payload rather than an empty one, since the codec id
		// element is mandatory here.
		if (this.codecId == null) {
			return null;
		}

		ByteWriter payload = new ByteWriter();

		// Uid, creation time and track number are written unconditionally, even when zero.
		writeUInt(trackUid, MatroskaTrackEntry.idTrackUid, payload);
		writeUInt(creationTime, MatroskaTrackEntry.idCreationTime, payload);

		writeUInt(trackNumber, MatroskaTrackEntry.idTrackNumber, payload);

		// Flags are only written when they differ from their defaults, unless forced.
		if (forceWrite || !(Enums.areEqual(flagEnabled, Boolean.TRUE))) {
			writeBoolean(flagEnabled, MatroskaTrackEntry.idFlagEnabled, payload);
		}
		if (forceWrite || !(Enums.areEqual(flagDefault, Boolean.TRUE))) {
			writeBoolean(flagDefault, MatroskaTrackEntry.idFlagDefault, payload);
		}
		if (forceWrite || !(Enums.areEqual(flagForced, Boolean.FALSE))) {
			writeBoolean(flagForced, MatroskaTrackEntry.idFlagForced, payload);
		}
		if (forceWrite || !(Enums.areEqual(flagLacing, Boolean.TRUE))) {
			writeBoolean(flagLacing, MatroskaTrackEntry.idFlagLacing, payload);
		}

		// Example: with forceWrite false, 0 writes nothing; 33333333 writes the element.
		if (forceWrite || !(defaultDuration == 0)) {
			writeUInt(defaultDuration, MatroskaTrackEntry.idDefaultDuration, payload);
		}

		if (this.trackType.hasValue) {
			writeUInt(this.trackType.value, MatroskaTrackEntry.idTrackType, payload);
		}

		if (this.codecDelay.hasValue) {
			writeUInt(codecDelay.value, MatroskaTrackEntry.idCodecDelay, payload);
		}

		if (this.seekPreRoll.hasValue) {
			writeFloat(seekPreRoll.value, MatroskaTrackEntry.idSeekPreRoll, payload);
		}

		// A null language is never written, even with forceWrite, because the inner check still
		// applies.
		if (forceWrite || !(Enums.areEqual(language, "eng"))) {
			if (language != null) {
				writeString(language, MatroskaTrackEntry.idLanguage, payload);
			}
		}

		// Always written, since null was rejected at the top; codecPrivate bytes go out raw only
		// when present.
		writeString(codecId, MatroskaTrackEntry.idCodecId, payload);
		if (codecPrivate != null) {
			writeElement(codecPrivate, MatroskaTrackEntry.idCodecPrivate, payload);
		}

		if (videoSettings.hasValue) {
			writeUInt(videoSettings.value, MatroskaTrackEntry.idVideoTrack, payload);
		}

		if (this.contentEncodings.hasValue) {
			writeUInt(this.contentEncodings.value, MatroskaTrackEntry.idContentEncodings, payload);
		}

		if (childElement != null) {
			byte[] childSerialized = childElement.serialize();
			// Appended straight to the builder because serialize already produced a complete
			// element with id and size.
			payload.builder.append(childSerialized);
		}

		return payload.toArray();
	}

	@Override
	public byte[] getId() {
		return new byte[]{(byte)0xAE};
	}
}
