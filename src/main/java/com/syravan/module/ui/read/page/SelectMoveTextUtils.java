/*
 * Tracks a long-press selection as two characters: a start fixed at the press and an end that
 * follows the finger. The selected characters are every ShowChar whose Index lies between the two,
 * inclusive, taken from the line list given to startSelect. PageView calls startSelect, then
 * moveSelect on drags, draw while selecting, getSelectRect to place the action layout, and clear
 * on cancel.
 */
package com.syravan.module.ui.read.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.syravan.module.ui.read.readertextselect.ShowChar;
import com.syravan.module.ui.read.readertextselect.ShowLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按选择文字：记录选中的字，画出选中的背景，取出选中的文字
 */
public class SelectMoveTextUtils {

    private final Paint selectPaint;
    private List<ShowLine> showLines = new ArrayList<>();
    private ShowChar startChar;
    private ShowChar endChar;

    public SelectMoveTextUtils(int color) {
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(color);
    }

    /**
     * 长按开始选择，返回是否按在文字上
     */
    boolean startSelect(List<ShowLine> lines, float x, float y) {
        // The line list is replaced even when the press misses, so later calls use the current
        // page.
        showLines = lines;
        // Starting needs an exact hit on a character box; a press on blank space returns false and
        // PageView does not enter selection.
        ShowChar showChar = findChar(x, y, false);
        if (showChar == null) {
            clear();
            return false;
        }
        startChar = showChar;
        endChar = showChar;
        return true;
    }

    /**
     * 手指移动时改变选择的结尾
     */
    void moveSelect(float x, float y) {
        if (startChar == null) {
            return;
        }
        // Moving uses nearest mode, so dragging into a row's margin snaps to that row's edge
        // character, while moving outside every row leaves the end unchanged.
        ShowChar showChar = findChar(x, y, true);
        if (showChar != null) {
            endChar = showChar;
        }
    }

    boolean isSelecting() {
        return startChar != null;
    }

    void clear() {
        startChar = null;
        endChar = null;
    }

    /**
     * 选中部分的范围
     */
    RectF getSelectRect() {
        // The union of every selected character box; null when nothing is selected. A selection
        // over two rows gives one box from the top of the first row to the bottom of the second.
        RectF rect = null;
        for (ShowChar showChar : getSelectChars()) {
            RectF charRect = new RectF(showChar.leftPosition, showChar.topPosition, showChar.rightPosition, showChar.bottomPosition);
            if (rect == null) {
                rect = charRect;
            } else {
                rect.union(charRect);
            }
        }
        return rect;
    }

    void draw(Canvas canvas) {
        for (ShowChar showChar : getSelectChars()) {
            canvas.drawRect(showChar.leftPosition, showChar.topPosition, showChar.rightPosition, showChar.bottomPosition, selectPaint);
        }
    }

    /**
     * 选中的文字
     */
    public String getSelectText() {
        StringBuilder builder = new StringBuilder();
        for (ShowChar showChar : getSelectChars()) {
            builder.append(showChar.chardata);
        }
        return builder.toString();
    }

    private List<ShowChar> getSelectChars() {
        List<ShowChar> chars = new ArrayList<>();
        if (startChar == null || endChar == null) {
            return chars;
        }
        // min/max lets the user drag backwards; a start of 12 and an end of 5 select indexes 5
        // through 12.
        int start = Math.min(startChar.Index, endChar.Index);
        int end = Math.max(startChar.Index, endChar.Index);
        for (ShowLine line : showLines) {
            for (ShowChar showChar : line.CharsData) {
                if (showChar.Index >= start && showChar.Index <= end) {
                    chars.add(showChar);
                }
            }
        }
        return chars;
    }

    /**
     * 找到位置上的字，nearest 为 true 时找同一行最近的字
     */
    private ShowChar findChar(float x, float y, boolean nearest) {
        for (ShowLine line : showLines) {
            // A row matches when y lies between topPosition and buttonPosition_real, inclusive;
            // rows with no characters are skipped.
            if (y < line.topPosition || y > line.buttonPosition_real || line.CharsData.isEmpty()) {
                continue;
            }
            for (ShowChar showChar : line.CharsData) {
                if (x >= showChar.leftPosition && x <= showChar.rightPosition) {
                    return showChar;
                }
            }
            if (nearest) {
                // An x left of the row start gives the first non-empty character; any other miss,
                // including a gap between characters, gives the last one.
                return x < line.leftPosition ? line.firstNoEmptyChar : line.lastNoEmptyChar;
            }
        }
        return null;
    }
}
