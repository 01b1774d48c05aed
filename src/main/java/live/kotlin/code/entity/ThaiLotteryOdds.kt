package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The odds of one Thai lottery play. special marks odds picked as a special number.
 */
data class ThaiLotteryOdds(
    val method: String,
    val showType: String,
    val showTypeName: String,
    val showRule: String,
    val lines: Double,
    var special: Boolean = false
) : Parcelable {

    val isSpecial: Boolean
        get() = special

    /**
     * createFromParcel must read in this same order: four strings, a Double, then the flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method)
        out.writeString(showType)
        out.writeString(showTypeName)
        out.writeString(showRule)
        out.writeDouble(lines)
        out.writeInt(if (special) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThaiLotteryOdds> = object : Parcelable.Creator<ThaiLotteryOdds> {
            override fun createFromParcel(parcel: Parcel): ThaiLotteryOdds {
                return ThaiLotteryOdds(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ThaiLotteryOdds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
