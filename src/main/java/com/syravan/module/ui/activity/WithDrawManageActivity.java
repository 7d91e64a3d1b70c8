/*
 * A screen for binding a payout account: initContentView reads withDrawType and idea_type from the
 * intent, and initView and initData branch on those values, so the extras must be read first.
 * initData loads any saved account from user/skInfo, and initInfo fills the form from it. The
 * submit button validates the form into the shared params field and sets submitFlag, so the next
 * initInfo call is handled as a save confirmation. Picture-based types pick an image through the
 * camera or album, receive its path in mCutUri via an EventBus event, and upload it before saving.
 * Type 0 instead opens a security-code dialog and saves from securityCodeEvent.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.eventbus.RefreshMineListItem;
import com.syravan.module.eventbus.SecurityCodeEvent;
import com.syravan.module.model.ComplementIndex;
import com.syravan.module.model.SendSms;
import com.syravan.module.model.UpFileBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.CheckSecurityCodeDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyOpenCameraAlbum;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.utils.TimeCount;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.RegularUtlis;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation covers the switch on R.id constants in onClick, which ButterKnife-bound resource
 * ids may not allow as constant cases.
 */
@SuppressLint("NonConstantResourceId")
public class WithDrawManageActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    /**
     * The list order fixes the indexes that onThemeChanged recolours: index 0 is the phone label
     * and index 1 is the verification label.
     */
    @BindViews({R.id.withdraw_phone_name, R.id.withdraw_verification_title})
    List<TextView> phoneTexts;
    /**
     * Index 0 and index 1 get the line colour in onThemeChanged, while index 2 gets the app
     * background colour.
     */
    @BindViews({R.id.withdraw_phone_line, R.id.withdraw_bind_pay_num_line, R.id.withdraw_bind_pay_line})
    List<View> lines;
    @BindView(R.id.activity_with_draw_manage_layout)
    LinearLayout layout;
    @BindView(R.id.withdraw_phone_num_edit)
    EditText withdrawPhoneNumEdit;
    @BindView(R.id.withdraw_phone_num_edit_clear)
    ImageView withdrawPhoneNumClear;
    @BindView(R.id.withdraw_verification_message)
    EditText withdrawVerificationMessage;
    @BindView(R.id.withdraw_verification_get_message)
    TextView withdrawVerificationGetMessage;
    @BindView(R.id.withdraw_bind_pay_num)
    EditText withdrawBindPayNum;
    @BindView(R.id.withdraw_bind_pay_num_name)
    TextView withdrawBindPayNumName;
    @BindView(R.id.withdraw_bind_pay_name)
    EditText withdrawBindPayName;
    @BindView(R.id.withdraw_bind_pay_name_name)
    TextView withdrawBindPayNameName;
    @BindView(R.id.withdraw_bind_pay_iv_pic)
    ImageView withdraw_bind_pay_iv_pic;
    @BindView(R.id.withdraw_bind_pay_num2)
    EditText withdraw_bind_pay_num2;
    @BindView(R.id.withdraw_bind_pay_num_name2)
    TextView withdraw_bind_pay_num_name2;
    @BindView(R.id.activity_with_draw_manage_alipay)
    View activity_with_draw_manage_alipay;
    @BindView(R.id.activity_with_draw_manage_upimg)
    View activity_with_draw_manage_upimg;


    @BindView(R.id.withdraw_verification_layout)
    RelativeLayout withdrawVerificationLayout;
    @BindView(R.id.withdraw_phone_layout)
    LinearLayout withdrawPhoneLayout;
    @BindView(R.id.withdraw_submit)
    TextView withdrawSubmit;

    /**
     * Created in initMessageView with the get-code button as its countdown view; onClick uses it
     * to request the SMS code.
     */
    private LoginUtils loginUtils;

    /**
     * Parsed from the SMS request response; its key is sent as verify_id, or an empty string if no
     * code was ever requested.
     */
    private SendSms mSendSms;

    private ComplementIndex complementIndex;

    /**
     * Selects the form: 21 shows the account/name panel, 22 and 23 show the picture panel with
     * different labels, 0 hides the phone row and saves through the security code, and 1 submits
     * like 21. A missing extra defaults to 0.
     */
    private int withDrawType;

    /**
     * Passed unchanged to the server in both the skInfo load and the SkAdd save.
     */
    private int idea_type;

    /**
     * Validates the account/name panel and builds a fresh params object, stopping at the first
     * failure with a toast and returning false. The order is: account present, account with no
     * Chinese characters, name present, then phone and code only when their fields are actually on
     * screen. For example, account "abc" with an empty name fails on the third check, and nothing
     * is sent. On success it sets submitFlag to 1 so the SkAdd response is handled as a save.
     */
    private boolean commitHttp() {
        // Replacing params each time keeps keys from an earlier failed attempt out of this
        // request.
        params = new ReaderParams(activity);
        String phone = withdrawPhoneNumEdit.getText().toString();
        String phoneMessage = withdrawVerificationMessage.getText().toString();
        String pay_num = withdrawBindPayNum.getText().toString();
        String pay_name = withdrawBindPayName.getText().toString();
        if (TextUtils.isEmpty(pay_num)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        }
        //支付宝账号
        if (RegularUtlis.isContainChinese(pay_num)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        }
        if (TextUtils.isEmpty(pay_name)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinameonull);
            return false;
        }
        // isShown is false when the field or any ancestor is hidden, so when withdrawPhoneLayout
        // is GONE no mobile is required or sent.
        if (withdrawPhoneNumEdit.isShown()) {
            if (TextUtils.isEmpty(phone)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
                return false;
            } else if (!RegularUtlis.isMobile(phone)) {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phoneerrpr));
                return false;
            } else {
                params.putExtraParams("mobile", phone);
            }
        }
        if (withdrawVerificationMessage.isShown()) {
            if (TextUtils.isEmpty(phoneMessage)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                return false;
            } else {
                params.putExtraParams("verify", phoneMessage);
            }
        }
        params.putExtraParams("idea_name", pay_name);
        params.putExtraParams("idea_account", pay_num);
        params.putExtraParams("idea_type", idea_type);
        params.putExtraParams("verify_id", mSendSms != null ? mSendSms.key : "");
        submitFlag = 1;
        return true;
    }

    /**
     * The picture-panel counterpart of commitHttp. The single text field is sent as idea_name with
     * no idea_account, and the picture is mandatory but not added here: the caller adds pic,
     * either directly or after upload. The toast for an empty name depends on the type; any type
     * other than 22 or 23 fails silently.
     */
    private boolean commitPicHttp() {
        params = new ReaderParams(activity);
        String phone = withdrawPhoneNumEdit.getText().toString();
        String phoneMessage = withdrawVerificationMessage.getText().toString();
        String pay_name = withdraw_bind_pay_num2.getText().toString();
        if (TextUtils.isEmpty(pay_name)) {
            if (withDrawType == 22) {
                MyToash.ToashError(activity, R.string.enter_wx_real_name);
            } else if (withDrawType == 23) {
                MyToash.ToashError(activity, R.string.enter_usdt_account);
            }
            return false;
        }
        // mCutUri is either a server URL from skInfo or a local path from RefreshMineListItem;
        // either one passes this check.
        if (TextUtils.isEmpty(mCutUri)) {
            MyToash.ToashError(activity, R.string.enter_qrcode);
            return false;
        }
        if (withdrawPhoneNumEdit.isShown()) {
            if (TextUtils.isEmpty(phone)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
                return false;
            } else if (!RegularUtlis.isMobile(phone)) {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phoneerrpr));
                return false;
            } else {
                params.putExtraParams("mobile", phone);
            }
        }
        if (withdrawVerificationMessage.isShown()) {
            if (TextUtils.isEmpty(phoneMessage)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                return false;
            } else {
                params.putExtraParams("verify", phoneMessage);
            }
        }
        params.putExtraParams("idea_name", pay_name);
        params.putExtraParams("idea_type", idea_type);
        params.putExtraParams("verify_id", mSendSms != null ? mSendSms.key : "");
        submitFlag = 1;
        return true;
    }

    /**
     * Pre-check for type 0 before the security-code dialog. It fails only when both the account
     * and the name are empty, so a name alone passes. No params are built here; securityCodeEvent
     * builds them later.
     */
    private boolean securityCode() {
        String pay_num = withdrawBindPayNum.getText().toString();
        String pay_name = withdrawBindPayName.getText().toString();

        if (TextUtils.isEmpty(pay_num) && TextUtils.isEmpty(pay_name)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        }
        //支付宝账号
        if (RegularUtlis.isContainChinese(pay_num)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        }
        // Setting the flag now means the set-alipay-info response sent from securityCodeEvent is
        // treated as a save in initInfo.
        submitFlag = 1;
        return true;
    }

    /**
     * Turns the field grey and removes both kinds of focus, so the user can no longer type in it.
     */
    private void setCanInput(EditText editText) {
        editText.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(null);
    }

    @Override
    public void errorInfo(String message) {
        super.errorInfo(message);
        ToastUtil.show(message);
    }

    /**
     * Runs before the view is built, so withDrawType and idea_type are set by the time initView
     * and initData switch on them.
     */
    @Override
    public int initContentView() {
        useTopBar = true;
        useStatusBar = true;
        withDrawType = intent.getIntExtra("withDrawType", 0);
        idea_type = intent.getIntExtra("idea_type", 0);
        return R.layout.activity_with_draw_manage;
    }

    /**
     * Loads the saved account for this idea_type; the reply reaches initInfo with submitFlag still
     * at its initial value.
     */
    @Override
    public void initData() {
        params = new ReaderParams(activity);
        params.putExtraParams("idea_type", idea_type);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/skInfo", params.generateParamsJson(), resultCallback);
    }

    /**
     * Handles one response. If a validator has set submitFlag to 1, the response confirms a save.
     * Otherwise it is the skInfo load and is parsed into ComplementIndex.
     */
    @Override
    public void initInfo(String json) {
        if (submitFlag == 1) {
            // Stores the typed phone only when the phone row is visible and non-empty, so a hidden
            // or empty field never overwrites the stored number.
            if (withdrawPhoneNumEdit.isShown()) {
                String phone = withdrawPhoneNumEdit.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    ShareUitls.putString(activity, "UserMobile", phone);
                }
            }
            // Notifies listeners of the save, marks isuser_sk as 1 in preferences, and shows
            // save_success through setDelayedFinash.
            EventBus.getDefault().post(new CashOutRefarsh());
            ShareUitls.putInt(activity, "isuser_sk", 1);
            MyToash.setDelayedFinash(activity, R.string.save_success);
        } else {
            complementIndex = gson.fromJson(json, ComplementIndex.class);
            if (complementIndex != null) {
                // Only the fields of the visible panel are filled, and empty server values leave
                // the current text in place.
                switch (withDrawType) {
                    case 21:
                        if (!TextUtils.isEmpty(complementIndex.idea_name)) {
                            withdrawBindPayName.setText(complementIndex.idea_name);
                        }
                        if (!TextUtils.isEmpty(complementIndex.idea_account)) {
                            withdrawBindPayNum.setText(complementIndex.idea_account);
                        }
                        break;
                    case 22:
                    case 23:
                        if (!TextUtils.isEmpty(complementIndex.idea_name)) {
                            withdraw_bind_pay_num2.setText(complementIndex.idea_name);
                        }
                        if (!TextUtils.isEmpty(complementIndex.pic)) {
                            // Keeping the server URL lets the user resubmit without choosing a new
                            // picture: onClick sees the "http" prefix and skips the upload.
                            mCutUri = complementIndex.pic;
                            MyGlide.GlideImageNoSize(activity, mCutUri, withdraw_bind_pay_iv_pic);
                        }
                        break;
                }
                // The server's mobile also replaces the stored UserMobile, so later screens see
                // the same number.
                if (!TextUtils.isEmpty(complementIndex.mobile)) {
                    ShareUitls.putString(activity, "UserMobile", complementIndex.mobile);
                    withdrawPhoneNumEdit.setText(complementIndex.mobile);
                }
            }
        }
    }

    /**
     * Wires the phone field to the get-code button. The button starts disabled and is enabled only
     * when the text passes isMobile and the TimeCount countdown is not running, so a valid number
     * typed mid-countdown leaves it disabled. The clear icon appears only for users without a
     * bound phone.
     */
    public void initMessageView() {
        TimeCount.getInstance().setActivity(withdrawPhoneNumEdit);

        loginUtils = new LoginUtils(activity);
        loginUtils.setTimeCount(withdrawVerificationGetMessage);

        withdrawVerificationGetMessage.setEnabled(false);

        withdrawPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field disables both the code input and the get-code button. The
                // button is recoloured only if it was enabled, so repeated empties do no extra
                // work.
                if (s.length() == 0) {
                    withdrawPhoneNumClear.setVisibility(View.GONE);
                    withdrawVerificationMessage.setEnabled(false);
                    if (withdrawVerificationGetMessage.isEnabled()) {
                        withdrawVerificationGetMessage.setEnabled(false);
                        withdrawVerificationGetMessage.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                    }
                } else {
                    if (!UserUtils.isBindPhone(activity)) {
                        if (!UserUtils.isBindPhone(activity)) {
                            withdrawPhoneNumClear.setVisibility(View.VISIBLE);
                        }
                    }
                    if (RegularUtlis.isMobile(s.toString())) {
                        withdrawVerificationMessage.setEnabled(true);
                        if (!TimeCount.getInstance().IsRunIng) {
                            withdrawVerificationGetMessage.setEnabled(true);
                            withdrawVerificationGetMessage.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        }
                    } else {
                        withdrawVerificationMessage.setEnabled(false);
                        if (withdrawVerificationGetMessage.isEnabled()) {
                            withdrawVerificationGetMessage.setEnabled(false);
                            withdrawVerificationGetMessage.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        withdrawVerificationMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Losing focus always hides the clear icon; gaining focus shows it only for non-empty text
        // and an unbound phone, as in the watcher.
        withdrawPhoneNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    withdrawPhoneNumClear.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(withdrawPhoneNumEdit.getText().toString())) {
                        if (!UserUtils.isBindPhone(activity)) {
                            withdrawPhoneNumClear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        withdrawPhoneNumClear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * initMessageView runs before the stored phone is set, so setText fires the watcher. The
     * explicit calls afterwards then lock the field, force the get-code button on even while a
     * countdown runs, and hide the clear icon the watcher may have shown.
     */
    @Override
    public void initView() {
        String phone = ShareUitls.getString(activity, "UserMobile", "");
        initMessageView();
        // Each case sets the title both through titleResId and directly on titleView; any other
        // type keeps the layout's default panel visibility.
        switch (withDrawType) {
            case 21:
                titleResId = R.string.bind_alipay;
                titleView.setText(LanguageUtil.getString(activity, R.string.bind_alipay));
                activity_with_draw_manage_alipay.setVisibility(View.VISIBLE);
                activity_with_draw_manage_upimg.setVisibility(View.GONE);
                break;
            case 22:
                titleResId = R.string.bind_wechat;
                titleView.setText(LanguageUtil.getString(activity, R.string.bind_wechat));
                activity_with_draw_manage_upimg.setVisibility(View.VISIBLE);
                activity_with_draw_manage_alipay.setVisibility(View.GONE);
                withdraw_bind_pay_num_name2.setText(LanguageUtil.getString(activity, R.string.real_name));
                withdraw_bind_pay_num2.setHint(LanguageUtil.getString(activity, R.string.enter_wx_real_name));
                break;
            case 23:
                titleResId = R.string.bind_usdt;
                titleView.setText(LanguageUtil.getString(activity, R.string.bind_usdt));
                activity_with_draw_manage_upimg.setVisibility(View.VISIBLE);
                activity_with_draw_manage_alipay.setVisibility(View.GONE);
                withdraw_bind_pay_num_name2.setText(LanguageUtil.getString(activity, R.string.usdt_name));
                withdraw_bind_pay_num2.setHint(LanguageUtil.getString(activity, R.string.enter_usdt_account));
                break;
        }
        // Only type 1 gets the FeedBackActivity_tijiao label; every other type, including 21, 22
        // and 23, gets the save label.
        withdrawSubmit.setText(withDrawType == 1 ? LanguageUtil.getString(activity, R.string.FeedBackActivity_tijiao) : LanguageUtil.getString(activity, R.string.CashOut_withdraw_security_save));

        withdrawSubmit.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.main_color)));

        // Type 0 has no phone row, so commitHttp/securityCode skip mobile and code, because
        // isShown is false.
        if (withDrawType == 0) {
            withdrawPhoneLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phone)) {
            withdrawPhoneNumEdit.setText(phone);
            withdrawPhoneNumEdit.setEnabled(false);
            withdrawVerificationGetMessage.setEnabled(true);
            withdrawPhoneNumClear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.withdraw_phone_num_edit_clear, R.id.withdraw_verification_get_message, R.id.withdraw_submit, R.id.withdraw_bind_pay_iv_pic})
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime is updated only on accepted clicks. For example, with clicks at 1000, 1500
        // and 1800 ms, the 1500 click is dropped (500 ≤ 700) and the 1800 click is accepted (800 >
        // 700).
        if ((currentTimeMillis - lastClickTime) <= 700) {
            return;
        }
        lastClickTime = currentTimeMillis;
        switch (view.getId()) {
            case R.id.withdraw_phone_num_edit_clear:
                withdrawPhoneNumEdit.setText("");
                break;
            case R.id.withdraw_verification_get_message:
                // Requests a code for the current text; the response is kept in mSendSms so its
                // key can be sent as verify_id on save.
                loginUtils.getMessage(withdrawPhoneNumEdit.getText().toString(), withdrawVerificationGetMessage, true, new LoginUtils.LoginResultCallback() {
                    @Override
                    public void getResult(String jsonData) {
                        mSendSms = gson.fromJson(jsonData, SendSms.class);
                    }
                });
                break;
            case R.id.withdraw_submit:
                // 21 and 1 show the account panel with the phone; 0 (no phone) changes the account
                // after the security code; 22 and 23 take the picture path.
                if (withDrawType == 21 || withDrawType == 1) {
                    if (commitHttp()) {
                        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/SkAdd", params.generateParamsJson(), resultCallback);
                    }
                } else if (withDrawType == 0) {
                    if (securityCode()) {
                        new CheckSecurityCodeDialogFragment(activity, true).show(getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                    }
                } else {
                    // commitPicHttp has already filled params, and the upload callback appends pic
                    // to that same object. params must therefore not be replaced until the
                    // upload's SkAdd request is sent.
                    if (commitPicHttp()) {
                        // An "http" prefix means the picture came from skInfo and is already on
                        // the server; any other value is a local file that must be uploaded first.
                        if (mCutUri.startsWith("http")) {
                            params.putExtraParams("pic", mCutUri);
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "user/SkAdd", params.generateParamsJson(), resultCallback);
                        } else {
                            uploadImg(activity, new File(mCutUri));
                        }
                    }
                }
                break;
            case R.id.withdraw_bind_pay_iv_pic:
                BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
                // Position 0 opens the camera and position 1 opens the album. Both require CAMERA
                // and READ_EXTERNAL_STORAGE to be already granted; otherwise they first show the
                // CameraPermission dialog, which carries the matching request method below.
                bottomMenuDialog.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int adapterPosition, int position, Object o) {
                        if (position == 0) {
                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                //调用相机拍照
                                MyOpenCameraAlbum.openCamera(activity, 1078);
                            } else {
                                CameraPermission cameraPermission = new CameraPermission(activity, new WithDrawCameraCommitPrimary(this::openCameraWithPermission), 0);
                                cameraPermission.show(getSupportFragmentManager(), "UserInfoActivity");
                            }
                        } else if (position == 1) {
                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                //相册选取照片
                                MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                            } else {
                                CameraPermission cameraPermission = new CameraPermission(activity, new WithDrawCameraCommitSecondary(this::openAlbumWithPermission), 0);
                                cameraPermission.show(getSupportFragmentManager(), "UserInfoActivity");
                            }
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int adapterPosition, int position, Object o) {
                    }

                    // Requests both permissions and opens the camera only when all are granted. If
                    // one is permanently denied, it sends the user to the system permission page
                    // instead.
                    public void openCameraWithPermission() {
                        XXPermissions.with(activity)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            //调用相机拍照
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

                    // Same flow as openCameraWithPermission, requesting the same two permissions,
                    // but it opens the album with request 1077.
                    public void openAlbumWithPermission() {
                        XXPermissions.with(activity)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            //相册选取照片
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
                });
                break;
        }
    }

    /**
     * 设置当前的主题
     */
    @Override
    public void onThemeChanged() {
        // The theme is set before the colours below are read, since the ColorsUtil values depend
        // on the current dark-mode state.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyStatusBar(activity);
        //设置背景色改变
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        //顶部栏通用
        topBarView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));

        // The index-based recolouring relies on the @BindViews order; reordering those ids changes
        // which view gets which colour.
        phoneTexts.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        phoneTexts.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        withdrawPhoneNumEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawVerificationMessage.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNumName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNum.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNameName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        lines.get(0).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(1).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(2).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void securityCodeEvent(SecurityCodeEvent refresh) {
        String pay_num = withdrawBindPayNum.getText().toString();
        String pay_name = withdrawBindPayName.getText().toString();
        params = new ReaderParams(activity);
        params.putExtraParams("account", pay_num);
        params.putExtraParams("name", pay_name);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/set-alipay-info", params.generateParamsJson(), resultCallback);
    }

    @Override
    protected void onActivityResult(int resultType, int resultCode, @Nullable Intent data) {
        super.onActivityResult(resultType, resultCode, data);
        // 1078: camera, 1077: album
        if ((resultType == 1078 || resultType == 1077)) {
            MyOpenCameraAlbum.resultCamera(activity, resultType, resultCode, data, withdraw_bind_pay_iv_pic, false);
        } else {
            // Any other request is handled only on RESULT_OK, and only code 69, which is passed on
            // to resultCamera as 1079.
            if (resultCode == Activity.RESULT_OK) {
                if (resultType == 69) {
                    MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, withdraw_bind_pay_iv_pic, false);
                }
            }
        }
    }

    /**
     * Picture source for the picture panel: a server URL from skInfo or a local path set by
     * RefreshMineListItem. It stays null until one of them arrives, which commitPicHttp rejects.
     */
    private String mCutUri;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMineListItem(RefreshMineListItem refreshMineListItem) {
        mCutUri = refreshMineListItem.mCutUri;
    }


    /**
     * Shows a wait dialog, then compresses the file on a new thread through ImageUtil.Getluban.
     * The result is sent as a JPEG base64 data URI, along with the stored apiappid and ckkey, to
     * apiurl + "Smsapi/uploadImage". On success the returned URL becomes pic in the prepared
     * params and SkAdd is sent from the UI thread. An empty response or missing data ends quietly
     * after dismissing the dialog, with no save.
     */
    private void uploadImg(Activity activity, File file) {
        WaitDialogUtils.showDialog(activity, 1);
        new Thread(() -> {
            ImageUtil.Getluban(activity, file.getAbsolutePath(), file1 -> {
                String base64 = ImageUtil.imageToBase64(file1);
                // The data URI prefix always says image/jpeg, whatever format the compressed file
                // has.
                String api = "data:image/jpeg;base64," + base64;

                String url = ShareUitls.getString(activity, "apiurl", "");
                String appId = ShareUitls.getString(activity, "apiappid", "");
                String ckkey = ShareUitls.getString(activity, "ckkey", "");
                ReaderParams reader = new ReaderParams(activity);
                reader.putExtraParams("picdata", api);
                reader.putExtraParams("appid", appId);
                reader.putExtraParams("pictype", "album");
                reader.putExtraParams("ckkey", ckkey);

                OkHttp3.getInstance(activity).postAsyncHttp(url + "Smsapi/uploadImage", reader.generateParamsJson(), new ResultCallback() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        WaitDialogUtils.dismissDialog();
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                WaitDialogUtils.dismissDialog();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        WaitDialogUtils.dismissDialog();
                        if (TextUtils.isEmpty(response)) return;
                        UpFileBean upFileBean = HttpUtils.getGson().fromJson(response, UpFileBean.class);
                        if (upFileBean == null || upFileBean.getData() == null) return;
                        // The network callback may run off the main thread, so the save request
                        // and params changes are posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                WaitDialogUtils.dismissDialog();
                                params.putExtraParams("pic", upFileBean.getData().getUrl());
                                HttpUtils.getInstance().sendRequestRequestParams(activity, "user/SkAdd", params.generateParamsJson(), resultCallback);
                            }
                        });
                    }
                }, false);
            });
        }).start();
    }

}
