/*
 * Builds GradientDrawable backgrounds in code: solid rounded rectangles, per-corner radii,
 * outlined shapes and two-color linear gradients. Overloads that take a Context convert dp to px
 * through ImageUtil.dp2px, then either delegate to the px builders or set the same properties
 * themselves. Every call returns a new drawable instance.
 */
package com.syravan.module.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的圆角、描边、渐变背景
 * 以 Context 开头的方法圆角、描边按 dp 计算，其余按 px 计算
 */
public class MyShape {

    /**
     * 圆角纯色背景
     *
     * @param radius 圆角 px
     * @param color  颜色值
     */
    public static Drawable setMyshape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A single radius rounds all four corners equally, and 0 gives square corners.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * @param color 颜色字符串，如 "#80000000"
     */
    public static Drawable setMyshape(int radius, String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so only
        // #RRGGBB, #AARRGGBB or named colors belong here.
        return setMyshape(radius, Color.parseColor(color));
    }

    /**
     * 四个角分别设置圆角（px），顺序：左上、右上、右下、左下
     */
    public static Drawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes eight values, an x and a y radius per corner, in top-left,
        // top-right, bottom-right, bottom-left order. Each corner gets equal x and y, so it stays
        // circular.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 圆角（dp）纯色背景
     */
    public static Drawable setMyShape(Context context, int radius, int color) {
        // The radius is converted from dp first: at density 2, radius 8 gives 16.5, truncated to
        // 16 px.
        return setMyshape(ImageUtil.dp2px(context, radius), color);
    }

    /**
     * 圆角（dp）背景，颜色取当前主题的背景色
     */
    public static Drawable setMyShape(Context context, int radius) {
        return setMyShape(context, radius, ColorsUtil.getAppBgWhiteOrBlackColor(context));
    }

    /**
     * 四个角分别设置圆角（dp），顺序：左上、右上、右下、左下
     */
    public static Drawable setMyShapeRadiusWithBg(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        return setMyshape(ImageUtil.dp2px(context, topLeft), ImageUtil.dp2px(context, topRight),
                ImageUtil.dp2px(context, bottomRight), ImageUtil.dp2px(context, bottomLeft), color);
    }

    /**
     * 圆角描边背景，内部透明
     *
     * @param radius      圆角 dp
     * @param strokeWidth 描边宽度 dp
     * @param strokeColor 描边颜色
     */
    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor) {
        return setMyshapeStroke(context, radius, strokeWidth, strokeColor, Color.TRANSPARENT);
    }

    /**
     * 圆角描边背景
     *
     * @param radius      圆角 dp
     * @param strokeWidth 描边宽度 dp
     * @param strokeColor 描边颜色
     * @param fillColor   填充颜色
     */
    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ImageUtil.dp2px(context, radius));
        // Stroke width also goes through dp2px: at density 3, width 1 gives (int) 3.5 = 3 px.
        drawable.setStroke(ImageUtil.dp2px(context, strokeWidth), strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    public static Drawable setMyShapeStroke(Context context, int radius, int strokeWidth, int strokeColor) {
        // Same result as setMyshapeStroke with a transparent fill; only the capital S in the name
        // differs.
        return setMyshapeStroke(context, radius, strokeWidth, strokeColor, Color.TRANSPARENT);
    }

    public static Drawable setMyShapeStroke(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        // Calls the lower-case setMyshapeStroke, not itself, because Java method names are
        // case-sensitive.
        return setMyshapeStroke(context, radius, strokeWidth, strokeColor, fillColor);
    }

    /**
     * 双色渐变背景
     *
     * @param startColor 起始颜色
     * @param endColor   结束颜色
     * @param radius     圆角 px
     * @param angle      渐变方向：0 从左到右，90 从下到上，180 从右到左，270 从上到下
     */
    public static Drawable setGradient(int startColor, int endColor, int radius, int angle) {
        // The two colors run along the orientation chosen by getOrientation. The radius here is in
        // px, not dp.
        GradientDrawable drawable = new GradientDrawable(getOrientation(angle), new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 双色渐变背景，四个角分别设置圆角（dp），顺序：左上、右上、右下、左下
     */
    public static Drawable setGradient(Context context, int startColor, int endColor, int topLeft, int topRight,
                                       int bottomRight, int bottomLeft, int angle) {
        GradientDrawable drawable = new GradientDrawable(getOrientation(angle), new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        float tl = ImageUtil.dp2px(context, topLeft);
        float tr = ImageUtil.dp2px(context, topRight);
        float br = ImageUtil.dp2px(context, bottomRight);
        float bl = ImageUtil.dp2px(context, bottomLeft);
        // Each dp radius is converted to px and then used as both the x and y radius of its
        // corner.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }

    private static GradientDrawable.Orientation getOrientation(int angle) {
        // The double modulo maps any int into 0 to 359: -90 becomes 270 (top to bottom) and 450
        // becomes 90. Only multiples of 45 have a case. Any other angle, such as 30, falls back to
        // left-to-right, the same as 0.
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
