/** Stand-in for MagicIndicator's IPagerIndicator (not served here): a view drawn under the titles, given
 *  the titles' bounds and the pager position. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * The library passes PositionData items, not Rects.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
