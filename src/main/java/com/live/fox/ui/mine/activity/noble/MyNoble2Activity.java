/*
 * Shows the user's noble membership: level icon and badge, special-ID text, end date, a
 * three-column privilege grid, a per-level color theme and three hide toggles. onCreate binds the
 * views and sends a GET for the VIP config list, with a NobleListCallback that holds this
 * activity. Noble data arrives through the NobleView callbacks, mainly onNobleLoaded, which sets
 * noble, level and expired; updateHideButtons and onClick then read those fields. A hide toggle
 * flips a flag on the local noble and sends it through the presenter, and failed requests lead to
 * reloads. While the membership counts as expired, the purchase and hide buttons open a buy prompt
 * instead.
 */
package com.live.fox.ui.mine.activity.noble;

import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.MvpBaseActivity;
import com.live.fox.common.NoblePresenter;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Noble;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.ui.adapter.OneMinuteAdapter;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.dialog.DialogsKt;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.manager.UserManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.ApiConfig;
import app.config.AppConstants;
import com.live.fox.utils.DensityUtils;
import app.http.RequestHelper;
import app.helpers.AppHelpers;
import app.dialog.DismissClickListener;
import vip.NobleHelper;
import app.dialog.NobleListCallback;
import app.dialog.NobleUpgradeClickListener;

import contract.NobleMvpPresenter;
import contract.NobleView;

import mvp.BasePresenter;

public class MyNoble2Activity extends MvpBaseActivity implements NobleView, View.OnClickListener {

    /**
     * Level used when neither a noble record nor a noble badge gives one; no theme or description
     * branch in onNobleLoaded matches it.
     */
    public static final int DEFAULT_LEVEL = 0;
    public ImageView levelIcon;
    public TextView dateText;
    public TextView uidText;
    public TextView rankHideButton;
    public TextView chatHideButton;
    public TextView roomHideButton;
    public TextView descText;
    public ImageView levelBadge;
    public RecyclerView noblesList;
    public View rootLayout;
    public View bottomLayout;
    /**
     * Level 0 to 5 set in onNobleLoaded; it picks the icon, badge, theme, privilege list and which
     * hide toggles may change.
     */
    public int level;
    /**
     * True when no record was loaded or its status is 1; noble may be null only while this is
     * true, so the noble-reading branches test it first.
     */
    public boolean expired;
    public Noble noble;
    /**
     * Limits onLoadFailed to one automatic reload between successful loads; onNobleLoaded clears
     * it.
     */
    private boolean retried;
    /**
     * VIP config entries indexed by level minus one; onNobleLoaded reads pkAddition from them and
     * sets no privilege adapter while this is null or too short.
     */
    public List<VipInfo> vipInfos;

    @Override
    public final BasePresenter createPresenter() {

        return new NoblePresenter(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StatusBarUtils2.setTranslucent(this, 112);

        setContentView(R.layout.activity_mynoble2);

        setTopPaddingStatusBarHeight(findViewById(R.id.toolbar));

        NobleListCallback callback = new NobleListCallback(this);

        // The config request goes out before the views below are bound; its reply goes to
        // NobleListCallback, which holds this activity.
        String url = ApiConfig.getBaseUrl() + "/config-client/config/vip";

        HttpHeaders headers = RequestHelper.buildHeaders();

        GetRequest<String> tGetRequest = AppHelpers.buildTaggedRequest(url, "");

        tGetRequest.headers(headers).execute(callback);

        rootLayout = findViewById(R.id.layRoot);
        levelIcon = findViewById(R.id.ivRobble);
        dateText = findViewById(R.id.tvDate);
        uidText = findViewById(R.id.tvLiang);
        descText = findViewById(R.id.tvLiangdes);
        TextView tv_head_title = findViewById(R.id.tv_head_title);
        ImageView title_iv_head_left = findViewById(R.id.title_iv_head_left);
        levelBadge = findViewById(R.id.ivRobble2);
        roomHideButton = findViewById(R.id.rtvJf);
        chatHideButton = findViewById(R.id.rtvLt);
        rankHideButton = findViewById(R.id.rtvBd);
        noblesList = findViewById(R.id.rvRoble);

        // Tints the back arrow white to match the white title text set below.
        title_iv_head_left.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        title_iv_head_left.setVisibility(View.VISIBLE);
        tv_head_title.setText(getString(R.string.novel));
        tv_head_title.setTextColor(Color.WHITE);
        bottomLayout = findViewById(R.id.layBottom);
        findViewById(R.id.rlShit).setOnClickListener(this);
        findViewById(R.id.tvFee).setOnClickListener(this);
        findViewById(R.id.tvImprove).setOnClickListener(this);
        findViewById(R.id.title_iv_head_left).setOnClickListener(this);
        findViewById(R.id.rtvBd).setOnClickListener(this);
        findViewById(R.id.rtvJf).setOnClickListener(this);
        findViewById(R.id.rtvLt).setOnClickListener(this);

    }

    @Override
    public final void onNobleLoaded(Noble noble) {

        this.noble = noble;

        retried = false;

        // A missing record counts as expired, which lets every later noble read be skipped when
        // noble is null.
        this.expired = this.noble == null || this.noble.getStatus() == 1;

        if (this.noble != null) {

            this.level = this.noble.getLevelId();

        } else {

            // Without noble data, derive the level from the highest noble badge
            List<Integer> badges = UserManager.getInstance().getUser().getBadgeList();

            if (badges != null && badges.size() > 0) {

                // Badges are tested from 10 down, so the highest one decides: badges [7, 9] fail
                // the test for 10, match 9 and give level 4.
                if (badges.contains(10)) {

                    level = 5;

                } else if (badges.contains(9)) {

                    level = 4;

                } else if (badges.contains(8)) {

                    level = 3;

                } else if (badges.contains(7)) {

                    level = 2;

                } else if (badges.contains(6)) {

                    level = 1;

                } else {

                    this.level = DEFAULT_LEVEL;

                }

            } else {

                this.level = DEFAULT_LEVEL;

            }

        }

        // item supplies the small level icon, while the badge gets level passed to its drawable,
        // which can choose its image by that number.
        FunctionItem item = NobleHelper.getNobleItem(this, this.level);

        levelIcon.setBackgroundResource(item.getResSmall());

        levelBadge.setImageLevel(level);

        // A new three-column grid manager is set on every load.
        noblesList.setLayoutManager(new GridLayoutManager(this, 3));

        List<FunctionItem> nobles = null;

        // The size check keeps index level - 1 in range: level 3 needs at least 3 entries and
        // reads entry 2. When vipInfos is null, level is 0 or the list is shorter, no new adapter
        // is set.
        if (vipInfos != null && level > 0 && vipInfos.size() >= level) {

            float pkAddition = vipInfos.get(level - 1).getPkAddition();

            nobles = NobleHelper.getPrivilegeList(this, level, pkAddition);

            NobleAdapter adapter = new NobleAdapter();

            noblesList.setAdapter(adapter);

            adapter.setNewData(nobles);

        }

        OneMinuteAdapter.SpaceItemDecoration dividerItemDecoration = new OneMinuteAdapter.SpaceItemDecoration(DensityUtils.dp2px(this, 6.0F));

        // onNobleLoaded can run again after reloads; the count check keeps a second spacing
        // decoration from doubling the gaps.
        if (noblesList.getItemDecorationCount() == 0) {

            noblesList.addItemDecoration(dividerItemDecoration);

        }

        updateHideButtons();

        if (expired) {

            uidText.setText(getString(R.string.goodName) + getString(R.string.noString));

        } else {

            // A vipUid of 0 shows the noString text; any other value is appended as a number.
            uidText.setText(getString(R.string.goodName) + (noble.getVipUid() == 0 ? getString(R.string.noString) : noble.getVipUid()));

        }

        if (expired) {

            dateText.setText(getString(R.string.my_noble_sx_title));

        } else {

            // getEndTime is read as epoch milliseconds by Date(long) and formatted day-month-year
            // in the device's default time zone.
            String dateFormat = "dd-MM-yyyy";

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

            String date = sdf.format(new Date(noble.getEndTime()));

            dateText.setText(getString(R.string.endTime) + date);

        }

        String desc = null;

        // Levels 1 to 5 each set three background colors and a description; any other level,
        // including 0, leaves the colors unchanged and clears the text, since desc stays null.
        if (level == 5) {

            rootLayout.setBackgroundColor(Color.parseColor("#23180E"));
            noblesList.setBackgroundColor(Color.parseColor("#302219"));
            bottomLayout.setBackgroundColor(Color.parseColor("#302219"));
            desc = getString(R.string.threeCool);

        } else if (level == 4) {

            rootLayout.setBackgroundColor(Color.parseColor("#230E15"));
            noblesList.setBackgroundColor(Color.parseColor("#371A23"));
            bottomLayout.setBackgroundColor(Color.parseColor("#371A23"));
            desc = getString(R.string.fiveCool);

        } else if (level == 3) {

            rootLayout.setBackgroundColor(Color.parseColor("#1F1432"));
            noblesList.setBackgroundColor(Color.parseColor("#2A1A41"));
            bottomLayout.setBackgroundColor(Color.parseColor("#1F1432"));
            desc = getString(R.string.sixCool);

        } else if (level == 2) {

            rootLayout.setBackgroundColor(Color.parseColor("#0E1123"));
            noblesList.setBackgroundColor(Color.parseColor("#191F30"));
            bottomLayout.setBackgroundColor(Color.parseColor("#191F30"));
            desc = getString(R.string.sevenCool);

        } else if (level == 1) {

            rootLayout.setBackgroundColor(Color.parseColor("#242313"));
            noblesList.setBackgroundColor(Color.parseColor("#2F2D1D"));
            bottomLayout.setBackgroundColor(Color.parseColor("#2F2D1D"));
            desc = getString(R.string.noString);

        }

        descText.setText(desc);

    }

    /**
     * Highlights each hide button whose flag is 1 and greys the rest. expired is tested first, so
     * a null noble is never read, because a null noble always makes expired true. The tag is set,
     * to the flag value 1, only in the highlighted branch.
     */
    public final void updateHideButtons() {

        if (!expired && noble.getRankHide() == 1) {

            rankHideButton.setTextColor(Color.parseColor("#8B632C"));
            rankHideButton.setBackgroundResource(R.drawable.my_noble_sel);
            rankHideButton.setTag(noble.getRankHide());

        } else {

            rankHideButton.setBackgroundResource(R.drawable.shape_gray_light_radius_8);
            rankHideButton.setTextColor(getResources().getColor(R.color.f666));

        }

        if (!expired && noble.getChatHide() == 1) {

            chatHideButton.setTextColor(Color.parseColor("#8B632C"));
            chatHideButton.setBackgroundResource(R.drawable.my_noble_sel);
            chatHideButton.setTag(noble.getChatHide());

        } else {

            chatHideButton.setBackgroundResource(R.drawable.shape_gray_light_radius_8);
            chatHideButton.setTextColor(getResources().getColor(R.color.f666));

        }

        if (!expired && noble.getRoomHide() == 1) {

            roomHideButton.setTextColor(Color.parseColor("#8B632C"));
            roomHideButton.setBackgroundResource(R.drawable.my_noble_sel);
            roomHideButton.setTag(noble.getRoomHide());

        } else {

            roomHideButton.setBackgroundResource(R.drawable.shape_gray_light_radius_8);
            roomHideButton.setTextColor(getResources().getColor(R.color.f666));

        }

    }

    /**
     * 显示是否购买贵族提示
     */
    public final void showBuyNobleDialog() {

        ConfirmDialog dialog = new ConfirmDialog();

        // Not cancelable, so back or an outside tap cannot close it; the user must press cancel or
        // go-buy.
        dialog.setCancelable(false);

        dialog.setContent(

                getString(R.string.my_noble_sx_title),

                getString(R.string.my_noble_sx_content),

                getString(R.string.button_cancel),

                getString(R.string.go_buy),

                new DismissClickListener(dialog, 0),

                new com.chad.library.adapter.base.a_2(5, this, dialog)

        );

        dialog.show(getSupportFragmentManager(), "bank dialog");

    }

    /**
     * A failed purchase or update reloads the noble; a failed load is retried once until the next
     * successful load.
     */
    @Override
    public final void onRequestFailed() {

        ((NobleMvpPresenter)presenter).loadNoble();

    }

    /**
     * Called when loading the noble fails.
     */
    @Override
    public final void onLoadFailed() {

        if (!retried) {

            // Set before loadNoble runs, so a failure reported during that call cannot start
            // another retry.
            retried = true;

            ((NobleMvpPresenter)presenter).loadNoble();

        }

    }

    /**
     * Redraws the hide buttons from noble, whose flag onClick has already flipped before sending
     * the update.
     */
    @Override
    public final void onHideStatusChanged() {

        updateHideButtons();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tvImprove:

                // Upgrade and fee both send an expired user to the buy prompt; otherwise each
                // opens a two-button dialog, passing 1 here and 0 for tvFee to
                // NobleUpgradeClickListener.
                if (expired) {

                    showBuyNobleDialog();

                } else {

                    DialogsKt.showTwoButtonDialog(this, getString(R.string.upNovel), new com.google.firebase.crashlytics.internal.send.a_2(19), new NobleUpgradeClickListener(this, 1));

                }

                break;

            // Clicks on this view do nothing.
            case R.id.rlShit:

                break;

            case R.id.title_iv_head_left:

                AppConstants.fullscreen = true;

                finish();

                break;

            case R.id.tvFee:

                if (expired) {

                    showBuyNobleDialog();

                } else {

                    DialogsKt.showTwoButtonDialog(this, getString(R.string.getReward), new com.google.firebase.crashlytics.internal.send.a_2(18), new NobleUpgradeClickListener(this, 0));

                }

                break;

            case R.id.rtvJf: //房间隐身

                if (expired) {

                    showBuyNobleDialog();

                    return;

                }

                // Room hiding needs level 4 or 5. The toast is chosen from the old value before
                // the flag flips, and type is set to 1 (2 for chat, 3 for rank) before the record
                // goes to the presenter: roomHide 0 shows hide_open_jf and sends roomHide 1.
                if (noble != null && (level == 4 || level == 5)) {

                    int roomHide = noble.getRoomHide();

                    ToastUtils.show(roomHide == 0 ? getString(R.string.hide_open_jf) : getString(R.string.hide_close_jf));

                    // The local noble changes before the server replies; if the update fails,
                    // onRequestFailed reloads the record.
                    noble.setRoomHide(roomHide == 0 ? 1 : 0);

                    noble.setType(1);

                    ((NobleMvpPresenter)presenter).updateNoble(noble);

                } else {

                    showToastTip(false, getString(R.string.noNobelPer4or5));

                }

                break;

            case R.id.rtvLt: //公屏隐身

                if (expired) {

                    showBuyNobleDialog();

                    return;

                }

                // Chat hiding needs exactly level 5; same toast, flip and send order as room
                // hiding, with type 2.
                if (noble != null && level == 5) {

                    int chatHide = noble.getChatHide();

                    ToastUtils.show(chatHide == 0 ? getString(R.string.hide_open_lt) : getString(R.string.hide_close_lt));

                    noble.setChatHide(chatHide == 0 ? 1 : 0);

                    noble.setType(2);

                    ((NobleMvpPresenter)presenter).updateNoble(noble);

                } else {

                    showToastTip(false, getString(R.string.noNobelPer5));

                }

                break;

            case R.id.rtvBd: //榜单隐身

                if (expired) {

                    showBuyNobleDialog();

                    return;

                }

                // Rank hiding also needs level 5, with type 3; lower levels get the noNobelPer5
                // tip.
                if (noble != null && level == 5) {

                    int rankHide = noble.getRankHide();

                    ToastUtils.show(rankHide == 0 ? getString(R.string.hide_open_rank) : getString(R.string.hide_close_rank));

                    noble.setRankHide(rankHide == 0 ? 1 : 0);

                    noble.setType(3);

                    ((NobleMvpPresenter)presenter).updateNoble(noble);

                } else {

                    showToastTip(false, getString(R.string.noNobelPer5));

                }

                break;

        }

    }

}
