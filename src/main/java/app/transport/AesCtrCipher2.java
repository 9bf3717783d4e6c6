package app.transport;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCtrCipher2 {

    /**
     * Creates a new instance.
     * 
     * @param encryptionKey
     *            The key.
     */
    public AesCtrCipher2(Frame encryptionKey) {
        try {
            // ECB without padding, fed one 16-byte counter block at a time, produces the
            // counter-mode keystream.
            this.cipher = Cipher.getInstance("AES/ECB/NoPadding");
            this.cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptionKey.backingArray(), encryptionKey.offset, encryptionKey.length, "AES"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Cipher cipher;

    /**
     * Encrypts the counter block once per 16 bytes and writes the result into the buffer,
     * incrementing the last two bytes of the counter after each block.
     */
    public boolean applyCtrKeystream(Frame src, int length, byte[] currentCounterBlock) {
        try {
            for (int i = 0; i < length; i += 16) {
                // The keystream overwrites src at each 16-byte step. A final partial block still
                // writes 16 bytes, so src needs room up to the next multiple of 16.
                this.cipher.update(currentCounterBlock, 0, 16, src.backingArray(), src.offset + i);
                // increment the IV (counter) for CTR mode
                if (((((int) (currentCounterBlock[15]) < 0) ? ((int) (currentCounterBlock[15]) + 256) : ((int) (currentCounterBlock[15]))) == 255)) {
                    currentCounterBlock[15] = 0;
                    if (((((int) (currentCounterBlock[14]) < 0) ? ((int) (currentCounterBlock[14]) + 256) : ((int) (currentCounterBlock[14]))) == 255))
                        currentCounterBlock[14] = 0;
                    else
                        currentCounterBlock[14]++;
                } else
                    currentCounterBlock[15]++;
            }
            return true;
        } catch (Exception e) {
            // On failure, blocks already written stay written and the counter stays advanced.
            return false;
        }
    }
}
