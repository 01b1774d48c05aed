/*
 * Shows a popup with a three-column grid of text tabs for the game record screen. Tapping a tab
 * highlights it, sets the record activity's type and date, and reloads its history. Dismissing
 * writes the chosen date back to the activity's filter label with an arrow icon. The adapter
 * starts with an empty list, so tabs appear only once items are added to it. Both listeners are
 * cast to concrete classes inside the handlers: the select listener must be a
 * SwitchCallbackListener whose target is a GameRecordActivity, and the dismiss listener must be a
 * GameRecordRefreshListener.
 */
package app.gift.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.mine.activity.GameRecordActivity;
import com.live.fox.ui.mine.activity.GameRecordRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.decoration.SpacingItemDecoration;

public final class GamePopupWindow extends PopupWindow {

    public final BaseQuickAdapter adapter;
    /**
     * Position of the highlighted tab, compared against each item's position in convert; it starts
     * on the first tab.
     */
    public int selectedIndex = 0;
    public SelectListener selectListener;

    public GamePopupWindow(Context ctx) {
        super(ctx);

        LayoutInflater inflater = LayoutInflater.from(ctx);
        View contentView = inflater.inflate(R.layout.game_popup_window, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background lets the inflated layout define the look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable together with outside-touchable makes a tap outside the popup dismiss it,
        // which runs the dismiss override below.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setContentView(contentView);

        RecyclerView rv = contentView.findViewById(R.id.rv_window);
        rv.setLayoutManager(new GridLayoutManager(ctx, 3, GridLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new SpacingItemDecoration(5));

        List<String> tabs = new ArrayList<>();
        adapter = new BaseQuickAdapter(R.layout.item_offcial_recharge, tabs) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
                TextView tv = holder.getView(R.id.cbOffcial);
                // getItemPosition looks the item up in the list, so two equal tab strings would
                // resolve to the first one's position.
                if (selectedIndex == getItemPosition(item)) {
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.shape_them_radius_4);
                } else {
                    tv.setTextColor(Color.parseColor("#808080"));
                    tv.setBackgroundResource(R.drawable.shape_white_stroke_gray_radius_5);
                }
                tv.setText((CharSequence) item);
            }
        };
        rv.setAdapter(adapter);
        // Clicks do nothing until setOnItemClickListener has supplied a listener.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectListener != null) {
                selectedIndex = position;
                // Rebinds every row so the old tab loses its highlight and the new one gains it.
                adapter.notifyDataSetChanged();
                GameRecordActivity activity = (GameRecordActivity) ((SwitchCallbackListener) selectListener).getTarget();
                // Adjust type for specific positions
                if (2 == position) {
                    activity.selectedType = 3;
                } else if (3 == position) {
                    activity.selectedType = 2;
                } else {
                    activity.selectedType = position;
                }
                // dateOptions is indexed by the same tab position, so it needs at least as many
                // entries as there are tabs.
                activity.selectedDate = (String) activity.dateOptions.get(position);
                activity.loadHistory();
            }
        });
    }

    @Override
    public void dismiss() {
        // The window is closed first; the label update below only happens when a dismiss listener
        // was set.
        super.dismiss();
        if (dismissListener != null) {
            GameRecordRefreshListener listener = (GameRecordRefreshListener) dismissListener;
            GameRecordActivity activity = listener.activity;
            Drawable drawable;
            drawable = activity.getResources().getDrawable(R.drawable.right_arrowa);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
            // icon draws with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.dateFilterText.setText(activity.selectedDate);
            // Set the compound drawable for the text view
            activity.dateFilterText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    // --- Listener Interfaces ---
    public interface SelectListener {
    }

    public DismissListener dismissListener;
    public interface DismissListener {
    }

    public void setOnDismissClickListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnItemClickListener(SelectListener listener) {
        this.selectListener = listener;
    }

}
