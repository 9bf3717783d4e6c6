package app.transport;

public class SendQueue {
}
