package com.live.fox.ui.usdthome.agent;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.fox.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Keeps a reference to the AgentActivity it was created with. It gives the tab strip one title
 * per page of the activity's pager; tapping a title shows that page.
 */
public final class AgentActivityHolder extends CommonNavigatorAdapter {
    public final AgentActivity activity;

    public AgentActivityHolder(AgentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabTitleView title = new TabTitleView(context);
        title.setText(context.getString(index == 0 ? R.string.hzdaili : R.string.agent_invite));
        title.setOnClickListener(v -> activity.viewPager.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /** A tab title: dark while its page is shown, grey otherwise. */
    public static final class TabTitleView extends AppCompatTextView implements IPagerTitleView {
        public TabTitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(15);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setTextColor(Color.parseColor("#333333"));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(Color.parseColor("#ACAFB0"));
        }
    }
}
