package app.transport;

/**
 * The kind of key a generated certificate gets.
 */
public enum KeyType {
    Rsa,
    Ecdsa
}
