package app.transport;

/**
 * An RSA key's parts as unsigned big-endian bytes: the public modulus and exponent, and (for a private key) the
 * private exponent with its CRT primes, exponents and coefficient.
 */
public class RsaKeyPair {
    public byte[] modulus;
    public byte[] publicExponent;
    public byte[] privateExponent;
    public byte[] primeP;
    public byte[] primeQ;
    public byte[] primeExponentP;
    public byte[] primeExponentQ;
    public byte[] crtCoefficient;
}
