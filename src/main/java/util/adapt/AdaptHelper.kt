/*
 * Bundles several roles in one class: a screen-adaptation listener that picks the design size by
 * orientation, plain implementations of other callback interfaces, and a companion of static
 * helpers. The helpers are sorted-array binary searches and arithmetic on eight 32-bit limbs.
 * Products and squares are formed in 16-word buffers and folded back to eight words by reduce. A
 * result at or above P_LIMBS gets one correction through addNineteen.
 */
package util.adapt

import android.app.Activity
import android.content.res.Configuration
import com.facebook.cache.common.CacheEventListener
import effect.BannerScrollEffect
import factory.Product
import factory.ProductFactory
import math.WordArithmetic
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import options.LoadOptions
import resource.LoadedResource
import java.io.IOException
import java.util.Locale

open class AdaptHelper : CacheEventListener, BannerScrollEffect, onAdaptListener, ProductFactory, Callback {

    override fun onAdaptBefore(target: Any?, activity: Activity?) {
        if (activity == null) {
            return
        }
        // Landscape swaps the design dimensions and reapplies density globally; portrait only sets
        // the config, and a null activity changes nothing.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(760).setDesignHeightInDp(375)
            AutoSize.autoConvertDensityOfGlobal(activity)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(760)
        }
    }

    override fun onAdaptAfter(target: Any?, activity: Activity?) {
        AutoSizeLog.d(
            String.format(
                Locale.ENGLISH,
                "%s onAdaptAfter!",
                target?.javaClass?.name
            )
        )
    }

    override fun get(): Product {
        return Product()
    }

    override fun convert(resource: LoadedResource, options: LoadOptions): LoadedResource {
        return resource
    }

    override fun onFailure(call: Call, e: IOException) {

    }

    override fun onResponse(call: Call, response: Response) {

    }

    companion object {
        @JvmField
        var instance: AdaptHelper? = null

        @JvmField
        val defaultInstance = AdaptHelper()

        // 32-bit word mask
        private const val M = 0xffffffffL
        private const val N0 = 19L
        private const val P7 = 19
        // mask for the top limb without its highest bit
        private const val LAST = 0x7fffffff

        @JvmField
        val EMPTY_INT_ARRAY = intArrayOf()
        @JvmField
        val EMPTY_LONG_ARRAY = longArrayOf()
        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOf<Any>()
        @JvmField
        val P_LIMBS = intArrayOf(-0x13, -0x1, -0x1, -0x1, -0x1, -0x1, -0x1, 0x7fffffff)
        @JvmField
        val DOUBLE_P_LIMBS = intArrayOf(
            0x169, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, -0x13, -0x1, -0x1, -0x1,
            -0x1, -0x1, -0x1, 0x3fffffff
        )

        @JvmStatic
        fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // Addition binds tighter than infix ushr, so this is (lo + hi) shifted unsigned,
                // which stays correct even if the sum overflows Int.
                val mid = lo + hi ushr 1
                val midVal = array[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else {
                    if (midVal <= value) {
                        return mid
                    }
                    hi = mid - 1
                }
            }
            return lo.inv()
        }

        @JvmStatic
        fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
            var lo = 0;
            var hi: Int;
            hi = size - 1
            while (lo <= hi) {
                val mid = lo + hi ushr 1
                val midVal = array[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else {
                    if (midVal <= value) {
                        return mid
                    }
                    hi = mid - 1
                }
            }
            return lo.inv()
        }

        @JvmStatic
        fun getInstance(): AdaptHelper {
            // Creates the shared instance lazily under the class lock; it is separate from
            // defaultInstance, and a value assigned to the public instance field is returned as
            // is.
            synchronized(AdaptHelper::class.java) {
                if (instance == null) {
                    instance =
                        AdaptHelper();
                }
                return instance!!
            }
        }

        @JvmStatic
        fun multiply(a: IntArray, b: IntArray, product: IntArray) {
            val tmp = IntArray(16)
            WordArithmetic.multiply(a, b, tmp)
            reduce(tmp, product)
        }

        @JvmStatic
        fun reduce(xx: IntArray, z: IntArray) {
            var m: Long
            val t = xx[7]
            var prev = t
            // Fills z with the eight words starting at the top bit of xx[7], that is the high half
            // shifted left one bit; e.g. xx[8] = 1 with t's top bit clear gives z[0] = 2, and the
            // next step adds 2 * 19 = 38 to xx[0].
            for (i in 0..7) {
                val lo = xx[i + 8]
                z[0 + i] = prev ushr 31 or (lo shl 1)
                prev = lo
            }
            m = (xx[0].toLong() and M) + (z[0].toLong() and M) * N0
            z[0] = m.toInt()
            m = (xx[1].toLong() and M) + (z[1].toLong() and M) * N0 + (m ushr 32)
            z[1] = m.toInt()
            m = (xx[2].toLong() and M) + (z[2].toLong() and M) * N0 + (m ushr 32)
            z[2] = m.toInt()
            m = (xx[3].toLong() and M) + (z[3].toLong() and M) * N0 + (m ushr 32)
            z[3] = m.toInt()
            m = (xx[4].toLong() and M) + (z[4].toLong() and M) * N0 + (m ushr 32)
            z[4] = m.toInt()
            m = (xx[5].toLong() and M) + (z[5].toLong() and M) * N0 + (m ushr 32)
            z[5] = m.toInt()
            m = (xx[6].toLong() and M) + (z[6].toLong() and M) * N0 + (m ushr 32)
            z[6] = m.toInt()
            m = (xx[7].toLong() and M) + (z[7].toLong() and M) * N0 + (m ushr 32)
            val z7 = m.toInt()

            z[7] = z7
            // Combines the top bit of the new word 7, less t's top bit already moved into z, with
            // the carry out of word 7 doubled; that amount times 19 goes to
            // WordArithmetic.addWordTo, whose result plus the low 31 bits of z7 becomes word 7.
            val u = (z7 ushr 31) - (t ushr 31) + ((m ushr 32).toInt() shl 1)
            val pp = u * P7
            z[7] = WordArithmetic.addWordTo(7, pp, z) + (z7 and LAST)
            if (WordArithmetic.greaterOrEqual(z, P_LIMBS)) {
                addNineteen(z)
            }
        }

        @JvmStatic
        fun doubleReduce(u: Int, z: IntArray) {
            val zl = z[7]
            // Folds an extra top word u: u doubled plus bit 31 of z[7], times 19, goes to
            // WordArithmetic.addWordTo while bit 31 of z[7] is cleared.
            z[7] = WordArithmetic.addWordTo(7, (u shl 1 or (zl ushr 31)) * P7, z) + (zl and LAST)
            if (WordArithmetic.greaterOrEqual(z, P_LIMBS)) {
                addNineteen(z)
            }
        }

        @JvmStatic
        fun square(x: IntArray, z: IntArray) {
            val tt = IntArray(16)
            WordArithmetic.square(x, tt)
            reduce(tt, z)
        }

        @JvmStatic
        fun squareTimes(x: IntArray, count: Int, z: IntArray) {
            val tt = IntArray(16)
            WordArithmetic.square(x, tt)
            var i = count
            while (true) {
                reduce(tt, z)
                if (--i <= 0) {
                    break
                }
                WordArithmetic.square(z, tt)
            }
        }

        @JvmStatic
        fun addNineteen(z: IntArray) {
            // Adds 19 to word 0, passes a carry of 1 to WordArithmetic.incrementAt from word 1,
            // then removes 2^31 from the top limb, e.g. 0x80000000 with no carry becomes 0.
            var c = N0
            c += z[0].toLong() and M
            z[0] = c.toInt()
            c = c shr 32 and M
            if (c != 0L) {
                c = WordArithmetic.incrementAt(7, 1, z).toLong()
            }
            c += (z[7].toLong() and M) - 2147483648L
            z[7] = c.toInt()
        }

        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, z: IntArray) {
            var c: Long
            // On a nonzero result, 19 is taken from word 0, a negative carry goes to decrementAt,
            // and 2^31 is added to the top limb.
            if (WordArithmetic.subtract(x, y, z) != 0) {
                c = -N0
                c += z[0].toLong() and M
                z[0] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    c = WordArithmetic.decrementAt(7, 1, z).toLong()
                }
                c += (z[7].toLong() and M) + (1L shl 31)
                z[7] = c.toInt()
            }
        }

        @JvmStatic
        fun copyReduced(x: IntArray, z: IntArray) {
            WordArithmetic.copy(8, 0, x, z)
            if (WordArithmetic.greaterOrEqual(z, P_LIMBS)) {
                addNineteen(z)
            }
        }
    }
}
