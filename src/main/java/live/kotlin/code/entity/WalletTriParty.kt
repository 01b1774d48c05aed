/*
 * Holds one wallet option (logo, icon, optional name, checked flag) as a Parcelable. writeToParcel
 * and CREATOR must keep one field order: logo, icon, name, then the flag.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class WalletTriParty(
    var logo: String,
    var icon: String,
    var name: String? = null,
    var isCheck: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(icon)
        parcel.writeString(name)
        // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): kotlin.Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTriParty> = object : Parcelable.Creator<WalletTriParty> {
            override fun createFromParcel(parcel: Parcel): WalletTriParty {
                // A null logo or icon read back fails at !!; only name may stay null.
                return WalletTriParty(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: kotlin.Int): Array<WalletTriParty?> {
                return arrayOfNulls(size)
            }
        }
    }


}
