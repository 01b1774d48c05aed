/*
 * Hosts the home tabs: a ViewPager backed by HomePagerAdapter and a SlidingTabLayout, under a
 * title bar with customer-service, rank and big-spin entries. The view is inflated once and
 * returned again on later onCreateView calls. The EventBus registration happens during that first
 * inflation. Tab content comes from the first entry of CommonApp.tabBeans, and refreshTabs
 * rebuilds the adapter lists from it, reusing one fragment instance per tab kind. In restricted
 * builds, the rank icon and the hall tab depend on SessionState.devMode, and an IsFreeUserEvent
 * applies both rules again.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.o0_2
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.lbz.mmzb.R
import com.live.fox.common.BaseFragment2
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.IsFreeUserEvent
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.LoginManager
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.rank.rank2.Rank2Activity
import com.live.fox.ui.view.tab.SlidingTabLayout
import com.live.fox.utils.StatusBarUtils2
import com.live.fox.utils.LogUtils2
import com.live.fox.common.BaseActivity
import app.click.SwitchClickListener
import live.kotlin.code.dialog.BigSpinDialog
import live.kotlin.code.ui.homegame.CsFragment
import live.kotlin.code.widget.EmptyAnimatorListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import app.build.BuildFlags
import app.config.AppConstants
import app.config.SessionState
import app.util.ApiConfig
import app.pager.HomePagerAdapter

class HomeFragment : BaseFragment2(), View.OnClickListener {
    var viewPager: ViewPager? = null
    var tabLayout: SlidingTabLayout? = null
    var promoteFragment: PromoteListFragment? = null
    var homeGameFragment: CsFragment? = null
    var liveFragment: HomeAggregateFragment? = null
    var rankIcon: ImageView? = null
    var dialog: BigSpinDialog? = null
    /**
     * Index in the server tag list of the hall entry, set only when that tab is added; it stays -1
     * until then. Because it counts skipped tags too, it can differ from the page index, for
     * example tags [x, hall] with x unknown give 1 while the hall page is 0.
     */
    var hallTabPosition: Int = -1

    companion object {
        const val INITIAL_POSITION: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Caching rootView means the setup, the listeners and the EventBus registration run only
        // on the first inflation; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_fragment, container, false)

            viewPager = rootView!!.findViewById(R.id.man_home_viewpager)
            tabLayout = rootView!!.findViewById(R.id.tabLayout)

            val llTitle: View = rootView!!.findViewById(R.id.ll_title)
            val params: ViewGroup.LayoutParams? = llTitle.layoutParams
            // The title bar grows by the status-bar height and is padded by the same amount, so
            // its content sits below the status bar.
            params!!.height =
                params.height + StatusBarUtils2.getStatusBarHeight()
            llTitle.layoutParams = params
            llTitle.setPadding(0, StatusBarUtils2.getStatusBarHeight(), 0, 0)

            rootView!!.findViewById<View>(R.id.iv_kefu).setOnClickListener(this)
            rankIcon = rootView!!.findViewById(R.id.iv_rank)
            rankIcon!!.setOnClickListener(this)
            // Outside restricted builds the rank icon keeps its layout visibility; onEvent repeats
            // this same check later.
            if (BuildFlags.restrictedMode) {
                if (isAdded) {
                    if (SessionState.devMode) {
                        rankIcon!!.visibility = View.VISIBLE
                    } else {
                        rankIcon!!.visibility = View.GONE
                    }
                }
            }
            tabLayout!!.setOnTabInterceptionListener(o0_2(this, 24))

            val spinRoot: ConstraintLayout = rootView!!.findViewById(R.id.clBigSinEntry)

            val rouletteFlagReceived: Int =
                SessionState.userInfo!!.rouletteFlag
            // The animation is loaded only when rouletteFlag is 1, which matches the visibility
            // rule below, so a hidden entry never plays it.
            if (rouletteFlagReceived == 1) {
                val lottieView = rootView!!.findViewById<LottieAnimationView>(R.id.spinLottie)
                val path = "big_spin/data.json"
                val imagesFolder = "big_spin/images"
                setupLottie(lottieView, path, imagesFolder)
            }


            spinRoot.visibility =
                if (SessionState.userInfo!!.rouletteFlag != 1) View.GONE else View.VISIBLE
            // The entry asks for both wheels (SwitchClickListener 19, RouletteListCallback) and
            // opens the spin dialog with them.
            spinRoot.setOnClickListener(SwitchClickListener(this, 19))
            rootView!!.findViewById<View>(R.id.ivBigSpinClose)
                .setOnClickListener {
                    // Closing only hides the entry; no flag is saved here.
                    spinRoot.visibility = View.GONE
                }



            // Keeps up to three pages on each side of the current one alive, which covers every
            // tab kind refreshTabs can add.
            viewPager!!.setOffscreenPageLimit(3)
            viewPager!!.setAdapter(HomePagerAdapter<Fragment>(getChildFragmentManager()))
            viewPager!!.addOnPageChangeListener(HomePageChangeListener(this))
            tabLayout!!.setViewPager(viewPager)
            // Tabs fill at once if tabBeans is already loaded; otherwise the pager stays empty
            // until refreshTabs runs again.
            refreshTabs()

            EventBus.getDefault().register(this)
        }


        return rootView
    }

    private fun setupLottie(
        lottieView: LottieAnimationView,
        path: String?,
        imagesFolder: String?
    ) {
        val play: Boolean = true

        // An empty path skips all setup; an empty folder only skips setting the image assets
        // folder.
        if (!TextUtils.isEmpty(path)) {
            if (!TextUtils.isEmpty(imagesFolder)) {
                lottieView.imageAssetsFolder = imagesFolder
            }

            lottieView.setAnimation(path)


            if (play == play) {
                lottieView.setProgress(0f)
                lottieView.playAnimation()
                lottieView.addAnimatorListener(EmptyAnimatorListener())
            } else {
                lottieView.setProgress(0f)
                lottieView.pauseAnimation()
            }
        }
    }

    /**
     * The spin entry was tapped: the loading indicator shows until RouletteListCallback has the
     * wheels.
     */
    fun loadRoulette() {
        (activity as? BaseActivity)?.showLoading()
    }

    /**
     * 显示转盘对话框
     */
    fun showSpinDialog() {
        val spinDialog = BigSpinDialog(null, null, null)
        spinDialog.show(requireActivity().getSupportFragmentManager(), "spin")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(isFreeUserEvent: IsFreeUserEvent?) {
        if (BuildFlags.restrictedMode) {
            if (isAdded) {
                if (SessionState.devMode) {
                    rankIcon!!.visibility = View.VISIBLE
                } else {
                    rankIcon!!.visibility = View.GONE
                }
            }

            refreshTabs()
        }

        LogUtils2.post(isFreeUserEvent)
    }

    /**
     * 根据 CommonApp.tabBeans 中的 TabBean.SystemConfigTagListBean 列表刷新 ViewPager和TabLayout
     */
    fun refreshTabs() {
        // Three early exits leave the current tabs untouched: no tab config, a missing or empty
        // tag list in its first entry, or a fragment that is not attached.
        if (CommonApp.tabBeans.isEmpty()) {
            return
        }
        val systemConfigTagList: List<TabBean.SystemConfigTagListBean>? =
            CommonApp.tabBeans.get(0).systemConfigTagList
        if (systemConfigTagList == null || systemConfigTagList.isEmpty()) {
            return
        }
        if (!isAdded) {
            return
        }
        val adapter = viewPager!!.adapter as HomePagerAdapter<Fragment>

        val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
        val tabList: MutableList<String> = ArrayList<String>()

        for (i in systemConfigTagList.indices) {
            val bean: TabBean.SystemConfigTagListBean =
                systemConfigTagList.get(i)
            val tagCode: String? = bean.code
            // Unknown codes are skipped, so the page order is the server order minus those
            // entries.
            if ("activity" == tagCode) {
                if (promoteFragment == null) {
                    promoteFragment = PromoteListFragment()
                }
                fragmentList.add(promoteFragment!!)
                // Trimming drops spaces and any character up to ' ', including control characters,
                // from both ends of the title.
                tabList.add(bean.tagNameShow.trim { it <= ' ' })
            } else if ("hall" == tagCode) {
                // Restricted builds show the hall tab only in dev mode; an existing CsFragment is
                // kept but not added.
                if (BuildFlags.restrictedMode && !SessionState.devMode) {
                    //隐藏游戏tab
                } else {
                    if (homeGameFragment == null) {
                        homeGameFragment = CsFragment()
                    }

                    fragmentList.add(homeGameFragment!!)
                    tabList.add(bean.tagNameShow.trim { it <= ' ' })
                    hallTabPosition = i
                }
            } else if ("live" == tagCode) {
                if (liveFragment == null) {
                    liveFragment = HomeAggregateFragment()
                }
                fragmentList.add(liveFragment!!)
                tabList.add(bean.tagNameShow.trim { it <= ' ' })
            }
        }

        // The adapter's own lists are cleared and refilled rather than replaced.
        adapter.fragmentList.clear()
        adapter.titleList.clear()
        adapter.fragmentList.addAll(fragmentList)
        adapter.titleList.addAll(tabList)

        // Keys are class names, and each tab kind has its own class. A duplicate tag code adds the
        // same fragment twice to the pages but leaves a single map entry.
        adapter.fragmentHashes.clear()
        for (fragment in fragmentList) {
            adapter.fragmentHashes.put(fragment.javaClass.name, fragment.hashCode())
        }

        tabLayout!!.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before either button is handled.
        if (ApiConfig.isFastClick()) return
        val id: Int = v.id
        if (id == R.id.iv_kefu) {
            ServicesActivity.start(this.getActivity())
        } else if (id == R.id.iv_rank) {
            val rank: Context = requireContext()
            LoginManager.getInstance()
            val isLogin: Boolean = LoginManager.isLogin(rank)
            // When isLogin is false, this method opens no screen.
            if (isLogin) {
                val rank1: Context = requireActivity()
                // The global fullscreen flag is set before Rank2Activity starts.
                AppConstants.fullscreen = true
                val rankIntent: Intent = Intent(rank1, Rank2Activity::class.java)
                rank1.startActivity(rankIntent)
            }
        }
    }
}
