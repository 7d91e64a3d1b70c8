/*
 * Holds one laid-out display line of reader text: its position, its height, paragraph-start and
 * paragraph-end flags, and the ShowChar list that makes up the line.
 */
package com.syravan.module.ui.read.readertextselect;

import java.util.List;

public class ShowLine {
    public int lingHeight;  //显示行高
    public float leftPosition;
    public float topPosition;

    public float rightPosition;
    public float buttonPosition;//距离底部的距离

    //真实点选位置
    public float buttonPosition_real;

    //第一个/最后一个不是空字符的字
    public ShowChar firstNoEmptyChar;
    public ShowChar lastNoEmptyChar;

    public boolean IsParaStart; //是否是段落开始
    public boolean IsParaEnd;//是否是段落结束

    /**
     * Stays null until the chars are filled in; getLineData treats null and an empty list the same
     * way.
     */
    public List<ShowChar> CharsData = null;
    public String text;


    /**
     * Builds the text by appending each ShowChar's chardata in list order; it returns an empty
     * string when CharsData is null or empty, and never returns null.
     */
    public String getLineData() {
        String str = "";
        if (null != CharsData && CharsData.size() != 0) {
            for (ShowChar showLine : CharsData) {
                str += showLine.chardata;
            }
        }
        return str;
    }


}
