/*
 * One class implements many unrelated callback interfaces. Each constructor records a numeric kind
 * and a target object, and each callback method casts target to the one type it expects. An
 * instance must therefore be built with the target matching the method that will be called, or
 * that call throws ClassCastException. A few methods also branch on kind. The class also picks an
 * instance factory for a reflected type by a fixed order of checks, and its companion maps a
 * trimmed serial string to a short code by matching patterns.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView.LayoutManager

import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc

import com.google.gson.internal.`$Gson$Types` as TypeUtils
import com.google.gson.internal.LinkedTreeMap

import eu.ralnenex.airtraffic.RateActivity

import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private typealias TypeDescriptor = com.google.gson.reflect.TypeToken<*>
private typealias InstanceFactory = com.google.gson.internal.ObjectConstructor<*>

open class CallbackAdapter : Callback<Any?>, StateSyncCallback, ViewFilter, VisibilityCallback, ChildBoundsCallback, InsetsListener, IdleHook, ExecutableAction {
    // Selects behaviour in showProgress and toString and is set by every constructor; several
    // constructors fix it to a constant.
    @JvmField
    val kind: Int
    // The object each callback casts and acts on, such as a drawer, a layout manager, a panel or
    // an activity.
    @JvmField
    var target: Any? = null
    @JvmField
    var value: Any? = null

    /**
     * Kind 9 stores the shared empty list and kind 10 a main-looper handler. Every other kind gets
     * an AccessibilityNodeProviderCompat wrapping this instance.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
        target = when (kind) {
            9 -> Collections.EMPTY_LIST
            10 -> Handler.createAsync(Looper.getMainLooper())
            else -> AccessibilityNodeProviderCompat(this)
        }
    }

    // Generic form: the caller must pass a target whose type matches the callback it will invoke
    // for this kind.
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(delegate: ProjectionDelegateProxy) : super() {
        kind = 7
        // Checked before storing, so readPosition can cast target to the proxy without a null
        // case.
        ArgumentChecker.checkNotNull(delegate)
        target = delegate
    }

    constructor(stream: InputStream) : super() {
        kind = 19
        // The stream is read through CsvTable; the instance is tagged with kind 19.
        target = CsvTable(stream, 0)
    }

    constructor(view: TextView) : super() {
        kind = 13
        target = TextViewHelper(view)
    }

    constructor(text: EditText) : super() {
        kind = 12
        target = ActionWrapper(text, 14)
    }

    constructor(kind: Int, flag: Boolean) : super() {
        this.kind = kind
    }

    constructor(panel: LoadingPanel, s: String?) : super() {
        kind = 28
        target = panel
    }

    private fun cleanup() {}

    private fun release() {}

    // Only children whose resolved gravity is left or right count as drawers. Start and end
    // gravities are first turned into left or right using the view's layout direction, so on a
    // right-to-left layout START becomes RIGHT. Returns true only when a drawer was asked to
    // close.
    override fun accept(view: View): Boolean {
        val drawer = target as DrawerLayout
        if ((Gravity.getAbsoluteGravity((view.layoutParams as DrawerLayout.LayoutParams).gravity, view.layoutDirection) and (Gravity.LEFT or Gravity.RIGHT)) != 0) {
            // Drawers locked open are left open and the view is not consumed.
            if (drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                drawer.closeDrawer(view, true)
                return true
            }
        }
        return false
    }

    override fun syncState() {
        val track = target as TrackPlayback
        track.fixes.size
        track.from = track.to
        track.advance()
    }

    override fun noop() {
        val unused = kind
    }

    override fun execute() {
        val activity = target as RateActivity
        try {
            activity.prefs.vibrate()
            val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.skywatch"))
            intent.addFlags(1208483840)
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.skywatch")))
        }
        val preferences: SharedPreferences = activity.preferences
        preferences.edit().putBoolean("dont_show_again", true).apply()
        activity.finish()
    }

    // Left edge including item decoration and margin. For example, left 100, decoration inset 8
    // and left margin 4 give 88.
    override fun getDecoratedLeft(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.left - (view.layoutParams as ItemLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    // 0 is View.VISIBLE. Kind 21 reveals the model view only while the airline logo view is not
    // visible, so the two do not show together. Every other kind shows the loading panel's
    // progress view.
    override fun showProgress() {
        when (kind) {
            21 -> {
                val panel = target as FlightInfoPanel
                if (panel.airlineLogoView.visibility != 0) {
                    panel.modelView.visibility = 0
                }
            }
            else -> (target as LoadingPanel).progressView.visibility = 0
        }
    }

    // Together with getScrollRange this gives the horizontal span inside the padding: it starts at
    // the left padding.
    override fun getScrollOffset(): Int {
        return (target as LayoutManager).getPaddingLeft()
    }

    // For example, width 1080 and right padding 16 give an end of 1064.
    override fun getScrollRange(): Int {
        val layoutManager = target as LayoutManager
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    // Only the left, top and right insets are copied, and the bottom is ignored. They are set
    // before applyInsets so it sees all three new values. The same insets object is returned, so
    // it is passed on unchanged.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsBuilder): WindowInsetsBuilder {
        val insetsView = target as InsetsPaddingView
        insetsView.insetLeft = insets.leftInset()
        insetsView.insetTop = insets.topInset()
        insetsView.insetRight = insets.rightInset()
        insetsView.applyInsets()
        return insets
    }

    override fun getChildAt(index: Int): View {
        // LayoutManager returns null for an index with no attached child, and the non-null
        // assertion turns that into a NullPointerException.
        return (target as LayoutManager).getChildAt(index)!!
    }

    // Mirror of getDecoratedLeft: right 500, decoration inset 8 and right margin 4 give 512.
    override fun getDecoratedRight(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.right + (view.layoutParams as ItemLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
    }

    // The body must be a ResponseBody, and string() reads it fully, so it can be read only once.
    // Any failure in reading, parsing or casting is swallowed, and then nothing is stored.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        try {
            val body = response.body() as ResponseBody?
            val s = body?.string()
            val number: Number? = if (body != null && s != null) {
                NumberParser.parseIntOrNull(s)
            } else {
                null
            }
            // An unparsable body leaves the stored shift as it was.
            if (number != null) {
                val timeSync = target as UserRegistrar
                // The shift is server seconds minus local seconds. A server value of 1000 against
                // a local 990 stores 10.
                val i = number.toInt() - ParcelReader.currentTimeSeconds()
                timeSync.host.getPrefStore().editor.putInt("timeshift", i).apply()
            }
        } catch (e: Exception) {
        }
    }

    fun getItemAt(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun getItemAtOrNull(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    // Picks how to create an instance of the type, in this order: an entry from the lookup map,
    // enum containers, a no-argument declared constructor on a non-abstract class, a default
    // collection or map implementation, and finally an error factory or an unsafe reflective
    // factory. The first match returns.
    fun createTypeAdapter(type: TypeDescriptor, allowUnsafe: Boolean): InstanceFactory? {
        val genericType: Type = type.type
        val rawType: Class<*> = type.rawType
        val map: Map<Any?, Any?> = Collections.emptyMap()
        val creator = map[genericType]
        var defaultFactory: Assertions? = null
        if (creator == null) {
            if (map[rawType] != null) {
                Assertions.unreachable()
                return null
            }
        } else {
            Assertions.unreachable()
            return null
        }
        // EnumSet and EnumMap need the element or key enum class from the generic type, so they
        // get a dedicated factory (mode 0 or 1) before any constructor lookup.
        val enumFactory: EnumContainerFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumContainerFactory(0, genericType)
        } else if (rawType == EnumMap::class.java) {
            EnumContainerFactory(1, genericType)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }
        val list = Collections.EMPTY_LIST
        DispatchHelper.checkAccess()
        var constructorFactory: InstanceFactory? = null
        // Interfaces also carry the abstract modifier, so they skip this step as well.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<out Any>? = try {
                rawType.getDeclaredConstructor() as Constructor<Any>
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val reflectionHelper: Intercepted = ReflectionSupport.helper
                // Making the constructor accessible can throw. In that case the failure message is
                // kept in a factory instead of being thrown here, so the error appears only when
                // an instance is actually requested.
                val s: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message + ReflectionSupport.troubleshootingSuffix(e)
                }
                constructorFactory = if (s != null) FailingFactory(s, 0) else ReflectiveFactory(declaredConstructor, 1)
            }
        }
        if (constructorFactory != null) {
            return constructorFactory
        }
        // isAssignableFrom is tested on the requested type, so a declared List, Collection or
        // Iterable gets ArrayList, a Set gets LinkedHashSet, and so on. The order matters, because
        // the first implementation that fits wins.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                defaultFactory = Assertions(23)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                defaultFactory = Assertions(24)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                defaultFactory = Assertions(25)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                defaultFactory = Assertions(26)
            }
        } else {
            if (Map::class.java.isAssignableFrom(rawType)) {
                var mapped18 = false
                // LinkedTreeMap is chosen only when the map is raw or its first type argument is
                // String. For example, Map<String, Int> gives 18, while Map<Int, String> falls
                // through to LinkedHashMap, which gives 19.
                if (rawType.isAssignableFrom(LinkedTreeMap::class.java)) {
                    val parameterized = genericType as? ParameterizedType
                    if (parameterized == null) {
                        mapped18 = true
                    } else {
                        val actualTypeArguments = parameterized.getActualTypeArguments()
                        mapped18 = actualTypeArguments.isNotEmpty() && TypeUtils.getRawType(actualTypeArguments.get(0)) == String::class.java
                    }
                }
                if (mapped18) {
                    defaultFactory = Assertions(18)
                } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                    defaultFactory = Assertions(19)
                } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                    // A SortedMap is not satisfied by LinkedTreeMap or LinkedHashMap, so it
                    // reaches TreeMap, which gives 20.
                    defaultFactory = Assertions(20)
                } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                    defaultFactory = Assertions(21)
                } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                    defaultFactory = Assertions(22)
                }
            }
        }
        if (defaultFactory != null) {
            return defaultFactory
        }
        // Interfaces and abstract classes always get a failing factory here, even when allowUnsafe
        // is true.
        val s = getInstantiationError(rawType)
        return if (s != null) {
            FailingFactory(s, 1)
        } else if (!allowUnsafe) {
            val message = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type."
            FailingFactory(message, 2)
        } else {
            // Only reached for a concrete type with no usable no-argument constructor and with
            // unsafe creation allowed.
            ReflectiveFactory(rawType, 2)
        }
    }

    // Sends transaction code 3 to the proxy and reads a VisibleArea from the reply parcel. The
    // parcel is recycled after reading. A RemoteException is reported and turned into null, so
    // callers must handle a missing result.
    fun readPosition(): VisibleArea? {
        try {
            val stub: zza = target as ProjectionDelegateProxy
            val parcel: Parcel = stub.zzJ(3, stub.zza())
            val region = zzc.zza(parcel, VisibleArea.CREATOR) as VisibleArea
            parcel.recycle()
            return region
        } catch (e: RemoteException) {
            ErrorLogger.report(e)
            return null
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 9 renders as the text of the shared empty map. All other kinds use the default
            // object text.
            9 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }

    fun onExtraCommand(category: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    companion object {
        /**
         * Returns a message for types that cannot be instantiated directly and null for concrete
         * classes. Interfaces are checked first because they also report as abstract.
         */
        @JvmStatic
        fun getInstantiationError(c: Class<*>): String? {
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
            } else if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        fun classifyRegistration(s: String?): String? {
            val r: String
            if (s == null) return null
            r = StringUtils.trim(s).toString()
            if (r.length < 3) return null
            // With two digits, a hyphen and at least one digit, the string is at least four
            // characters long, so the four-character prefix is safe. The first two digits are
            // parsed as a number, so "02-3456" gives 2 and then "JP" because it starts with
            // "02-3".
            if (StringUtils.matches("[0-9][0-9]-[0-9]+", r)) {
                val parseInt = r.substring(0, 2).toInt()
                val prefix = r.substring(0, 4)
                when (parseInt) {
                    2 -> return if (StringUtils.startsWith(r, "02-3", false)) "JP" else "U2"
                    8 -> return if (StringUtils.startsWith(r, "08-1", false)) "JP" else "U2"
                    14 -> return "U1"
                    15 -> return if (StringUtils.startsWith(r, "15-0", false)) "TR" else "U2"
                    16 -> return if (StringUtils.startsWith(r, "16-0", false)) "TR" else "U2"
                    // For example, "18-0123" gives "TR", "18-1234" gives "JP" and "18-5555" gives
                    // "U2".
                    18 -> return when {
                        prefix == "18-0" -> "TR"
                        prefix == "18-1" -> "JP"
                        else -> "U2"
                    }
                    21 -> return if (StringUtils.startsWith(r, "21-0", false)) "TR" else "U2"
                    35 -> return "SE"
                    61 -> return if (StringUtils.startsWith(r, "61-2", false)) "TR" else "U2"
                    // This case is decided by length alone: "63-1234" (7 characters) gives "U2"
                    // and "63-12345" gives "TR".
                    63 -> return if (r.length <= 7) "U2" else "TR"
                    70 -> return if (StringUtils.startsWith(r, "70-0", false)) "TR" else "U2"
                    71 -> return "TR"
                    73, 75, 76 -> return "U2"
                    78 -> return "JP"
                    97, 99 -> return "U1"
                    0, 1, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 17, 19, 20 -> return "U2"
                    57, 58, 59, 60, 62, 64, 65, 66, 67, 68, 69 -> return "U2"
                    79, 80 -> return "U2"
                    82, 83, 84, 85, 86, 87 -> return "U2"
                    89, 90, 91, 92, 93, 94, 95, 96, 98 -> return "U2"
                    else -> return null
                }
            }
            // Digits without a hyphen are classified by their first two digits only. For example,
            // "10345" gives "SE" and "27001" gives "RO".
            if (StringUtils.matches("[0-9][0-9]+", r)) {
                val parseInt = r.substring(0, 2).toInt()
                when (parseInt) {
                    10, 84 -> return "SE"
                    27 -> return "RO"
                    13, 14, 15, 17, 29 -> return "CA"
                    16 -> return "U0"
                    else -> return null
                }
            }
            if (StringUtils.matches("T-[0-9]+", r)) {
                // Three-character serials such as "T-1" have no four-character prefix.
                val prefix = r.take(4)
                return when (prefix) {
                    "T-02", "T-03", "T-04" -> "AR"
                    "T-05", "T-06" -> "NATO"
                    else -> null
                }
            }
            // The remaining patterns are checked top to bottom, each mapping one prefix style to a
            // fixed code. For example, "MM7001" gives "IT" and "FAB-123" gives "BO".
            return if (StringUtils.matches("G-[0-9]+", r) || StringUtils.matches("D-[0-9]+", r)) {
                "NL"
            } else if (StringUtils.matches("MM[0-9]+", r)) {
                "IT"
            } else if (StringUtils.matches("Z[ABDJHKMPZ][0-9]+", r) || StringUtils.matches("XX[0-9]+", r)) {
                "GB"
            } else if (StringUtils.matches("Z21[0-9]+", r)) {
                "TN"
            } else if (StringUtils.matches("ZB[0-9]+", r)) {
                "QA"
            } else if (StringUtils.matches("KAF[0-9]+", r)) {
                "KW"
            } else if (StringUtils.matches("TR\\.19[AB]-[0-9]+", r) || StringUtils.matches("TR\\.20-[0-9]+", r) || StringUtils.matches("T\\.21-[0-9]+", r) || StringUtils.matches("T\\.23-[0-9]+", r) || StringUtils.matches("T\\.24-[0-9]+", r) || StringUtils.matches("TK\\.23-[0-9]+", r) || StringUtils.matches("TK\\.27-[0-9]+", r)) {
                "SP"
            } else if (StringUtils.matches("A97-[0-9]+", r)) {
                "AU"
            } else if (StringUtils.matches("CT-[0-9]+", r)) {
                "BE"
            } else if (StringUtils.matches("A7-M[A-Z]+", r)) {
                "QA"
            } else if (StringUtils.matches("NZ75[0-9]+", r)) {
                "ZK"
            } else if (StringUtils.matches("A34-[0-9]+", r)) {
                "AU"
            } else if (StringUtils.matches("7T-W[A-Z]+", r)) {
                "DZ"
            } else if (StringUtils.matches("CN-A[A-Z]+", r)) {
                "MO"
            } else if (StringUtils.matches("A-[0-9]+", r)) {
                "ID"
            } else if (StringUtils.matches("FAB-[0-9][0-9][0-9]", r)) {
                "BO"
            } else if (StringUtils.matches("FAB[0-9]+", r)) {
                "BR"
            } else if (StringUtils.matches("FAM-[0-9]+", r)) {
                "MX"
            } else if (StringUtils.matches("TC-[0-9]+", r)) {
                "AR"
            } else if (StringUtils.matches("LX-N[0-9]+", r)) {
                "NATO"
            } else {
                null
            }
        }

        @JvmStatic
        fun isValidRegistration(s: String?): Boolean {
            return classifyRegistration(s) != null
        }
    }
}
