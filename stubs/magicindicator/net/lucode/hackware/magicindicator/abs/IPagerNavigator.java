// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central):
// what a MagicIndicator shows and forwards the pager's events to, written from its callers in this
// app.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator is put into its MagicIndicator. */
    void onAttachToMagicIndicator();
}
