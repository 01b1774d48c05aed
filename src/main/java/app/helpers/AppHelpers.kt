/*
 * Gathers small static helpers that Java code can call directly: string and StringBuilder
 * assembly, integer and float arithmetic, log forwarding to several loggers, OkGo GET request
 * creation, a coroutine main-dispatcher lookup and Firebase registrar processing. The helpers
 * share no state. Several of them take a caller-owned StringBuilder and append to it in place, so
 * any text already in that builder becomes the prefix of the resulting view text, id or log
 * message.
 */
package app.helpers

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import codes.CodeEntry
import com.apkfuns.logutils.LogUtils
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzgd
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.live.fox.data.entity.response.MinuteTabItem
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.base.Request
import com.tencent.android.tpush.logging.TLogger
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.thumbplayer.core.downloadproxy.utils.TPDLProxyLog
import java.util.Arrays
import java.util.ServiceConfigurationError
import errors.toXmAppException
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import live.kotlin.code.base.BaseViewModel
import mathutil.IntMath

object AppHelpers : ComponentRegistrarProcessor {
    
    @JvmStatic
    fun appendItemToView(list: List<*>, index: Int, builder: StringBuilder, s: String, view: TextView) {
        // Appends list[index] and then s to the caller's builder, so earlier contents stay and
        // also appear in the view; an out-of-range index throws IndexOutOfBoundsException before
        // the builder changes.
        builder.append(list[index])
        builder.append(s)
        view.setText(builder.toString())
    }
    
    /**
     * Multiplies before it divides and truncates toward zero: (7, 3, 2, 1) gives 21 / 2 + 1 = 11.
     * The product can overflow Int before the division, and a divisor of 0 throws
     * ArithmeticException.
     */
    @JvmStatic
    fun scaleAndShift(value: Int, factor: Int, divisor: Int, offset: Int): Int {
        return value * factor / divisor + offset
    }
    
    /**
     * For example, (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun scaleFloat(f: Float, f1: Float, f2: Float, f3: Float): Float {
        return (f - f1) * f2 + f3
    }
    
    /**
     * For example, (10, 2, 3, 1) gives (10 - 2) / 3, which truncates to 2, plus 1 = 3; a divisor
     * of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun shiftAndScale(value: Int, shift: Int, divisor: Int, offset: Int): Int {
        return (value - shift) / divisor + offset
    }
    
    /**
     * The three parts are summed before IntMath.combine sees them, and offset is added to whatever
     * it returns.
     */
    @JvmStatic
    fun combineIndex(first: Int, second: Int, third: Int, size: Int, offset: Int): Int {
        return IntMath.combine(first + second + third, size) + offset
    }
    
    @JvmStatic
    fun createTransaction(
        manager: FragmentManager,
        newManager: FragmentManager
    ): FragmentTransaction {
        manager.javaClass
        // The transaction belongs to newManager, not manager.
        return newManager.beginTransaction()
    }
    
    /**
     * The given item goes into items, but the returned MinuteTabItem is a separate new object that
     * carries title and odds and is not added to the list.
     */
    @JvmStatic
    fun addTabItem(items: ArrayList<MinuteTabItem>, item: MinuteTabItem, title: String, odds: Double): MinuteTabItem {
        items.add(item)
        val newItem = MinuteTabItem()
        newItem.setTitle(title)
        newItem.setOdds(odds)
        return newItem
    }
    
    /** A GET of [url] tagged with [tag], typed as the caller needs it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <R : Request<*, *>> buildTaggedRequest(url: String, tag: String): R {
        return GetRequest<Any>(url).tag(tag) as R
    }

    /** A GET of [url] tagged with [tag]. */
    @JvmStatic
    fun <T> get(url: String, tag: String): GetRequest<T> {
        return GetRequest<T>(url).tag(tag)
    }

    /** As [get]. */
    @JvmStatic
    fun <T> getRequest(url: String, tag: String): GetRequest<T> {
        return get(url, tag)
    }
    
    /**
     * zzh.zzh receives type's name, index and list before list[itemIndex] is read, so if that call
     * throws, no element is read.
     */
    @JvmStatic
    fun getEnumListItem(type: zzbl, index: Int, list: List<*>, itemIndex: Int): Any? {
        zzh.zzh(type.name, index, list)
        return list[itemIndex]
    }
    
    /**
     * Returns the builder's whole text with the message appended; a null message appends the text
     * "null", as StringBuilder.append does.
     */
    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }
    
    /**
     * For example, ("id", 5) gives "id5".
     */
    @JvmStatic
    fun concatWithInt(s: String, i: Int): String {
        return StringBuilder(s).append(i).toString()
    }
    
    /**
     * For example, ("page", 2, "/") gives "page2/".
     */
    @JvmStatic
    fun concatIntAndSuffix(s: String, i: Int, s1: String): String {
        return StringBuilder(s).append(i).append(s1).toString()
    }
    
    /**
     * capacity only presizes the builder; longer text still fits because StringBuilder grows as
     * needed.
     */
    @JvmStatic
    fun buildWithCapacity(capacity: Int, s: String, s1: String, s2: String, s3: String): StringBuilder {
        return StringBuilder(capacity).append(s).append(s1).append(s2).append(s3)
    }
    
    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    @JvmStatic
    fun concatLong(s: String, l: Long, s1: String): StringBuilder {
        return StringBuilder(s).append(l).append(s1)
    }
    
    @JvmStatic
    fun concatFiveStrings(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
    }
    
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun createMainDispatcherIterator(): Iterator<MainDispatcherFactory> {
        try {
            // Always yields exactly one AndroidDispatcherFactory (internal to the library, so made
            // by name). Construction failures become ServiceConfigurationError, as a ServiceLoader
            // iterator would report them.
            val factory = Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory")
                .getDeclaredConstructor().newInstance() as MainDispatcherFactory
            // Arrays.asList gives a fixed-size list, so remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.asList<MainDispatcherFactory>(factory).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }
    
    /**
     * Builds the type c1<c> with c as its single invariant argument; for example,
     * (String::class.java, List::class.java) yields List<String>.
     */
    @JvmStatic
    fun createKotlinType(c: Class<*>, c1: Class<*>): KType {
        return Reflection.typeOf(c1, KTypeProjection.invariant(Reflection.typeOf(c)))
    }
    
    /**
     * Always throws NullPointerException, so it never returns normally.
     */
    @JvmStatic
    fun failUnreachable(i: Int, i1: Int, c: Class<*>) {
        throw NullPointerException()
    }
    
    /**
     * Logs s followed by i at info level under tag s1; for example, (3, "count=", "Tag") logs
     * "count=3".
     */
    @JvmStatic
    fun logInfo(i: Int, s: String, s1: String) {
        LiteavLog.i(s1, s + i)
    }
    
    /**
     * Entries are keyed by s1, so an existing entry for that key is replaced.
     */
    @JvmStatic
    fun putEntry(i: Int, s: String, map: HashMap<String, CodeEntry>, s1: String) {
        map[s1] = CodeEntry(i, s)
    }
    
    @JvmStatic
    fun logAnalyticsEvent(measurement: zzgd, s: String) {
        measurement.zzaA().zzk().zza(s)
    }
    
    /**
     * item1's id is built in the caller's builder from item's tab title followed by s, so any text
     * already in the builder prefixes the id.
     */
    @JvmStatic
    fun copyTitleToId(item: MinuteTabItem, builder: StringBuilder, s: String, item1: MinuteTabItem) {
        builder.append(item.getTabTitle())
        builder.append(s)
        item1.setId(builder.toString())
    }
    
    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    @JvmStatic
    fun ensureNull(o: Any?) {
        if (o != null) {
            throw ClassCastException()
        }
    }
    
    /**
     * s is the message prefix, i follows it and s1 is the tag.
     */
    @JvmStatic
    fun logWarning(s: String, i: Int, s1: String) {
        Log.w(s1, StringBuilder(s).append(i).toString())
    }
    
    /**
     * args are logged at debug level first; then e is converted by toXmAppException and passed
     * with flag to the model's onErrorDeal.
     */
    @JvmStatic
    fun reportViewModelError(tag: String, args: Array<Any?>, e: Throwable, model: BaseViewModel, flag: Boolean) {
        LogUtils.d(tag, *args)
        model.onErrorDeal(e.toXmAppException(), flag)
    }
    
    /**
     * For example, (b, 3, "x", 4, ";") appends "3x4;" to b in place, and nothing is returned.
     */
    @JvmStatic
    fun appendIntPair(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
        builder.append(i)
        builder.append(s)
        builder.append(i1)
        builder.append(s1)
    }
    
    /**
     * The message is the builder's existing text followed by e.toString(), which holds the class
     * name and message but no stack trace.
     */
    @JvmStatic
    fun logThrowable(e: Throwable, builder: StringBuilder, s: String) {
        builder.append(e.toString())
        TLogger.e(s, builder.toString())
    }
    
    /**
     * Builds the message as logThrowable does, then passes s, i and s1 through to TPDLProxyLog.e
     * with that message last.
     */
    @JvmStatic
    fun logThrowableToPlayer(e: Throwable, builder: StringBuilder, s: String, i: Int, s1: String) {
        builder.append(e.toString())
        TPDLProxyLog.e(s, i, s1, builder.toString())
    }
    
    /**
     * Hands back the registrar's components unchanged, with no filtering or wrapping.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }
}
