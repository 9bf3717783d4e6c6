package sdp.attributes;

import app.transport.Booleans;
import app.transport.Strings;

/**
 * An SDP media stream ID semantic attribute.
 */
public class MediaStreamIdSemanticAttribute extends Attribute {
	public MediaStreamSemantic semantic;
	public String mediaStreamId;
	/**
	 * Gets the attribute value.
	 */
	@Override
	public String getValue() {
		// A null or empty ID gives "WMS" alone. Otherwise the ID follows a space, e.g. "WMS *" for
		// the default.
		if (Strings.isNullOrEmpty(mediaStreamId)) {
			Booleans.areEqual(semantic, MediaStreamSemantic.Wms);
			return "WMS";
		} else {
			Booleans.areEqual(semantic, MediaStreamSemantic.Wms);
			return Strings.concat("WMS", " ", mediaStreamId);
		}
	}
	/**
	 * Initializes a new instance of the class.
	 *
	 * @param semantic The media stream semantic.
	 */
	public MediaStreamIdSemanticAttribute(MediaStreamSemantic semantic) {
		super();

		type = AttributeType.MediaStreamIdSemanticAttribute;
		this.semantic = semantic;
		// "*" stands for any stream, so the default text is "WMS *".
		this.mediaStreamId = "*";
		mode = AttributeMode.Normal;
	}
	/**
	 * @param semantic The media stream semantic.
	 * @param mediaStreamId The media stream ID (or * for any).
	 */
	public MediaStreamIdSemanticAttribute(MediaStreamSemantic semantic, String mediaStreamId) {
		super();

		type = AttributeType.MediaStreamIdSemanticAttribute;
		this.semantic = semantic;
		// The ID is stored without checks. Null or empty writes only "WMS".
		this.mediaStreamId = mediaStreamId;
		mode = AttributeMode.Normal;
	}
}
