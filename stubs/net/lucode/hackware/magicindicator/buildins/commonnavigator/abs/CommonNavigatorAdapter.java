// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves:
// gives a CommonNavigator its number of tabs, a title view per tab and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * MagicIndicator's own adapter also has notifyDataSetChanged, which this one lacks.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
