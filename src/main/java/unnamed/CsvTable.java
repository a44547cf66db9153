/*
 * Reads the whole stream as UTF-8 in the constructor, splits each line at its first comma and
 * trims both sides. The reader, and with it the stream, is closed when reading ends.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * A bundled two-column CSV table. kind 1 reads flags ("code,country") into FlagEntry values keyed
 * by country; any other kind reads plain "key,name" pairs.
 */
public final class CsvTable {
    public final HashMap entries = new HashMap();

    public CsvTable(InputStream stream, int kind) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                // Lines without a comma, blank ones included, are skipped. A value may still hold
                // further commas, because only the first comma splits.
                if (comma < 0) {
                    continue;
                }
                String key = line.substring(0, comma).trim();
                String value = line.substring(comma + 1).trim();
                if (kind == 1) {
                    // Flags are keyed by the country in the second column, so when two codes share
                    // one country only the last is kept.
                    entries.put(value, new FlagEntry(key, value));
                } else {
                    entries.put(key, value);
                }
            }
        } catch (IOException e) {
            // An I/O failure aborts construction with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
