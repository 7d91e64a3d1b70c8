/*
 * Holds the fixed table of chat emoticon names, each a bracketed word such as [微笑], mapped to a
 * drawable resource. The table is filled once when the class loads and is never changed
 * afterwards. getFaceList feeds a picker in table order, and getFaceImageRes turns a name found in
 * message text back into an image, which ImTextRender uses for rendering.
 */
package com.syravan.module.ui.utils;

import com.syravan.module.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天表情：表情名称和图片资源
 */
public class FaceUtil {

    /**
     * LinkedHashMap keeps insertion order, so the order of the put calls below is the order
     * getFaceList returns; reordering these lines reorders the list. Keys include the brackets,
     * matching exactly what ImTextRender's pattern captures as a whole match.
     */
    private static final Map<String, Integer> FACE_MAP = new LinkedHashMap<>();

    static {
        FACE_MAP.put("[微笑]", R.mipmap.face_01);
        FACE_MAP.put("[撇嘴]", R.mipmap.face_02);
        FACE_MAP.put("[色]", R.mipmap.face_03);
        FACE_MAP.put("[发呆]", R.mipmap.face_04);
        FACE_MAP.put("[得意]", R.mipmap.face_05);
        FACE_MAP.put("[流泪]", R.mipmap.face_06);
        FACE_MAP.put("[害羞]", R.mipmap.face_07);
        FACE_MAP.put("[闭嘴]", R.mipmap.face_08);
        FACE_MAP.put("[睡]", R.mipmap.face_09);
        FACE_MAP.put("[大哭]", R.mipmap.face_10);
        FACE_MAP.put("[尴尬]", R.mipmap.face_11);
        FACE_MAP.put("[发怒]", R.mipmap.face_12);
        FACE_MAP.put("[调皮]", R.mipmap.face_13);
        FACE_MAP.put("[呲牙]", R.mipmap.face_14);
        FACE_MAP.put("[惊讶]", R.mipmap.face_15);
        FACE_MAP.put("[难过]", R.mipmap.face_16);
        FACE_MAP.put("[酷]", R.mipmap.face_17);
        FACE_MAP.put("[冷汗]", R.mipmap.face_18);
        FACE_MAP.put("[抓狂]", R.mipmap.face_19);
        FACE_MAP.put("[吐]", R.mipmap.face_20);
        FACE_MAP.put("[偷笑]", R.mipmap.face_21);
        FACE_MAP.put("[愉快]", R.mipmap.face_22);
        FACE_MAP.put("[白眼]", R.mipmap.face_23);
        FACE_MAP.put("[傲慢]", R.mipmap.face_24);
        FACE_MAP.put("[饥饿]", R.mipmap.face_25);
        FACE_MAP.put("[困]", R.mipmap.face_26);
        FACE_MAP.put("[惊恐]", R.mipmap.face_27);
        FACE_MAP.put("[流汗]", R.mipmap.face_28);
        FACE_MAP.put("[憨笑]", R.mipmap.face_29);
        FACE_MAP.put("[悠闲]", R.mipmap.face_30);
        FACE_MAP.put("[奋斗]", R.mipmap.face_31);
        FACE_MAP.put("[咒骂]", R.mipmap.face_32);
        FACE_MAP.put("[疑问]", R.mipmap.face_33);
        FACE_MAP.put("[嘘]", R.mipmap.face_34);
        FACE_MAP.put("[晕]", R.mipmap.face_35);
        FACE_MAP.put("[疯了]", R.mipmap.face_36);
        FACE_MAP.put("[衰]", R.mipmap.face_37);
        FACE_MAP.put("[骷髅]", R.mipmap.face_38);
        FACE_MAP.put("[敲打]", R.mipmap.face_39);
        FACE_MAP.put("[再见]", R.mipmap.face_40);
    }

    /**
     * 全部表情名称，按显示顺序
     */
    public static List<String> getFaceList() {
        // Returns a fresh copy on each call, so a caller that sorts or trims its list leaves the
        // table untouched.
        return new ArrayList<>(FACE_MAP.keySet());
    }

    /**
     * 表情名称对应的图片，不是表情时返回 0
     */
    public static int getFaceImageRes(String name) {
        // Unknown names and null both miss the map, and 0 is the sentinel that callers test before
        // loading a drawable.
        Integer res = FACE_MAP.get(name);
        return res == null ? 0 : res;
    }
}
