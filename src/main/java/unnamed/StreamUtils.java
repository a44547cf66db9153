/*
 * Reads a whole stream as UTF-8 text and parses it as a JSON array. Read and parse failures become
 * an IllegalStateException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readText(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        stream.close();
        // The text is decoded once, at the end, so multi-byte characters split across 8 KB reads
        // stay intact.
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public static JSONArray readJsonArray(InputStream stream) {
        try {
            return new JSONArray(readText(stream));
        } catch (IOException | JSONException e) {
            // The read or parse exception is kept as the cause.
            throw new IllegalStateException(e);
        }
    }
}
