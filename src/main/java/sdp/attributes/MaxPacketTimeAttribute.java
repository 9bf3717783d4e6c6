package sdp.attributes;

/**
 * An SDP maxptime attribute.
 */
public class MaxPacketTimeAttribute extends Attribute {

	public int value;
	/**
	 * Gets the attribute value.
	 */
	@Override
	public String getValue() {
		// Written as a plain decimal, e.g. 40 gives "40".
		return ((Integer) value).toString();
	}
	/**
	 * Initializes a new instance of the class.
	 */
	public MaxPacketTimeAttribute() {
		super();

		type = AttributeType.MaxPacketTimeAttribute;
		// Mode is IdenticalPerPT here, unlike the Normal mode of the mid attributes.
		mode = AttributeMode.IdenticalPerPT;
	}
}
