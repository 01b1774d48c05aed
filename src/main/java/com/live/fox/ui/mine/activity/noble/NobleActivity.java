/*
 * Shows the noble membership screen: it styles the header, requests the VIP configuration list,
 * and when the server answers with code 0 builds one NobleLevelFragment per tier (levels 1 to 5)
 * and binds them to a ViewPager linked to the tab strip. Any other code only shows the server
 * message as a toast. The pager and tabs are filled only inside the network callback, so until the
 * response arrives the screen shows just the header.
 */
package com.live.fox.ui.mine.activity.noble;

import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.utils.StatusBarUtils2;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import app.click.SwitchClickListener;
import dialog.NobleLevelFragment;
import app.helpers.AppHelpers;
import app.http.RequestHelper;
import app.util.ApiConfig;

public class NobleActivity extends BaseActivity {

    /**
     * Response code the callback treats as success; any other value is reported through a toast.
     */
    public static final int SUCCESS_CODE = 0;//正确返回码
    public List<VipInfo> vipInfos;

    /**
     * Filled by the success callback with one fragment per tier, in level order.
     */
    public final ArrayList fragments = new ArrayList<>();
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.applyStatusBar(this, 112);
        setContentView(R.layout.activity_noble);
        tabLayout=findViewById(R.id.tabLayout);
        TextView title=findViewById(R.id.tv_head_title);
        title.setText(getString(R.string.noble));
        title.setTextColor(ContextCompat.getColor(this,R.color.white));
        ImageView iv_head_back=findViewById(R.id.title_iv_head_left);
        iv_head_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.white)));
        iv_head_back.setVisibility(View.VISIBLE);
        iv_head_back.setOnClickListener(new SwitchClickListener(this, 28));
        JsonCallback<List<VipInfo>> listJsonCallback = new JsonCallback<List<VipInfo>>() {

            @Override
            public final void onSuccess(int code, String msgStr, List<VipInfo> obj) {
                if (code == SUCCESS_CODE) {
                    vipInfos = obj;
                    // Tab titles in level order; index i-1 labels level i, so titles[0] goes with
                    // level 1.
                    String[] titles= {getString(R.string.grade_gold),getString(R.string.grade_platinum),getString(R.string.grade_diamond),getString(R.string.grade_master),getString(R.string.grade_king)};
                        viewPager=findViewById(R.id.vp);
                        // Level numbers start at 1: for i = 3 the fragment gets level 3 and the
                        // title from titles[2].
                        for (int i = 1; i <= 5; i++) {
                            String nameType=titles[i-1];
                            Fragment fragment=new NobleLevelFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("level", i);
                            bundle.putString("title",nameType);
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }

                    NobleLevelPagerAdapter adapter=new NobleLevelPagerAdapter(NobleActivity.this,getSupportFragmentManager(),titles);

                    viewPager.setAdapter(adapter);
                    // Linking after the adapter is set lets the tab strip build its tabs from the
                    // adapter's pages right away.
                    tabLayout.setupWithViewPager(viewPager);
                } else {
                    showToastTip(false,msgStr);
                }
            }
        };
        // Request for the VIP configuration; the empty tag and the shared headers go through the
        // common request builder, and the callback above receives the parsed list.
        String url = ApiConfig.getBaseUrl() + "/config-client/config/vip";
        String tag = "";
        HttpHeaders headers = RequestHelper.buildHeaders();
        AppHelpers.buildTaggedRequest(url, tag)
                .headers(headers)
                .execute(listJsonCallback);
    }
}
