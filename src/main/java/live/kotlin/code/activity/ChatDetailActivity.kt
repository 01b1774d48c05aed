/*
 * Shows a private chat with one user, taken from the "info" intent extra, while MessageViewModel's
 * LiveData drives the message list, scrolling and pull-to-refresh. initData relies on mViewModel,
 * which is only assigned in initView, so initView has to run first. While the screen is open it is
 * registered with EventBus and push notification display is switched off. Type-90 events from the
 * current partner are appended straight to the list, and onDestroy turns notifications back on and
 * unregisters.
 */
package live.kotlin.code.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.drake.channel.sendEvent
import com.google.gson.Gson
import com.lbz.mmzb.R
import com.live.fox.data.entity.Letter
import com.live.fox.data.entity.MessageEvent
import com.live.fox.databinding.ActivityChatDetailBinding
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.utils.LogUtils2
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import event.ChannelEvent
import app.listeners2.EditorActionListener
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.dialog.BaseBindingDialog
import live.kotlin.code.dialog.ConfirmDialog
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.viewmodel.MessageViewModel
import live.kotlin.code.viewmodel.UserLetterItemModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatDetailActivity : BaseNavbarActivity<ActivityChatDetailBinding>(R.layout.activity_chat_detail) {


    companion object{
        const val DEFAULT_POSITION = 0
    }

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException, which
     * covers the observers in initData and DeleteConfirmListener.
     */
    lateinit var mViewModel: MessageViewModel

    override fun autoConvertDensityOfGlobal(): Boolean {
        return false
    }


    override fun initData() {
        mViewModel.getUserLetterInfo()
        // Only a true value scrolls; false is ignored rather than scrolling back up.
        mViewModel.bindRecyclerToLast.observe(this) {
            if (it) {
                scrollToBottom()
            }
        }
        mViewModel.bindLetterDetailRefreshEnable.observe(this) {
            binding.chatRefreshLayout.setEnableRefresh(it)
        }
        // Refresh finishes only on true, so the spinner stays until the view model reports
        // completion.
        mViewModel.bindLetterDetailRefreshState.observe(this) {
            if (it) {
                binding.chatRefreshLayout.finishRefresh()
            }
        }
    }

    override fun initView() {
        // The unsafe cast throws if the extra is absent or is not a UserLetterInfo.
        val info: UserLetterInfo = intent.getSerializableExtra("info") as UserLetterInfo
        setTitle(info.nickname)

        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        // This must be set before any event arrives, because onEvent matches incoming senders
        // against otherUserInfo.uid.
        mViewModel?.otherUserInfo = info
        if(info.fromNotification){ //如果是从通知页面进来的消息详情  刷新会话列表未读消息
            mViewModel?.userLetterReadOrDelete(arrayListOf(info))
        }
        // The partner's uid, as a string, is used as the notification channel id.
        XGPushManager.createNotificationChannel(applicationContext,info.uid.toString(),"message",true,true,true, null);

        EventBus.getDefault().register(this)
        XGPushConfig.setNotificationShowEnable(this, false)
        binding.etMsgContent.setOnEditorActionListener(EditorActionListener(4,this))
        setRightTitle(com.live.bw.R.string.erase) {
            // delete only after the user confirms
            ConfirmDialog(this).setOnConfirmListener(DeleteConfirmListener(this, info)).show()
        }

        binding.rvChat.addOnLayoutChangeListener(ChatDetailLayoutListener(this))

        binding.apply {
            chatRefreshLayout.setEnableLoadMore(false)
            chatRefreshLayout.setOnRefreshListener(
                SwitchCallbackListener(this@ChatDetailActivity, 19)
            )
        }
    }

    fun scrollToBottom(){

        // Posting defers the scroll until the RecyclerView has laid out newly added items; the
        // huge offset goes past any realistic content height, and the list stops at its end.
        binding.rvChat.post(Runnable {
            binding.rvChat.scrollBy(0,1000000)
        })

    }

    /**
     * 输入框失去焦点
     */
    override fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {

        // Only the vertical band is checked: for an EditText with window top 1500 and height 120
        // (bottom 1620), a touch at y 800 returns true, while a touch beside the field inside that
        // band returns false.
        v?.let {
            if (it is EditText) {
                val l = intArrayOf(0, 0)
                it.getLocationInWindow(l)
                val top = l[1]
                val bottom = top + it.height
                val left = l[0]
                val right = left + it.width
                val y = event.y
                if (!(y > top && y < bottom)) {
                    // Turning focusable off drops the focus, and re-enabling
                    // focusable-in-touch-mode lets the next tap focus the field again.
                    it.isFocusable = false
                    it.isFocusableInTouchMode=true
                    return true
                }
            }
        }

        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        //恢复接收消息通知
        XGPushConfig.setNotificationShowEnable(this, true)
        // The guard skips unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(msg: MessageEvent) {
        LogUtils2.log("在当前界面收到一条私信消息")
        // Events of any other type are ignored.
        if(msg.type == 90){
            val letter = Gson().fromJson(msg.message, Letter::class.java)
            //消息是否属于发送者的消息 消息和直接与发消息的人聊天
            val isBelongOther: Boolean? = mViewModel?.otherUserInfo?.uid == letter.sendUid
            // A null or mismatching sender falls to the else branch.
            if(isBelongOther == true){ //直接将消息添加到list中更新列表 (操作ui，必须在主线程)
                mViewModel?.letterRead(letter.letterId)
                XGPushConfig.setNotificationShowEnable(this, false)

                val userLetterInfo = UserLetterInfo(
                    nickname = letter.nickname, avatar = letter.avatar, sendTime = letter.timestamp,
                    content = letter.content, uid = letter.otherUid, selfFlag = 0
                )

                // The existing list is reused when present, and reassigning value makes observers
                // redraw even though the list object is the same.
                val newList = (mViewModel?.bindLetterDetailData?.value as ArrayList<UserLetterItemModel>?) ?: ArrayList()
                val test = UserLetterItemModel(userLetterInfo, mViewModel)
                test.mItemType = 1 //消息对方的
                newList?.add(test)
                mViewModel?.bindLetterDetailData?.value = newList
                sendEvent(ChannelEvent(letter.content, letter.timestamp))
                scrollToBottom()
            } else {
                XGPushConfig.setNotificationShowEnable(this, true)
            }
        }
    }

    /**
     * When confirmed, it calls userLetterReadOrDelete for this conversation with status 2 and
     * isNotify true.
     */
    class DeleteConfirmListener(
        private val activity:ChatDetailActivity,
        private val info: UserLetterInfo
    ) : BaseBindingDialog.ViewClickListener {
        override fun onViewClick(dialog: BaseBindingDialog<*>, view: View) {
            activity.mViewModel.userLetterReadOrDelete(arrayListOf(info), status = 2, isNotify = true)
        }
    }


}
