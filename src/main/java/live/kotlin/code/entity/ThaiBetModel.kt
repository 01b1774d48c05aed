/*
 * Defines two parcelable item variants: a number with its odds, position and detail odds, and a
 * plain text entry with an icon flag. Each variant writes its fields to the Parcel in a fixed
 * order. Its CREATOR reads them back in exactly that order, so changing one side without the other
 * corrupts every later field. The number variant writes its nested odds objects by delegating to
 * their own writeToParcel and reads them with their own CREATOR.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

sealed class ThaiBetModel : Parcelable {

    data class ThaiBetNumberData(
        val text: String,
        val odds: ThaiLotteryOdds,
        var hotNumberPosition: Int = -1,
        val identifier: Long,
        val detailOdds: ArrayList<ThaiLotteryDetailOdds> = ArrayList()
    ) : ThaiBetModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            odds.writeToParcel(parcel, flags)
            parcel.writeInt(hotNumberPosition)
            parcel.writeLong(identifier)
            // The count goes before the elements so createFromParcel knows how many detail odds to
            // read back. An empty list writes 0 and comes back empty.
            parcel.writeInt(detailOdds.size)
            detailOdds.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR exposes the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<ThaiBetNumberData> {
            override fun createFromParcel(parcel: Parcel): ThaiBetNumberData {
                // The !! relies on text having been written from a non-null String, which the
                // constructor guarantees.
                val text = parcel.readString()!!
                val odds = ThaiLotteryOdds.CREATOR.createFromParcel(parcel)
                val hotPosition = parcel.readInt()
                val identifier = parcel.readLong()
                val size = parcel.readInt()
                val details = ArrayList<ThaiLotteryDetailOdds>(size)
                repeat(size) {
                    details.add(ThaiLotteryDetailOdds.CREATOR.createFromParcel(parcel))
                }
                return ThaiBetNumberData(text, odds, hotPosition, identifier, details)
            }

            override fun newArray(size: Int): Array<ThaiBetNumberData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ThaiBetEmpty(val text: String, val isShowIcon: Boolean = false) : ThaiBetModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // The flag is stored as an int, 1 or 0, and createFromParcel treats any nonzero value
            // as true.
            parcel.writeInt(if (isShowIcon) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ThaiBetEmpty> {
            override fun createFromParcel(parcel: Parcel): ThaiBetEmpty {
                return ThaiBetEmpty(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ThaiBetEmpty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
