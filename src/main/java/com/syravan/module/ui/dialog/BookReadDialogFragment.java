/*
 * Bottom dialog on the reading page with a reward tab and a monthly-ticket tab, each holding a
 * child fragment for the same book id in one container. initView shows only the tabs whose
 * switches are on, wires the tab and close clicks, then opens the first tab to show. showTab
 * colours the chosen tab and swaps the container to that tab's fragment, which is built on first
 * use and kept for later switches.
 */
package com.syravan.module.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.fragment.MonthTicketFragment;
import com.syravan.module.ui.fragment.RewardFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;

/**
 * 阅读页的打赏和月票，两个页签
 */
public class BookReadDialogFragment extends BaseDialogFragment {

    /**
     * Book the child fragments are built for; it stays 0 when the no-argument constructor is used.
     */
    private long bookId;
    /**
     * Tab the caller asks for; showTab overwrites it with the tab actually shown.
     */
    private boolean isReward;
    private TextView rewardTab;
    private TextView ticketTab;
    /**
     * Built the first time its tab is shown and then reused, so switching back and forth creates
     * no new child fragments.
     */
    private RewardFragment rewardFragment;
    private MonthTicketFragment monthTicketFragment;

    /**
     * Leaves bookId at 0 and isReward false; only the other constructor passes bottom gravity and
     * the activity to the base class.
     */
    public BookReadDialogFragment() {
    }

    public BookReadDialogFragment(FragmentActivity activity, long bookId, boolean isReward) {
        super(Gravity.BOTTOM, activity);
        this.bookId = bookId;
        this.isReward = isReward;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_book_read;
    }

    @Override
    public void initView() {
        View view = getView();
        view.findViewById(R.id.dialog_book_read_layout).setBackground(MyShape.setMyShapeRadiusWithBg(activity, 10, 10, 0, 0,
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        rewardTab = view.findViewById(R.id.dialog_book_read_reward);
        ticketTab = view.findViewById(R.id.dialog_book_read_ticket);
        // Any switch value other than 1 hides that tab.
        boolean hasReward = Constant.getRewardSwitch(activity) == 1;
        boolean hasTicket = Constant.getMonthlyTicket(activity) == 1;
        rewardTab.setVisibility(hasReward ? View.VISIBLE : View.GONE);
        ticketTab.setVisibility(hasTicket ? View.VISIBLE : View.GONE);
        rewardTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        ticketTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        view.findViewById(R.id.dialog_book_read_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Falls back to the other tab when the requested one is hidden. A reward request with
        // hasReward false gives showTab(false), and a ticket request with hasTicket false gives
        // showTab(true). With both switches off, a reward request ends on tickets and a ticket
        // request ends on reward.
        showTab(isReward ? hasReward : !hasTicket);
    }

    private void showTab(boolean isReward) {
        this.isReward = isReward;
        int mainColor = ContextCompat.getColor(activity, R.color.main_color);
        rewardTab.setTextColor(isReward ? mainColor : ColorsUtil.getFontWhiteOrBlackColor(activity));
        ticketTab.setTextColor(!isReward ? mainColor : ColorsUtil.getFontWhiteOrBlackColor(activity));
        Fragment fragment;
        if (isReward) {
            if (rewardFragment == null) {
                rewardFragment = new RewardFragment(bookId);
            }
            fragment = rewardFragment;
        } else {
            if (monthTicketFragment == null) {
                monthTicketFragment = new MonthTicketFragment(bookId);
            }
            fragment = monthTicketFragment;
        }
        // replace removes whatever was in the container, so only one tab's content is attached at
        // a time. commitAllowingStateLoss lets the switch go through even after the state was
        // saved.
        getChildFragmentManager().beginTransaction().replace(R.id.dialog_book_read_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
