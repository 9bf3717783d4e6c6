/*
 * Runs a single final cipher operation over fixed input bytes, turning checked crypto failures
 * into unchecked ones so it fits the Function interface.
 */
package app.ui.helpers;

import com.brivivel.android.app.utils.actions.Function;

import javax.crypto.Cipher;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import okio.ByteString;

public final class CipherFinalFunction implements Function<Cipher, byte[]> {

    public final ByteString bytes;

    public CipherFinalFunction(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] apply(Cipher cipher) {
        try {
            // The cipher must already be initialised for encrypt or decrypt; the whole input is
            // processed in one doFinal call.
            return cipher.doFinal(bytes.toByteArray());
        } catch (Throwable error) {
            // RxJava's helper rethrows Errors, returns runtime exceptions unchanged and wraps
            // checked ones in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(error);
        }
    }
}
