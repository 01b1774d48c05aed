/*
 * Carries a draw number, a lottery type and a bet list between Android components through a
 * Parcel. The Creator must read the fields in exactly the order that writeToParcel writes them.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class BetConfirmData(
    val expect: Int,//最新开奖期号
    val lotteryType: String,//彩种
    val betList: List<ThaiBetModel>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(expect)
        out.writeString(lotteryType)
        // The count goes first so that createFromParcel knows how many bet entries to read back.
        out.writeInt(betList.size)
        betList.forEach {
            out.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<BetConfirmData> {
        override fun createFromParcel(parcel: Parcel): BetConfirmData {
            val expect = parcel.readInt()
            val lotteryType = parcel.readString()
            val infoCount = parcel.readInt()
            val infos= mutableListOf<ThaiBetModel>()
            repeat(infoCount){
                // Each entry is read with this class's loader, and a null entry throws instead of
                // entering the list.
                infos.add(parcel.readParcelable<ThaiBetModel>(BetConfirmData::class.java.classLoader)!!)
            }
            return BetConfirmData(expect, lotteryType!!,infos)
        }

        override fun newArray(size: Int): Array<BetConfirmData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetConfirmData> = Creator()
    }
}
