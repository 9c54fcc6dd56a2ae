// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves:
// the indicator (a View) under the tab titles, moved with the pages.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * MagicIndicator's own interface also has onPageSelected and onPageScrollStateChanged.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** the bounds of each tab title in the navigator */
    void onPositionDataProvide(List<Rect> titleBounds);
}
