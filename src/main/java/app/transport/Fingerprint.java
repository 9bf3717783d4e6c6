package app.transport;

/**
 * A certificate fingerprint: the hash algorithm's name (as SDP writes it, such as "sha-256") and
 * the hash as upper-case hex pairs joined by colons.
 */
public class Fingerprint {
    public String algorithm;
    public String value;

    public Fingerprint(String algorithm, String value) {
        this.algorithm = algorithm;
        this.value = value;
    }

    @Override
    public String toString() {
        return algorithm + " " + value;
    }
}
