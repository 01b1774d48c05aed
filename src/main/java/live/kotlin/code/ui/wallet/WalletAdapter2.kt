/*
 * Binds a list of WalletTriParty entries to rows inflated from item_wallet_dialog, each showing a
 * circular logo, the name and a checkbox. Both the checkbox state and the title color come from
 * the entry's isCheck flag, so code that changes isCheck must notify the adapter before the row
 * redraws. A row click is passed to itemClickListener as that row's adapter position.
 */
package live.kotlin.code.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lbz.mmzb.R
import live.kotlin.code.entity.WalletTriParty

class WalletAdapter2(val wallets: List<WalletTriParty>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner sets this; when it is null, clicks are ignored.
     */
    var itemClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return wallets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WalletViewHolder.
        val itemHolder = holder as WalletViewHolder
        val currentItem = wallets[position]
        val name = currentItem.name
        itemHolder.titleView.text = name

        itemHolder.checkBox.isChecked = currentItem.isCheck
        // A checked entry gets colorText and an unchecked one gets text_sub; both branches set the
        // color because recycled rows keep the color from their last bind.
        if (currentItem.isCheck) {
            itemHolder.titleView.setTextColor(
                ContextCompat.getColor(
                    itemHolder.titleView.context,
                    R.color.colorText
                )
            )
        } else {
            itemHolder.titleView.setTextColor(
                ContextCompat.getColor(
                    itemHolder.titleView.context,
                    R.color.text_sub
                )
            )
        }
        val context = itemHolder.logoView.context
        // img_default shows while the logo loads and when the load fails, and circleCrop crops the
        // loaded image into a circle.
        Glide.with(context)
            .load(currentItem.logo)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .circleCrop()
            .into(itemHolder.logoView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallet_dialog, parent, false)
        return WalletViewHolder(view, this)
    }

    class WalletViewHolder(itemView: View, adapter: WalletAdapter2) :
        RecyclerView.ViewHolder(itemView) {

        val logoView: ImageView = itemView.findViewById(R.id.dialog_wallet_tri_party_logo)
        val titleView: TextView = itemView.findViewById(R.id.dialog_wallet_tri_party_txt)
        val checkBox: CheckBox = itemView.findViewById(R.id.dialog_wallet_tri_party_status)

        init {
            // The listener is registered once per holder and read at click time, so
            // itemClickListener may be set or replaced after rows exist.
            itemView.setOnClickListener { adapter.itemClickListener?.invoke(adapterPosition) }
        }
    }
}
