/*
 * Edits a list of city names passed comma-separated in the "noshow_city" extra, shown in centred
 * flex rows. The top-bar text opens an AddressPicker whose picked city is added to the list. The
 * submit button joins the list back with commas and sends it to "anuser/noshowcity". On success
 * the screen closes and RefreshMine(3) and LockEvent(42) are posted.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.NoShowCityAdapter;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class NoShowCityActivity extends BaseActivity {

    @BindView(R.id.activity_noshow_city_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;
    @BindView(R.id.activity_after_sales_select_tv_submit)
    TextView activity_after_sales_select_tv_submit;

    private NoShowCityAdapter noShowCityAdapter;

    /**
     * City names that sumbit joins; NoShowCityAdapter is built over it in initView.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int initContentView() {
        mShowTitleBar = true;
        mShowBackButton = false;
        return R.layout.activity_noshow_city;
    }

    @Override
    public void initView() {
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setVisibility(View.VISIBLE);
        public_sns_topbar_right_tv.setText(LanguageUtil.getString(R.string.add_city));
        // The title comes from the "title" extra.
        mTitleTv.setText(getIntent().getStringExtra("title"));

        String noShowCity = getIntent().getStringExtra("noshow_city");
        // A missing or empty extra leaves the list empty. String.split drops trailing empty
        // strings, so "A,B," gives [A, B], but "A,,B" keeps an empty middle entry.
        if (!TextUtils.isEmpty(noShowCity)) {
            String[] citys = noShowCity.split(",");
            list.addAll(Arrays.asList(citys));
        }

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        mRecyclerView.setLayoutManager(layoutManager);
        noShowCityAdapter = new NoShowCityAdapter(this, list);
        mRecyclerView.setAdapter(noShowCityAdapter);

        activity_after_sales_select_tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sumbit();
            }
        });
    }

    private void sumbit() {
        // Joins with commas and no trailing comma; for example [A, B, C] gives "A,B,C", and an
        // empty list sends an empty string.
        String city = "";
        for (int j = 0; j < list.size(); j++) {
            city += list.get(j);
            if (j < list.size() - 1) {
                city += ",";
            }
        }
        mParams = new ReaderParams(mContext);
        mParams.putExtraParams("city", city);
        WaitDialogUtils.showDialog(mContext, 1);
        HttpUtils.getInstance().sendRequestRequestParams(mContext,
                "anuser/noshowcity", mParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        WaitDialogUtils.dismissDialog();
                        ToastUtil.show(ex);
                    }

                    @Override
                    public void onResponse(String json) {
                        WaitDialogUtils.dismissDialog();
                        // Both events are posted only after a successful save.
                        finish();
                        EventBus.getDefault().post(new RefreshMine(3));
                        LockEvent event = new LockEvent(42);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick({R.id.public_sns_topbar_right_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.public_sns_topbar_right_tv) {
            AddressPicker picker = new AddressPicker(this);
            picker.setAddressMode(1);
            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    // Removing before adding moves a city that is already listed to the end
                    // instead of duplicating it; for example, picking A from [A, B] gives [B, A].
                    if (list.contains(city.getName())) {
                        list.remove(city.getName());
                    }
                    list.add(city.getName());
                    noShowCityAdapter.notifyDataSetChanged();
                }
            });
            picker.show();
        }
    }

    @Override
    public void onThemeChanged() {

    }
}
