/*
 * Shows the customer-service contacts as a three-column grid filled by a presenter. onCreate
 * attaches an empty adapter and then asks the presenter to load. The presenter answers through
 * showKefuList, so the adapter must exist before loading starts.
 */
package com.live.fox.ui.mine.activity.kefu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.MvpBaseHeadActivity;
import com.live.fox.data.entity.Kefu;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import app.config.AppConstants;
import app.decoration.SpacingItemDecoration;
import com.live.fox.utils.DensityUtils;
import kefu.KefuAdapter;
import kefu.KefuPresenter;
import kefu.KefuPresenterContract;
import kefu.KefuView;
import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ServicesActivity extends MvpBaseHeadActivity implements KefuView {
    public KefuAdapter adapter;
    public static final int DEFAULT_TYPE = 0;

    public RecyclerView recyclerView;

    /**
     * Sets AppConstants.fullscreen before the intent is sent, so the flag is already on when the
     * new activity is created.
     */
    public static void start(Context context) {
        AppConstants.fullscreen = true;
        Intent intent = new Intent(context, ServicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final BasePresenter createPresenter() {
        // The presenter receives this activity as its KefuView, which is how results come back
        // through showKefuList.
        return new KefuPresenter(this);
    }

    @Override
    public final void showKefuList(List<Kefu> accountList) {
        // Uses the adapter built in onCreate, so this relies on onCreate having run first.
        adapter.setNewData(accountList);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kefu_activity);
        recyclerView = findViewById(R.id.rv_);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setDarkMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.customerService), true);
        // Three items per row, with 6dp of spacing converted to pixels for the current screen
        // density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 6.0F)));
        // Starts empty so the grid can be attached at once; real entries arrive later through
        // showKefuList.
        adapter = new KefuAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 9));
        ((KefuPresenterContract) presenter).loadKefuList();
    }


}
