package sdp.attributes;

/**
 * An SDP mid attribute.
 */
public class MediaStreamIdAttribute extends Attribute {

	/**
	 * Stored as given without a null check; getValue returns it unchanged.
	 */
	public String streamId;
	/**
	 * Gets the stream ID.
	 */
	@Override
	public String getValue() {
		return streamId;
	}

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param streamId The stream ID.
	 */
	public MediaStreamIdAttribute(String streamId) {
		super();

		type = AttributeType.MediaStreamIdAttribute;
		this.streamId = streamId;
		mode = AttributeMode.Normal;
	}
}
