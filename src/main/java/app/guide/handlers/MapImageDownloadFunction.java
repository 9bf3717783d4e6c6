/*
 * Turns an HTTP response for the map image into a file on disk. A successful body is read through
 * ProgressSource, which reports percent progress to the fragment, and is written in full to the
 * target file, which is returned. Any failure deletes the file and is rethrown wrapped in a
 * RuntimeException, and the response is closed in every case.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Objects;


import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class MapImageDownloadFunction implements Function {
    public final InteractiveMapFragment fragment;
    public final File file;

    public MapImageDownloadFunction(InteractiveMapFragment interactiveMapFragment, File file) {
        this.fragment = interactiveMapFragment;
        this.file = file;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        InteractiveMapFragment interactiveMapFragment = this.fragment;
        File file = this.file;
        Response response = (Response) obj;
        // A null fragment throws here, before the body is touched. The finally block still closes
        // the response.
        Objects.requireNonNull(interactiveMapFragment);
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                long contentLength = responseBody.contentLength();
                BufferedSource source = responseBody.source();

                BufferedSource progressSource = Okio.buffer(
                    new ProgressSource(interactiveMapFragment, source, contentLength)
                );

                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    // copy everything read through the progress source into the file
                    sink.writeAll(progressSource);
                    progressSource.close();
                }

                return file;
            }
            // A non-success status also passes through the catch below, so the file is deleted and
            // this exception arrives wrapped in a second RuntimeException.
            throw new RuntimeException("UnSuccessful response");
        } catch (Exception e) {
            file.delete();
            throw new RuntimeException(e);
        } finally {
            response.close();
        }
    }
}
