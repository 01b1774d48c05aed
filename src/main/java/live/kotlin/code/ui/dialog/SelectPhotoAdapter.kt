/*
 * Adapter that shows each drawable resource id in its list as the image in the ShapeableImageView
 * of an item_select_photo row.
 */
package live.kotlin.code.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.lbz.mmzb.R

class SelectPhotoAdapter(list: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_select_photo, list) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        val index = SelectPhotoDialogFragment.avatarResIds.indexOf(item)
        holder.getView<ShapeableImageView>(R.id.ivAvatar).setImageResource(item)
    }

}
