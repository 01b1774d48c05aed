/*
 * A bottom-sheet dialog fragment that lists the user's bank cards. onCreateDialog builds a
 * full-width, content-high window anchored at the bottom. onViewCreated wires a vertical
 * RecyclerView to BankCardAdapter2 and attaches the click handlers. It then reads cardNo and an
 * optional cached cardList from the arguments so the list can show at once, and posts a bank-list
 * request whose BankListCallback replaces the adapter data on a non-empty reply. The adapter reads
 * cardNo to pick the highlighted row and writes mobile and trueName back into this fragment.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.BankInfo;

import app.click.ClickDispatcher;
import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class BankCardDialog2 extends DialogFragment {

    public RecyclerView recyclerView;;
    public BankCardAdapter2 adapter;

    public OnItemClickListener2 onItemClickListener;

    /**
     * Filled in by BankCardAdapter2 from the row it bound most recently, not from the selected
     * card.
     */
    public String mobile;
    public String trueName;

    /**
     * Number of the currently chosen card, taken from the "cardNo" argument. The adapter compares
     * it with every row to decide the highlight.
     */
    public String cardNo;

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_my_bankcard);
        // A tap outside the window dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            android.support.v4.media.d_2.w(window, Gravity.BOTTOM,
                    0.1f, R.color.transparent, R.style.ActionSheetDialogAnimation);
            window.setAttributes(lp);
        }
        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_bankcard, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_);
        TextView tv_tjcxk = view.findViewById(R.id.tv_tjcxk);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; its rows come either from the cached argument list or from the
        // network reply.
        adapter = new BankCardAdapter2(this,new ArrayList<>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 1));

        tv_tjcxk.setOnClickListener(new ClickDispatcher(this, 11));

        // Without arguments nothing is loaded: no cached list is shown and no request is sent.
        Bundle arguments = getArguments();
        if (arguments != null) {

            cardNo = arguments.getString("cardNo");

            ArrayList<BankInfo> banklist = (ArrayList<BankInfo>)arguments.getSerializable("cardList");
            // A missing or empty cached list leaves the adapter empty until the reply arrives.
            if(banklist != null && !banklist.isEmpty()){
                adapter.setNewData(banklist);
            }
            // The request is sent even when a cached list was shown, so a successful non-empty
            // reply replaces the cached rows.
            BankListCallback myComm =  new BankListCallback(this);
            String url1 = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/bankList/Info");
            HashMap<String, Object> params1 = RequestHelper.buildParams();
            RequestHelper.postJson("", url1, params1, myComm);


        }


    }

    public interface OnItemClickListener2 {
    }

    /**
     * Only stores the listener. OnItemClickListener2 declares no methods.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

}
