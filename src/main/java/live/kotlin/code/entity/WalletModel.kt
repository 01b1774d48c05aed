/*
 * Defines a sealed set of wallet row types: a balance string, a text string, a transfer row
 * holding a TriPartyWallet, and a foldable row with text. TriPartyWallet also implements
 * Parcelable by hand. writeToParcel emits its fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. CREATOR exposes that creator as
 * a static field. Adding or reordering a field means changing both methods in step, or every later
 * value is read into the wrong property.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

sealed class WalletModel {

    data class WalletCenter(var balance: String, ) : WalletModel()

    data class Tips(val text : String) : WalletModel()

    data class Transfer(var balance: String,var isNeedClear: Boolean,var tripPart: TriPartyWallet) : WalletModel()

    data class SingleFun(var isFold: Boolean, val text: String) : WalletModel()

    /**
     * resultStatus, msg and transferAmount default to null, so callers may leave them out. balance
     * and isCheck must always be passed.
     */
    data class TriPartyWallet(var id: Int,
                              val status: Int,
                              val logo: String,
                              val icon: String,
                              val name: String,
                              val createTime: Long,
                              val updateTime: Long,
                              val thirdConfig: String,
                              val sort: Int,
                              val upStatus: Int,
                              val downStatus: Int,
                              val operator: String,
                              val nacosApplicationName: String,
                              val type: Int,
                              val rate: String,
                              val remark: String,
                              var resultStatus: Boolean? = null,
                              var msg: String? = null,
                              var balance: Double,
                              var isCheck:Boolean,
                              var transferAmount : String? = null
    ) : WalletModel(), Parcelable {
        /**
         * Returning 0 marks that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeInt(id)
                writeInt(status)
                writeString(logo)
                writeString(icon)
                writeString(name)
                writeLong(createTime)
                writeLong(updateTime)
                writeString(thirdConfig)
                writeInt(sort)
                writeInt(upStatus)
                writeInt(downStatus)
                writeString(operator)
                writeString(nacosApplicationName)
                writeInt(type)
                writeString(rate)
                writeString(remark)
                // presence flag followed by the value for the nullable Boolean
                if (resultStatus == null) writeInt(0) else {
                    writeInt(1)
                    // resultStatus is non-null in this branch, so exactly one more int follows the
                    // flag, for example false is written as the pair 1, 0.
                    resultStatus?.let { writeInt(if (it) 1 else 0) }
                }
                writeString(msg)
                writeDouble(balance)
                // isCheck is stored as 1 or 0, and the reader treats any nonzero int as true.
                writeInt(if (isCheck) 1 else 0)
                writeString(transferAmount)
            }
        }

        class Creator : Parcelable.Creator<TriPartyWallet> {
            override fun createFromParcel(parcel: Parcel): TriPartyWallet {
                // Arguments are read positionally in the same order writeToParcel wrote them. The
                // !! on non-nullable strings throws if a null string was written for them. For
                // resultStatus, the first readInt is the presence flag, and a second int is read
                // only when that flag is nonzero.
                return TriPartyWallet(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            /**
             * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<TriPartyWallet?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TriPartyWallet> = Creator()
        }

    }
}
