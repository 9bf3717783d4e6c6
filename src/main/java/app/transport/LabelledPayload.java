/*
 * A holder for a label, payload bytes and an integer index, all set by its constructor.
 */
package app.transport;

public class LabelledPayload extends HttpConnectorBase
{
    public String label;
	public byte[] payload;
	public int index;
	

	public LabelledPayload(String id, String label, byte[] payload, TransportType transport, int index)
	{
		this.label = label;
		this.payload = payload;
		this.index = index;
	}


}
