/*
 * A dialog menu with a header row and three icon rows for betting record, lottery result and play
 * description, listed through LivePlayerHolder. Tapping outside the menu closes it.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live.kotlin.code.base.BaseKTDialogFragment as BaseDialogFragment
import com.lbz.mmzb.R
import live.kotlin.code.entity.ThaiMenuModel

/**
 * onMenuClick defaults to doing nothing, so a menu built without it just closes when tapped.
 */
class ThaiMenuFragment(val onMenuClick: (Int) -> Unit = {}) : BaseDialogFragment(R.layout.fragment_thai_meun) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuList : RecyclerView = view.findViewById(R.id.thai_full_menu_list)
        val menuData : ArrayList<ThaiMenuModel> = ArrayList()
        view.findViewById<View>(R.id.thai_full_outside).setOnClickListener { dismiss() }
        menuData.add(ThaiMenuModel.ThaiMenuData(getString(com.live.bw.R.string.menu)))
        menuData.add(ThaiMenuModel.ThaiIconMenuData(getString(com.live.bw.R.string.betting_record), R.drawable.ic_bet_record))
        menuData.add(ThaiMenuModel.ThaiIconMenuData(getString(com.live.bw.R.string.lottery_result), R.drawable.ic_prize))
        menuData.add(ThaiMenuModel.ThaiIconMenuData(getString(com.live.bw.R.string.play_description), R.drawable.ic_questions))
        // A tap first dismisses the dialog, then passes the Int from LivePlayerHolder on to
        // onMenuClick. The strings come from com.live.bw.R, while the layout and icons come from
        // com.lbz.mmzb.R.
        LivePlayerHolder(menuData).let { adapter ->
            adapter.onItemClick = {
                dismiss()
                onMenuClick.invoke(it)
            }
            menuList.layoutManager = LinearLayoutManager(requireContext())
            menuList.adapter = adapter
        }
    }

}
