package app.transport;

/**
 * A certificate's extensions: each entry holds the extension's object identifier (keys), its
 * critical flag (encrypted) and its value (data).
 */
public class ExtensionSet {
    public CertificateExtension[] entries = new CertificateExtension[0];
}
