/*
 * Shows a PK user ranking as a full-width dialog anchored to the bottom of the screen. onCreate
 * reads the rank list and anchor name from the arguments "userRank" and "anchorName". onStart
 * styles the window. onViewCreated sets the title, the back button and a RecyclerView backed by
 * PKUserRankAdapter.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.SwitchClickListener
import com.live.fox.R
import com.live.fox.data.entity.PkNewRank
import app.listeners2.ItemClickListener

class UserRankDialog : DialogFragment(R.layout.dialog_pk_user_rank) {

    var anchorName: String = ""
    var listener: UserRankListener? = null

    var rankList: ArrayList<PkNewRank>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        // This is an unchecked cast of the serialized list; missing arguments leave rankList null
        // and anchorName empty.
        rankList = arguments?.getSerializable("userRank") as ArrayList<PkNewRank>?
        anchorName = arguments?.getString("anchorName") ?: ""
    }

    override fun onStart() {
        super.onStart()
        // onStart runs only when a dialog exists, so the non-null assertion holds there.
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val wl = window?.attributes
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        // The width, height and gravity changes take effect only once the modified attributes are
        // written back to the window.
        window?.setAttributes(wl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(SwitchClickListener(this, 24))
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.pk_rank_list_title, anchorName)
        initRecycler(view.findViewById(R.id.rvUserRank))
    }

    interface UserRankListener {

    }

    private fun initRecycler(recycler: RecyclerView) {
        val userRankAdapter = PKUserRankAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = userRankAdapter
        userRankAdapter.setOnItemClickListener(ItemClickListener(this, 5))
        // The adapter gets the list exactly as read from the arguments, including null when none
        // was passed.
        userRankAdapter.setNewInstance(rankList)
    }
}
