/*
 * Carries a transfer's texts, amount and exchange rate as strings through a Parcel; writeToParcel
 * and the Creator must keep the same field order.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class TransferConfirm(val leftText:String,var rightText:String? = null,
                      val amount:String ,val exchangeRates:String):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(leftText)
        writeString(rightText)
        writeString(amount)
        writeString(exchangeRates)
    }

    class Creator : Parcelable.Creator<TransferConfirm> {
        /**
         * Fields are read in the order they were written; a null leftText, amount or exchangeRates
         * throws here, while rightText may be null.
         */
        override fun createFromParcel(parcel: Parcel): TransferConfirm =
            TransferConfirm(parcel.readString()!!,parcel.readString(),parcel.readString()!!,parcel.readString()!!)
        override fun newArray(size: Int): Array<TransferConfirm?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferConfirm> = Creator()
    }

}
