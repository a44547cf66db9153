/*
 * Gathers unrelated callbacks in one class whose integer kind selects behaviour: it serves as a
 * preference summary provider, a reward item, a Picasso load callback and a binder converter. The
 * companion keeps shared instances of fixed kinds and offers helpers that turn a JSON row into a
 * Ship and build a straight-line Path. Only zza and toString branch on kind.
 */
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
import eu.ralnenex.airtraffic.R
import java.io.InputStream
import java.util.ArrayList
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException

open class VariantHolder(@JvmField val kind: Int) : Preference.SummaryProvider<Preference>, RewardItem,
    zzq, com.squareup.picasso.Callback {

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

        /**
         * Kind 28 makes zza return the tester-creator interface; binderInstance, kind 29, like
         * every other kind, takes the zzbzo.zza path.
         */
        @JvmField
        val testerCreatorInstance: VariantHolder = VariantHolder(28)

        @JvmField
        val binderInstance: VariantHolder = VariantHolder(29)

        /**
         * Reads a JSON array by position. Columns 0, 1, 4, 5 and 10 go through getInt, with column
         * 0 then turned into a string. Columns 2 and 3 are base64 text parsed to Double, so
         * non-numeric text throws NumberFormatException. The remaining columns go through optValue
         * or getStringOrNull.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseRecord(row: JSONArray): Ship {
            val ship = Ship(
                Objects.requireNonNull(StringUtils.getInt(row, 0).toString()),
                StringUtils.getInt(row, 1),
                ParcelReader.decodeBase64(row.getString(2)).toDouble(),
                ParcelReader.decodeBase64(row.getString(3)).toDouble(),
                StringUtils.getInt(row, 4)
            )
            ship.column5 = StringUtils.getInt(row, 5)
            ship.column6 = StringUtils.optValue(row, 6)
            ship.column7 = StringUtils.optValue(row, 7)
            ship.column8 = StringUtils.optValue(row, 8)
            ship.column9 = StringUtils.optValue(row, 9)
            ship.column10 = StringUtils.getInt(row, 10)
            val label: String? = StringUtils.getStringOrNull(row, 11)
            // A missing column 11 becomes an empty label, so label is never null; otherwise the
            // text passes through replaceChars with a dash and a space.
            val str: String = if (label == null) {
                ""
            } else {
                StringUtils.replaceChars(
                    label, "-", " "
                )
            }
            ship.label = str
            ship.column12 = StringUtils.getStringOrNull(row, 12)
            ship.column13 = StringUtils.optValue(row, 13)
            ship.column14 = StringUtils.optValue(row, 14)
            ship.column15 = StringUtils.optValue(row, 15)
            ship.column16 = StringUtils.getStringOrNull(row, 16)
            return ship
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    @JvmField
    var view: View? = null

    /** Kind 2: the aircraft index, a two-column table read as a CsvTable. */
    @JvmField
    var entries: Map<*, *> = emptyMap<Any, Any>()

    /**
     * Replaces the empty default entries with those of a CsvTable built from stream with the same
     * kind.
     */
    constructor(stream: InputStream, kind: Int) : this(kind) {
        entries = CsvTable(stream, kind).entries
    }

    constructor(view: View) : this(24) {
        this.view = view
    }

    fun d() {
        val currentKind: Int = kind
    }

    fun g(code: Int, value: Any?) {
        when (code) {
            6, 7, 8 -> {
                val throwable: Throwable? = value as Throwable?
            }
        }
    }

    /**
     * Only an EditTextPreference is accepted; any other Preference throws ClassCastException. Null
     * or empty text shows the not_set string from the preference's own context.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: EditTextPreference =
            preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(R.string.not_set)
        } else {
            editTextPreference.text
        }
    }

    /**
     * As a reward item, it reports an empty type and an amount of 1 whatever the kind.
     */
    override fun getType(): String {
        return ""
    }

    override fun getAmount(): Int {
        return 1
    }

    /** Kind 12 hears an aircraft picture load (ActionWrapper.loadAircraftIcon); nothing follows it. */
    override fun onSuccess() {
    }

    override fun onError(e: Exception) {
    }

    /**
     * Returns the same shared empty array on every call, so nothing new is allocated.
     */
    fun c(): Array<String> {
        return EMPTY_NAMES
    }

    fun h() {
        val currentKind: Int = kind
    }

    private fun ignoreThird() {
    }

    private fun ignoreFourth() {
    }

    private fun ignoreFirst() {
    }

    private fun ignoreSecond() {
    }

    /**
     * For kind 28, a null binder returns null. Otherwise it returns the local interface registered
     * under the tester-creator descriptor if that is a zzdu, or else a new zzdu wrapping the
     * binder and descriptor. Every other kind passes the value to zzbzo.zza as an IBinder.
     */
    override fun zza(value: Any?): Any? {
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
            zzbzo.zza(value as IBinder?)
        }
    }

    /**
     * Only kind 4, timeSourceInstance, gets the fixed TimeSource text; other kinds use the default
     * class-name-and-hash form.
     */
    override fun toString(): String {
        return if (kind == 4) {
            "TimeSource(System.nanoTime())"
        } else super.toString()
    }
}
