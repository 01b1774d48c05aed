/*
 * Holds one odds entry: a play name, its text, a notes count and a lines value. The two numeric
 * fields are var, so they can be updated after creation. It is parceled in a fixed field order
 * that CREATOR reads back identically.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class ThaiLotteryDetailOdds(
    val playName: String,
    val text: String,
    var notes: Int,
    var lines: Double
) : Parcelable {
    /**
     * Order is playName, text, notes, lines, and createFromParcel reads in that same sequence.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(playName)
        out.writeString(text)
        out.writeInt(notes)
        out.writeDouble(lines)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThaiLotteryDetailOdds> = object : Parcelable.Creator<ThaiLotteryDetailOdds> {
            override fun createFromParcel(parcel: Parcel): ThaiLotteryDetailOdds {
                return ThaiLotteryDetailOdds(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ThaiLotteryDetailOdds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
