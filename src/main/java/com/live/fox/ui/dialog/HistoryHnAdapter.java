/*
 * Binds each LsResult row of a lottery history list: the draw number goes to tv_qihao, and the
 * result values go into the text views numa through tvg26. llblow is hidden on every bind, and
 * llup gets a click listener built with llblow and iv_hn. convert reads result positions 0 to 26,
 * so each result list must hold at least 27 entries or get throws.
 */
package com.live.fox.ui.dialog;

import android.support.v4.media.d_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import app.listeners2.HolderTextUtils;

import java.util.ArrayList;
import java.util.List;

public final class HistoryHnAdapter extends BaseQuickAdapter {

  /**
   * Rows inflate item_history_hn, and the given list becomes the base adapter's data.
   */
  public HistoryHnAdapter(ArrayList<Object> itemList) {
    super(R.layout.item_history_hn, itemList);
  }

  @Override
  public final void convert(BaseViewHolder holder, Object itemObj) {
    LsResult item = (LsResult) itemObj;
    holder.setText(R.id.tv_qihao, item.getExpect());
    LinearLayout llblow = holder.getView(R.id.llblow);
    // Hidden on every bind, so a recycled row never carries over an open panel from its earlier
    // item.
    llblow.setVisibility(View.GONE);
    LinearLayout llup = holder.getView(R.id.llup);
    ImageView ivHn = holder.getView(R.id.iv_hn);
    List<Integer> list = item.getLotteryResult();
    // Positions 0 to 2 are set directly as plain numbers, with no padding.
    holder.setText(R.id.numa, String.valueOf(list.get(0)));
    holder.setText(R.id.numb, String.valueOf(list.get(1)));
    holder.setText(R.id.numc, String.valueOf(list.get(2)));
    // numd and tvg4..tvg22 are filled in order through one builder chain
    String text = d_2.q(list, 4, HolderTextUtils.setTextAndNewBuilder(holder, R.id.numd, String.valueOf(list.get(3))), "");
    text = d_2.q(list, 5, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg4, text), "");
    text = d_2.q(list, 6, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg5, text), "");
    text = d_2.q(list, 7, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg6, text), "");
    text = d_2.q(list, 8, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg7, text), "");
    text = d_2.q(list, 9, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg8, text), "");
    text = d_2.q(list, 10, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg9, text), "");
    text = d_2.q(list, 11, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg10, text), "");
    text = d_2.q(list, 12, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg11, text), "");
    text = d_2.q(list, 13, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg12, text), "");
    text = d_2.q(list, 14, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg13, text), "");
    text = d_2.q(list, 15, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg14, text), "");
    text = d_2.q(list, 16, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg15, text), "");
    text = d_2.q(list, 17, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg16, text), "");
    text = d_2.q(list, 18, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg17, text), "");
    text = d_2.q(list, 19, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg18, text), "");
    text = d_2.q(list, 20, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg19, text), "");
    text = d_2.q(list, 21, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg20, text), "");
    text = d_2.q(list, 22, HolderTextUtils.setTextAndNewBuilder(holder, R.id.tvg21, text), "");
    holder.setText(R.id.tvg22, text);
    // get returns an Integer, and the null check guards the unboxing in the < 10 test: 7 shows as
    // "07", while 12 or a null entry take the other branch.
    if(list.get(23)!=null&&list.get(23)<10){
      holder.setText(R.id.tvg23,"0"+list.get(23));
    }else{
      holder.setText(R.id.tvg23,d_2.q(list,23,new StringBuilder(),""));
    }
    if(list.get(24)!=null&&list.get(24)<10){
      holder.setText(R.id.tvg24,"0"+list.get(24));
    }else{
      holder.setText(R.id.tvg24,d_2.q(list,24,new StringBuilder(),""));
    }
    if(list.get(25)!=null&&list.get(25)<10){
      holder.setText(R.id.tvg25,"0"+list.get(25));
    }else{
      holder.setText(R.id.tvg25,d_2.q(list,25,new StringBuilder(),""));
    }
    if(list.get(26)!=null&&list.get(26)<10){
      holder.setText(R.id.tvg26,"0"+list.get(26));
    }else{
      holder.setText(R.id.tvg26,d_2.q(list,26,new StringBuilder(),""));
    }
    // Set on every bind, so the listener holds this row's own llblow and iv_hn rather than those
    // of an earlier item.
    llup.setOnClickListener(new com.google.android.material.snackbar.a_2(2, llblow, ivHn));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
}
