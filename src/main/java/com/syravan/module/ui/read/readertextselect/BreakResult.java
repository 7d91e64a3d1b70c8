/*
 * Result of breaking one line: the character count that fits, whether the line is full, and those
 * characters.
 */
package com.syravan.module.ui.read.readertextselect;

import java.util.List;

/**
 * 一行文字的断行结果
 */
public class BreakResult {
    public int ChartNums = 0;//本行放下的字数
    public boolean IsFullLine = false;//本行是否已满
    public List<ShowChar> showChars = null;//本行的字
}
