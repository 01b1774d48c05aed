/*
 * Shows the latest draw of each lottery game in a dialog and opens that game's history dialog when
 * its row is tapped. onViewCreated binds every row and number view, registers this fragment as the
 * click listener, and posts a request to the latest-results endpoint with a LotteryLatestCallback
 * that holds this fragment. onClick reads lotteryResults and resultParams, which must be filled
 * before taps arrive. While lotteryResults is null or empty, every tap is ignored. Each row maps
 * to a fixed index in lotteryResults, so the list order must match the rows.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.config.SessionState
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.LsResult
import kotlin.Pair
import live.kotlin.code.entity.LotteryResultParams
import live.kotlin.code.ui.dialog.LotteryResultDialog as LiveRoomLotteryResultDialog

class LotteryResultDialog : androidx.fragment.app.DialogFragment() , View.OnClickListener{
    lateinit var ksNameText: android.widget.TextView
    lateinit var ksIssueText: android.widget.TextView
    lateinit var ksDot1: android.widget.TextView
    lateinit var ksDot2: android.widget.TextView
    lateinit var ksDot3: android.widget.TextView
    lateinit var sscNameText: android.widget.TextView
    lateinit var sscIssueText: android.widget.TextView
    lateinit var sscNum1: android.widget.TextView
    lateinit var sscNum2: android.widget.TextView
    lateinit var sscNum3: android.widget.TextView
    lateinit var sscNum4: android.widget.TextView
    lateinit var sscNum5: android.widget.TextView
    lateinit var pk10NameText: android.widget.TextView
    lateinit var pk10IssueText: android.widget.TextView
    lateinit var pk10Num1: android.widget.TextView
    lateinit var pk10Num2: android.widget.TextView
    lateinit var pk10Num3: android.widget.TextView
    lateinit var pk10Num4: android.widget.TextView
    lateinit var pk10Num5: android.widget.TextView
    lateinit var pk10Num6: android.widget.TextView
    lateinit var pk10Num7: android.widget.TextView
    lateinit var pk10Num8: android.widget.TextView
    lateinit var pk10Num9: android.widget.TextView
    lateinit var pk10Num10: android.widget.TextView
    lateinit var lhcNameText: android.widget.TextView
    lateinit var lhcIssueText: android.widget.TextView
    lateinit var lhcNum1: android.widget.TextView
    lateinit var lhcNum2: android.widget.TextView
    lateinit var lhcNum3: android.widget.TextView
    lateinit var lhcNum4: android.widget.TextView
    lateinit var lhcNum5: android.widget.TextView
    lateinit var lhcNum6: android.widget.TextView
    lateinit var lhcNum7: android.widget.TextView
    lateinit var hnNameText: android.widget.TextView
    lateinit var hnIssueText: android.widget.TextView
    lateinit var hnNum1: android.widget.TextView
    lateinit var hnNum2: android.widget.TextView
    lateinit var hnNum3: TextView
    lateinit var hnNum4: TextView
    lateinit var yxxNameText: android.widget.TextView
    lateinit var yxxIssueText: android.widget.TextView
    lateinit var yxxImage1: android.widget.ImageView
    lateinit var yxxImage2: android.widget.ImageView
    lateinit var yxxImage3: android.widget.ImageView
    /**
     * This is the row whose taps open ResultHistoryDialog. Unlike the other rows it is typed as a
     * plain View, and so are its four number views.
     */
    lateinit var sdLayout: View
    lateinit var sdNameText: android.widget.TextView
    lateinit var sdIssueText: android.widget.TextView
    lateinit var sdNum1: View
    lateinit var sdNum2: View
    lateinit var sdNum3: View
    lateinit var sdNum4: View
    lateinit var recordButton: LinearLayout
    lateinit var contentLayout: View
    /**
     * Holds the latest result per game in row order: 0 Fast5d, 1 KS, 2 PK10, 3 LHC, 4 HN, 5 YXX, 6
     * the rlSeDie row. It is null until assigned, and onClick does nothing while it is null or
     * empty.
     */
    var lotteryResults: List<LsResult>? = null
    /**
     * Passed to the record dialog. It must be non-null when the record button is tapped, since
     * onClick unwraps it with !!.
     */
    var resultParams: LotteryResultParams? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds its own Dialog with the DialogDefault style, with no title bar and cancelable by
        // a tap outside.
        val dialog = Dialog(requireActivity(), R.style.DialogDefault)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_ls)

        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        if (window != null) {
            // The window spans the full screen width, and its height wraps the content. The edited
            // attributes are applied by setAttributes after the window call below.
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            android.support.v4.media.d_2.w(window, Gravity.BOTTOM, 0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation)
            window.setAttributes(layoutParams)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned here is the one onViewCreated receives and binds. It inflates the same
        // layout that onCreateDialog set as the dialog's content.
        return inflater.inflate(R.layout.fragment_ls, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordButton = view.findViewById(R.id.thai_lottery_room_record)
        contentLayout = view.findViewById(R.id.layContent)
        ksNameText = view.findViewById(R.id.tv_nameks)
        ksIssueText = view.findViewById(R.id.tv_qihaoks)
        ksDot1 = view.findViewById(R.id.dot01)
        ksDot2 = view.findViewById(R.id.dot02)
        ksDot3 = view.findViewById(R.id.dot03)

        sscNameText = view.findViewById(R.id.tv_namessc)
        sscIssueText = view.findViewById(R.id.tv_qihaossc)
        sscNum1 = view.findViewById(R.id.numa)
        sscNum2 = view.findViewById(R.id.numb)
        sscNum3 = view.findViewById(R.id.numc)
        sscNum4 = view.findViewById(R.id.numd)
        sscNum5 = view.findViewById(R.id.nume)

        pk10NameText = view.findViewById(R.id.tv_namepk10)
        pk10IssueText = view.findViewById(R.id.tv_qihaopk10)
        pk10Num1 = view.findViewById(R.id.numpa)
        pk10Num2 = view.findViewById(R.id.numpb)
        pk10Num3 = view.findViewById(R.id.numpc)
        pk10Num4 = view.findViewById(R.id.numpd)
        pk10Num5 = view.findViewById(R.id.numpe)
        pk10Num6 = view.findViewById(R.id.numpf)
        pk10Num7 = view.findViewById(R.id.numpg)
        pk10Num8 = view.findViewById(R.id.numph)
        pk10Num9 = view.findViewById(R.id.numpi)
        pk10Num10 = view.findViewById(R.id.numpj)

        lhcNameText = view.findViewById(R.id.tv_namelhc)
        lhcIssueText = view.findViewById(R.id.tv_qihaolhc)
        lhcNum1 = view.findViewById(R.id.numla)
        lhcNum2 = view.findViewById(R.id.numlb)
        lhcNum3 = view.findViewById(R.id.numlc)
        lhcNum4 = view.findViewById(R.id.numld)
        lhcNum5 = view.findViewById(R.id.numle)
        lhcNum6 = view.findViewById(R.id.numlf)
        lhcNum7 = view.findViewById(R.id.numlg)

        hnNameText = view.findViewById(R.id.tv_namehn)
        hnIssueText = view.findViewById(R.id.tv_qihaohn)
        hnNum1 = view.findViewById(R.id.numhna)
        hnNum2 = view.findViewById(R.id.numhnb)
        hnNum3 = view.findViewById(R.id.numhnc)
        hnNum4 = view.findViewById(R.id.numhnd)

        val reKS = view.findViewById<RelativeLayout>(R.id.reKS)
        val reFast5d = view.findViewById<RelativeLayout>(R.id.reFast5d)
        val rePK10 = view.findViewById<RelativeLayout>(R.id.rePK10)
        val reLHC = view.findViewById<RelativeLayout>(R.id.reLHC)
        val reHN = view.findViewById<RelativeLayout>(R.id.reHN)
        // The six row containers are only needed to register clicks, so they stay local.
        val reYXX = view.findViewById<RelativeLayout>(R.id.reYXX)

        yxxNameText = view.findViewById(R.id.tv_nameyxx)
        yxxIssueText = view.findViewById(R.id.tv_qihaoyxx)
        yxxImage1 = view.findViewById(R.id.yxx01)
        yxxImage2 = view.findViewById(R.id.yxx02)
        yxxImage3 = view.findViewById(R.id.yxx03)

        // This fragment handles every click, and onClick tells the rows apart by view id.
        reKS.setOnClickListener(this)
        reFast5d.setOnClickListener(this)
        rePK10.setOnClickListener(this)
        reLHC.setOnClickListener(this)
        reHN.setOnClickListener(this)
        reYXX.setOnClickListener(this)
        recordButton.setOnClickListener(this)


        // rlSeDie is looked up as a plain View and gets the same listener as the rows above, which
        // routes its taps to ResultHistoryDialog.
        sdLayout = view.findViewById<View>(R.id.rlSeDie)
        sdNameText = view.findViewById(R.id.tv_namessd)
        sdIssueText = view.findViewById(R.id.tv_qihaosd)
        sdNum1 = view.findViewById(R.id.sdnuma)
        sdNum2 = view.findViewById(R.id.sdnumb)
        sdNum3 = view.findViewById(R.id.sdnumc)
        sdNum4 = view.findViewById(R.id.sdnumd)
        sdLayout.setOnClickListener(this)

        // All views are bound before the request is sent, so they are in place for the callback
        // that receives this fragment. The request is sent again each time onViewCreated runs.
        val newtasksCallback = LotteryLatestCallback(this)
        val URL = ApiConfig.getBaseUrl() + "/lottery-client/lottery/getAllLotteryLatestResultNew"
        val userInfo: BaseInfo? = SessionState.userInfo
        RequestHelper.postJson("", URL, RequestHelper.buildParams(), newtasksCallback)
    }

    override fun onClick(v: View) {
        // Guards every branch below, so with no results yet any tap, the record button included,
        // does nothing. Each branch still needs the list to be long enough for its index, which
        // means up to 7 entries for rlSeDie.
        if (lotteryResults == null || lotteryResults!!.size == 0) return
        // The record button opens the live-room result dialog with resultParams under the key
        // LiveRoomLotteryResult. Its id matches no branch of the when below.
        if(v.id == R.id.thai_lottery_room_record){
            val dialog = LiveRoomLotteryResultDialog()
            dialog.arguments = bundleOf(Pair("LiveRoomLotteryResult", resultParams!!))
            // The dialog is shown through the activity's fragment manager, so it is added beside
            // this dialog rather than as its child fragment.
            dialog.show(requireActivity().supportFragmentManager, "LiveRoomLotteryResultTAG")
        }
        when (v.id) {
            // Each branch passes the game's lottery name and nickName from its fixed index and
            // uses the dialog class's simple name as the fragment tag. HN reads index 4.
            R.id.reHN -> {
                val gameName =  lotteryResults!![4].getLotteryName()
                val yxxGameName = lotteryResults!![4].nickName
                // HN, rlSeDie and YXX hand the names over in a Bundle under lotteryName and
                // nickName. KS, LHC, PK10 and Fast5d pass them to newInstance instead.
                val dialog = LotteryHistoryDialog3()
                val bundle = Bundle()
                bundle.putString("lotteryName", gameName)
                bundle.putString("nickName", yxxGameName)
                dialog.setArguments(bundle)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, LotteryHistoryDialog3::class.java.simpleName)
                }
            }
            // rlSeDie reads index 6, the highest index any branch uses.
            R.id.rlSeDie -> {
                val gameName =  lotteryResults!![6].getLotteryName()
                val yxxGameName = lotteryResults!![6].nickName
                val dialog = ResultHistoryDialog()
                val bundle = Bundle()
                bundle.putString("lotteryName", gameName)
                bundle.putString("nickName", yxxGameName)
                dialog.setArguments(bundle)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, ResultHistoryDialog::class.java.simpleName)
                }
            }
            R.id.reKS -> {
                // KS reads index 1.
                val gameName =  lotteryResults!![1].getLotteryName()
                val yxxGameName = lotteryResults!![1].nickName
                val dialog = KsHistoryDialog.newInstance(gameName, yxxGameName)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, KsHistoryDialog::class.java.simpleName)
                }
            }
            R.id.reLHC -> {
                // LHC reads index 3.
                val gameName =  lotteryResults!![3].getLotteryName()
                val yxxGameName = lotteryResults!![3].nickName
                val dialog = LotteryHistoryDialogAlt.newInstance(gameName, yxxGameName)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, LotteryHistoryDialogAlt::class.java.simpleName)
                }
            }
            R.id.rePK10 -> {
                // The PK10 row opens SscHistoryDialog and reads index 2.
                val gameName =  lotteryResults!![2].getLotteryName()
                val yxxGameName = lotteryResults!![2].nickName
                val dialog = SscHistoryDialog.newInstance(gameName, yxxGameName)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, SscHistoryDialog::class.java.simpleName)
                }
            }
            R.id.reYXX -> {
                // YXX reads index 5.
                val gameName = lotteryResults!![5].getLotteryName()
                val yxxGameName = lotteryResults!![5].nickName
                val dialog = LotteryHistoryDialog2()
                val bundle = Bundle()
                bundle.putString("lotteryName", gameName)
                bundle.putString("nickName", yxxGameName)
                dialog.setArguments(bundle)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, LotteryHistoryDialog2::class.java.simpleName)
                }
            }
            R.id.reFast5d -> {
                // Fast5d reads index 0.
                val gameName = lotteryResults!![0].getLotteryName()
                val yxxGameName = lotteryResults!![0].nickName
                val dialog = LotteryHistoryDialog.newInstance(gameName, yxxGameName)
                if (!dialog.isAdded) {
                    dialog.show(requireActivity().supportFragmentManager, LotteryHistoryDialog::class.java.simpleName)
                }
            }


        }
    }

    companion object {
        @JvmStatic
        fun setDotBackground(dialog: LotteryResultDialog, dotText: TextView, num: Int) {
            if (1 == num) {
                dotText.setBackgroundResource(R.drawable.dot01)
            } else if (2 == num) {
                dotText.setBackgroundResource(R.drawable.dot02)
            } else if (3 == num) {
                dotText.setBackgroundResource(R.drawable.dot03)
            } else if (4 == num) {
                dotText.setBackgroundResource(R.drawable.dot04)
            } else if (5 == num) {
                dotText.setBackgroundResource(R.drawable.dot05)
            } else if (6 == num) {
                dotText.setBackgroundResource(R.drawable.dot06)
            }
        }
    }
}
