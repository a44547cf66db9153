/*
 * Each readNext call reads one physical line and splits it into cells with a small quote-state
 * machine, so a quoted cell cannot span lines. End of input and a read error end the rows in the
 * same way.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads comma-separated rows; a double-quoted cell may hold commas, and "" stands for a quote.
 * hasNext turns false once the input is used up.
 */
public final class CsvReader {
    public final BufferedReader reader;
    public boolean hasNext = true;

    public CsvReader(Reader reader) {
        this.reader = new BufferedReader(reader);
    }

    public final String[] readNext() {
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            line = null;
        }
        // hasNext is set false only here, so a caller learns of the end by receiving null, not
        // beforehand.
        if (line == null) {
            hasNext = false;
            return null;
        }
        ArrayList cells = new ArrayList();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                // Inside quotes, a doubled quote is one literal quote, so "a""b" becomes a"b. Any
                // other quote toggles the quoted state and is not kept.
                if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cell.append('"');
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                cells.add(cell.toString());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        // The last cell is always added, so an empty line yields one empty cell and "a," yields
        // two cells.
        cells.add(cell.toString());
        return (String[]) cells.toArray(new String[0]);
    }
}
