/*
 * Wraps the JSON object written by another output source in a one-element array under a collection
 * name and writes the result as UTF-8. The source's output is buffered in memory and parsed
 * completely before anything reaches the target stream.
 */
package app.export.json;

import io.keen.client.java.http.OutputSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON file contains an object that describes only one collection
 * ({@code collectionName}) with a single document whose content is taken from
 * {@code source}.
 */
public final class JsonCollectionWriter implements OutputSource {

    public final OutputSource source;
    public final String collectionName;

    public JsonCollectionWriter(OutputSource source, String collectionName) {
        this.source = source;
        this.collectionName = collectionName;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            source.writeTo(out);

            JSONArray collectionArray = new JSONArray();
            // The buffered bytes must decode as UTF-8 into one JSON object; for example, source
            // output {"id":1} with collection name events becomes {"events":[{"id":1}]}.
            collectionArray.put(new JSONObject(out.toString("UTF-8")));

            JSONObject json = new JSONObject();
            json.put(collectionName, collectionArray);

            // Closing this writer also closes the target stream.
            try (OutputStreamWriter writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
                writer.write(json.toString());
            }
        } catch (Exception e) {
            // Any failure, including a JSON parse error or an IOException from the source, reaches
            // the caller as the cause of a new IOException.
            throw new IOException(e);
        }
    }
}
