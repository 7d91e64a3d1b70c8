/*
 * Loads an earnings-level summary from "Makemoney/makeInfo" and fills one screen with it: a header
 * background image, a level badge, a progress bar, next-level and current-earnings texts, and a
 * list of hyfy entries. initView shows the no-result placeholder first, sizes the header and
 * attaches the adapter over the shared list. initData sends only the base request parameters.
 * initInfo hides the placeholder once a non-empty reply arrives and binds every part of the screen
 * from the parsed bean.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.MakingMoneyBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyIncomeLevelInfoAdapter;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MyIncomeLevelFragment extends BaseFragment {

    @BindView(R.id.fragment_myincome_level_rv)
    RecyclerView fragment_myincome_level_rv;

    private MyIncomeLevelInfoAdapter adapter;

    @BindView(R.id.item_pay_gold_detail_month_tv)
    TextView item_pay_gold_detail_month_tv;



    @BindView(R.id.fragment_myincome_level_pb)
    ProgressBar fragment_myincome_level_pb;

    @BindView(R.id.fragment_myincome_level_nextnum)
    TextView fragment_myincome_level_nextnum;

    @BindView(R.id.fragment_myincome_level_current_earn)
    TextView fragment_myincome_level_current_earn;

    @BindView(R.id.fragment_myincome_level_rl_head)
    RelativeLayout fragment_myincome_level_rl_head;

    /**
     * Created at declaration, so it exists before initView hands it to the adapter. The adapter
     * keeps this same instance.
     */
    private List<MakingMoneyBean.Hyfy> list = new ArrayList<>();

    /**
     * Values 1 to 4 map to their own badge image. Any other value, including 0, negative values or
     * 5 and above, falls through to the lv5 image.
     */
    private void setLvBg(View view, int lv_id){
        switch (lv_id){
            case 1:
                view.setBackgroundResource(R.mipmap.lv1);
                break;
            case 2:
                view.setBackgroundResource(R.mipmap.lv2);
                break;
            case 3:
                view.setBackgroundResource(R.mipmap.lv3);
                break;
            case 4:
                view.setBackgroundResource(R.mipmap.lv4);
                break;
            default:
                view.setBackgroundResource(R.mipmap.lv5);
                break;
        }
    }



    @BindView(R.id.fragment_myincome_level_ns)
    View fragment_myincome_level_ns;


    @BindView(R.id.fragment_option_noresult_text)
    TextView noResult;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;

    private void setNoResult(boolean isShow) {
        if (isShow) {
            noResultLayout.setVisibility(View.VISIBLE);
            // The placeholder text is set each time it is shown, from the localized string
            // resource.
            noResult.setText(LanguageUtil.getString(context, R.string.app_noresult));
        } else {
            noResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView() {
        // The event-bus flag is set in the same call that supplies the layout id.
        needEventBus = true;
        return R.layout.fragment_myincome_level;
    }

    @Override
    public void initData() {
        // No extra parameters are added, so the reply depends only on what ReaderParams puts in by
        // default.
        params = new ReaderParams(context);
        HttpUtils.getInstance().sendRequestRequestParams(context, "Makemoney/makeInfo", params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {

        // A null or empty reply returns early, and the placeholder shown by initView stays
        // visible.
        if(json == null || json.isEmpty()){
            return;
        }

        // The placeholder is hidden and the content view shown before parsing, so both change
        // together for any non-empty reply.
        setNoResult(false);
        fragment_myincome_level_ns.setVisibility(View.VISIBLE);





        MakingMoneyBean makingMoneyBean = gson.fromJson(json, MakingMoneyBean.class);






        // Loads the top image into the header as its background, not into an ImageView.
        MyGlide.glideBg(context, makingMoneyBean.top.bg.icon, fragment_myincome_level_rl_head);

        // Entries are appended to the list the adapter already holds, so notifyDataSetChanged is
        // enough to show them.
        list.addAll(makingMoneyBean.hyfy);
        adapter.notifyDataSetChanged();


        fragment_myincome_level_nextnum.setText(String.format(LanguageUtil.getString(context, R.string.reduce_recode),makingMoneyBean.top.lvInfo.nextNum));
        // The bar's maximum is endNum and its progress is starnum. For example, endNum 1000 and
        // starnum 250 show a quarter-filled bar.
        fragment_myincome_level_pb.setMax(makingMoneyBean.top.lvInfo.endNum);
        fragment_myincome_level_pb.setProgress(makingMoneyBean.top.lvInfo.starnum);


        fragment_myincome_level_current_earn.setText(String.format(LanguageUtil.getString(context, R.string.current_earn), makingMoneyBean.top.totalMoney));

        // The badge view gets its background from lv_id through setLvBg, so any unknown level
        // shows the lv5 image.
        setLvBg(item_pay_gold_detail_month_tv, makingMoneyBean.top.lvInfo.lv_id);

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {

    }


    @Override
    public void initView() {


        // The screen starts on the placeholder until initInfo has data to show.
        setNoResult(true);

        // header keeps a 690:200 aspect ratio at screen width minus 30dp
        ViewGroup.LayoutParams layoutParams = fragment_myincome_level_rl_head.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(context).getScreenWidth()-ImageUtil.dp2px(context, 30);
        // The multiplication comes before the division to keep precision. For example, a 1080px
        // screen at density 3 gives a width of 1080-90=990 and a height of 990*200/690=286.
        // Dividing first would give 990/690=1, and so a height of 200.
        layoutParams.height = layoutParams.width*200/690;
        fragment_myincome_level_rl_head.setLayoutParams(layoutParams);

        // The adapter wraps the list field itself, which initInfo later appends to.
        adapter = new MyIncomeLevelInfoAdapter(list, context);
        fragment_myincome_level_rv.setLayoutManager(new LinearLayoutManager(context));
        fragment_myincome_level_rv.setAdapter(adapter);


    }


    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }
}
