package sdp.attributes;

public class TrimmedString {
	public String value;
	/**
	 * Initializes a new instance of the class.
	 *
	 * @param value The original string value; it is stored trimmed.
	 */
	public TrimmedString(String value) {
		// Null stays null. Otherwise leading and trailing whitespace is removed.
		this.value = value != null ? value.trim() : value;
	}
}
