/*
 * Checks that JsonCollectionWriter takes a document from a callback that writes it to a stream and
 * emits it as the single element of an array under the given collection name. write runs the
 * writer into memory and returns the text, which the tests parse with org.json.
 */
package app.export.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The exported document is wrapped as the only entry of a named collection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonCollectionWriterTest {

    private static String write(String source, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The callback writes the source text as UTF-8 bytes into whatever stream the writer hands
        // it.
        new JsonCollectionWriter(o -> o.write(source.getBytes(StandardCharsets.UTF_8)), name).writeTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void documentBecomesTheOnlyEntryOfItsCollection() throws Exception {
        // The ë checks that non-ASCII text survives as UTF-8; the result reads like
        // {"users":[{"name":"Zoë","visits":3}]}.
        JSONObject json = new JSONObject(write("{\"name\":\"Zoë\",\"visits\":3}", "users"));

        // One key: nothing besides the collection is added at the top level.
        assertEquals(1, json.length());
        assertEquals("Zoë", json.getJSONArray("users").getJSONObject(0).getString("name"));
        assertEquals(3, json.getJSONArray("users").getJSONObject(0).getInt("visits"));
    }

    @Test
    public void sourceThatIsNotOneObjectFails() {
        try {
            // An array is not a single object, so writing it has to throw.
            write("[1,2]", "users");
            fail();
        } catch (IOException expected) {
            // the parse error reaches the caller as an IOException
        }
    }
}
