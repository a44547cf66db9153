/*
 * Sends an HTTP request with its own headers and body and forwards the response string to a
 * listener. Null headers become an empty map, and the body is returned as it is, null included. A
 * delivered response is cast to String and goes first to the listener, then to the superclass's
 * handling.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.internal.ads.zzauv;

import java.util.Collections;
import java.util.Map;

public final class TextRequest extends zzauv {

	public final zzl listener;
	public final Map headers;
	public final byte[] body;

	public TextRequest(
			zzbl client,
			int method,
			String url,
			HttpErrorListener errorListener,
			HttpResponseListener responseListener,
			byte[] body,
			Map headers,
			zzl callback) {
		super(method, url, errorListener, responseListener);
		this.body = body;
		this.headers = headers;
		this.listener = callback;
	}

	@Override
	public final Map zzm() {
		return headers == null ? Collections.emptyMap() : headers;
	}

	@Override
	public final byte[] zzn() {
		return body == null ? null : body;
	}

	@Override
	public final void zzz(String s) {
		this.listener.zze(s);
		super.zzz(s);
	}

	@Override
	public final void zzs(Object object) {
		// An object that is not a String makes this cast throw ClassCastException.
		zzz((String) object);
	}

}
