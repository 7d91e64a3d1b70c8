/*
 * One laid-out character; SelectMoveTextUtils hit-tests its box and orders the selection by Index.
 */
package com.syravan.module.ui.read.readertextselect;

/**
 * 页面上显示的一个字，及其在页面上的位置
 */
public class ShowChar {
    public char chardata;//字符
    public float charWidth = 0;//字符宽度
    public int Index = 0;//在本页文字中的序号
    public boolean Selected = false;//是否被选中

    //字符四角的位置
    public float leftPosition;
    public float topPosition;
    public float rightPosition;
    public float bottomPosition;
}
