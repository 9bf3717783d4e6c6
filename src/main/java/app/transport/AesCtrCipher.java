package app.transport;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode as SRTP uses it (RFC 3711, 4.1.1): a key and a 14-byte salt. A master
 * cipher derives the session keys and salts (deriveKey, 4.3.1, key derivation rate 0); a session
 * cipher encrypts and decrypts payloads by SSRC and packet index (process).
 */
public class AesCtrCipher {
    public byte[] salt;
    public SecretKeySpec key;
    public Cipher cipher;

    /**
     * @param maxLength The largest payload the cipher is meant for; 0 for a master cipher that
     *                  only derives keys. Counter mode needs no buffer of its own, so it is not kept.
     */
    public AesCtrCipher(Frame key, Frame salt, int maxLength) {
        this.key = new SecretKeySpec(key.toArray(), "AES");
        this.salt = salt.toArray();
        try {
            this.cipher = Cipher.getInstance("AES/CTR/NoPadding");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The session key or salt of the given label: the keystream at (label at byte 7) XOR salt. */
    public Frame deriveKey(byte label, int length) {
        byte[] iv = new byte[16];
        System.arraycopy(salt, 0, iv, 0, salt.length);
        iv[7] ^= label;
        return Frame.wrap(keystreamXor(iv, new byte[length], 0, length));
    }

    /**
     * Encrypts or decrypts data (the same operation in counter mode) for the packet with the given
     * SSRC and index, into a new frame. A null payload gives null.
     */
    public Frame process(Frame data, long ssrc, long index, boolean copy) {
        if (data == null) {
            return null;
        }
        byte[] iv = new byte[16];
        System.arraycopy(salt, 0, iv, 0, salt.length);
        for (int i = 0; i < 4; i++) {
            iv[4 + i] ^= (byte) (ssrc >>> (8 * (3 - i)));
        }
        for (int i = 0; i < 6; i++) {
            iv[8 + i] ^= (byte) (index >>> (8 * (5 - i)));
        }
        return Frame.wrap(keystreamXor(iv, data.backingArray(), data.offset, data.length));
    }

    public void dispose() {
        cipher = null;
        key = null;
    }

    private byte[] keystreamXor(byte[] iv, byte[] input, int offset, int length) {
        try {
            synchronized (this) {
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                return cipher.doFinal(input, offset, length);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
