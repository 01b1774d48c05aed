/*
 * Switches the bet grid of FishShrimpCrabDialogFragment to the tab whose index is stored in the
 * checked button's tag. It sets currentTab, stamps each of that tab's items with the tab title and
 * replaces the adapter's rows. It then applies the tab's span count and spacing to the layout
 * manager and spacing holder given at construction.
 */
package lottery.dialog;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.FMinuteAdapter;
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment;

public final class BetTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final GridLayoutManager layoutManager;
    public final FMinuteAdapter.Spacing spacingHolder;
    public final FishShrimpCrabDialogFragment fragment;

    public BetTabCheckedListener(FishShrimpCrabDialogFragment fragment, GridLayoutManager layoutManager, FMinuteAdapter.Spacing spacingHolder) {
        this.layoutManager = layoutManager;
        this.spacingHolder = spacingHolder;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        fragment.minuteAdapter.getData().clear();
        // The tag must parse as an integer that is a valid index into tabs.
        int tag = Integer.parseInt(radioGroup.findViewById(i).getTag().toString());
        fragment.currentTab = fragment.tabs.get(tag);
        for (MinuteTabItem item : fragment.currentTab.getBetItems()) {
            item.setType_text_show(fragment.currentTab.getTabTitle());
        }
        fragment.minuteAdapter.getData().addAll(fragment.currentTab.getBetItems());
        int spanCount = fragment.currentTab.getSpanCount();
        layoutManager.setSpanCount(spanCount);

        int space = fragment.currentTab.getSpace();
        // The holder is changed in place, so anything sharing this same instance sees the new
        // spacing on the next layout.
        spacingHolder.space = space;

        FMinuteAdapter minuteAdapter = fragment.minuteAdapter;
        minuteAdapter.selectedTab = tag;
        // The data, span, spacing and selectedTab changes all happen before this single full
        // rebind.
        minuteAdapter.notifyDataSetChanged();
    }
}
