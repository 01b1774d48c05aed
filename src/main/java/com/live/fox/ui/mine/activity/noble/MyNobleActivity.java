/*
 * Shows the user's noble membership: level icon and badge image, special ID, end date, a
 * three-column privilege grid, a level description and three hide toggles. onCreate binds all
 * views and only then asks the presenter to load the noble, so the views exist before
 * onNobleLoaded fills them. That callback stores noble and level, which updateHideButtons and
 * onClick read afterwards. A toggle flips a flag on the local noble and sends the whole record
 * with updateNoble, and failed requests trigger reloads.
 */
package com.live.fox.ui.mine.activity.noble;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.MvpBaseActivity;
import com.live.fox.common.NoblePresenter;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Noble;
import com.live.fox.ui.adapter.OneMinuteAdapter;
import com.live.fox.ui.dialog.DialogsKt;
import com.live.fox.utils.StatusBarUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.config.AppConstants;
import com.live.fox.utils.DensityUtils;
import app.dialog.MyNobleClickListener;
import vip.NobleHelper;

import contract.NobleMvpPresenter;
import contract.NobleView;

import mvp.BasePresenter;

public class MyNobleActivity extends MvpBaseActivity implements NobleView, View.OnClickListener {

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
    /**
     * Set from the record's levelId on each successful load and 0 before that; it decides which
     * hide toggles may change.
     */
    public int level;
    /**
     * Null until a load returns a record, and null again after a load that returns none.
     */
    public Noble noble;
    /**
     * Limits onLoadFailed to one automatic reload between successful loads; onNobleLoaded clears
     * it.
     */
    private boolean retried;

    @Override
    public final BasePresenter createPresenter() {

        return new NoblePresenter(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mynoble);

        levelIcon = findViewById(R.id.ivRobble);
        dateText = findViewById(R.id.tvDate);
        uidText = findViewById(R.id.tvLiang);
        descText = findViewById(R.id.tvLiangdes);
        TextView tv_head_title = findViewById(R.id.tv_head_title);
        ImageView title_iv_head_left = findViewById(R.id.title_iv_head_left);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setBackground(getDrawable(R.color.white));

        levelBadge = findViewById(R.id.ivRobble2);
        roomHideButton = findViewById(R.id.rtvJf);
        chatHideButton = findViewById(R.id.rtvLt);
        rankHideButton = findViewById(R.id.rtvBd);
        noblesList = findViewById(R.id.rvRoble);
        title_iv_head_left.setVisibility(View.VISIBLE);
        tv_head_title.setText(getString(R.string.noble));
        findViewById(R.id.rlShit).setOnClickListener(this);
        findViewById(R.id.tvFee).setOnClickListener(this);
        findViewById(R.id.tvImprove).setOnClickListener(this);
        findViewById(R.id.title_iv_head_left).setOnClickListener(this);
        findViewById(R.id.rtvBd).setOnClickListener(this);
        findViewById(R.id.rtvJf).setOnClickListener(this);
        findViewById(R.id.rtvLt).setOnClickListener(this);

        StatusBarUtils2.setLightMode(this, false);

        ((NobleMvpPresenter)presenter).loadNoble();

    }

    @Override
    public final void onNobleLoaded(Noble noble) {

        this.noble = noble;

        retried = false;

        // With no record the method stops after storing null, so the views keep whatever they
        // showed before.
        if (noble == null) {

            return;

        }

        level = noble.getLevelId();

        FunctionItem item = NobleHelper.getNobleItem(this, level);

        levelIcon.setBackgroundResource(item.getResSmall());

        // Clears the badge background and shows the level's image center-cropped in its place.
        levelBadge.setBackgroundResource(0);

        levelBadge.setScaleType(ImageView.ScaleType.CENTER_CROP);

        levelBadge.setImageResource(item.getResId());

        noblesList.setLayoutManager(new GridLayoutManager(this, 3));

        // The privilege list is built for this level with a pk addition of 0.
        List<FunctionItem> list = NobleHelper.getPrivilegeList(this, noble.getLevelId(), 0F);

        NobleAdapter adapter = new NobleAdapter();

        noblesList.setAdapter(adapter);

        adapter.setNewData(list);

        // onNobleLoaded can run again after reloads; the count check keeps a second spacing
        // decoration from doubling the gaps.
        OneMinuteAdapter.SpaceItemDecoration dividerItemDecoration = new OneMinuteAdapter.SpaceItemDecoration(DensityUtils.dp2px(this, 6.0F));

        if (noblesList.getItemDecorationCount() == 0) {

            noblesList.addItemDecoration(dividerItemDecoration);

        }

        updateHideButtons();

        // A vipUid of 0 shows the noString text; any other value is appended as a number.
        uidText.setText(getString(R.string.goodName) + (noble.getVipUid() == 0 ? getString(R.string.noString) : noble.getVipUid()));

        String dateFormat = "dd-MM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        // getEndTime is read as epoch milliseconds and formatted day-month-year in the device's
        // default time zone.
        String date = sdf.format(new Date(noble.getEndTime()));

        dateText.setText(getString(R.string.endTime) + date);

        String desc = null;

        // Levels 1 to 5 each pick a description; any other level leaves desc null, which clears
        // the text.
        if (level == 5) {

            desc = getString(R.string.threeCool);

        } else if (level == 4) {

            desc = getString(R.string.fiveCool);

        } else if (level == 3) {

            desc = getString(R.string.sixCool);

        } else if (level == 2) {

            desc = getString(R.string.sevenCool);

        } else if (level == 1) {

            desc = getString(R.string.noString);

        }

        descText.setText(desc);

    }

    /**
     * Orange text and a themed stroke mark a flag of 1; otherwise the button gets a gray stroke
     * and white text. The tag is set, to 1, only for active buttons.
     */
    public final void updateHideButtons() {

        if (noble.getRankHide() == 1) {

            rankHideButton.setTextColor(Color.parseColor("#eb5c34"));
            rankHideButton.setBackgroundResource(R.drawable.shape_them_stroke_radius_20);
            rankHideButton.setTag(noble.getRankHide());

        } else {

            rankHideButton.setBackgroundResource(R.drawable.shape_gray_stroke_radius_20);
            rankHideButton.setTextColor(Color.WHITE);

        }

        if (noble.getChatHide() == 1) {

            chatHideButton.setTextColor(Color.parseColor("#eb5c34"));
            chatHideButton.setBackgroundResource(R.drawable.shape_them_stroke_radius_20);
            chatHideButton.setTag(noble.getChatHide());

        } else {

            chatHideButton.setTextColor(Color.WHITE);
            chatHideButton.setBackgroundResource(R.drawable.shape_gray_stroke_radius_20);
            chatHideButton.setTextColor(Color.WHITE);

        }

        if (noble.getRoomHide() == 1) {

            roomHideButton.setTextColor(Color.parseColor("#eb5c34"));
            roomHideButton.setBackgroundResource(R.drawable.shape_them_stroke_radius_20);
            roomHideButton.setTag(noble.getRoomHide());

        } else {

            roomHideButton.setBackgroundResource(R.drawable.shape_gray_stroke_radius_20);
            roomHideButton.setTextColor(Color.WHITE);

        }

    }

    /**
     * A failed purchase or update reloads the noble; a failed load is retried once until the next
     * successful load.
     */
    @Override
    public final void onRequestFailed() {

        ((NobleMvpPresenter)presenter).loadNoble();

    }

    @Override
    public final void onLoadFailed() {

        // Set before loadNoble runs, so a failure reported during that call cannot start another
        // retry.
        if (!retried) {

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

                // Opens the upgrade dialog without checking expiry; MyNobleClickListener gets 1
                // here and 0 for the fee dialog.
                DialogsKt.showTwoButtonDialog(this, getString(R.string.upNovel), new com.google.firebase.crashlytics.internal.send.a_2(21), new MyNobleClickListener(this, 1));

                break;

            case R.id.rlShit:

                // Clicks on this view do nothing.
                break;

            case R.id.title_iv_head_left:

                AppConstants.fullscreen =true;

                finish();

                break;

            case R.id.tvFee:

                DialogsKt.showTwoButtonDialog(this, getString(R.string.getReward), new com.google.firebase.crashlytics.internal.send.a_2(20), new MyNobleClickListener(this, 0));

                break;

            case R.id.rtvJf: //房间隐身

                // Room hiding needs level 4 or 5. The flag flips on the local record, roomHide 0
                // becoming 1, and the whole record goes to updateNoble with no toast and no type
                // set; a failed update reloads it through onRequestFailed.
                if (level == 4 || level == 5) {

                    noble.setRoomHide(noble.getRoomHide() == 0 ? 1 : 0);

                    ((NobleMvpPresenter)presenter).updateNoble(noble);

                } else {

                    showToastTip(false, getString(R.string.noNobelPer4or5));

                }

                break;

            case R.id.rtvLt: //公屏隐身

                // Chat hiding needs exactly level 5; lower levels get the noNobelPer4or5 tip.
                if (level == 5) {

                    noble.setChatHide(noble.getChatHide() == 0 ? 1 : 0);

                    ((NobleMvpPresenter)presenter).updateNoble(noble);

                } else {

                    showToastTip(false, getString(R.string.noNobelPer4or5));

                }

                break;

            case R.id.rtvBd: //榜单隐身

                // Rank hiding also needs level 5 and flips rankHide the same way.
                if (level == 5) {

                    noble.setRankHide(noble.getRankHide() == 0 ? 1 : 0);

                    ((NobleMvpPresenter)presenter).updateNoble(noble);

                } else {

                    showToastTip(false, getString(R.string.noNobelPer4or5));

                }

                break;

        }

    }

}
