// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): a
// tab title, told when its page is selected or left, written from its callers in this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
