/*
 * Shows a paged list of share-income records, with an invite count, a running total and an
 * optional unlock tip. initView builds the list, the adapter and the empty-state view. initData
 * posts a request to "distribution/getIncomeList" using the inherited params, pageNum and
 * callback. initInfo parses the JSON reply into IncomeListBean, fills the header texts and appends
 * the page of records. The list and adapter made in initView are shared with initInfo and
 * onThemeChanged, so those two must not run before initView.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.IncomeListBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.ShareIncomeActivity;
import com.syravan.module.ui.adapter.IncomeAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ShareIncomeFragment extends BaseFragment {


    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;

    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    private IncomeAdapter optionAdapter;
    private List<IncomeListBean.DataDTO> optionBeenList;
    private PopupWindow mPopupWindow;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResult;
    @BindView(R.id.fragment_glodrecord_totalglod_tv)
    TextView fragment_glodrecord_totalglod_tv;
    @BindView(R.id.fragment_readhhistory_detial_tv)
    TextView fragment_readhhistory_detial_tv;
    public String rule_url;
    private String unit;
    /**
     * Sent to the server as "level". It stays 0 when the fragment is built with either of the
     * other constructors.
     */
    private int OPTION;

    @BindView(R.id.fragment_share_income_tip_tv)
    TextView fragment_share_income_tip_tv;
    @BindView(R.id.fargment_share_income_ll_tip)
    View fargment_share_income_ll_tip;
    /**
     * 0 hides the tip row in initView. 1 lets initInfo show the unlock text when more invites are
     * still needed.
     */
    private int type;
    private String rule_title;

    /**
     * Sent with every request as "lock". It is 0 unless the four-argument constructor sets it.
     */
    private int lock;

    /**
     * true hides the list and shows the empty-state block with the no-result text; false does the
     * reverse.
     */
    private void setNoResult(boolean rewardNumber) {

        if (rewardNumber) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
            noResult.setText(LanguageUtil.getString(context, R.string.app_noresult));
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ValidFragment")
    public ShareIncomeFragment(String unit) {
        this.unit = unit;
    }

    /**
     * The default constructor and the unit constructor leave OPTION, type and lock at 0 and
     * rule_title null.
     */
    public ShareIncomeFragment(int OPTION, int type, String rule_title, int lock) {
        this.OPTION = OPTION;
        this.type = type;
        this.rule_title = rule_title;
        this.lock = lock;
    }

    public ShareIncomeFragment() {
    }

    @Override
    public int initContentView() {
        this.needLoad = false;
        return R.layout.fragment_share_income;
    }

    @Override
    public void initData() {
        params = new ReaderParams(context);
        // Each request asks for 20 records from the inherited pageNum.
        params.putExtraParams("page_size", 20);
        params.putExtraParams("page_num", pageNum);
        params.putExtraParams("level", OPTION);
        params.putExtraParams("lock", lock);
        HttpUtils.getInstance().sendRequestRequestParams(context, "distribution/getIncomeList", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String t) {
        // A null or empty reply leaves the screen exactly as it was.
        if (t == null || t.isEmpty()) {
            return;
        }
        IncomeListBean bean = gson.fromJson(t, IncomeListBean.class);
        fragment_readhhistory_detial_tv.setText(" " + bean.getInvite_num() + "人");
        fragment_glodrecord_totalglod_tv.setText("累计收益：" +  bean.getTotalMoney());
        // Example: with type 1 and need_invite_num 3, the tip names 3 more shares, rule_title and
        // the total. In any other case the tip is hidden, and nothing here makes it visible again
        // on later pages.
        if( type== 1 && bean.getNeed_invite_num() >0){
            fragment_share_income_tip_tv.setText("再分享"+bean.getNeed_invite_num()+"人解锁("+rule_title+")可提现"+bean.getTotalMoney()+"金币");
        }else{
            fragment_share_income_tip_tv.setVisibility(View.GONE);
        }

        // On page 1 with data, the host activity is told to refresh and old rows are cleared
        // before the new ones are appended. The cast requires the host to be a
        // ShareIncomeActivity.
        if (bean.getCurrent_page() <= bean.getTotal() && !bean.getData().isEmpty()) {
            if (pageNum == 1) {
                ((ShareIncomeActivity) getActivity()).refreshData();
                optionBeenList.clear();
                optionAdapter.NoLinePosition = -1;
                recyclerView.setLoadingMoreEnabled(true);
            }
        }
        // Once the reported page reaches getTotal, for example page 3 with total 3, loading more
        // is switched off.
        if (bean.getCurrent_page() >= bean.getTotal()) {
            optionAdapter.NoLinePosition = optionBeenList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }
        optionBeenList.addAll(bean.getData());
        optionAdapter.notifyDataSetChanged();
        // Emptiness is checked after appending, so a first page with no rows shows the empty
        // state.
        if (optionBeenList.isEmpty())
            setNoResult(true);
        else
            setNoResult(false);



    }

    @Override
    public void initView() {
        if(type ==0){
            fargment_share_income_ll_tip.setVisibility(View.GONE);
        }else{
            fargment_share_income_ll_tip.setVisibility(View.VISIBLE);

        }
        setupRecyclerView(recyclerView, 1, 0);
        optionBeenList = new ArrayList<>();
        optionAdapter = new IncomeAdapter(optionBeenList, context);
        recyclerView.setAdapter(optionAdapter, true);
        // The fragment starts in the empty state until the first reply fills the list.
        setNoResult(true);
    }

    @OnClick({R.id.fragment_readhhistory_detial_tv,  R.id.fragment_option_noresult_try})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_readhhistory_detial_tv) {

        } else if (id == R.id.fragment_option_noresult_try) {

        }

    }

    //改变模式
    public void onThemeChanged() {
        // Background colours are read again for the current mode, and notifyDataSetChanged makes
        // the adapter redraw its rows in the new colours.
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        optionAdapter.notifyDataSetChanged();

    }


}
