/*
 * Shows a list of CpBean bet options in a grid whose shape depends on the first bean's lottery
 * code and on the list size, then toggles each option's isCheck flag on tap. After each tap it
 * tells the host activity through SelectionListener, so the host can read the flags straight from
 * the shared list. onAttach must run first to bind the listener, and initView must run before
 * initData because initData uses the two RecyclerViews. Each initData call builds exactly one
 * adapter and gives it the same cpBeans list. refreshAdapters later redraws whichever adapter
 * exists.
 */
package com.live.fox.ui.usdthome.cp;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.R;
import com.live.fox.common.BaseFragment3;
import com.live.fox.data.entity.xusdt.CpBean;

import java.util.List;

public final class FishFragment extends BaseFragment3 {

    /**
     * The caller's list is used as-is for adapter data and span lookups, so isCheck changes made
     * here are visible to whoever holds the list.
     */
    public final List<CpBean> cpBeans;
    public RecyclerView fishRecycler;
    public FishTwoAdapter twoAdapter;
    public RecyclerView bottomRecycler;
    public SedieAdapter sedieAdapter;
    public FishThreeAdapter threeAdapter;

    // 选中状态变化时通知宿主 Activity
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public FishFragment(List<CpBean> cp) {
        this.cpBeans = cp;
    }

    /**
     * Filled in onAttach by casting the host activity; a host that does not implement
     * SelectionListener makes that cast throw ClassCastException.
     */
    public SelectionListener selectionListener;
    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        selectionListener = (SelectionListener) getActivity();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fish;
    }

    @Override
    public final void initView(View parent) {

        fishRecycler = parent.findViewById(R.id.rcl_cp_fish);
        bottomRecycler = parent.findViewById(R.id.rcl_cp_xia);

    }

    @Override
    public final void initData() {

        List<CpBean> fishData=cpBeans;
        // The first bean decides the layout, so an empty list throws IndexOutOfBoundsException
        // here. The "sd" branch fills only bottomRecycler and leaves fishRecycler without an
        // adapter.
        if (fishData.get(0).lottery.equals("sd")){
            bottomRecycler.setVisibility(View.VISIBLE);
            sedieAdapter = new SedieAdapter();
            bottomRecycler.setAdapter(sedieAdapter);
            // A 12-span grid lets the rows mix item widths: a one-character method takes 3 spans
            // (4 per row), and any longer method takes 4 spans (3 per row).
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,12);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Looks up cpBeans by adapter position, which works because the adapter holds
                    // this same list.
                    if (cpBeans.get(position).method.length()==1){
                        return 3;
                    }else {
                        return 4;
                    }
                }
            });
            bottomRecycler.setLayoutManager(gridLayoutManager);
            // A tap flips isCheck in place, redraws the list, and only then notifies the host, so
            // the host always sees the new value.
            sedieAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((CpBean) sedieAdapter.getData().get(position)).isCheck = !((CpBean) sedieAdapter.getData().get(position)).isCheck;
                    sedieAdapter.notifyDataSetChanged(); // 更新 adapter 显示状态
                    selectionListener.onSelectionChanged(); // 通知 Activity 状态已改变
                }

            });
            sedieAdapter.setNewData(fishData);

        }else {
            // Sizes 0–7 other than 3, or exactly 10, get two columns. For example, 6 items use two
            // columns, while 3, 8 or 12 items fall to the three-column branch.
            if ((fishData.size() < 8 && fishData.size() != 3) || fishData.size()==10){
                bottomRecycler.setVisibility(View.GONE);
                // 两列排列
                GridLayoutManager layoutManager=new GridLayoutManager(context,2);
                fishRecycler.setLayoutManager(layoutManager);
                twoAdapter = new FishTwoAdapter();
                // The two-column adapter is told the lottery code of the first bean. The
                // three-column adapter gets none.
                twoAdapter.lottery=fishData.get(0).lottery;
                fishRecycler.setAdapter(twoAdapter);
                twoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ((CpBean) twoAdapter.getData().get(position)).isCheck = !((CpBean) twoAdapter.getData().get(position)).isCheck;
                        twoAdapter.notifyDataSetChanged();
                        selectionListener.onSelectionChanged(); // 通知 Activity 状态已改变
                    }
                });
                twoAdapter.setNewData(fishData);
            }else {
                bottomRecycler.setVisibility(View.GONE);

                GridLayoutManager layoutManager=new GridLayoutManager(context,3);
                fishRecycler.setLayoutManager(layoutManager);

                threeAdapter = new FishThreeAdapter();
                fishRecycler.setAdapter(threeAdapter);

                threeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ((CpBean) threeAdapter.getData().get(position)).isCheck = !((CpBean) threeAdapter.getData().get(position)).isCheck;
                        threeAdapter.notifyDataSetChanged();
                        selectionListener.onSelectionChanged(); // 通知 Activity 状态已改变
                    }
                });
                threeAdapter.setNewData(fishData);
            }
        }


    }

    /**
     * 刷新 FishFragment 中的所有 Adapter 视图。
     */
    public final void refreshAdapters() {
        // Adapters that were never built stay null, so only the one created by initData is
        // redrawn; called before initData, this does nothing.
        if (twoAdapter != null) {
            // 更新适配器的彩种为最新 cpBeans 中的 lottery
            twoAdapter.lottery=cpBeans.get(0).lottery;
            twoAdapter.notifyDataSetChanged();
        }
        if (threeAdapter != null) {
            threeAdapter.notifyDataSetChanged();
        }
        if (sedieAdapter != null) {
            sedieAdapter.notifyDataSetChanged();
        }
    }
}
