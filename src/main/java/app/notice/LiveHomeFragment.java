/*
 * Hosts the live home screen: a tab strip over a ViewPager of live columns, plus a search button.
 * Creating the view sizes the header for the status bar and starts a GET for the column list.
 * ColumnCallback later builds the tabs and the pager from that response. Searching requires a
 * signed-in user; otherwise the login mode screen opens.
 */
package app.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lbz.mmzb.R;
import com.live.fox.LoginModeSelActivity;
import com.live.fox.common.BaseFragment2;
import com.live.fox.ui.SearchActivity;
import com.live.fox.utils.StatusBarUtils2;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import app.http.RequestHelper;
import app.util.ApiConfig;
import helper.AppHelper;
import tools.RequestFactory;
import app.config.AppConstants;

public class LiveHomeFragment extends BaseFragment2 implements View.OnClickListener {


    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any view id is checked.
        if (ApiConfig.isFastClick()) return;
        if (v.getId() == R.id.iv_search) {
            if (AppHelper.currentUser() == null) {
                LoginModeSelActivity.launch(requireActivity());
                return;
            }
            Activity activity = requireActivity();
            // The flag is set before SearchActivity starts.
            AppConstants.fullscreen = true;
            activity.startActivity(new Intent(activity, SearchActivity.class));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_live_list, container, false);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);

        // Make room for the status bar above the title box
        View view = rootView.findViewById(R.id.home_live_title_box);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height grows by the status bar height and the same amount is used as top padding, so
        // the content area keeps its size below the bar; for example, a 48 px box under a 24 px
        // bar becomes 72 px tall with 24 px of padding.
        layoutParams.height += StatusBarUtils2.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
        view.setPadding(0, StatusBarUtils2.getStatusBarHeight(), 0, 0);

        ColumnCallback columnCallback = new ColumnCallback(this);
        String url = ApiConfig.getBaseUrl() + "/config-client/config/tag";
        HttpHeaders headers = RequestHelper.buildHeaders();

        // The response arrives through ColumnCallback, which does nothing if the fragment is no
        // longer added by then.
        Request request = (GetRequest) RequestFactory.create(url, "");
        request.headers(headers);
        request.execute(columnCallback);

        return rootView;
    }



}
