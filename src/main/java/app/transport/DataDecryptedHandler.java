/*
 * Passes a decrypted frame to the transport's onDataDecrypted handler; getId returns a fixed
 * identifier.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class DataDecryptedHandler implements ActionCallback {

    public final DtlsTransport transport;

    public DataDecryptedHandler(DtlsTransport owner) {
        this.transport = owner;
    }

    @Override
    public void invoke(Object data) {
        Frame frame = (Frame) data;
        // The handler is read once into a local; when none is set the frame is dropped.
        IAction1<Frame> handler = transport.onDataDecrypted;
        if (handler != null) {
            handler.invoke(frame);
        }
    }

    @Override
    public String getId() {
        return "fm.lanvozo.DtlsTransport.processDataDecrypted";
    }
}
