/*
 * Builds a bottom sheet showing a four-column grid of games fetched from the config endpoint.
 * onCreateDialog sets up the layout, creates the adapter with an empty list, and sends the GET
 * request whose GameListCallback later replaces the adapter's data. Item taps go to an
 * ItemClickListener built around this fragment. The window is then sized, pinned to the bottom and
 * given the action-sheet animation.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.decoration.SpacingItemDecoration;
import app.helpers.AppHelpers;
import app.http.RequestHelper;
import app.listeners2.ItemClickListener;
import com.live.fox.utils.DensityUtils;
import app.util.ApiConfig;

public class GameListDialogFragment extends DialogFragment {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
   }

   public RecyclerView recyclerView;
   public GameAdapter gameAdapter;
   public SmartRefreshLayout refreshLayout;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
      // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.layout_recycle_view_with_refresh);
      dialog.setCanceledOnTouchOutside(true);
      refreshLayout = (SmartRefreshLayout)dialog.findViewById(R.id.refresh_merge_smart_layout);
      recyclerView = (RecyclerView)dialog.findViewById(R.id.refresh_merge_recycler_view);
      // Pure scroll mode keeps only the overscroll bounce, so neither refresh nor load-more is
      // triggered from this layout.
      refreshLayout.setEnablePureScrollMode(true);
      refreshLayout.setBackgroundResource(R.color.black_90);
      // Adds 26dp of padding on each side, converted to pixels for the screen density.
      int p = DensityUtils.dp2px(requireContext(), 26.0F);
      refreshLayout.setPadding(p, 0, p, 0);
      GridLayoutManager manager = new GridLayoutManager(requireContext(), 4);
      recyclerView.setLayoutManager(manager);
      recyclerView.addItemDecoration(new SpacingItemDecoration(5));
      // The adapter must exist before the request goes out, because the callback writes straight
      // into gameAdapter.
      gameAdapter = new GameAdapter(this, new ArrayList());
      recyclerView.setAdapter(gameAdapter);
      gameAdapter.setOnItemClickListener(new ItemClickListener(this, 1));
      GameListCallback callback = new GameListCallback(this);
      String url = ApiConfig.getBaseUrl() + "/config-client/config/game";
      HttpHeaders headers = RequestHelper.buildHeaders();
      Request request = (GetRequest) AppHelpers.buildTaggedRequest(url, "");
      request.headers(headers);
      request.execute(callback);
      Window dialogWindow = dialog.getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      // -1 is MATCH_PARENT, so the sheet spans the screen width while its height is fixed at
      // 214dp.
      lp.width = -1;
      lp.height = DensityUtils.dp2px(requireContext(), 214.0F);
      // 80 is Gravity.BOTTOM.
      dialogWindow.setGravity(80);
      dialogWindow.setBackgroundDrawableResource(R.color.transparent);
      dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
      dialogWindow.setAttributes(lp);
      return dialog;
   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialog) {
      super.onDismiss(dialog);
   }
}
