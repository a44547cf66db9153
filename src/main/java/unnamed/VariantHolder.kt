package unnamed

import android.content.Context
import android.graphics.Path
import android.os.IBinder
import android.os.IInterface
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.gms.ads.internal.client.zzdu
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.zzbzo
import java.util.ArrayList
import java.util.Objects
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.json.JSONArray
import org.json.JSONException

/**
 * The value of kind picks the behaviour. The companion holds fixed instances for kinds 1, 3, 4, 5,
 * 28 and 29, and each interface method only matters for some kinds.
 */
open class VariantHolder(@JvmField val kind: Int) : vh, nx0, wq0, g70, dd0, cb, uo0, nd0, RewardItem,
    zzq {

    companion object {
        @JvmField
        var defaultInstance: VariantHolder? = null

        @JvmField
        @Volatile
        var sharedInstance: VariantHolder? = null

        @JvmField
        var lazyInstance: VariantHolder? = null

        @JvmField
        val typeOneInstance: VariantHolder = VariantHolder(1)

        @JvmField
        val EMPTY_NAMES: Array<String> = arrayOf()

        @JvmField
        val typeThreeInstance: VariantHolder = VariantHolder(3)

        @JvmField
        val timeSourceInstance: VariantHolder = VariantHolder(4)

        @JvmField
        val typeFiveInstance: VariantHolder = VariantHolder(5)

        @JvmField
        val testerCreatorInstance: VariantHolder = VariantHolder(28)

        @JvmField
        val binderInstance: VariantHolder = VariantHolder(29)

        @JvmStatic
        @Throws(JSONException::class)
        fun parseRecord(jSONArray: JSONArray): FlightItem {
            // The first five positions form the required fields. Index 0 is read as an int and
            // stored as its decimal string.
            val wk = FlightItem(
                Objects.requireNonNull(StringUtils.getInt(jSONArray, 0).toString()),
                StringUtils.getInt(jSONArray, 1),
                vy.q(jSONArray.getString(2)).toDouble(),
                vy.q(jSONArray.getString(3)).toDouble(),
                StringUtils.getInt(jSONArray, 4)
            )
            wk.column11 = ""
            wk.column5 = StringUtils.getInt(jSONArray, 5)
            wk.column6 = StringUtils.optValue(jSONArray, 6)
            wk.column7 = StringUtils.optValue(jSONArray, 7)
            wk.column8 = StringUtils.optValue(jSONArray, 8)
            wk.column9 = StringUtils.optValue(jSONArray, 9)
            wk.column10 = StringUtils.getInt(jSONArray, 10)
            val label: String? = StringUtils.getStringOrNull(jSONArray, 11)
            // A missing label at index 11 is stored as an empty string, never null. Indexes 12 and
            // 16 keep null when absent.
            val str: String = if (label == null) {
                ""
            } else {
                ho0.W(
                    label, "-", " "
                )
            }
            wk.column11 = str
            wk.column12 = StringUtils.getStringOrNull(jSONArray, 12)
            wk.column13 = StringUtils.optValue(jSONArray, 13)
            wk.column14 = StringUtils.optValue(jSONArray, 14)
            wk.column15 = StringUtils.optValue(jSONArray, 15)
            wk.column16 = StringUtils.getStringOrNull(jSONArray, 16)
            return wk
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    /**
     * A view-backed instance is always kind 24.
     */
    constructor(view: View) : this(24) {
        yk0(view).k = view
    }

    override fun a(menu: r60, flag: Boolean) {

    }

    override fun d() {
        val currentKind: Int = kind
    }

    override fun o(menu: r60): Boolean {
        return false
    }

    override fun g(code: Int, value: Any?) {
        when (code) {
            6, 7, 8 -> {
                val throwable: Throwable? = value as Throwable?
            }
        }
    }

    override fun b(preference: Preference): CharSequence? {
        val editTextPreference: Preference =
            preference as EditTextPreference
        return if (TextUtils.isEmpty(null)) {
            editTextPreference.i.getString(2131820786)
        } else {
            null
        }
    }

    /**
     * The three WebView boundary methods always throw, whatever the kind.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    override fun getType(): String {
        return ""
    }

    /**
     * This reward item always reports amount 1 with an empty type.
     */
    override fun getAmount(): Int {
        return 1
    }

    override fun c(): Array<String> {
        return EMPTY_NAMES
    }

    override fun h() {
        val currentKind: Int = kind
    }

    private fun ignoreThird() {
    }

    private fun ignoreFourth() {
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    private fun ignoreFirst() {
    }

    override fun e(configuration: dj): vo0 {
        return du(
            configuration.b as Context?, configuration.c as String?, configuration.d as h6?,
            configuration.a
        )
    }

    override fun f(): vq0 {
        // A difference of two System.nanoTime() readings, so it is monotonic and unrelated to
        // wall-clock time.
        val elapsed = System.nanoTime() - r70.i
        return vq0(elapsed)
    }

    private fun ignoreSecond() {
    }

    /**
     * Runs the collected tasks one after another; the first failure is rethrown
     * at the end, later failures are added to it as suppressed.
     */
    fun filterAsync(list: List<*>?, processor: ListProcessor, completion: hh?): Any? {
        val continuation: oj
        // The sign bit of m marks a continuation being resumed. It is reused and the bit is
        // cleared, so the state check below sees only 0, 1 or 2. Otherwise a new continuation
        // wraps completion.
        if (completion is oj && (completion.m and Int.MIN_VALUE) != 0) {
            completion.m = completion.m - Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = oj(this, completion)
        }
        val result = continuation.k
        val suspended = fi.COROUTINE_SUSPENDED
        val failure: sf0
        val iterator: Iterator<*>
        var pendingError: Throwable? = null
        when (continuation.m) {
            0 -> {
                ny.t(result)
                val tasks = ArrayList<Any?>()
                val collector = qj(list, tasks, null)
                // The task list is kept in the continuation so that state 1 can rebuild the
                // iterator after the processor resumes.
                continuation.i = tasks
                continuation.m = 1
                // The processor fills tasks through the collector. An empty list ends with eu0.a
                // and no task invoked.
                if (processor.process(collector, continuation) === suspended) {
                    return suspended
                }
                failure = sf0()
                iterator = tasks.iterator()
            }

            1 -> {
                val tasks = continuation.i as List<*>
                ny.t(result)
                failure = sf0()
                iterator = tasks.iterator()
            }

            2 -> {
                iterator = continuation.j
                failure = continuation.i as sf0
                // A resumed task's outcome is caught so that its failure joins the collected ones
                // and the remaining tasks still run.
                try {
                    ny.t(result)
                } catch (e: Throwable) {
                    pendingError = e
                }
            }

            else -> {
                ep.A("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            val error = pendingError
            if (error != null) {
                val first = failure.i
                if (first == null) {
                    failure.i = error
                } else {
                    tt0.a(first as Throwable, error)
                }
                pendingError = null
            }
            if (!iterator.hasNext()) {
                break
            }
            val task = iterator.next() as ru
            try {
                // Failure and iterator are saved before the call. A suspended task returns here
                // through state 2 and must continue with the same iterator.
                continuation.i = failure
                continuation.j = iterator
                continuation.m = 2
                if (task.invoke(continuation) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                pendingError = e
            }
        }
        // The first failure is thrown only after every task has run.
        val thrown = failure.i as Throwable?
        if (thrown != null) {
            throw thrown
        }
        return eu0.a
    }

    override fun zza(value: Any?): Any? {
        // Kind 28 resolves the binder to the tester-creator interface. A local implementation is
        // returned directly, otherwise a zzdu proxy wraps the binder. A null binder gives null.
        return if (kind == 28) {
            val iBinder2: IBinder = (value as IBinder?) ?: return null
            val queryLocalInterface: IInterface? = iBinder2.queryLocalInterface(
                "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator"
            )
            if (queryLocalInterface is zzdu) {
                queryLocalInterface
            } else zzdu(
                iBinder2,
                "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator"
            )
        } else {
            // Every other kind hands the binder to zzbzo.zza.
            zzbzo.zza(value as IBinder?)
        }
    }

    override fun toString(): String {
        // Only kind 4 has a custom description.
        return if (kind == 4) {
            "TimeSource(System.nanoTime())"
        } else super.toString()
    }
}
