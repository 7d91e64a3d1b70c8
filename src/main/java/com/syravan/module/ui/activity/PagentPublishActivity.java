/*
 * Collects a person's profile in a form and posts it to the server endpoint agent/agentAddUser.
 * The form mixes text inputs with pickers for avatar, gender, birth date, constellation and city.
 * initView builds the constellation list and the input watchers, initInfo can prefill the form
 * from a JSON result, and every picker writes straight into the shared userInfoItem draft. The
 * avatar reaches the draft through an AvatarRefresh event and is shown after onActivityResult or
 * that event. Tapping save runs submit, which copies the text inputs into the draft, stops at the
 * first missing required value, then sends the request and on success posts refresh events and
 * closes the screen.
 */
package com.syravan.module.ui.activity;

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
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class PagentPublishActivity extends BaseActivity {

    /**
     * Draft profile shared by every step: initView creates it, initInfo may replace it, the
     * pickers and the avatar event set single fields on it, submit copies the text inputs into it,
     * and it is sent both to the server and inside RefreshPagent.
     */
    private UserInfoItem userInfoItem;

    /**
     * Top-bar text turned into the save button in initView; its click goes to submit through
     * onClick.
     */
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRight;

    @BindView(R.id.cover)
    RoundImageView mIvCover;

    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.nickname)
    EditText mEtNickName;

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

    @BindView(R.id.intro)
    EditText mEtIntro;

    @BindView(R.id.intro_num)
    TextView mIntroNum;

    @BindView(R.id.sign)
    EditText mEtSign;

    @BindView(R.id.sign_num)
    TextView mSignNum;

    @BindView(R.id.btn_avatar)
    View btn_avatar;

    @BindView(R.id.et_address_intro)
    EditText mEtAddressDetial;

    @BindView(R.id.address_intro_num)
    TextView mAddressNum;

    // Clears the field whenever the input starts with a leading zero
    private void setEditInput(EditText mEtInput) {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check also ends the chain started by setText(""), which fires this
                // callback again with an empty text. For example, typing "0" clears the field at
                // once, while "170" is kept.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().startsWith("0")) {
                    mEtInput.setText("");
                }
            }
        });
    }

    @Override
    public int initContentView() {
        // These flags and the title resource are set before the layout id is returned.
        showActivityTitle = true;
        showTransTitle = true;
        titleResId = R.string.EditUserInfoActivity_title;
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initInfo(String result) {
        // An empty or null result skips all prefilling, so the form stays blank.
        if (!TextUtils.isEmpty(result)) {
            userInfoItem = HttpUtils.getGson().fromJson(result, UserInfoItem.class);
            // The avatar is loaded only when present, and the draft then keeps it, so submit's
            // avatar check passes without picking a new one.
            if (userInfoItem.getAvatar() != null && !TextUtils.isEmpty(userInfoItem.getAvatar())) {
                MyGlide.GlideImageHeadNoSize(activity, userInfoItem.getAvatar(), mIvCover);
            }
            mTvId.setText(userInfoItem.getUid());
            mEtNickName.setText(userInfoItem.getNickname());

            // Gender 1 shows the UserInfoActivity_gril text and 2 the UserInfoActivity_boy text,
            // matching the values the gender picker stores; any other value leaves the label
            // unchanged.
            if (userInfoItem.getGender() == 1) {
                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_gril));
            } else if (userInfoItem.getGender() == 2) {
                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_boy));
            }
            // A "0" birth date or constellation is blanked so that submit treats it as unset and
            // asks the user to pick one.
            if ("0".equals(userInfoItem.nianing)) {
                userInfoItem.nianing = "";
            }

            if ("0".equals(userInfoItem.constellation)) {
                userInfoItem.constellation = "";
            }
            mTvOld.setText("" + userInfoItem.nianing);
            mTvStar.setText(userInfoItem.constellation);

            mEtHeight.setText("" + userInfoItem.height);
            mEtWeight.setText("" + userInfoItem.weight);
            mEtSanwei.setText("" + userInfoItem.sanwei);
            mEtQQ.setText("" + userInfoItem.qq);
            mEtWeiXin.setText("" + userInfoItem.weixin);
            mEtMobile.setText("" + userInfoItem.mymobile);

            mTvCity.setText("" + userInfoItem.jiguan);
            mEtIntro.setText("" + userInfoItem.myjianjie);
            mEtSign.setText("" + userInfoItem.signature);
        }
        // Ensures the draft is never null after this method, even when result was empty and no
        // earlier draft existed, because the pickers and submit write to it without checks.
        if(userInfoItem == null){
            userInfoItem = new UserInfoItem();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1078 and 1077 are the ones passed to openCamera and openPhotoAlbum in this
        // class; they go to resultCamera unchanged and whatever the result code, together with the
        // cover view to update.
        if (requestCode == 1078 || requestCode == 1077) {
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, mIvCover, true);
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, mIvCover, true);
        }
    }

    /**
     * Runs on the main thread because it updates the cover view. A non-empty avatar both replaces
     * the shown image and becomes the value submit sends; an empty one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarRefresn(AvatarRefresh mAvatarRefresh) {
        if (!TextUtils.isEmpty(mAvatarRefresh.avatar)) {
            MyGlide.GlideImageHeadNoSize(activity, mAvatarRefresh.avatar, mIvCover);
            userInfoItem.setAvatar(mAvatarRefresh.avatar);
        }
    }

    @Override
    public void initView() {
        // Starts a fresh draft so the pickers have an object to write to before any initInfo call.
        userInfoItem = new UserInfoItem();
        findViewById(R.id.public_sns_topbar_right_other).setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(LanguageUtil.getString(R.string.save));

        // Twelve constellation strings in resource order, read by the constellation picker by
        // position.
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

        // Height and weight get the leading-zero rule; the other numeric-looking inputs do not.
        setEditInput(mEtHeight);
        setEditInput(mEtWeight);

        mEtIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mIntroNum != null) {
                    // Shows the live length against 40, for example 12 characters give "12/40";
                    // the number only shows the count, typing is not stopped here.
                    mIntroNum.setText(s.length() + "/40");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mSignNum != null) {
                    // Same live counter for the signature, also against 40.
                    mSignNum.setText(s.length() + "/40");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtAddressDetial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAddressNum != null) {
                    // Counter for the detailed address, shown against 120, for example "35/120".
                    mAddressNum.setText(s.length() + "/120");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * One handler for every button in the list; the view id picks the branch.
     */
    @OnClick({R.id.btn_avatar, R.id.btn_city, R.id.public_sns_topbar_right_tv, R.id.btn_old, R.id.btn_star, R.id.btn_sex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_avatar:// 头像选择
                BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
                bottomMenuDialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {

                    @Override
                    public void OnItemClickListener(int position1, int position2, Object result) {
                        // Both branches need CAMERA and READ_EXTERNAL_STORAGE. When both are
                        // granted the camera or album opens at once; otherwise a CameraPermission
                        // dialog is shown with a callback object holding this activity.
                        if (position2 == 0) { //拍照
                            if (XXPermissions.isGranted(activity, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
                                MyOpenCameraAlbum.openCamera(activity, 1078);
                            } else {
                                // The camera path uses PagentPublishCameraCommitSecondary, the
                                // album path below uses PagentPublishCameraCommitPrimary.
                                new CameraPermission(activity, new PagentPublishCameraCommitSecondary(PagentPublishActivity.this), 0).show(getSupportFragmentManager(), "UserInfoActivity");
                            }
                        } else if (position2 == 1) {// 相册
                            if (XXPermissions.isGranted(activity, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
                                MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                            } else {
                                new CameraPermission(activity, new PagentPublishCameraCommitPrimary(PagentPublishActivity.this), 0).show(getSupportFragmentManager(), "UserInfoActivity");
                            }
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int position1, int position2, Object result) {

                    }
                });
                break;
            case R.id.public_sns_topbar_right_tv: // 修改用户信息
                submit();
                break;
            case R.id.btn_city:
                // Only the chosen city's name is stored in jiguan and shown; province and county
                // are ignored.
                AddressPicker picker = new AddressPicker(this);
                picker.setAddressMode(1);
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        userInfoItem.jiguan = city.getName();
                        mTvCity.setText(city.getName());
                    }
                });
                picker.show();
                break;
            case R.id.btn_old:
                DatePicker datePicker = new DatePicker(this);
                // The selectable range runs from 1940-01-01 to today, and today is preselected.
                datePicker.getWheelLayout().setResetWhenLinkage(false);
                datePicker.getWheelLayout().setRange(DateEntity.target(1940, 1, 1), DateEntity.today(), DateEntity.today());
                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // Month and day are not zero-padded, so picking 7 March 1995 stores
                        // "1995-3-7" in nianing and shows the same text.
                        String birthday = year + "-" + month + "-" + day;
                        mTvOld.setText(birthday);
                        userInfoItem.nianing = birthday;
                    }
                });
                datePicker.show();
                break;
            case R.id.btn_sex:
                bottomMenuDialog = new BottomMenuDialog();
                bottomMenuDialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.UserInfoActivity_boy), LanguageUtil.getString(activity, R.string.UserInfoActivity_gril)}, new SCOnItemClickListener() {

                    @Override
                    public void OnItemClickListener(int position1, int position2, Object result) {
                        // Menu order is boy then gril, so index 0 stores gender 2 and index 1
                        // stores gender 1, the same mapping initInfo reads back.
                        switch (position2) {
                            case 0:
                                userInfoItem.setGender(2);
                                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_boy));
                                break;
                            case 1:
                                userInfoItem.setGender(1);
                                mTvSex.setText(LanguageUtil.getString(activity, R.string.UserInfoActivity_gril));
                                break;
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int position1, int position2, Object result) {

                    }
                });
                break;
            case R.id.btn_star:
                OptionPicker starPicker = new OptionPicker(this);
                starPicker.setTitle(LanguageUtil.getString(R.string.auth_tip_13));
                // The picker lists the twelve entries from initView and starts on the first one.
                starPicker.setBodyWidth(240);
                starPicker.setData(constellations);
                starPicker.setDefaultPosition(0);
                starPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // Only the first three characters of the chosen entry are kept, both on
                        // screen and in the draft; for an entry "abcdef" the stored value is
                        // "abc".
                        String star = constellations.get(position);
                        mTvStar.setText(star.substring(0, 3));
                        userInfoItem.constellation = star.substring(0, 3);
                    }
                });
                starPicker.show();
                break;
        }
    }

    /**
     * Package-private, so code outside this class in the same package can start it. The camera
     * opens with code 1078 only when every requested permission was granted; a partial grant does
     * nothing.
     */
    void requestTakePhotoPermission() {
        XXPermissions.with(activity)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            MyOpenCameraAlbum.openCamera(activity, 1078);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial opens the system permission settings; an
                        // ordinary denial just returns.
                        if (never) {
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }

    /**
     * Same request as requestTakePhotoPermission, but a full grant opens the photo album with code
     * 1077.
     */
    void requestChooseImagePermission() {
        XXPermissions.with(activity)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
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

    /**
     * Filled once in initView; the constellation picker reads both its display data and the picked
     * value from here.
     */
    List<String> constellations;


    /**
     * Order matters: the text inputs are copied into the draft first, so the checks below see the
     * latest typed values together with the values the pickers already set.
     */
    public void submit() {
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

        // Checks run in a fixed order and only the first failing one is shown as a toast; nothing
        // is sent until every check passes.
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
        // Contact needs just one of qq, weixin or mobile; for example an empty qq and weixin with
        // a filled mobile passes.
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
        // The wait dialog is dismissed in both response callbacks, so every request path closes
        // it.
        WaitDialogUtils.showDialog(this, 1);
        // Built fresh on every submit, so values from an earlier attempt are not carried over.
        readerParams = new ReaderParams(this);
        readerParams.putExtraParams("avatar", userInfoItem.getAvatar());
        readerParams.putExtraParams("gender", userInfoItem.getGender());
        readerParams.putExtraParams("user_nickname", userInfoItem.getNickname());
        readerParams.putExtraParams("nianing", userInfoItem.nianing);
        readerParams.putExtraParams("constellation", userInfoItem.constellation);

        readerParams.putExtraParams("height", userInfoItem.height);
        readerParams.putExtraParams("weight", userInfoItem.weight);
        readerParams.putExtraParams("sanwei", userInfoItem.sanwei);
        readerParams.putExtraParams("qq", userInfoItem.qq);
        readerParams.putExtraParams("weixin", userInfoItem.weixin);
        readerParams.putExtraParams("mymobile", userInfoItem.mymobile);
        readerParams.putExtraParams("jiguan", userInfoItem.jiguan);
        readerParams.putExtraParams("signature", userInfoItem.signature);
        readerParams.putExtraParams("myjianjie", userInfoItem.myjianjie);
        // pagent_uid is the logged-in user's id from UserUtils, not the profile's own id.
        readerParams.putExtraParams("pagent_uid", UserUtils.getUID(activity));
        // A new random udid is generated on each submit, so two taps send two different values.
        readerParams.putExtraParams("udid", UUID.randomUUID().toString());
        readerParams.putExtraParams("all_addres", userInfoItem.all_addres);

        httpUtils.sendRequestRequestParams(activity, "agent/agentAddUser", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
                // An empty error message closes the dialog without showing any toast.
                if (!TextUtils.isEmpty(error)) {
                    MyToash.ToashError(PagentPublishActivity.this, error);
                }
            }

            @Override
            public void onResponse(String result) {
                WaitDialogUtils.dismissDialog();
                // A missing "isauthor_auth" preference reads as -1, so only a stored 1 takes the
                // extra branch below.
                int 是否是红娘 = ShareUitls.getInt(activity, "isauthor_auth", -1);
                MyToash.ToashSuccess(PagentPublishActivity.this, R.string.updateSuccess);
                // RefreshMine and RefreshPagent are posted on every success, RefreshPagent
                // carrying the submitted draft; BlindDateRefresh and the xiangqin_auth flag follow
                // only when 是否是红娘 equals 1.
                EventBus.getDefault().post(new RefreshMine(3));
                EventBus.getDefault().post(new RefreshPagent(3, userInfoItem));
                if (是否是红娘 == 1) {
                    ShareUitls.putInt(activity, "xiangqin_auth", 1);
                    EventBus.getDefault().post(new BlindDateRefresh(3));
                }
                // The screen closes only after a successful response; on error the form stays open
                // with its values so the user can try again.
                finish();
            }
        });
    }
}
