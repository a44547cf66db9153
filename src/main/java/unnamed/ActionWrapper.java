/*
 * Bundles many unrelated helpers into one class whose behavior is picked by the int kind set in
 * the constructor, with two untyped slots, target and extra, whose runtime types each constructor
 * fixes and whose readers cast them back unchecked. Map methods marshal arguments into a Parcel
 * and hand it, with an integer code, to a MapDelegate, logging RemoteException and returning null
 * on failure. Other paths keep per-aircraft marker state in a ConcurrentHashMap, load an airport
 * table from comma-separated lines, attach emoji and input wrappers to an EditText, round seek bar
 * drawables, and handle Retrofit responses carrying flight data. A method called on an instance
 * built for another kind fails with ClassCastException or NullPointerException, so pair each
 * method with the constructor that fills the slots it reads.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.maps.zzai;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzaq;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements several callback interfaces at once, but only some are meaningful for a given kind.
 * onResponse and onFailure branch on kind; getSpannableText and applySpanFilter assume target
 * holds a SpannableHolder and extra a FontHelper. Adding a new kind means checking every switch on
 * kind below, because unmatched kinds fall into the default branches.
 */
public class ActionWrapper implements ValueChangeListener, SpannableProvider, SpanFilterCallback, PrepareListener, Callback {
    /**
     * Order matters: applyDrawableStyle reads index 0 as the indeterminate drawable and index 1 as
     * the progress drawable, so reordering this array swaps the two.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Fixed at construction and never changed; it selects the branch in toString, onResponse,
     * onFailure and applyDrawableStyle and implies what target and extra hold.
     */
    public final int kind;
    /**
     * Runtime type depends on the constructor: for example MapDelegate for kind 19,
     * PlaneMapManager for kind 5, HashMap of Airport for kind 2, CopyOnWriteArrayList for kind 18
     * and int[] for kind 20.
     */
    public Object target;
    /**
     * Runtime type depends on the constructor and may be replaced later: getUiSettings caches a
     * UiSettingsHolder here, and toRoundedDrawable stores the first bitmap it sees when this is
     * still null.
     */
    public Object extra;

    /**
     * Builds a description from the slots of the current kind; kinds without a case fall back to
     * Object.toString, so no slot is touched for them.
     */
    @Override
    public String toString() {
        int i = 0;
        final int kind = this.kind;
        switch (kind) {
            case 5: {
                // Reports how many entries the kind 5 marker map holds, for example "animations :
                // 3".
                return "animations : " + ((ConcurrentHashMap) this.extra).size();
            }
            case 22: {
                // Produces the simple class name of extra followed by the list filled by
                // appendParam, for example extra a String and entries size=3 and mode=1 give
                // String{size=3, mode=1}; the capacity of 100 is only an initial size and grows as
                // needed.
                final StringBuilder sb = new StringBuilder(100);
                sb.append(this.extra.getClass().getSimpleName());
                sb.append('{');
                final ArrayList list = (ArrayList) this.target;
                for (int size = list.size(), j = 0; j < size; ++j) {
                    sb.append((String) list.get(j));
                    // The separator is written only between items, so the last item is not
                    // followed by a comma.
                    if (j < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            case 24: {
                final ArrayHolder holder = (ArrayHolder) this.target;
                String s2 = "[ ";
                // A null holder skips the loop, giving "[ ] null"; a non-null holder must have at
                // least nine values, or indexing throws ArrayIndexOutOfBoundsException.
                if (holder != null) {
                    while (i < 9) {
                        s2 = new StringBuilder(s2).append(((ArrayHolder) this.target).values[i]).append(" ").toString();
                        ++i;
                    }
                }
                return new StringBuilder(s2).append("] ").append((ArrayHolder) this.target).toString();
            }
            case 29: {
                // Returns the raw flight cache string of the kind 29 preferences, not the split
                // list kept in extra.
                return ((AppPreferences) this.target).getFlightCache();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Recursively rebuilds a drawable tree so bitmaps are drawn as rounded shapes: layer lists are
     * rebuilt layer by layer, bitmaps become ShapeDrawables, and any other type, including null,
     * is returned unchanged. When b is true the rounded bitmap is wrapped in a ClipDrawable so its
     * visible width follows the drawable level.
     */
    public Drawable toRoundedDrawable(final Drawable drawable, final boolean b) {
        if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable) drawable;
            final int numberOfLayers = layerDrawable.getNumberOfLayers();
            final Drawable[] array = new Drawable[numberOfLayers];
            // Only layers whose id is the progress or secondary progress id are clipped;
            // background and other layers keep their full width.
            for (int i = 0; i < numberOfLayers; ++i) {
                final int id = layerDrawable.getId(i);
                array[i] = this.toRoundedDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable layerDrawable2 = new LayerDrawable(array);
            // A fresh LayerDrawable has default ids, gravity, sizes and insets, so each is copied
            // from the source layer; without this the seek bar would lose its layer ids and
            // layout. These LayerDrawable setters exist from API level 23.
            for (int j = 0; j < numberOfLayers; ++j) {
                layerDrawable2.setId(j, layerDrawable.getId(j));
                layerDrawable2.setLayerGravity(j, layerDrawable.getLayerGravity(j));
                layerDrawable2.setLayerWidth(j, layerDrawable.getLayerWidth(j));
                layerDrawable2.setLayerHeight(j, layerDrawable.getLayerHeight(j));
                layerDrawable2.setLayerInsetLeft(j, layerDrawable.getLayerInsetLeft(j));
                layerDrawable2.setLayerInsetRight(j, layerDrawable.getLayerInsetRight(j));
                layerDrawable2.setLayerInsetTop(j, layerDrawable.getLayerInsetTop(j));
                layerDrawable2.setLayerInsetBottom(j, layerDrawable.getLayerInsetBottom(j));
                layerDrawable2.setLayerInsetStart(j, layerDrawable.getLayerInsetStart(j));
                layerDrawable2.setLayerInsetEnd(j, layerDrawable.getLayerInsetEnd(j));
            }
            return layerDrawable2;
        }
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is stored; later calls never replace it.
            if (this.extra == null) {
                this.extra = bitmap;
            }
            // Eight radii give an x and y radius of 5 px for each of the four corners; the null
            // inset and inner radii make a filled rectangle.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f }, null, null));
            // REPEAT tiles the bitmap along the width while CLAMP repeats its edge pixels along
            // the height, so a narrow source image stretches across the whole bar.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Keeps the source color filter so a tint applied to the original bitmap still shows
            // on the rounded copy.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A level of 10000 shows the whole shape and 0 shows nothing; applyDrawableStyle sets
            // 10000 on indeterminate frames so they are drawn in full.
            if (b) {
                // The clip grows from the left with the level.
                return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }
            return shapeDrawable;
        }
        return drawable;
    }

    /**
     * Forwards to the same setter on the parent session's controller wrapper, always passing true
     * whatever b is, so the request climbs the session chain to its root. Only then is the local
     * listener list inspected, and only its first element.
     */
    public void setMyLocationLayerEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setMyLocationLayerEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        // The CopyOnWriteArrayList iterator works on a snapshot, so listeners added or removed
        // meanwhile do not affect it; an empty list makes this a no-op apart from the parent
        // forwarding.
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Generic constructor that fills only extra; target stays null until a method sets it.
     */
    public ActionWrapper(final Object extra, final int kind) {
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * Returns listeners that need no wrapping as they are: a NumberKeyListener, one already
     * wrapped in KeyListenerWrapper, or null. Checking for an existing wrapper first stops a
     * listener from being wrapped twice when this is called repeatedly on the same view.
     */
    public KeyListener wrapKeyListener(final KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof KeyListenerWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new KeyListenerWrapper(keyListener);
    }

    /**
     * Counts how many full groups of n2 fit in n by stepping a column counter and resetting it
     * each time it reaches n2. For n2 of 1 or more the result equals n / n2 in integer division,
     * for example n 5 and n2 2 give 2, since the trailing partial group leaves column below n2 and
     * the final check adds nothing. For n2 of 0 or below every item adds a row and the final check
     * adds one more, so n 3 and n2 0 give 4.
     */
    public static int countWrappedRows(final int n, final int n2) {
        int column = 0;
        int rows = 0;
        for (int j = 0; j < n; ++j) {
            if (++column == n2) {
                ++rows;
                column = 0;
            }
            else if (column > n2) {
                ++rows;
                column = 1;
            }
        }
        return column + 1 > n2 ? rows + 1 : rows;
    }

    /**
     * Looks up the table filled by the InputStream constructor, keyed by the code column; an
     * unknown code or null returns null from HashMap.get.
     */
    public Airport getAirportByCode(final String s) {
        return (Airport) ((HashMap) this.target).get(s);
    }

    /**
     * For kind 14 the text field gets an EditTextWatcher as extra and a shared editable factory;
     * every other kind only stores a CallbackAdapter wrapping the field, which setEditorEnabled
     * and wrapInputConnection later follow.
     */
    public ActionWrapper(final EditText editText, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                this.target = editText;
                final EditTextWatcher extra = new EditTextWatcher(editText);
                this.extra = extra;
                editText.addTextChangedListener(extra);
                // The outer check avoids taking the lock once the shared factory exists, and the
                // inner check under the lock stops two threads that both saw null from each
                // creating one.
                if (ChangeWatcherHolder.instance == null) {
                    final Object lock = ChangeWatcherHolder.LOCK;
                    synchronized (lock) {
                        if (ChangeWatcherHolder.instance == null) {
                            final ChangeWatcherHolder holder = new ChangeWatcherHolder();
                            try {
                                // initialize false loads the hidden platform inner class without
                                // running its static initializer. Any Throwable, such as
                                // ClassNotFoundException on a platform that lacks it, is
                                // swallowed, leaving changeWatcherClass unset while the holder is
                                // still published.
                                ChangeWatcherHolder.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                        ChangeWatcherHolder.class.getClassLoader());
                            } catch (final Throwable ex) {}
                            ChangeWatcherHolder.instance = holder;
                        }
                    }
                }
                // Every kind 14 field shares this one factory instance, which is created only once
                // per process.
                editText.setEditableFactory(ChangeWatcherHolder.instance);
                return;
            }
            default: {
                this.target = editText;
                this.extra = new CallbackAdapter(editText);
                return;
            }
        }
    }

    /**
     * Sends code 1 with an empty request parcel, reads a CameraPosition from the reply through its
     * CREATOR and recycles the reply. A RemoteException is logged and gives null, so callers must
     * handle a null position.
     */
    public CameraPosition getCameraPosition() {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final Parcel parcel = mapDelegate.zzJ((int) 1, (Parcel) mapDelegate.zza());
            final CameraPosition cameraPosition = (CameraPosition) zzc.zza(parcel, CameraPosition.CREATOR);
            parcel.recycle();
            return cameraPosition;
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
            return null;
        }
    }

    /**
     * Intentionally empty; the PrepareListener callback needs no work here.
     */
    @Override
    public void onPrepare() {
    }

    /**
     * Adds "s=value" to the kind 22 list that toString prints. String.valueOf turns a null obj
     * into "null", so appendParam(null, "id") adds id=null; the builder is sized exactly to name,
     * equals sign and value.
     */
    public void appendParam(final Object obj, final String s) {
        final int length = s.length();
        final String value = String.valueOf(obj);
        final int length2 = value.length();
        final String param = new StringBuilder(length + 1 + length2).append(s).append("=").append(value).toString();
        ((ArrayList) this.target).add(param);
    }

    /**
     * Builds kind 20 as two parallel arrays whose length comes from c. g must hold at least as
     * many items, or g.get throws IndexOutOfBoundsException, and a null element in either list
     * fails on unboxing.
     */
    public ActionWrapper(final ArrayList<Integer> c, final ArrayList<Float> g) {
        kind = 20;
        final int size = c.size();
        target = new int[size];
        extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) target)[i] = c.get(i);
            ((float[]) extra)[i] = g.get(i);
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled: true goes to the parent chain, then
     * only the first local listener is looked at.
     */
    public void setAllowedFlag(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setAllowedFlag(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Kind 17 built from an Animator keeps it in extra and leaves target null, whereas the
     * Animation constructor below uses target for kind 17.
     */
    public ActionWrapper(final Animator extra) {
        kind = 17;
        target = null;
        this.extra = extra;
    }

    /**
     * Returns the holder that applySpanFilter creates lazily; it is null until a filter call
     * without bit 0x4 has run.
     */
    @Override
    public Object getSpannableText() {
        return (SpannableHolder) this.target;
    }

    /**
     * Fully generic constructor; the caller chooses kind and must supply slots of the types the
     * matching methods cast to.
     */
    public ActionWrapper(final int n, final Object target, final Object extra) {
        this.kind = n;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Marks the range n to n2 of the text with a FilterSpan built from filterOptions and always
     * reports true. With bit 0x4 set in flags, for example flags 6, it returns at once without
     * creating or changing anything.
     */
    @Override
    public boolean applySpanFilter(final CharSequence charSequence, final int n, final int n2, final FilterOptions filterOptions) {
        if ((filterOptions.flags & 0x4) > 0) {
            return true;
        }
        // The holder is created from the first text seen and reused afterwards, so later calls
        // write into that same text and their indexes must refer to it. Text that is already
        // Spannable is wrapped directly; other text is copied into a SpannableString.
        if ((SpannableHolder) this.target == null) {
            this.target = new SpannableHolder((charSequence instanceof Spannable) ? ((Spannable) charSequence) : new SpannableString(charSequence));
        }
        ((FontHelper) this.extra).getClass();
        final FilterSpan filterSpan = new FilterSpan(filterOptions);
        ((SpannableHolder) this.target).setSpan(filterSpan, n, n2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Writes the marker spec into a request parcel, sends code 11 and turns the strong binder in
     * the reply into an interface through zzai.zzb. markerType 1 yields an ExtendedMarker, any
     * other type a plain MapMarker; a null interface or a RemoteException yields null.
     */
    public MapMarker addMarker(final MarkerSpec markerSpec) {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final Parcel zza = mapDelegate.zza();
            zzc.zze(zza, markerSpec);
            final Parcel zzJ = mapDelegate.zzJ((int) 11, zza);
            final zzaj zzb = zzai.zzb(zzJ.readStrongBinder());
            zzJ.recycle();
            if (zzb != null) {
                if (markerSpec.markerType == 1) {
                    return new ExtendedMarker(zzb);
                }
                return new MapMarker(zzb);
            }
            return null;
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
            return null;
        }
    }

    @Override
    public void loadAircraftIcon() {
        final AircraftHolder aircraftHolder = (AircraftHolder) this.target;
        final Favorite favorite = (Favorite) this.extra;
        final ModelInfo e = favorite.model;
        final String s2 = null;
        String c;
        lowerCased: {
            String code;
            if (e != null) {
                code = e.code;
            }
            else {
                code = favorite.aircraftType;
                if (code == null) {
                    c = null;
                    break lowerCased;
                }
            }
            final Locale root = Locale.ROOT;
            root.getClass();
            c = code.toLowerCase(root);
            c.getClass();
        }
        final String s4 = c != null ? "https://aircraft-images.example/aircraft-models/".concat(c) : s2;
        final ImageView f = aircraftHolder.imageView;
        final com.squareup.picasso.RequestCreator e2 = aircraftHolder.imageLoader.load(s4);
        // fit defers loading until the ImageView is measured and resizes the image to its bounds.
        e2.fit();
        e2.into(f, new VariantHolder(12));
    }

    /**
     * Replaces the cached marker state for one aircraft and starts a new animation. Pending
     * callbacks of the previous entry are cancelled first so two animations never drive the same
     * marker; when PlaneMapManager has no marker under that name nothing is stored and the old
     * entry stays in the map.
     */
    public void updateAircraftPosition(final AircraftSighting aircraftSighting) {
        final String a = aircraftSighting.name;
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.extra;
        final AircraftMarker aircraftMarker = (AircraftMarker) concurrentHashMap.get(a);
        if (aircraftMarker != null) {
            final Handler handler = aircraftMarker.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        final MapMarker g = ((PlaneMapManager) this.target).getMarker(a);
        if (g != null) {
            final AircraftMarker aircraftMarker2 = new AircraftMarker(aircraftSighting, g);
            concurrentHashMap.put(a, aircraftMarker2);
            final Handler handler = aircraftMarker2.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // The start time is taken before the projection math so the animation timeline begins
            // at the moment of the update.
            final long uptimeMillis = SystemClock.uptimeMillis();
            final LinearInterpolator linearInterpolator = new LinearInterpolator();
            final LatLng to = aircraftSighting.toLatLng();
            final int defaultValue = ZoomUtils.NONE;
            // distance covered in 20 seconds at 90% of the ground speed (knots converted to m/s)
            final double n2 = aircraftSighting.speed * 1.852 / 3.6 * 0.9 * 20000.0 / 1000.0;
            final LatLng from = aircraftSighting.toLatLng();
            final double radians = Math.toRadians(aircraftSighting.heading);
            final double radians2 = Math.toRadians(from.latitude);
            // Converts metres to an angular distance in radians by dividing by the mean Earth
            // radius of 6,371,009 m.
            final double n3 = n2 / 6.371009E06;
            final double radians3 = Math.toRadians(from.longitude);
            // Great-circle destination point: the latitude is asin(sin lat1 cos d + cos lat1 sin d
            // cos θ) and the longitude is lon1 plus atan2(sin θ sin d cos lat1, cos d − sin lat1
            // sin lat2), with θ the heading in radians clockwise from north.
            final double cos = Math.cos(n3);
            final double sin = Math.sin(n3);
            final double sin2 = Math.sin(radians2);
            final double d2 = sin * Math.cos(radians2);
            final double d3 = Math.cos(radians) * d2 + cos * sin2;
            final double atan2 = Math.atan2(Math.sin(radians) * d2, cos - sin2 * d3);
            // The longitude is not normalised here; the LatLng constructor wraps it into the range
            // −180 to 180 and clamps the latitude to ±90.
            final LatLng e = new LatLng(Math.toDegrees(Math.asin(d3)), Math.toDegrees(radians3 + atan2));
            // Without a handler the new marker entry is still stored, but no animation is posted.
            if (handler != null) {
                handler.post(new AircraftAnimator(uptimeMillis, linearInterpolator, e, to, aircraftMarker2));
            }
        }
    }

    /**
     * Writes the camera update's handle into a request parcel and sends it with code 5 through
     * zzc, which, unlike zzJ in the getters, returns no reply parcel here.
     */
    public void animateCamera(final CallbackAdapter callbackAdapter) {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final NativeHandle nativeHandle = (NativeHandle) callbackAdapter.target;
            final Parcel zza = mapDelegate.zza();
            zzc.zzg(zza, (IInterface) nativeHandle);
            mapDelegate.zzc((int) 5, zza);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
        }
    }

    /**
     * Removes every double quote and then trims surrounding whitespace, so a field "\" LHR \""
     * becomes LHR. An index at or past the list size throws IndexOutOfBoundsException.
     */
    public static String trimmedItem(final int n, final List list) {
        return kotlin.text.StringsKt.trim(((String) list.get(n)).replace("\"", "")).toString();
    }

    /**
     * Kind 18 starts with an empty copy-on-write listener list that the setters below inspect, and
     * keeps the NavigationState whose parent session they forward to.
     */
    public ActionWrapper(final NavigationState navigationState) {
        kind = 18;
        target = new CopyOnWriteArrayList();
        extra = navigationState;
    }

    @Override
    public void onValueChanged(final int n, final float n2) {
    }

    /**
     * Fills the airport table from UTF-8 text, one record per line, split on every comma with no
     * quote handling, so a field containing a comma shifts every later column. Each line needs at
     * least 12 columns, and columns 6 and 7 must parse as doubles; otherwise the exception
     * propagates out of the constructor after the reader is closed.
     */
    public ActionWrapper(final InputStream inputStream) throws IOException {
        this.kind = 2;
        this.target = new HashMap();
        final DispatchFunction dispatchFunction = new DispatchFunction(this, 0);
        this.extra = new SafeLazy(dispatchFunction);
        final Charset charset = kotlin.text.Charsets.UTF_8;
        final InputStreamReader reader = new InputStreamReader(inputStream, charset);
        final Closeable closeable = new BufferedReader(reader, 8192);
        try {
            final ReaderSource lineReader = new ReaderSource(closeable, 1);
            for (final Iterator iterator = new LineIterable(lineReader).iterator(); iterator.hasNext();) {
                final String s = (String) iterator.next();
                final List o0 = kotlin.text.StringsKt.split(s, new String[] { "," }, false, 0);
                // The key is column 4, or column 5 when column 4 holds the literal \N. Keys are
                // not checked for duplicates, so a later line with the same key replaces the
                // earlier airport.
                String trimmedItem = trimmedItem(4, o0);
                if (ParcelReader.equalsNullable(trimmedItem, "\\N")) {
                    trimmedItem = trimmedItem(5, o0);
                }
                final Airport airport = new Airport(trimmedItem, trimmedItem(1, o0), trimmedItem(2, o0), trimmedItem(11, o0), Double.parseDouble(trimmedItem(6, o0)), Double.parseDouble(trimmedItem(7, o0)), trimmedItem(3, o0));
                ((HashMap) this.target).put(trimmedItem, airport);
            }
        }
        catch (final Throwable e) {
            try {
                throw e;
            }
            finally {
                kotlin.io.CloseableKt.closeFinally(closeable, e);
            }
        }
        closeable.close();
    }

    /**
     * Follows extra as a CallbackAdapter to a kind 14 wrapper and takes its EditTextWatcher, so
     * this must be called on a wrapper built through the EditText constructor's default branch.
     * Setting the same value again returns at once.
     */
    public void setEditorEnabled(final boolean k) {
        final EditTextWatcher editTextWatcher = (EditTextWatcher) ((ActionWrapper) ((CallbackAdapter) this.extra).target).extra;
        if (editTextWatcher.enabled == k) {
            return;
        }
        // The pending init callback is removed under the registry's write lock so the registry
        // cannot call it while its callback list is changing.
        if (editTextWatcher.initCallback != null) {
            final EmojiRegistry registry = EmojiRegistry.getInstance();
            final InitCallback initCallback = editTextWatcher.initCallback;
            registry.getClass();
            ArgumentChecker.checkNotNull(initCallback, "initCallback cannot be null");
            final ReentrantReadWriteLock lock = registry.lock;
            ((ReadWriteLock) lock).writeLock().lock();
            try {
                registry.initCallbacks.remove(initCallback);
            } finally {
                ((ReadWriteLock) lock).writeLock().unlock();
            }
        }
        editTextWatcher.enabled = k;
        // On enabling, the field is updated at once with the registry's current load state rather
        // than waiting for a later callback.
        if (k) {
            EditTextWatcher.update(editTextWatcher.editText, EmojiRegistry.getInstance().getLoadState());
        }
    }

    /**
     * A null connection stays null, and one already of type WrappedInputConnection is returned as
     * it is so repeated calls never wrap twice. Otherwise it is wrapped together with the EditText
     * held by the inner kind 14 wrapper reached through the CallbackAdapter in extra.
     */
    public WrappedInputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        final CallbackAdapter callbackAdapter = (CallbackAdapter) this.extra;
        InputConnection inputConnectionWrapper;
        if (inputConnection == null) {
            inputConnectionWrapper = null;
        } else {
            final ActionWrapper actionWrapper = (ActionWrapper) callbackAdapter.target;
            inputConnectionWrapper = !(inputConnection instanceof WrappedInputConnection)
                    ? new WrappedInputConnection(editorInfo, inputConnection, (EditText) actionWrapper.target)
                    : inputConnection;
        }
        return (WrappedInputConnection) inputConnectionWrapper;
    }

    /**
     * Same as the one-argument animateCamera but sends code 4.
     */
    public void moveCamera(final CallbackAdapter callbackAdapter) {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final NativeHandle nativeHandle = (NativeHandle) callbackAdapter.target;
            final Parcel zza = mapDelegate.zza();
            zzc.zzg(zza, (IInterface) nativeHandle);
            mapDelegate.zzc((int) 4, zza);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled; the state's host must be non-null,
     * since reading its hostContext throws otherwise.
     */
    public void setCameraFlag(final boolean b) {
        final NavigationState navigationState = (NavigationState) this.extra;
        final HostContext hostContext = navigationState.host.hostContext;
        final NavigationSession parent = navigationState.parentSession;
        if (parent != null) {
            parent.getController().wrapper.setCameraFlag(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Handles a Retrofit response by kind: 26 fills airport times, 25 loads a single aircraft fix,
     * and every other kind replaces one aircraft's track points. The getClass calls fail with
     * NullPointerException on a null call or response.
     */
    @Override
    public void onResponse(final Call call, final Response response) {
        final int kind = this.kind;
        boolean flag = true;
        switch (kind) {
            default: {
                call.getClass();
                response.getClass();
                final ResponseBody responseBody = (ResponseBody) response.body();
                // Default branch: target is a FlightClient and extra the key of the aircraft in
                // the plane map. A missing body, stream or parse result leaves everything
                // unchanged; a parse failure becomes an empty list, which ends the branch.
                if (responseBody != null) {
                    final InputStream byteStream = responseBody.byteStream();
                    if (byteStream != null) {
                        final JSONArray array = StreamUtils.readJsonArray(byteStream);
                        final FontHelper f = ((FlightClient) this.target).buffer;
                        List singletonList;
                        try {
                            singletonList = FontHelper.parsePoints(array);
                        }
                        catch (final Exception ex) {
                            singletonList = EmptyList.INSTANCE;
                        }
                        singletonList.size();
                        if (!singletonList.isEmpty()) {
                            final PlaneMapManager planeTracker = ((FlightClient) this.target).activity.planeTracker;
                            if (planeTracker != null) {
                                final String s = (String) this.extra;
                                // Locking the planes map means other code that locks it never sees
                                // the positions list between clear and addAll; the redraw is
                                // posted to the UI thread because marker changes must happen
                                // there.
                                synchronized (planeTracker.planes) {
                                    final AircraftSighting aircraftSighting = (AircraftSighting) planeTracker.planes.get(s);
                                    if (aircraftSighting != null) {
                                        aircraftSighting.positions.clear();
                                        aircraftSighting.positions.addAll(singletonList);
                                        planeTracker.activity.runOnUiThread(new RefreshTask(planeTracker, 0));
                                    }
                                }
                            }
                            final MapsActivity a = ((FlightClient) this.target).activity;
                            try {
                                // Any exception from the view refresh is swallowed, so a failed
                                // refresh never breaks response handling.
                                a.refreshViews();
                            }
                            catch (final Exception ex2) {}
                        }
                    }
                }
                return;
            }
            // Kind 26: target is the sighting and extra the FlightClient. The reply is a JSON
            // array read by index: 9 the arrival code when it is still unknown, 5 and 6 the
            // departure times, 10 and 11 the arrival times. An arrival code equal to the departure
            // code stops processing.
            case 26: {
                final AircraftSighting aircraftSighting2 = (AircraftSighting) this.target;
                final AirportRef q = aircraftSighting2.arrival;
                final AirportRef p3 = aircraftSighting2.departure;
                final FlightClient flightClient = (FlightClient) this.extra;
                call.getClass();
                response.getClass();
                final MapsActivity a5;
                try {
                    final ResponseBody responseBody2 = (ResponseBody) response.body();
                    if (responseBody2 == null) {
                        return;
                    }
                    final InputStream byteStream2 = responseBody2.byteStream();
                    if (byteStream2 == null) {
                        return;
                    }
                    final JSONArray array2 = StreamUtils.readJsonArray(byteStream2);
                    String a2 = q.code;
                    if (a2 == null) {
                        a2 = array2.getString(9);
                        q.code = a2;
                    }
                    if (a2 == null || a2.equals(p3.code)) {
                        return;
                    }
                    final int int1 = array2.getInt(5);
                    flightClient.getClass();
                    // Zero means no time and becomes null. The actual-time fields are strings
                    // passed through ParcelReader.decodeBase64 and parsed as integers; an empty
                    // field leaves the time null.
                    p3.scheduledTime = (int1 == 0) ? null : Integer.valueOf(int1);
                    final String string = array2.getString(6);
                    string.getClass();
                    p3.actualTime = string.length() > 0 ? Integer.valueOf(Integer.parseInt(ParcelReader.decodeBase64(string))) : null;
                    final int int2 = array2.getInt(10);
                    q.scheduledTime = (int2 == 0) ? null : Integer.valueOf(int2);
                    final String string2 = array2.getString(11);
                    string2.getClass();
                    q.actualTime = string2.length() > 0 ? Integer.valueOf(Integer.parseInt(ParcelReader.decodeBase64(string2))) : null;
                    final Integer a3 = p3.getValue();
                    final Integer b = q.scheduledTime;
                    boolean b2;
                    // The arrival scheduled time is dropped when it is set but the departure value
                    // is missing, or when it is earlier than the departure value. For example
                    // departure 1000 with arrival 900 clears it, while arrival 1100 keeps it.
                    if (a3 != null || b == null) {
                        if (b != null) {
                            final int intValue = (int) b;
                            b2 = a3 != null && intValue < (int) a3;
                        }
                        else {
                            b2 = false;
                        }
                    }
                    else {
                        b2 = true;
                    }
                    if (b2) {
                        q.scheduledTime = null;
                    }
                    final Integer a4 = p3.getValue();
                    final Integer c3 = q.actualTime;
                    // flag ends true under the same two conditions applied to the arrival actual
                    // time: departure value missing while the actual time is set, or actual time
                    // earlier than the departure value, such as 950 against 1000.
                    if (a4 != null || c3 == null) {
                        if (c3 != null) {
                            final int intValue2 = (int) c3;
                            if (a4 == null || intValue2 >= (int) a4) {
                                flag = false;
                            }
                        }
                        else {
                            flag = false;
                        }
                    }
                    if (flag) {
                        q.actualTime = null;
                    }
                    Objects.toString(p3);
                    Objects.toString(q);
                    a5 = flightClient.activity;
                }
                catch (final Exception ex4) {
                    final Call d = flightClient.pendingCall;
                    if (d == null) {
                        ParcelReader.throwUninitialized("flightCall");
                        throw null;
                    }
                    Objects.toString(d.request());
                    return;
                }
                try {
                    // The views are refreshed only after a fully successful parse.
                    a5.refreshViews();
                }
                catch (final Exception ex3) {}
                return;
            }
            // Kind 25: target is the callback and extra the tracking state. Any status other than
            // 200, including 400 and 404, reports null to the callback.
            case 25: {
                final TrackingState trackingState = (TrackingState) this.extra;
                final FixRequestCallback invoker = (FixRequestCallback) this.target;
                call.getClass();
                response.getClass();
                final int code = response.code();
                if (code != 200) {
                    if (code != 400) {
                        if (code != 404) {
                            response.code();
                            invoker.invoke(null);
                        }
                        else {
                            invoker.invoke(null);
                        }
                    }
                    else {
                        invoker.invoke(null);
                    }
                }
                else {
                    final ResponseBody responseBody3 = (ResponseBody) response.body();
                    AircraftSighting sighting;
                    if (responseBody3 != null) {
                        try {
                            final InputStream byteStream3 = responseBody3.byteStream();
                            byteStream3.getClass();
                            final JSONObject jsonObject = new JSONObject(StreamUtils.readText(byteStream3));
                            // Latitude and longitude arrive as strings passed through
                            // ParcelReader.decodeBase64 before parseDouble; a missing key or bad
                            // number makes the whole fix null.
                            sighting = new AircraftSighting(jsonObject.getString("id"), jsonObject.getInt("timestamp"), Double.parseDouble(ParcelReader.decodeBase64(jsonObject.getString("latitude"))), Double.parseDouble(ParcelReader.decodeBase64(jsonObject.getString("longitude"))), jsonObject.getInt("heading"));
                            sighting.altitude = jsonObject.getInt("altitude");
                            sighting.speed = jsonObject.getInt("speed");
                            sighting.elevation = jsonObject.getInt("elevation");
                        }
                        catch (final Exception ex5) {
                            sighting = null;
                        }
                    }
                    else {
                        sighting = null;
                    }
                    if (sighting == null) {
                        invoker.invoke(null);
                    }
                    else {
                        // The snapshot is stored and the results shown before the callback runs,
                        // so the callback already sees the updated tracking state.
                        trackingState.snapshot = new AircraftSnapshot(sighting.timestamp, sighting.latitude, sighting.longitude, sighting.heading, sighting.altitude, sighting.speed);
                        trackingState.display.showResults(CollectionUtils.singletonList(sighting), true);
                        invoker.invoke(sighting);
                    }
                }
                return;
            }
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the buildings setting.
     */
    public void setBuildingsEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setBuildingsEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Clears only the first of the two kind 21 SparseIntArrays; extra keeps its contents.
     */
    public void clearSparseArray() {
        ((SparseIntArray) this.target).clear();
    }

    /**
     * Kind 29 splits the preference's flight cache on semicolons into extra, keeping only
     * non-empty entries. For example "A;;B;" splits into A, empty, B, empty; trailing empties are
     * cut to leave A, empty, B; the final filter yields A and B. An empty cache leaves extra
     * empty.
     */
    public ActionWrapper(final AppPreferences target) {
        this.kind = 29;
        this.target = target;
        final ArrayList<String> extra = new ArrayList<String>();
        this.extra = extra;
        extra.clear();
        if (target.getFlightCache().length() != 0) {
            final String getFlightCache = target.getFlightCache();
            final Pattern compile = Pattern.compile(";");
            compile.getClass();
            final Matcher matcher = compile.matcher(getFlightCache);
            List list;
            // Without any semicolon the whole cache is a single entry; otherwise each match closes
            // a segment and the text after the last match forms the final segment, even when it is
            // empty.
            if (!matcher.find()) {
                list = CollectionUtils.singletonList(getFlightCache.toString());
            }
            else {
                final ArrayList<String> l = new ArrayList<String>(10);
                int n = 0;
                do {
                    l.add(getFlightCache.subSequence(n, matcher.start()).toString());
                    n = matcher.end();
                } while (matcher.find());
                l.add(getFlightCache.subSequence(n, getFlightCache.length()).toString());
                list = l;
            }
            Collection subListCopy;
            trimmed: {
                if (!list.isEmpty()) {
                    // Walks back from the end to the last non-empty segment; after previous,
                    // nextIndex equals that segment's index, so adding 1 keeps it. When every
                    // segment is empty the result is the empty list.
                    final ListIterator listIterator = list.listIterator(list.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            subListCopy = kotlin.collections.CollectionsKt.take(list, listIterator.nextIndex() + 1);
                            break trimmed;
                        }
                    }
                }
                subListCopy = EmptyList.INSTANCE;
            }
            for (final String s : (String[]) subListCopy.toArray(new String[0])) {
                // The length check also removes empty segments in the middle, such as between two
                // adjacent semicolons.
                if (s.length() > 0) {
                    extra.add(s);
                }
            }
        }
    }

    /**
     * Kind 4 captures the Choreographer and looper of the calling thread, so it must be built on a
     * looper thread.
     */
    public ActionWrapper(final int kind) {
        // Kind 10 and any kind without a case leave both slots null.
        this.kind = kind;
        switch (kind) {
            case 4: {
                this.target = Choreographer.getInstance();
                this.extra = Looper.myLooper();
                return;
            }
            case 10: {
                return;
            }
            // Kind 21 keeps two separate SparseIntArrays; clearSparseArray empties only target.
            case 21: {
                this.target = new SparseIntArray();
                this.extra = new SparseIntArray();
                return;
            }
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the traffic setting.
     */
    public void setTrafficEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setTrafficEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the map toolbar setting.
     */
    public void setMapToolbarEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setMapToolbarEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the indoor setting.
     */
    public void setIndoorEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setIndoorEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled; like setCameraFlag it needs a non-null
     * host on the navigation state.
     */
    public void setScrollEnabled(final boolean b) {
        final NavigationState navigationState = (NavigationState) this.extra;
        final HostContext hostContext = navigationState.host.hostContext;
        final NavigationSession parent = navigationState.parentSession;
        if (parent != null) {
            parent.getController().wrapper.setScrollEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Ends the Animator held in target, which jumps it to its final values and notifies its end
     * listeners; extra must be a StateHolder, and it is only formatted when logging at level 2 is
     * on.
     */
    @Override
    public void onCancel() {
        ((Animator) this.target).end();
        if (NavigationState.isLoggable(2)) {
            Objects.toString((StateHolder) this.extra);
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the tilt setting.
     */
    public void setTiltEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setTiltEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to all gestures at once.
     */
    public void setAllGesturesEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setAllGesturesEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the zoom controls setting.
     */
    public void setZoomControlsEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setZoomControlsEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the location setting.
     */
    public void setLocationEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setLocationEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the zoom gestures setting.
     */
    public void setZoomGesturesEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setZoomGesturesEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Same forwarding pattern as setMyLocationLayerEnabled, applied to the rotate setting.
     */
    public void setRotateEnabled(final boolean b) {
        final NavigationSession parent = ((NavigationState) this.extra).parentSession;
        if (parent != null) {
            parent.getController().wrapper.setRotateEnabled(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.target).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (b) {
                    throw null;
                }
                throw null;
            }
            Assertions.verify();
        }
    }

    /**
     * Kind 17 built from an Animation stores it in target and leaves extra null.
     */
    public ActionWrapper(final Animation animation) {
        kind = 17;
        this.target = animation;
        this.extra = null;
    }

    /**
     * Prunes the kind 5 marker map only once it holds 100 or more entries. An entry is removed
     * when its plane lies outside the map projection bounds scaled by CollectionUtils.scaleBounds
     * with factor 1.3, and its pending callbacks are cancelled first. The pass stops at the first
     * key whose plane findPlane cannot find, leaving later keys for the next call.
     */
    public void evictStaleEntries() {
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.extra;
        if (concurrentHashMap.size() < 100) {
            return;
        }
        final PlaneMapManager planeMapManager = (PlaneMapManager) this.target;
        concurrentHashMap.size();
        // The ConcurrentHashMap key iterator is weakly consistent and supports remove, so entries
        // can be dropped while iterating without a ConcurrentModificationException.
        final Iterator keysIterator = concurrentHashMap.keySet().iterator();
        while (keysIterator.hasNext()) {
            final Object key = keysIterator.next();
            key.getClass();
            final String s = (String) key;
            final NamedLocation i = planeMapManager.findPlane(s);
            if (i == null) {
                return;
            }
            if (!CollectionUtils.scaleBounds(planeMapManager.map.getProjection(), 1.3f).contains(i.toLatLng())) {
                final AircraftMarker aircraftMarker = (AircraftMarker) concurrentHashMap.get(s);
                if (aircraftMarker != null) {
                    final Handler handler = aircraftMarker.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                keysIterator.remove();
            }
        }
        concurrentHashMap.size();
    }

    /**
     * Writes the polyline spec, sends code 9 and wraps the reply's binder interface. Unlike
     * addMarker there is no null check, so the returned MapPolyline may wrap null; a
     * RemoteException returns null.
     */
    public MapPolyline addPolyline(final PolylineSpec polylineSpec) {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final Parcel zza = mapDelegate.zza();
            zzc.zze(zza, polylineSpec);
            final Parcel zzJ = mapDelegate.zzJ(9, zza);
            final zzar zzar = zzaq.zzb(zzJ.readStrongBinder());
            zzJ.recycle();
            return new MapPolyline(zzar);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
            return null;
        }
    }

    /**
     * Kind 0 restyles the seek bar from the progress attributes; every other kind reads one
     * boolean text attribute and turns the emoji editor on or off with it.
     */
    public void applyDrawableStyle(final AttributeSet set, final int n) {
        final int kind = this.kind;
        final boolean enabled = true;
        switch (kind) {
            case 0: {
                final AbsSeekBar absSeekBar = (AbsSeekBar) this.target;
                final androidx.appcompat.widget.TintTypedArray s = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(absSeekBar.getContext(), set, ActionWrapper.PROGRESS_ATTRS, n, 0);
                Drawable drawable = s.getDrawable(0);
                if (drawable != null) {
                    // An animated indeterminate drawable is rebuilt frame by frame with each frame
                    // rounded and clipped, keeping its one-shot flag and frame durations. Each
                    // frame and the whole animation are set to level 10000 so the clip shows every
                    // frame in full; other indeterminate drawables are set unchanged.
                    if (drawable instanceof AnimationDrawable) {
                        final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        final int numberOfFrames = animationDrawable.getNumberOfFrames();
                        final AnimationDrawable drawable3 = new AnimationDrawable();
                        drawable3.setOneShot(animationDrawable.isOneShot());
                        for (int i = 0; i < numberOfFrames; ++i) {
                            final Drawable rounded = this.toRoundedDrawable(animationDrawable.getFrame(i), true);
                            rounded.setLevel(10000);
                            drawable3.addFrame(rounded, animationDrawable.getDuration(i));
                        }
                        drawable3.setLevel(10000);
                        drawable = drawable3;
                    }
                    absSeekBar.setIndeterminateDrawable(drawable);
                }
                final Drawable drawable4 = s.getDrawable(1);
                if (drawable4 != null) {
                    // Passing false leaves the top level unclipped; inside a layer list only the
                    // progress and secondary progress layers get clipped.
                    absSeekBar.setProgressDrawable(this.toRoundedDrawable(drawable4, false));
                }
                // The styled attributes are recycled only after both drawables have been read from
                // them.
                s.recycle();
                return;
            }
            default: {
                final TypedArray obtainStyledAttributes = ((EditText) this.target).getContext().obtainStyledAttributes(set, AttrStyles.textView, n, 0);
                boolean editorEnabled;
                try {
                    // Index 14 of the textView attributes defaults to true when absent; the array
                    // is recycled in finally even if reading throws, before the editor state
                    // changes.
                    editorEnabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : enabled;
                } finally {
                    obtainStyledAttributes.recycle();
                }
                this.setEditorEnabled(editorEnabled);
                return;
            }
        }
    }

    /**
     * Like the one-argument animateCamera but also writes the int n and a callback stub, then
     * sends code 7. A null callback writes a null interface, so the map gets no completion notice.
     */
    public void animateCamera(final CallbackAdapter callbackAdapter, final int n, final CameraMoveCallback consentBuilder) {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final NativeHandle nativeHandle = (NativeHandle) callbackAdapter.target;
            MapsCallbackStub mapsCallbackStub;
            if (consentBuilder == null) {
                mapsCallbackStub = null;
            }
            else {
                mapsCallbackStub = new MapsCallbackStub(consentBuilder);
            }
            final Parcel zza = mapDelegate.zza();
            zzc.zzg(zza, (IInterface) nativeHandle);
            zza.writeInt(n);
            zzc.zzg(zza, (IInterface) mapsCallbackStub);
            mapDelegate.zzc((int) 7, zza);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
        }
    }

    /**
     * Writes the type as a single int and sends code 16; the value is not checked here.
     */
    public void setMapType(final int i) {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final Parcel zza = mapDelegate.zza();
            zza.writeInt(i);
            mapDelegate.zzc((int) 16, zza);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
        }
    }

    /**
     * Sends code 14 with an empty request parcel; a RemoteException is only logged.
     */
    public void clear() {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            mapDelegate.zzc((int) 14, (Parcel) mapDelegate.zza());
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
        }
    }

    /**
     * Passing null writes a null interface with the same code 99, which removes the listener;
     * otherwise a MapsCallbackStub wrapping the holder is registered.
     */
    public void setOnCameraIdleListener(final CameraIdleHolder cameraIdleHolder) {
        final MapDelegate mapDelegate = (MapDelegate) this.target;
        try {
            if (cameraIdleHolder == null) {
                final Parcel zza = mapDelegate.zza();
                zzc.zzg(zza, null);
                mapDelegate.zzc((int) 99, zza);
                return;
            }
            final MapsCallbackStub mapsCallbackStub = new MapsCallbackStub(this, cameraIdleHolder);
            final Parcel zza2 = mapDelegate.zza();
            zzc.zzg(zza2, (IInterface) mapsCallbackStub);
            mapDelegate.zzc((int) 99, zza2);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
        }
    }

    /**
     * Fetches the UI settings once through code 25 and caches the holder in extra, so later calls
     * return the same object without a remote call. A RemoteException returns null without
     * caching, so the next call retries.
     */
    public UiSettingsHolder getUiSettings() {
        try {
            final UiSettingsHolder extra = (UiSettingsHolder) this.extra;
            if (extra == null) {
                final MapDelegate mapDelegate = (MapDelegate) this.target;
                final Parcel zzJ = mapDelegate.zzJ((int) 25, (Parcel) mapDelegate.zza());
                final IBinder strongBinder = zzJ.readStrongBinder();
                UiSettingsProxy hb;
                if (strongBinder == null) {
                    hb = null;
                }
                else {
                    // queryLocalInterface returns the local implementation when the binder lives
                    // in the same process; otherwise a proxy is built around the binder with the
                    // IUiSettingsDelegate descriptor.
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (queryLocalInterface instanceof UiSettingsProxy) {
                        hb = (UiSettingsProxy) queryLocalInterface;
                    }
                    else {
                        hb = new UiSettingsProxy(strongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    }
                }
                zzJ.recycle();
                final UiSettingsHolder holder = new UiSettingsHolder(hb);
                this.extra = holder;
                return holder;
            }
            return extra;
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
            return null;
        }
    }

    /**
     * Scans the attributes of the current tag for id and, at the first one found, parses the
     * following XML into a new ConstraintSets stored in the SparseArray held in extra under that
     * id. Without an id attribute nothing is parsed or stored. The parser is consumed up to the
     * end of the constraint set or document, so the caller resumes after it.
     */
    public void parseConstraintSet(final Context context, final XmlResourceParser xmlResourceParser) {
        final ConstraintSets constraintSets = new ConstraintSets();
        for (int attributeCount = xmlResourceParser.getAttributeCount(), i = 0; i < attributeCount; ++i) {
            final String attributeName = xmlResourceParser.getAttributeName(i);
            final String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // A resource reference is resolved by the name after the first slash;
                // getIdentifier returns 0 for an unknown name, and that 0 is kept.
                if (attributeValue.contains("/")) {
                    final String substring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                }
                else {
                    identifier = -1;
                }
                // A value without a slash is parsed as an integer after its first character, so
                // "a42" gives 42; a non-numeric rest throws NumberFormatException, which this
                // method does not catch.
                if (identifier == -1 && attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    ConstraintHolder constraintHolder = null;
                    parsing:
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType == 0) {
                            xmlResourceParser.getName();
                        }
                        else if (eventType == 2) {
                            switch (xmlResourceParser.getName()) {
                                // Child tags such as Layout, Motion, PropertySet, Transform and
                                // the custom attribute tags only fill the holder opened by an
                                // enclosing Constraint, Guideline, Barrier or ConstraintOverride;
                                // without one a RuntimeException names the line number.
                                case "Layout":
                                    if (constraintHolder == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraintHolder.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Motion":
                                    if (constraintHolder == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraintHolder.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "ConstraintOverride":
                                    // true creates the holder in override form; the other opening
                                    // tags pass false.
                                    constraintHolder = ConstraintSets.create(context, Xml.asAttributeSet(xmlResourceParser), true);
                                    break;
                                case "PropertySet":
                                    if (constraintHolder == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraintHolder.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Transform":
                                    if (constraintHolder == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    constraintHolder.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Guideline":
                                    constraintHolder = ConstraintSets.create(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraintHolder.layout.isGuideline = true;
                                    break;
                                case "Barrier":
                                    constraintHolder = ConstraintSets.create(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraintHolder.layout.helperType = 1;
                                    break;
                                case "Constraint":
                                    constraintHolder = ConstraintSets.create(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    break;
                                case "CustomMethod":
                                case "CustomAttribute":
                                    if (constraintHolder == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlResourceParser.getLineNumber());
                                    }
                                    ConstraintParser.parseCustomAttributes(context, xmlResourceParser, constraintHolder.customAttributes);
                                    break;
                                default:
                                    break;
                            }
                        }
                        else if (eventType == 3) {
                            // End tags are compared in lower case. Closing a guideline, constraint
                            // or override stores its holder under its view id and clears it, so a
                            // later duplicate id replaces the earlier entry; closing the
                            // constraint set ends the loop.
                            switch (xmlResourceParser.getName().toLowerCase(Locale.ROOT)) {
                                case "guideline":
                                case "constraint":
                                case "constraintoverride":
                                    constraintSets.constraints.put(constraintHolder.viewId, constraintHolder);
                                    constraintHolder = null;
                                    break;
                                case "constraintset":
                                    break parsing;
                                default:
                                    break;
                            }
                        }
                    }
                }
                catch (XmlPullParserException | IOException ex) {}
                ((SparseArray) this.extra).put(identifier, constraintSets);
                return;
            }
        }
    }

    /**
     * Kind 19 rejects an unusable delegate through ArgumentChecker.check before storing it; extra
     * stays null until getUiSettings caches a holder there.
     */
    public ActionWrapper(final MapDelegate mapDelegate) {
        kind = 19;
        new HashMap<>();
        new HashMap<>();
        ArgumentChecker.check(mapDelegate);
        this.target = mapDelegate;
    }

    /**
     * Only kind 25 reacts to a failed request, and only when the call was not cancelled, by
     * reporting null to its callback; other kinds ignore failures. A null call or throwable fails
     * the getClass checks.
     */
    @Override
    public void onFailure(final Call call, final Throwable t) {
        final int kind = this.kind;
        call.getClass();
        t.getClass();
        if (25 == kind && !call.isCanceled()) {
            ((FixRequestCallback) this.target).invoke(null);
        }
    }

    /**
     * Kind 20 with three ints placed at positions 0, 0.5 and 1, in the same parallel-array form as
     * the list constructor.
     */
    public ActionWrapper(final int n, final int n2, final int n3) {
        this.kind = 20;
        this.target = new int[] { n, n2, n3 };
        this.extra = new float[] { 0.0f, 0.5f, 1.0f };
    }

    /**
     * Kind 25 keeps the callback in target and the tracking state in extra for onResponse and
     * onFailure; the sighting argument is not stored.
     */
    public ActionWrapper(final AircraftSighting aircraftSighting, final FixRequestCallback invoker, final TrackingState trackingState) {
        kind = 25;
        target = invoker;
        extra = trackingState;
    }

    /**
     * Kind 22 starts with an empty list for appendParam; only the class name of extra is used, by
     * toString.
     */
    public ActionWrapper(final Object extra) {
        kind = 22;
        this.extra = extra;
        target = new ArrayList<>();
    }

    /**
     * Kind 0 for applyDrawableStyle; extra starts null and toRoundedDrawable stores the first
     * bitmap it meets there.
     */
    public ActionWrapper(final AbsSeekBar target) {
        kind = 0;
        this.target = target;
    }

    /**
     * Kind 8 keeps the same host object in both slots.
     */
    public ActionWrapper(final ListenerHost extra) {
        this.kind = 8;
        this.extra = extra;
        this.target = extra;
    }

    /**
     * Skips the SQLite in-memory name ":memory:" in any letter case and names that are empty or
     * only whitespace, since neither refers to a file; a null name throws NullPointerException.
     * SQLiteDatabase.deleteDatabase also removes the journal, WAL and shared-memory files beside
     * the database, and any exception is swallowed.
     */
    public static void deleteDatabaseFile(final String s) {
        if (s.equalsIgnoreCase(":memory:")) {
            return;
        }
        if (s.trim().length() == 0) {
            return;
        }
        try {
            SQLiteDatabase.deleteDatabase(new File(s));
        }
        catch (final Exception ex) {}
    }

    /**
     * Kind 20 with two ints placed at positions 0 and 1.
     */
    public ActionWrapper(final int n, final int n2) {
        this.kind = 20;
        this.target = new int[] { n, n2 };
        this.extra = new float[] { 0.0f, 1.0f };
    }

    /**
     * Requests the projection with code 26 and wraps the proxy, or null when the reply has no
     * binder, in a CallbackAdapter of kind 23; a RemoteException is logged and returns null.
     */
    public CallbackAdapter getProjection() {
        try {
            final MapDelegate mapDelegate = (MapDelegate) this.target;
            final Parcel zzJ = mapDelegate.zzJ((int) 26, (Parcel) mapDelegate.zza());
            final IBinder strongBinder = zzJ.readStrongBinder();
            ProjectionDelegateProxy stub;
            if (strongBinder == null) {
                stub = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                stub = queryLocalInterface instanceof ProjectionDelegateProxy ? (ProjectionDelegateProxy) queryLocalInterface
                        : new ProjectionDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
            }
            zzJ.recycle();
            return new CallbackAdapter(stub, 23);
        }
        catch (RemoteException ex) {
            ErrorLogger.logError(ex);
            return null;
        }
    }

    /**
     * Kind 5 pairs the plane manager with an empty concurrent map of markers keyed by aircraft
     * name, used by updateAircraftPosition, evictStaleEntries and toString.
     */
    public ActionWrapper(final PlaneMapManager planeMapManager) {
        kind = 5;
        this.target = planeMapManager;
        this.extra = new ConcurrentHashMap<>();
    }

}
