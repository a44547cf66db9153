/*
 * Wraps one string and exposes it through several interfaces: as JSON error params, as a query
 * result, as a match test against text spans, and as the name of a new handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.internal.playcore_hsdp.zzg;

import java.io.IOException;

public final class ErrorResponse implements JsonParamsWriter, QueryBuilder, zzg, EmojiMatchCallback {
    public final String description;

    public ErrorResponse(String str) {
        this.description = str;
    }

    @Override
    public void bindTo(SqliteStatement sqliteStatement) {}

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        final Object ignored = zzl.b;
        JsonWriter oPropertyName = jsonWriter.name("params").beginObject();
        String s = this.description;
        // A null description still writes an empty params object.
        if (s != null) {
            oPropertyName.name("error_description").value(s);
        }
        oPropertyName.endObject();
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean matches(CharSequence charSequence, int i, int i2, GlyphInfo glyphInfo) {
        boolean desc = TextUtils.equals(
                charSequence.subSequence(i, i2),
                this.description
        );

        // A span equal to the description keeps the low two bits of the state, sets the 4 bit,
        // clears the rest and returns false; for state 13 that gives 5. Any other span returns
        // true.
        if (desc) {
            glyphInfo.state = (glyphInfo.state & 3) | 4;
            return false;
        }

        return true;
    }

    @Override
    public Object zza() {
        // Each call starts a new thread named after the description and returns a Handler bound to
        // its looper.
        HandlerThread thread = new HandlerThread(description, 10);
        // start() must come first, since getLooper returns null for a thread that is not alive and
        // otherwise waits until the looper exists.
        thread.start();

        return new Handler(thread.getLooper());
    }
}
