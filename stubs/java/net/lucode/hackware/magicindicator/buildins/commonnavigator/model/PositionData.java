// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): where a title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** A title's bounds and its content's (e.g. text's) bounds, in the navigator's coordinates. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
