package sdp.attributes;

/**
 * Wraps an SDP media line (&quot;m=&quot; line).
 */
public class MediaLine {
	/**
	 * The media type for this media (audio, video or application, etc.).
	 */
	public String mediaType;

	/**
	 * The port to connect to.
	 */
	public int port;

	/**
	 * The number of consecutive ports; written only if greater than 1.
	 */
	public short portCount;

	/**
	 * The transport protocol used to connect this media.
	 */
	public String transportProtocol;

	/**
	 * Extra information.
	 */
	public String information;

	/**
	 * Fields keep their defaults, so portCount is 0 and toString omits it.
	 */
	public MediaLine() {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// E.g. audio, 5004, RTP/AVP, "0" gives "m=audio 5004 RTP/AVP 0".
		sb.append("m=").append(mediaType).append(" ").append(((Integer) port).toString());

		// A count of 1 or less is not written; 2 gives "5004/2".
		if (portCount > 1) {
			sb.append("/").append(((Short) portCount).toString());
		}

		sb.append(" ").append(transportProtocol);

		// Null information leaves no trailing space.
		if (information != null) {
			sb.append(" ").append(information);
		}

		return sb.toString();
	}
	/**
	 * Initializes a new instance of the class.
	 *
	 * @param mediaType         The media type for this media (audio, video or application, etc.).
	 * @param port              The port to connect to.
	 * @param transportProtocol The transport protocol used to connect this media.
	 * @param information       Extra information.
	 */
	public MediaLine(String mediaType, int port, String transportProtocol, String information) {
		super();

		// Both values are required because toString always writes them.
		if (mediaType == null) {
			throw new RuntimeException(new Exception("mediaType cannot be null."));
		}

		if (transportProtocol == null) {
			throw new RuntimeException(new Exception("transportProtocol cannot be null."));
		}

		this.mediaType = mediaType;
		this.port = port;
		// A single port is the default and is left out of the text.
		this.portCount = 1;
		this.transportProtocol = transportProtocol;
		this.information = information;
	}
}
