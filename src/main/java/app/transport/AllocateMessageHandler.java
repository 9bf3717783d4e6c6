/*
 * Callback that casts each item to a TrackedEvent and forwards it, with the stored
 * StreamSocketManager, to the static sendAllocateMessage; getId returns a fixed identifier string.
 */
package app.transport;

public class AllocateMessageHandler implements ActionCallback {
	// class members
	public final StreamSocketManager streamManager;
	
	public AllocateMessageHandler(StreamSocketManager streamManager) {
		this.streamManager = streamManager;
	}
	
	@Override
	public void invoke(final Object item) {
		final TrackedEvent event = (TrackedEvent) item;
		StreamSocketManager.sendAllocateMessage(streamManager, event);
	}
	
	@Override
	public String getId() {
		return "fm.lanvozo.IceStreamSocketManager.sendAllocateMessage";
	}
}
