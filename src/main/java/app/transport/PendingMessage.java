package app.transport;

public class PendingMessage {
}
