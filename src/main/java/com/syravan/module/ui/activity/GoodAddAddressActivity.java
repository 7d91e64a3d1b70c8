/*
 * Form for creating or editing a shipping address. initView takes an optional AddressBean from the
 * "Address" intent extra. When the bean is present, initView prefills every field and shows a
 * delete button in the top bar; otherwise the form starts empty in add mode. The save button
 * validates four fields in order and posts them to Shopaddress/add or Shopaddress/edit. The
 * top-bar button posts to Shopaddress/deladdress, and the city button opens a region picker that
 * writes into the city field. Each successful request posts RefreshAddress(true) on the EventBus
 * so the address list reloads, and then closes this screen.
 */
package com.syravan.module.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshAddress;
import com.syravan.module.model.AddressModel;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

public class GoodAddAddressActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRigth;
    @BindView(R.id.city)
    TextView mTvCity;
    @BindView(R.id.intro)
    EditText mEtIntro;
    @BindView(R.id.good_contacts)
    EditText mEtGoodConstacts;
    @BindView(R.id.mobile)
    EditText mEtMobile;
    @BindView(R.id.intro_num)
    TextView mIntroNum;
    /**
     * Marks the address as the default one; save sends it as is_default 1 when checked and 0
     * otherwise.
     */
    @BindView(R.id.activity_add_address_box)
    CheckBox mCb;
    /**
     * Null means add mode; non-null means this screen edits or deletes this address.
     */
    private AddressModel.AddressBean address;

    @Override
    public int initContentView() {
        showTopBar = true;
        titleResId = R.string.new_address_title;
        return R.layout.activity_add_address;
    }

    /**
     * Nothing is fetched at start, because all prefilled data comes from the intent extra read in
     * initView. The requests sent from this screen carry their own listeners, so initInfo stays
     * empty.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String response) {

    }

    @OnClick({R.id.activity_good_add_address_save, R.id.public_sns_topbar_right_other, R.id.btn_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_city:
                AddressPicker picker = new AddressPicker(this);
                picker.setAddressMode(0);
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked( ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // The three names are joined with no separator into one string, and save
                        // later sends this text as the province parameter.
                        mTvCity.setText(province.getName() + city.getName() + county.getName());
                    }
                });
                picker.show();
                break;
            case R.id.activity_good_add_address_save:
                save();
                break;
            case R.id.public_sns_topbar_right_other:
                delete();
                break;
        }
    }

    /**
     * Removes the address being edited; the server identifies it by dz_id, the only extra
     * parameter added here.
     */
    private void delete() {
        WaitDialogUtils.showDialog(activity, 1);
        if (address == null) return;
        readerParams.putExtraParams("dz_id", address.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Shopaddress/deladdress", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                // The dialog is dismissed on both outcomes. Only success closes the screen and
                // triggers a reload, so a failed delete leaves the form open.
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // GoodAddressActivity subscribes to this event and reloads its list from page one.
                EventBus.getDefault().post(new RefreshAddress(true));
                GoodAddAddressActivity.this.finish();
            }
        });
    }

    /**
     * Checks run in a fixed order: contacts, phone, region, then detailed address. The first empty
     * field shows its own toast and stops the save, so only one message appears per tap. Values
     * are trimmed first, so a field holding only spaces counts as empty.
     */
    private void save() {
        String contacts = mEtGoodConstacts.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.show(LanguageUtil.getString(R.string.good_contacts_et));
            return;
        }
        String phone = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(LanguageUtil.getString(R.string.good_phone_et));
            return;
        }
        String province = mTvCity.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            ToastUtil.show(LanguageUtil.getString(R.string.good_provice_et));
            return;
        }
        String address_str = mEtIntro.getText().toString().trim();
        if (TextUtils.isEmpty(address_str)) {
            ToastUtil.show(LanguageUtil.getString(R.string.good_address_detial_et));
            return;
        }
        WaitDialogUtils.showDialog(activity, 1);
        // Starts a fresh parameter set for each save.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("contacts", contacts);
        readerParams.putExtraParams("phone", phone);
        readerParams.putExtraParams("province", province);
        readerParams.putExtraParams("address", address_str);
        readerParams.putExtraParams("is_default", mCb.isChecked() ? 1 : 0);
        String url;
        // When an address is present, the same fields plus dz_id go to edit; otherwise add creates
        // a new record.
        if (address != null) {
            readerParams.putExtraParams("dz_id", address.getId());
            url = "Shopaddress/edit";
        } else {
            url = "Shopaddress/add";
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                EventBus.getDefault().post(new RefreshAddress(true));
                GoodAddAddressActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        address = (AddressModel.AddressBean) getIntent().getSerializableExtra("Address");
        if (address != null) {
            mEtGoodConstacts.setText(address.getContacts());
            // The counter shows a length over 120; for example, a 9-character value shows 9/120.
            mIntroNum.setText(address.getContacts().length() + "/120");
            mEtMobile.setText(address.getPhone());
            mTvCity.setText(address.getProvince());
            mEtIntro.setText(address.getAddress());
            mCb.setChecked(address.getIs_default() == 1);
            // The top-bar right button and its label appear only in edit mode, since delete needs
            // an existing address.
            public_sns_topbar_right_other.setVisibility(View.VISIBLE);
            mTvRigth.setVisibility(View.VISIBLE);
            mTvRigth.setText(LanguageUtil.getString(R.string.ReadHistoryFragment_shangchu));
        }
        // The watcher is added after the prefill above, so those setText calls do not trigger it.
        mEtIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mIntroNum != null) {
                    // Updates the counter on each edit; for example, typing the 15th character
                    // shows 15/120.
                    mIntroNum.setText(s.length() + "/120");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onThemeChanged() {

    }
}
