package app.transport;

/**
 * The application (data channel) stream of a connection: it always sends and receives.
 */
public class ApplicationStream extends MediaStream2 {
    public ApplicationStream() {
        super(MediaType2.Application, true, true);
    }
}
