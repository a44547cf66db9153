/*
 * Instances of one class, told apart by an integer kind, serve as shared callback objects for
 * preferences, scrolling, events and IBinder wrapping. Static helpers do the rest of the work.
 * parseEntry, parseEntries and parsePoints read positional JSONArray rows and turn coordinate
 * strings into doubles through ParcelReader.decodeBase64. createTypeface builds a primary
 * FontFamily and custom fallbacks with buildFontFamily, then uses pickFont and styleDistance to
 * choose the primary font closest to the bold and italic flags. findMatchingSignature compares a
 * package's single signing certificate against expected signature specs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.internal.ads.zzbrn;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzcfg;

import eu.ralnenex.airtraffic.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import eu.ralnenex.airtraffic.model.Point;

import org.json.JSONArray;
import org.json.JSONException;

public final class FontHelper implements MapKey, ScrollListener, ScrollCallback, EventCallback, ValueCallback, zzq {
    /**
     * Selects the branch in zza: 27 and 28 have their own factories, and any other value,
     * including the singletons' 1 to 5 and 29, takes the default branch.
     */
    public final int kind;

    // Singletons for different behavior kinds
    public static final FontHelper LIST_SUMMARY_PROVIDER = new FontHelper(1);
    public static final FontHelper KIND_TWO = new FontHelper(2);
    public static final FontHelper KIND_THREE = new FontHelper(3);
    public static final FontHelper UNINITIALIZED = new FontHelper(4);
    public static final FontHelper KIND_FIVE = new FontHelper(5);
    public static final FontHelper KIND_TWENTY_SEVEN = new FontHelper(27);
    public static final FontHelper KIND_TWENTY_EIGHT = new FontHelper(28);
    public static final FontHelper KIND_TWENTY_NINE = new FontHelper(29);

    public static FontHelper lastInstance;
    public static FontHelper pendingInstance;

    public FontHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object zza(Object arg) {
        switch (kind) {
            case 27:
                return zzbzv.zza((IBinder) arg);
            case 28:
                return zzcfg.zza((IBinder) arg);
            default:
                return zzbrn.zza((IBinder) arg);
        }
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The cast requires a ListPreference; a null or empty entry shows the not_set string
        // resource instead.
        ListPreference listPreference = (ListPreference) preference;
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
    }

    /**
     * These scroll and event callbacks are empty, so notifications sent to these instances have no
     * effect.
     */
    @Override
    public void onScrollLimit(int param1, int param2, int param3, boolean param4) {
    }

    @Override
    public void onScrollProgress(int param1, int param2, int param3, int recyclerViewScrollArgs) {
    }

    @Override
    public void onEvent(int event, Object param2) {
    }

    /**
     * Reads one positional row: 0 hex id, 1 timestamp, 2 and 3 encoded latitude and longitude, 4
     * to 8 heading, altitude, speed, type and registration, 9 callsign, 10 route. getInt and
     * getString throw JSONException when a required index is missing, and a coordinate that does
     * not decode to a number throws NumberFormatException.
     */
    public static AircraftSighting parseEntry(JSONArray data) throws JSONException {
        String hex = data.getString(0);
        hex.getClass();
        int ts = data.getInt(1);
        String latB64 = data.getString(2);
        latB64.getClass();
        double lat = Double.parseDouble(ParcelReader.decodeBase64(latB64));
        String lonB64 = data.getString(3);
        lonB64.getClass();
        double lon = Double.parseDouble(ParcelReader.decodeBase64(lonB64));
        int heading = JsonArrays.optInt(data, 4);
        AircraftSighting as = new AircraftSighting(hex, ts, lat, lon, heading);
        as.altitude = JsonArrays.optInt(data, 5);
        as.speed = JsonArrays.optInt(data, 6);
        as.aircraftType = JsonArrays.optString(data, 7);
        as.aircraftRegistration = JsonArrays.optString(data, 8);
        as.setCallsign(data.getString(9));
        as.setRoute(data.getString(10));
        JsonArrays.optInt(data, 11);
        // Rows of 12 or fewer elements have no departure or arrival data, so those fields keep
        // whatever the constructor set. Longer rows fill departure from indexes 12 to 15 and
        // arrival from 16 to 19, each as scheduled time, actual time, latitude and longitude.
        if (data.length() <= 12) {
            return as;
        }
        as.departure.scheduledTime = JsonArrays.optInteger(data, 12);
        as.departure.actualTime = JsonArrays.optInteger(data, 13);
        as.departure.latitude = JsonArrays.optDouble(data, 14);
        as.departure.longitude = JsonArrays.optDouble(data, 15);
        as.arrival.scheduledTime = JsonArrays.optInteger(data, 16);
        as.arrival.actualTime = JsonArrays.optInteger(data, 17);
        as.arrival.latitude = JsonArrays.optDouble(data, 18);
        as.arrival.longitude = JsonArrays.optDouble(data, 19);
        return as;
    }

    // Static helper to parse a JSONArray of items into a List<AircraftSighting>
    // - Skips entries that fail to parse; an item that is not an array yields the empty list
    public static List parseEntries(JSONArray arr) {
        try {
            // Failures are caught per row, so a bad row drops only itself, and the rows that parse
            // keep their input order.
            ArrayList list = new ArrayList();
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                JSONArray item = arr.getJSONArray(i);
                try {
                    item.getClass();
                    list.add(parseEntry(item));
                } catch (Exception ignored) {
                }
            }
            return list;
        } catch (Exception ignored) {
            return EmptyList.INSTANCE;
        }
    }

    // Static helper to parse a JSONArray of coordinate pairs into a List<PointValue>
    // - Skips pairs that fail to parse; an item that is not an array is rethrown
    public static ArrayList parsePoints(JSONArray arr) {
        try {
            ArrayList list = new ArrayList();
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                JSONArray item = arr.getJSONArray(i);
                try {
                    item.getClass();
                    // Each point is stamped with the time its own row is parsed, and the fourth
                    // Point argument is fixed at 0.
                    int currentTime = ParcelReader.currentTimeSeconds();
                    String latB64 = item.getString(0);
                    latB64.getClass();
                    double lat = Double.parseDouble(ParcelReader.decodeBase64(latB64));
                    String lonB64 = item.getString(1);
                    lonB64.getClass();
                    double lon = Double.parseDouble(ParcelReader.decodeBase64(lonB64));
                    list.add(new Point(lat, lon, currentTime, 0));
                } catch (Exception ignored) {
                }
            }
            return list;
        } catch (Throwable thrown) {
            // Rethrows whatever escaped the loop as it is, without wrapping, so callers see the
            // original exception type even when it is checked.
            throw sneakyThrow(thrown);
        }
    }

    // Select an appropriate font from a family based on style flags (bold/italic) by minimizing style distance
    public static Font pickFont(FontFamily family, int style) {
        // Bit 1 of style selects weight 700 and bit 2 selects slant 1. For example, style 3 asks
        // for FontStyle(700, 1) and style 0 asks for (400, 0).
        int weight = (style & 1) != 0 ? 700 : 400;
        int slant = (style & 2) != 0 ? 1 : 0;
        FontStyle desired = new FontStyle(weight, slant);

        // The family must hold at least one font. Ties keep the earlier font because only a
        // strictly smaller distance replaces the current best.
        Font best = family.getFont(0);
        int bestDistance = styleDistance(desired, best.getStyle());

        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            // Example: the desired style (700, 1) scores 300/100 + 2 = 5 against a (400, 0)
            // candidate and 0 against (700, 1). Because of integer division, weights 50 apart add
            // nothing.
            int distance = styleDistance(desired, candidate.getStyle());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    // Create a custom Typeface fallback chain from an array of font specifications
    public Typeface createTypeface(Context context, List fontSpecList, int style) {
        // The first spec array is the primary family and later arrays become fallbacks in list
        // order; fallbacks that load no font are skipped.
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily family = buildFontFamily((FontSpec[]) fontSpecList.get(0), resolver);
            Font font = null;
            if (family != null) {
                Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(family);
                for (int i = 1; i < fontSpecList.size(); i++) {
                    FontFamily fallbackFamily = buildFontFamily((FontSpec[]) fontSpecList.get(i), resolver);
                    if (fallbackFamily != null) {
                        builder.addCustomFallback(fallbackFamily);
                    }
                }
                font = pickFont(family, style);
                // The typeface takes the style of the chosen primary font, not the raw style
                // flags.
                return builder.setStyle(font.getStyle()).build();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // Construct a FontFamily from the given specs
    // - Specs whose font cannot be loaded are skipped
    public static FontFamily buildFontFamily(FontSpec[] specs, ContentResolver resolver) {
        // Stays null until the first font loads; that font seeds the builder and later fonts are
        // added to it, so specs with nothing loadable yield null.
        FontFamily.Builder builder = null;
        for (FontSpec spec : specs) {
            Font font = null;
            if (!Objects.equals(spec.uri.getScheme(), "systemfont")) {
                // Attempt to open
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(spec.uri, "r", null)) {
                    if (pfd != null) {
                        Font.Builder fbuilder = new Font.Builder(pfd).setWeight(spec.weight).setSlant(spec.italic ? 1 : 0).setTtcIndex(spec.ttcIndex);
                        if (!TextUtils.isEmpty(spec.variationSettings)) {
                            fbuilder.setFontVariationSettings(spec.variationSettings);
                        }
                        font = fbuilder.build();
                    }
                } catch (IOException ignored) {
                }
            } else {
                String systemFontFamily = null;
                if (Objects.equals(spec.uri.getScheme(), "systemfont")) {
                    // The authority part of a systemfont URI is used as the system family name.
                    systemFontFamily = spec.uri.getAuthority();
                }

                if (systemFontFamily != null) {
                    Typeface systemFont = Typeface.create(systemFontFamily, 0);
                    Typeface defaultFont = Typeface.create(Typeface.DEFAULT, 0);
                    // A lookup that returns the default typeface counts as not found, so an
                    // unknown name adds no font instead of adding the default.
                    Typeface nonDefaultFont = systemFont != null && !systemFont.equals(defaultFont) ? systemFont : null;
                    if (nonDefaultFont != null) {
                        font = TypefaceLookup.toFont(nonDefaultFont);
                        if (font != null && !TextUtils.isEmpty(spec.variationSettings)) {
                            try {
                                font = new Font.Builder(font).setFontVariationSettings(spec.variationSettings).build();
                            } catch (IOException ignored) {
                                // If the variation settings cannot be applied, the font is dropped
                                // rather than kept without them.
                                font = null;
                            }
                        }
                    }
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        return builder == null ? null : builder.build();
    }

    // Calculate a distance metric between two FontStyle objects based on slant and weight
    public static int styleDistance(FontStyle style1, FontStyle style2) {
        // Weight difference counts in steps of 100, a slant mismatch adds 2
        return Math.abs(style1.getWeight() - style2.getWeight()) / 100 + (style1.getSlant() == style2.getSlant() ? 0 : 2);
    }

    /**
     * Matches only when the package carries exactly one signature; zero signatures, several, or no
     * spec whose equals accepts the SignatureHash all give null. The first matching spec in
     * argument order wins.
     */
    public static SignatureSpec findMatchingSignature(PackageInfo packageInfo, SignatureSpec... signatures) {
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            SignatureHash signature = new SignatureHash(packageInfo.signatures[0].toByteArray());

            for (int i = 0; i < signatures.length; i++) {
                if (signatures[i].equals(signature)) {
                    return signatures[i];
                }
            }
        }

        return null;
    }

    /**
     * T is inferred as an unchecked type, so any Throwable, checked or not, is thrown without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t) so
     * that the statement ends control flow.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
