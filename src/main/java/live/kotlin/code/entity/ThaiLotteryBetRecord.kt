/*
 * Defines a sealed bet-record type with two Parcelable variants, so records can be passed between
 * Android components as Parcels. Empty carries only a text value. BetRecordData carries the fields
 * of one bet. Each variant writes its fields into a Parcel, and its own CREATOR rebuilds the
 * object by reading those fields back in exactly the same order. Because a read is only meaningful
 * as the mirror of a write, the two sequences must always change together.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

sealed class ThaiLotteryBetRecord : Parcelable {

    data class Empty(
        val text: String
    ) : ThaiLotteryBetRecord() {
        /**
         * Writes only text, so CREATOR reads back a single string.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(text)
        }

        /**
         * Returns 0 because no variant writes file descriptors into the Parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(parcel: Parcel): Empty {
                    // text is non-null, so writeString never stored null here; a Parcel holding
                    // null in this slot would throw at the !!.
                    return Empty(parcel.readString()!!)
                }

                // Supplies the null-filled array of the requested size that Parcelable.Creator
                // expects for typed arrays.
                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class BetRecordData(
        val amount: String,
        val awardStatus: Int,
        val betAmount: String,
        val betNumber: String,
        val betStatus: Int,
        val betType: Int,
        val createTime: Long,
        val expect: Int,
        val id: Int,
        val method: String,
        val notes: Int,
        val payMethod: Int,
        val playType: String,
        val profitAmount: String,
        val updateTime: Long,
        val realProfitAmount: Double,
        val trn: String,
        var resultNumber: String? = null,
        var lotteryType: String
    ) : ThaiLotteryBetRecord() {
        /**
         * The write order here fixes the Parcel layout: the 19 values go in this sequence, and
         * createFromParcel must consume them in the same order and with the same types.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(amount)
            out.writeInt(awardStatus)
            out.writeString(betAmount)
            out.writeString(betNumber)
            out.writeInt(betStatus)
            out.writeInt(betType)
            out.writeLong(createTime)
            out.writeInt(expect)
            out.writeInt(id)
            out.writeString(method)
            out.writeInt(notes)
            out.writeInt(payMethod)
            out.writeString(playType)
            out.writeString(profitAmount)
            out.writeLong(updateTime)
            // realProfitAmount is the only floating-point value, so it needs the matching
            // readDouble, which is the 16th read.
            out.writeDouble(realProfitAmount)
            out.writeString(trn)
            // resultNumber is the one nullable field, and writeString accepts null for it.
            out.writeString(resultNumber)
            out.writeString(lotteryType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BetRecordData> = object : Parcelable.Creator<BetRecordData> {
                override fun createFromParcel(parcel: Parcel): BetRecordData {
                    // Arguments are positional and mirror the writes. For example, the 7th read is
                    // readLong into createTime, matching writeLong at that step. The 18th read has
                    // no !! so a null resultNumber round-trips as null.
                    return BetRecordData(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BetRecordData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


}
