package app.transport;

public class Message {
}
