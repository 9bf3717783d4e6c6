package app.transport;

public class MessageSender {
}
