/*
 * Lets a user edit their profile and save it to the server. initData asks "user/index" for the
 * current profile, and initInfo parses the reply into the shared userInfoItem and fills every
 * view. initView builds the constellation list and the input watchers. The pickers opened from
 * onClick write gender, birth date, constellation and city straight into userInfoItem, and the
 * avatar arrives through onActivityResult and the AvatarRefresh event. submit copies the text
 * fields into the same item, checks the required values in a fixed order, and posts them to
 * "anuser/upUserInfo"; on success it sends refresh events and closes the screen.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.AvatarRefresh;
import com.syravan.module.eventbus.BlindDateRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshPagent;
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyOpenCameraAlbum;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.RoundImageView;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint warning about resource IDs used as switch case labels, which the switch in
 * onClick depends on.
 */
@SuppressLint("NonConstantResourceId")
public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.cover)
    RoundImageView mIvCover;

    @BindView(R.id.nickname)
    EditText mEtNickName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.sex)
    TextView mTvSex;
    @BindView(R.id.old)
    TextView mTvOld;
    @BindView(R.id.star)
    TextView mTvStar;
    @BindView(R.id.height)
    EditText mEtHeight;
    @BindView(R.id.weight)
    EditText mEtWeight;
    @BindView(R.id.sanwei)
    EditText mEtSanwei;
    @BindView(R.id.qq)
    EditText mEtQQ;
    @BindView(R.id.weixin)
    EditText mEtWeiXin;
    @BindView(R.id.mobile)
    EditText mEtMobile;
    @BindView(R.id.city)
    TextView mTvCity;
    @BindView(R.id.sign)
    EditText mEtSign;
    @BindView(R.id.sign_num)
    TextView mSignNum;
    @BindView(R.id.intro)
    EditText mEtIntro;
    @BindView(R.id.intro_num)
    TextView mIntroNum;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.et_address_intro)
    EditText mEtAddressDetial;

    @BindView(R.id.address_intro_num)
    TextView mAddressNum;

    /**
     * The profile being edited. initInfo fills it, or creates an empty one; the pickers and the
     * avatar event change it; submit reads it. Gender 1 pairs with the girl label and 2 with the
     * boy label.
     */
    private UserInfoItem userInfoItem;
    /**
     * Twelve localized constellation names built in initView. onOptionPicked reads this list by
     * the picker position, so the picker data and this list must stay the same list.
     */
    List<String> constellations;

    /**
     * Clears the field whenever its text starts with "0", so height and weight can't begin with a
     * zero: typing "0" or pasting "075" both empty it. Setting the empty text fires
     * afterTextChanged again, but the isEmpty check skips that second pass, so it doesn't loop.
     */
    private void setEditInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    if (text.startsWith("0"))
                        editText.setText("");
                }
            }
        });
    }

    /**
     * Sets the base-class flags for a top bar with a back button and a title, then returns the
     * layout to inflate.
     */
    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.EditUserInfoActivity_title;
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        // When the intent carries a token extra, it is sent as a "token" parameter.
        // onActivityResult and submit read the same extra again, so every request from this screen
        // uses one value.
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        // The reply goes to the base class's defaultListener rather than to a local callback.
        httpUtils.sendRequestRequestParams(activity, "user/index", params.generateParamsJson(), defaultListener);
    }

    /**
     * Parses the profile JSON and fills the views. The literal string "null" in any text field,
     * and "0" for age or constellation, is replaced by an empty string in the item itself. Because
     * of that, submit's emptiness checks treat those values as not filled in and ask the user for
     * them.
     */
    @Override
    public void initInfo(String response) {
        if (!TextUtils.isEmpty(response)) {
            userInfoItem = HttpUtils.getGson().fromJson(response, UserInfoItem.class);
            if (userInfoItem.getAvatar() != null && !TextUtils.isEmpty(userInfoItem.getAvatar())) {
                MyGlide.GlideImageHeadNoSize(activity, userInfoItem.getAvatar(), mIvCover);
            }
            mTvId.setText(userInfoItem.getUid());
            mEtNickName.setText(userInfoItem.getNickname());
            // Gender 1 shows the girl label and 2 the boy label. Any other value leaves the sex
            // field as the layout set it.
            if (userInfoItem.getGender() == 1) {
                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_gril));
            } else if (userInfoItem.getGender() == 2) {
                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_boy));
            }
            // A "0" age or constellation counts as unset, the same as the "null" checks below.
            if ("0".equals(userInfoItem.nianing)) {
                userInfoItem.nianing = "";
            }

            if ("0".equals(userInfoItem.constellation)) {
                userInfoItem.constellation = "";
            }

            if ("null".equals(userInfoItem.nianing)) {
                userInfoItem.nianing = "";
            }
            mTvOld.setText(userInfoItem.nianing + "");

            if ("null".equals(userInfoItem.constellation)) {
                userInfoItem.constellation = "";
            }
            mTvStar.setText(userInfoItem.constellation);

            if ("null".equals(userInfoItem.height)) {
                userInfoItem.height = "";
            }
            mEtHeight.setText(userInfoItem.height + "");

            if ("null".equals(userInfoItem.weight)) {
                userInfoItem.weight = "";
            }
            mEtWeight.setText(userInfoItem.weight + "");

            if ("null".equals(userInfoItem.sanwei)) {
                userInfoItem.sanwei = "";
            }
            mEtSanwei.setText(userInfoItem.sanwei + "");
            if ("null".equals(userInfoItem.qq)) {
                userInfoItem.qq = "";
            }
            mEtQQ.setText(userInfoItem.qq + "");
            if ("null".equals(userInfoItem.weixin)) {
                userInfoItem.weixin = "";
            }

            mEtWeiXin.setText(userInfoItem.weixin + "");
            if ("null".equals(userInfoItem.mymobile)) {
                userInfoItem.mymobile = "";
            }
            mEtMobile.setText(userInfoItem.mymobile + "");
            if ("null".equals(userInfoItem.jiguan)) {
                userInfoItem.jiguan = "";
            }
            mTvCity.setText(userInfoItem.jiguan + "");
            if ("null".equals(userInfoItem.myjianjie)) {
                userInfoItem.myjianjie = "";
            }
            mEtIntro.setText(userInfoItem.myjianjie + "");
            if ("null".equals(userInfoItem.signature)) {
                userInfoItem.signature = "";
            }

            mEtSign.setText(userInfoItem.signature + "");


            if ("null".equals(userInfoItem.all_addres)) {
                userInfoItem.all_addres = "";
            }

            mEtAddressDetial.setText(userInfoItem.all_addres + "");

        }
        // An empty response produces no parsed item, so an empty one is created here. The pickers
        // and submit then write into it without their own null checks.
        if (userInfoItem == null) {
            userInfoItem = new UserInfoItem();
        }
    }

    @Override
    public void initView() {

        // Makes the top-bar right text visible as the save button. Its click reaches onClick,
        // which calls submit.
        findViewById(R.id.public_sns_topbar_right_other).setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(LanguageUtil.getString(R.string.save));
        // Order matters: the option picker's position indexes straight into this list, so the
        // first name here is also the picker's default.
        constellations = new ArrayList<>();
        constellations.add(LanguageUtil.getString(R.string.xingzuo_00));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_01));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_02));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_03));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_04));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_05));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_06));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_07));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_08));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_09));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_10));
        constellations.add(LanguageUtil.getString(R.string.xingzuo_11));
        // Only height and weight get the leading-zero guard; sanwei and the contact fields accept
        // any text.
        setEditInput(mEtHeight);
        setEditInput(mEtWeight);
        // Live counter for the intro, shown as length/40; for example, 12 characters shows
        // "12/40". This watcher only displays the count and does not trim the text.
        mEtIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mIntroNum != null) {
                    mIntroNum.setText(s.length() + "/40");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The same counter for the signature, also out of 40.
        mEtSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mSignNum != null) {
                    mSignNum.setText(s.length() + "/40");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Counter for the detailed address, out of 120; for example, 35 characters shows "35/120".
        mEtAddressDetial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAddressNum != null) {
                    mAddressNum.setText(s.length() + "/120");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Requests 1078 (camera) and 1077 (album) are passed to MyOpenCameraAlbum.resultCamera
     * whatever the result code, so that method also sees cancelled results. Request 69 is handled
     * only on RESULT_OK and is passed on as 1079. userInfoItem's avatar is not set here; only
     * onAvatarRefresn sets it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1078 || requestCode == 1077) {
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, mIvCover, true, getIntent().getStringExtra("token"));
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, mIvCover, true, getIntent().getStringExtra("token"));
        }

    }

    /**
     * Runs on the main thread when an AvatarRefresh event is posted. A non-empty avatar updates
     * both the image and userInfoItem, which is what lets submit pass its first check. An empty
     * avatar is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarRefresn(AvatarRefresh mAvatarRefresh) {
        if (!TextUtils.isEmpty(mAvatarRefresh.avatar)) {
            MyGlide.GlideImageHeadNoSize(activity, mAvatarRefresh.avatar, mIvCover);
            userInfoItem.setAvatar(mAvatarRefresh.avatar);
        }

    }

    /**
     * Handles every clickable row. Each picker writes its choice into both its view and
     * userInfoItem, and submit later reads the item, not these views.
     */
    @OnClick({R.id.btn_avatar, R.id.btn_sex, R.id.btn_old, R.id.btn_star, R.id.btn_city, R.id.public_sns_topbar_right_tv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_avatar: {
                BottomMenuDialog dialog = new BottomMenuDialog();
                dialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {

                    @Override
                    public void OnItemClickListener(int flag, int position, Object O) {

                        // The camera and album entries both need the camera and storage
                        // permissions together. If either is missing, a CameraPermission dialog is
                        // shown with a helper that holds this activity, instead of opening the
                        // source directly.
                        if (position == 0) {
                            // 打开相机
                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                // Code 1078 is the camera branch in onActivityResult.
                                MyOpenCameraAlbum.openCamera(activity, 1078);
                            } else {
                                CameraPermission cameraPermission = new CameraPermission(activity, new EditUserInfoCameraCommitPrimary(EditUserInfoActivity.this), 0);
                                cameraPermission.show(getSupportFragmentManager(), "UserInfoActivity");
                            }
                        } else if (position == 1) {
                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                // Code 1077 is the album branch in onActivityResult.
                                MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                            } else {
                                CameraPermission cameraPermission = new CameraPermission(activity, new EditUserInfoCameraCommitSecondary(EditUserInfoActivity.this), 0);
                                cameraPermission.show(getSupportFragmentManager(), "UserInfoActivity");
                            }
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int flag, int position, Object O) {

                    }
                });
            }
            break;
            case R.id.btn_sex:
                // 性别
                BottomMenuDialog dialog = new BottomMenuDialog();
                dialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.UserInfoActivity_boy),
                        LanguageUtil.getString(activity, R.string.UserInfoActivity_gril)}, new SCOnItemClickListener() {

                    @Override
                    public void OnItemClickListener(int flag, int position, Object O) {
                        // Menu position 0 is the boy label and stores gender 2; position 1 is the
                        // girl label and stores 1. This matches how initInfo maps gender to
                        // labels.
                        switch (position) {
                            case 0:
                                userInfoItem.setGender(2);
                                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_boy));
                                break;
                            case 1:
                                // 女
                                userInfoItem.setGender(1);
                                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_gril));
                                break;

                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int flag, int position, Object O) {

                    }
                });
                break;

            case R.id.btn_old:
                // 选择日期
                DatePicker datePicker = new DatePicker(this);
                datePicker.getWheelLayout().setResetWhenLinkage(false);
                // Selectable dates run from 1 January 1940 to today, and the picker starts on
                // today.
                datePicker.getWheelLayout().setRange(DateEntity.target(1940, 1, 1), DateEntity.today(),
                        DateEntity.today());
                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Stored as year-month-day without zero padding; for example, 1990, 3, 7
                        // becomes "1990-3-7". This string is shown in the age field and sent by
                        // submit as nianing.
                        String nianling = year + "-" + month + "-" + day;
                        mTvOld.setText(nianling);
                        userInfoItem.nianing = nianling;
                    }
                });
                datePicker.show();

                break;

            case R.id.btn_star: {
                // 选择星座
                OptionPicker picker = new OptionPicker(this);
                picker.setTitle(LanguageUtil.getString(R.string.auth_tip_13));
                picker.setBodyWidth(240);
                picker.setData(constellations);
                // The picker always starts on the first name, whatever constellation is already
                // set.
                picker.setDefaultPosition(0);
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        String xingzuo = constellations.get(position);
                        // Only the first three characters of the chosen name are shown and stored.
                        // That shortened value is what submit sends as constellation.
                        mTvStar.setText(xingzuo.substring(0, 3));
                        userInfoItem.constellation = xingzuo.substring(0, 3);
                    }
                });
                picker.show();
            }
            break;

            case R.id.btn_city:
                // 籍贯
                AddressPicker picker = new AddressPicker(this);
                picker.setAddressMode(1);
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // Only the city name is kept, as jiguan; the province and county are
                        // dropped.
                        userInfoItem.jiguan = city.getName();
                        mTvCity.setText(city.getName());
                    }
                });
                picker.show();
                break;
            case R.id.public_sns_topbar_right_tv:
                submit();
                break;

        }

    }

    /**
     * 打开相机申请权限
     */
    void requestTakePhotoPermission() {
        // Requests the camera and storage permissions together and opens the camera with code 1078
        // only when all are granted. A permanent denial sends the user to the app's permission
        // page; a plain denial does nothing. The method is package-private, so other classes in
        // this package can call it.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            MyOpenCameraAlbum.openCamera(activity, 1078);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }

    /**
     * 打开相册申请权限
     */
    void requestChooseImagePermission() {
        // Same flow for the album: both permissions are needed, and the album opens with code 1077
        // only when all are granted. A permanent denial again leads to the permission page.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Copies trimmed text from every edit field into userInfoItem, then checks the required values
     * and stops at the first empty one, showing that field's toast. The order is: avatar,
     * nickname, age, constellation, height, weight, sanwei, at least one of qq, weixin or
     * mymobile, jiguan, address, signature, intro. Gender is not checked.
     */
    public void submit() {
        // 提交资料
        userInfoItem.setNickname(mEtNickName.getText().toString().trim());
        userInfoItem.height = mEtHeight.getText().toString().trim();
        userInfoItem.weight = mEtWeight.getText().toString().trim();
        userInfoItem.sanwei = mEtSanwei.getText().toString().trim();
        userInfoItem.qq = mEtQQ.getText().toString().trim();
        userInfoItem.weixin = mEtWeiXin.getText().toString().trim();
        userInfoItem.mymobile = mEtMobile.getText().toString().trim();
        userInfoItem.myjianjie = mEtIntro.getText().toString().trim();
        userInfoItem.signature = mEtSign.getText().toString().trim();
        userInfoItem.all_addres = mEtAddressDetial.getText().toString().trim();
        // The avatar never comes from an edit field. It comes only from the loaded profile or from
        // an AvatarRefresh event.
        if (TextUtils.isEmpty(userInfoItem.getAvatar())) {
            ToastUtil.show(LanguageUtil.getString(R.string.avator_notic));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.getNickname())) {
            ToastUtil.show(LanguageUtil.getString(R.string.UserInfoActivity_edit_name));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.nianing)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_36));
            return;
        }

        if (TextUtils.isEmpty(userInfoItem.constellation)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_13));
            return;
        }

        if (TextUtils.isEmpty(userInfoItem.height)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_9));
            return;
        }

        if (TextUtils.isEmpty(userInfoItem.weight)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_11));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.sanwei)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_34));
            return;
        }
        // One contact method is enough; for example, a mobile number alone passes even when qq and
        // weixin are blank.
        if (TextUtils.isEmpty(userInfoItem.qq) && TextUtils.isEmpty(userInfoItem.weixin) && TextUtils.isEmpty(userInfoItem.mymobile)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_37));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.jiguan)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_17));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.all_addres)) {
            ToastUtil.show(LanguageUtil.getString(R.string.good_address_detial_et));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.signature)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_21));
            return;
        }
        if (TextUtils.isEmpty(userInfoItem.myjianjie)) {
            ToastUtil.show(LanguageUtil.getString(R.string.auth_tip_19));
            return;
        }
        // Both callbacks below dismiss this wait dialog.
        WaitDialogUtils.showDialog(this, 1);
        // A new ReaderParams replaces the one built in initData, so the load request's parameters
        // are not reused here. The token is added again the same way.
        params = new ReaderParams(this);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        params.putExtraParams("avatar", userInfoItem.getAvatar());
        params.putExtraParams("gender", userInfoItem.getGender());
        params.putExtraParams("user_nickname", userInfoItem.getNickname());
        params.putExtraParams("nianing", userInfoItem.nianing);
        params.putExtraParams("constellation", userInfoItem.constellation);
        params.putExtraParams("height", userInfoItem.height);
        params.putExtraParams("weight", userInfoItem.weight);
        params.putExtraParams("sanwei", userInfoItem.sanwei);
        params.putExtraParams("qq", userInfoItem.qq);
        params.putExtraParams("weixin", userInfoItem.weixin);
        params.putExtraParams("mymobile", userInfoItem.mymobile);
        params.putExtraParams("jiguan", userInfoItem.jiguan);
        params.putExtraParams("signature", userInfoItem.signature);
        params.putExtraParams("myjianjie", userInfoItem.myjianjie);
        params.putExtraParams("all_addres", userInfoItem.all_addres);
        // Sends the profile and handles the reply in a local listener instead of defaultListener,
        // so that success can close the screen.
        httpUtils.sendRequestRequestParams(activity, "anuser/upUserInfo", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // Reads the stored isauthor_auth value, which is -1 when absent. Only the value 1
                // sets xiangqin_auth and posts the blind-date refresh.
                int isauthor = ShareUitls.getInt(activity, "isauthor_auth", -1);
                MyToash.ToashSuccess(EditUserInfoActivity.this, R.string.updateSuccess);
                // Listeners elsewhere receive these EventBus events. RefreshPagent carries the
                // updated userInfoItem itself.
                EventBus.getDefault().post(new RefreshMine(3));
                EventBus.getDefault().post(new RefreshPagent(2, userInfoItem));
                if (isauthor == 1) {  // 刷新相亲界面数据
                    ShareUitls.putInt(activity, "xiangqin_auth", 1);
                    EventBus.getDefault().post(new BlindDateRefresh(3));
                }
                // The screen closes only on success. After an error it stays open with the entered
                // data, so the user can try again.
                finish();
            }

            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                // An empty error message dismisses the dialog without showing a toast.
                if (!TextUtils.isEmpty(ex))
                    MyToash.ToashError(EditUserInfoActivity.this, ex);
            }
        });
    }

    /**
     * Empty override; a theme change does nothing on this screen.
     */
    @Override
    public void onThemeChanged() {

    }
}
