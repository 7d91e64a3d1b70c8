/*
 * Resolves color attributes against the current theme of a given Context, so callers get colors
 * that follow whichever theme is applied, and adds two recoloring helpers. Each getter builds a
 * fresh TypedValue, resolves one attribute following references and returns its data field;
 * getAlphaColor rewrites the alpha byte of an ARGB int, and setTintColor applies one color to an
 * ImageView in every state.
 */
package com.syravan.module.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syravan.module.R;

/**
 * 所有颜色
 */
public class ColorsUtil {
    /**
     * All getters share this pattern; the boolean result of resolveAttribute is ignored, so an
     * attribute missing from the theme is not reported and the fresh TypedValue's data is returned
     * as it stands.
     */
    public static int getComfitBgColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows references, such as one to a color resource, down to the final
        // value.
        context.getTheme().resolveAttribute(R.attr.first_comfit_bg, value, true);
        // data holds a packed ARGB color only when the attribute resolves to a plain color; other
        // types return their raw data.
        return value.data;
    }

    public static int getComfitTextBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.first_comfit_text_bg, value, true);
        return value.data;
    }

    public static int getInviteCarouselColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.invite_carousel_bg, value, true);
        return value.data;
    }

    public static int getLoginBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.login_btn_bg, value, true);
        return value.data;
    }

    public static int getPayBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.pay_bg_color, value, true);
        return value.data;
    }

    public static int getPayTextColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.pay_text, value, true);
        return value.data;
    }

    public static int getPayTitleColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.pay_title, value, true);
        return value.data;
    }

    public static int getPayChooseLineBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.pay_choose_line, value, true);
        return value.data;
    }

    public static int getPayNoChooseLineBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.pay_no_choose_line, value, true);
        return value.data;
    }

    /**
     * Reads the answer_error_bg_color attribute, not an attribute named after the method.
     */
    public static int getAppLineErrorBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.answer_error_bg_color, value, true);
        return value.data;
    }

    public static int getAppLineCorrectBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.answer_correct_bg_color, value, true);
        return value.data;
    }

    public static int getAppBackGroundColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.app_back_ground_color, value, true);
        return value.data;
    }

    public static int getFontWhiteOrBlackColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.font_white_or_black, value, true);
        return value.data;
    }

    public static int getAppAdBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.app_ad_bg, value, true);
        return value.data;
    }

    public static int getAppLineBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.app_line_bg, value, true);
        return value.data;
    }

    public static int getAppBgWhiteOrBlackColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.app_bg_white_or_black, value, true);
        return value.data;
    }

    public static int getShelfDeleteColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.shelf_delete_ground_color, value, true);
        return value.data;
    }

    public static int getSearchBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.search_bg_color, value, true);
        return value.data;
    }

    public static int getAudioProgressBgColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.audio_progress_layout_bg, value, true);
        return value.data;
    }

    /**
     * Returns color with its alpha replaced by alpha scaled from 0..1 to 0..255; the fraction is
     * truncated, not rounded, so alpha 0.5 gives 127 and 0xFF336699 becomes 0x7F336699.
     */
    public static int getAlphaColor(float alpha, int color) {
        int alp = (int) (alpha * 255);
        // Clamps out-of-range input: 1.5 gives 382, held at 255, and -0.2 gives -51, held at 0.
        alp = Math.min(255, Math.max(0, alp));
        // Clearing the old alpha byte lets the addition below act like a bitwise OR; a result with
        // alpha 128 or more is a negative int, as usual for ARGB.
        color = color & 0xFFFFFF;
        color += alp << 24;
        return color;
    }

    /**
     * ColorStateList.valueOf applies the same color in every view state, replacing any tint list
     * the view had.
     */
    public static void setTintColor(ImageView imageView, int color){
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }

}
