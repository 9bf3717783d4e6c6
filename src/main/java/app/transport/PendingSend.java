package app.transport;

public class PendingSend {
}
