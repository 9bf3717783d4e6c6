package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Objects;

import n.f_2;
import n.p_2;
import n.q_2;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Downloads the map image into the file, reporting progress, and returns that file.
 */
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
        // Fails early if no fragment was given, before any network body is read.
        Objects.requireNonNull(interactiveMapFragment);
        try {
            // Non-successful responses go to the catch block, so the partial file is deleted there
            // as well.
            if (response.c()) {
                ResponseBody responseBody = response.e0;
                long contentLength = responseBody.c();
                BufferedSource source = responseBody.j();

                BufferedSource progressSource = c.a.a.a.z0.m.n1.c_2.q(
                    new ProgressSource(interactiveMapFragment, source, contentLength)
                );

                f_2 sink = c.a.a.a.z0.m.n1.c_2.p(c.a.a.a.z0.m.n1.c_2.i1(file));

                // copy everything read through the progress source into the file
                q_2 bufferedSource = (q_2) progressSource;
                // Reads 8192-byte chunks until end of stream and writes only complete segments
                // during the loop.
                while (bufferedSource.t.read(bufferedSource.f, 8192) != -1L) {
                    long completeBytes = bufferedSource.f.a();
                    if (completeBytes > 0L) {
                        Buffer buffer = bufferedSource.f;
                        ((p_2) sink).J(buffer, completeBytes);
                    }
                }
                // The final partial segment is flushed once the loop has ended.
                Buffer buffer = bufferedSource.f;
                long remaining = buffer.l;
                if (remaining > 0L) {
                    ((p_2) sink).J(buffer, remaining);
                }
                ((q_2) progressSource).close();
                ((p_2) sink).close();

                return file;
            }
            throw new RuntimeException("UnSuccessful response");
        } catch (Exception e) {
            // Every failure removes the file so no truncated image is left cached; the cause is
            // wrapped unchecked.
            file.delete();
            throw new RuntimeException(e);
        }
    }
}
