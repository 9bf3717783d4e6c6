package sdp.attributes;

import app.transport.Callback2;

/**
 * Defines the properties for a section in an SDP offer.
 */
public class SdpSection {
	/**
	 * The name of the section.
	 */
	public String name;

	/**
	 * Whether this section is the active section.
	 */
	public boolean isActive;

	/**
	 * Whether this section is required.
	 */
	public boolean isRequired;

	/**
	 * The callback for the attributes of this section.
	 */
	public Callback2<TrimmedString, Attribute> attributes;

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param name        The name of the section.
	 * @param isActive    Whether this section is the active section.
	 * @param isRequired  Whether this section is required.
	 * @param attributes  The callback for the attributes of this section.
	 */
	public SdpSection(String name, boolean isActive, boolean isRequired, Callback2<TrimmedString, Attribute> attributes) {
		// All values are stored as given with no null checks. The attributes callback takes a
		// TrimmedString and an Attribute.
		super();

		this.name = name;
		this.isActive = isActive;
		this.isRequired = isRequired;
		this.attributes = attributes;
	}
}
