package indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Hands the pager's scroll, selection and state changes to the tab strip, so the selected tab
 * follows the page shown.
 */
public final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator magicIndicator;

    public IndicatorPageChangeListener(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }
}
