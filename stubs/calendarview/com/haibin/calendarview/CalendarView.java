/** Stand-in for haibin's CalendarView (not served here): a FrameLayout showing the framework's month
 *  calendar, which reports the day a person picks. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView month;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month = new android.widget.CalendarView(context);
        addView(month, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only taps are reported here, always with isClick true, and onCalendarOutOfRange is never
     * called. haibin's view also reports days reached by scrolling, with isClick false.
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        month.setOnDateChangeListener((view, year, monthOfYear, dayOfMonth) ->
                listener.onCalendarSelect(new Calendar(year, monthOfYear + 1, dayOfMonth), true));
    }

    public void scrollToCurrent() {
        month.setDate(System.currentTimeMillis());
    }
}
