/** Stand-in for MeiHu's IBeautyEffectListener (not served here). */
package com.meihu.beauty.interfaces;

public interface IBeautyEffectListener {

    void onFilterChanged(int filterResId);

    void onMeiYanChanged(int meiBai, boolean meiBaiChanged, int moPi, boolean moPiChanged, int hongRun, boolean hongRunChanged);

    boolean isFilterEnable();

    boolean isTieZhiEnable();
}
