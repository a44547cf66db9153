/*
 * Converts URLs to and from JSON strings. Reading returns null when peekToken reports 9 (consumed
 * with nextNull) or when the string is literally "null", and text that URL cannot parse throws
 * MalformedURLException. Writing emits the external form, or a null value for a null URL.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonReader2 in) throws MalformedURLException {
        if (in.peekToken() == 9) {
            in.nextNull();
            return null;
        } else {
            String nextString = in.nextString();
            if (nextString.equals("null")) {
                return null;
            } else {
                return new URL(nextString);
            }
        }
    }

    @Override
    public final void write(JsonWriter2 out, Object value) throws IOException {
        URL url = (URL) value;
        String externalForm;
        if (url == null) {
            externalForm = null;
        } else {
            externalForm = url.toExternalForm();
        }
        out.value(externalForm);
    }

}
