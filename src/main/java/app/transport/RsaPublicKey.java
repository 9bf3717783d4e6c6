package app.transport;

public class RsaPublicKey
{
    public byte[] modulus = null;
    public byte[] publicExponent = null;

    public RsaPublicKey() {
    }

    // an even-length array gets a leading zero byte so the stored length is odd
    public void setModulus(final byte[] array) {
        // For example, a 4-byte array becomes 5 bytes, while a 3-byte array is stored as is, not
        // copied.
        if (array.length % 2 == 0) {
            final byte[] paddedData = new byte[array.length + 1];
            paddedData[0] = 0;
            System.arraycopy(array, 0, paddedData, 1, array.length);
            this.modulus = paddedData;
        }
        else {
            this.modulus = array;
        }
    }

    /**
     * The public exponent is stored as given, without padding.
     */
    public RsaPublicKey(final byte[] modulus, final byte[] publicExponent) {
        this.setModulus(modulus);
        this.publicExponent = publicExponent;
    }
}
