// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central):
// where one tab title sits in the navigator, written from its callers in this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
