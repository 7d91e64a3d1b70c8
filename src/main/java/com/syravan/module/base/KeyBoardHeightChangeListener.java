/*
 * Interface for screens that react to the soft keyboard's height and report whether it is shown.
 */
package com.syravan.module.base;

/**
 * A screen that follows the soft keyboard (chat rooms).
 */
public interface KeyBoardHeightChangeListener {

    /**
     * @param boardHeight 屏幕高度
     * @param keyHeight   键盘高度，0 表示键盘收起
     */
    void onKeyBoardHeightChanged(int boardHeight, int keyHeight);

    boolean isSoftInputShowed();
}
