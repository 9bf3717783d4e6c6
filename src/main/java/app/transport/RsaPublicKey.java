package app.transport;

public class RsaPublicKey
{
    public byte[] paddedData = null;
    public byte[] data = null;

    public RsaPublicKey() {
    }

    // an even-length array gets a leading zero byte so the stored length is odd
    public void setPaddedData(final byte[] array) {
        // For example, a 4-byte array becomes 5 bytes, while a 3-byte array is stored as is, not
        // copied.
        if (array.length % 2 == 0) {
            final byte[] paddedData = new byte[array.length + 1];
            paddedData[0] = 0;
            System.arraycopy(array, 0, paddedData, 1, array.length);
            this.paddedData = paddedData;
        }
        else {
            this.paddedData = array;
        }
    }

    /**
     * The data array is stored as given, without padding.
     */
    public RsaPublicKey(final byte[] paddedData, final byte[] data) {
        this.setPaddedData(paddedData);
        this.data = data;
    }
}
