/*
 * Shows a month calendar and the notes stored for the selected day, and lets the user add a note
 * to that day. initView sets up the list, shows today, then registers the select listener. Each
 * selection goes through setSelectDay, which updates the toolbar texts, recomputes dayId and calls
 * initData to query ObjectBox again. The list is cleared and refilled in place, never replaced,
 * because the adapter was built with it. Saving a note stores it under the current dayId and
 * reloads the same way.
 */
package com.syravan.module.ui.localshell.localapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.ui.localshell.adapter.LocalNotesAdapter;
import com.syravan.module.ui.localshell.bean.LocalNotesBean;
import com.syravan.module.ui.localshell.bean.LocalNotesBean_;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.DateUtils;
import com.syravan.module.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地日历：选中的日期及当天记下的笔记，点击笔记栏记一条新笔记
 */
@SuppressLint("NonConstantResourceId")
public class LocalCalendarFragment extends BaseFragment {

    @BindView(R.id.fragment_local_calendar_calendarView)
    CalendarView calendarView;
    @BindView(R.id.local_calendar_linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.fragment_calendar_rcy)
    SCRecyclerView fragment_calendar_rcy;
    @BindView(R.id.fragment_calendar_title)
    TextView fragment_calendar_title;
    /**
     * 0 月日，1 年，2 农历，3 回到今天按钮上的日
     */
    @BindViews({R.id.fragment_local_calendar_tool_month_day, R.id.fragment_local_calendar_tool_year,
            R.id.fragment_local_calendar_tool_lunar, R.id.fragment_local_calendar_tool_current_day})
    List<TextView> toolbarText;

    /**
     * Refilled by initData on every reload. The field is final, so the adapter keeps the same list
     * object throughout.
     */
    private final List<LocalNotesBean> list = new ArrayList<>();
    private LocalNotesAdapter adapter;
    /**
     * 选中的日期，yyyyMMdd
     */
    private int dayId;

    @Override
    public int initContentView() {
        return R.layout.fragment_local_calendar;
    }

    @Override
    public void initView() {
        setupRecyclerView(fragment_calendar_rcy, 1, 0);
        // Pull-to-refresh and load-more are off because a day's notes come back from a single
        // query.
        fragment_calendar_rcy.setPullRefreshEnabled(false);
        fragment_calendar_rcy.setLoadingMoreEnabled(false);
        adapter = new LocalNotesAdapter(activity, list);
        fragment_calendar_rcy.setAdapter(adapter);
        // 先显示今天，选中日期后由监听更新
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = today.get(java.util.Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12, the form setSelectDay uses for
        // its text and for dayId.
        int month = today.get(java.util.Calendar.MONTH) + 1;
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);
        toolbarText.get(3).setText(String.valueOf(day));
        // No lunar text is at hand for today here, so this first call leaves that toolbar field
        // blank.
        setSelectDay(year, month, day, "");
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Every selection reloads that day's notes, whether or not it came from a click,
                // because isClick is ignored.
                setSelectDay(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getLunar());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setSelectDay(int year, int month, int day, String lunar) {
        toolbarText.get(0).setText(month + "月" + day + "日");
        toolbarText.get(1).setText(String.valueOf(year));
        toolbarText.get(2).setText(lunar);
        // Packs the day as yyyyMMdd. For example, 1999, 12, 31 gives 19990000 + 1200 + 31 =
        // 19991231. Month and day stay below 100, so the parts never overlap.
        dayId = year * 10000 + month * 100 + day;
        initData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        list.clear();
        // Runs on the calling thread and fetches every note whose day_id equals dayId. An empty
        // result leaves the list empty and sets the title count to 0.
        list.addAll(BWNApplicationLike.applicationLike.getBoxStore().boxFor(LocalNotesBean.class)
                .query().equal(LocalNotesBean_.day_id, dayId).build().find());
        // A full refresh, since the whole list content has been replaced.
        adapter.notifyDataSetChanged();
        fragment_calendar_title.setText("当日笔记（" + list.size() + "）");
    }

    /**
     * 记一条当天的笔记
     */
    @OnClick(R.id.local_calendar_linearLayout)
    public void onClick(View view) {
        // Inflated with no parent because the AlertDialog hosts this view.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_local_notes, null);
        EditText titleEdit = dialogView.findViewById(R.id.dialog_local_notes_title);
        EditText contentEdit = dialogView.findViewById(R.id.dialog_local_notes_content);
        EditText fromEdit = dialogView.findViewById(R.id.dialog_local_notes_from);
        new AlertDialog.Builder(activity)
                .setTitle("记笔记")
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    // Trimmed first, so whitespace-only content counts as empty and is refused.
                    // Title and source may be left empty.
                    String content = contentEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        MyToash.ToashError(activity, "笔记内容不能为空");
                        return;
                    }
                    LocalNotesBean notesBean = new LocalNotesBean();
                    // The current time in milliseconds serves as the note's id and, two lines
                    // down, as the source of notesTime.
                    notesBean.book_id = System.currentTimeMillis();
                    notesBean.notesTitle = titleEdit.getText().toString().trim();
                    notesBean.notesContent = content;
                    notesBean.frombookTitle = fromEdit.getText().toString().trim();
                    notesBean.notesTime = DateUtils.getDateString(notesBean.book_id, "yyyy-MM-dd HH:mm");
                    // Uses the day selected in the calendar, which may not be today, while
                    // notesTime records when the note was actually written.
                    notesBean.day_id = dayId;
                    ObjectBoxUtils.addData(notesBean, LocalNotesBean.class);
                    // Queries again so the new note and the updated count appear at once.
                    initData();
                })
                .show();
    }

    /**
     * 回到今天
     */
    @OnClick(R.id.fragment_local_calendar_tool_current)
    public void onLocalCalendarClick(View view) {
        // Moves the calendar back to the current date. toolbarText slot 3 already shows today's
        // day number, set in initView.
        calendarView.scrollToCurrent();
    }

    @Override
    public void initInfo(String json) {

    }
}
