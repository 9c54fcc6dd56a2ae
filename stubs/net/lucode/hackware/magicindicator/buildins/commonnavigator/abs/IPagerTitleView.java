// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves:
// a tab title (a View) told when its page is selected, left or entered.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 while still selected, 1 when fully left */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent: 0 when not selected, 1 when fully entered */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
