/*
 * Reader colour themes: each constant bundles three colour resource IDs, for the page background,
 * the text and dialog backgrounds, and the getters return them. All themes are given the same way,
 * and NIGHT is just another constant with its own set of three resources.
 */
package com.syravan.module.ui.read.page;

import androidx.annotation.ColorRes;

import com.syravan.module.R;

/**
 * 页面的显示样式
 */

public enum PageStyle {

    BG_0(R.color.read_bg_default, R.color.read_font_default, R.color.read_dialog_bg_default),
    BG_1(R.color.read_bg_1, R.color.read_font_1,R.color.read_dialog_bg_1),
    BG_2(R.color.read_bg_2, R.color.read_font_2,R.color.read_dialog_bg_2),
    BG_3(R.color.read_bg_3, R.color.read_font_3,R.color.read_dialog_bg_3),
    BG_4(R.color.read_bg_4, R.color.read_font_4,R.color.read_dialog_bg_4),
    BG_7(R.color.read_bg_7, R.color.read_font_7,R.color.read_dialog_bg_7),
    NIGHT(R.color.read_bg_8, R.color.read_font_8,R.color.read_dialog_bg_8);

    private int bgColor;

    private int fontColor;

    private int dialogColor;
    /**
     * These are resource IDs, not colour values, so callers must resolve them against a context
     * before drawing.
     */
    PageStyle(@ColorRes int bgColor, @ColorRes int fontColor,@ColorRes int dialogColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.dialogColor = dialogColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getDialogColor() {
        return dialogColor;
    }

    public int getFontColor() {
        return fontColor;
    }
}
