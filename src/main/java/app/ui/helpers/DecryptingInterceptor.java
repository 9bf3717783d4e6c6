/*
 * OkHttp interceptor that decrypts successful response bodies in place. It peeks at the first 12
 * body bytes without consuming them and asks Utils.isEncrypted to judge them. Only when that check
 * passes is the whole body read, decrypted and swapped into a rebuilt response; otherwise the
 * response travels on untouched with its stream still unread.
 */
package app.ui.helpers;

import android.text.TextUtils;

import com.brivivel.android.app.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class DecryptingInterceptor implements Interceptor {

    /**
     * Holds no state, so one shared instance can serve every client.
     */
    public static final DecryptingInterceptor INSTANCE = new DecryptingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain
                .proceed(chain.request());
        // Only 2xx responses are inspected; error bodies are never checked or decrypted.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Returns false when the body holds fewer than 12 bytes, so short bodies skip
            // decryption.
            if (source.request(12L)) {
                // Peek at the first 12 bytes without consuming them
                Buffer prefix = new Buffer();
                // Copying from the source's buffer leaves those bytes in the stream, so
                // getInternal below still sees the full body from its start.
                source.getBuffer().copyTo(prefix, 0L, 12L);
                if (Utils.isEncrypted(prefix.readByteArray())) {
                    byte[] bodyBytes = Utils.decrypt(getInternal(body));
                    String contentType = response.headers().get("Content-Type");
                    // An absent or empty Content-Type header falls back to JSON for the new body.
                    contentType = TextUtils.isEmpty(contentType) ? "application/json" : contentType;

                    // The replacement body's length is that of the decrypted bytes, not the
                    // encrypted original.
                    response = response.newBuilder()
                            .body(ResponseBody.create(MediaType.parse(contentType), bodyBytes))
                            .build();
                }
            }
        }
        return response;
    }

    /**
     * Reads the whole body into memory and closes its source, checking the read against the
     * declared length.
     */
    private static byte[] getInternal(ResponseBody body) throws IOException {
        long contentLength = body.contentLength();
        // A byte array cannot hold more than Integer.MAX_VALUE bytes, so longer declared bodies
        // fail before reading.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException("Cannot buffer entire body for content length: "
                    + contentLength
            );
        }

        byte[] bytes;
        try (BufferedSource source = body.source()) {
            bytes = source.readByteArray();
        }

        // A length of -1 means unknown and skips the check; a declared 100 with only 98 bytes read
        // throws.
        if (contentLength != -1
                && contentLength != bytes.length) {
            throw new IOException("Content-Length ("
                    + contentLength + ") and stream length (" + bytes.length + ") disagree"
            );
        }

        return bytes;
    }
}
