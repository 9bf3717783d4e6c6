package app.transport;

/**
 * A certificate's extensions: each entry holds the extension's object identifier, its critical
 * flag and its value.
 */
public class ExtensionSet {
    public CertificateExtension[] entries = new CertificateExtension[0];
}
