/*
 * Runs a screen for showing or binding a referrer code. initView reads the "master_uid" extra. A
 * nonzero value shows the code read-only and hides the submit button; zero leaves the field
 * editable. sumbit sends the trimmed code to "user/binguserCode" behind a wait dialog. On success
 * it locks the screen into the same bound state and posts RefreshMine and LockEvent on the default
 * EventBus.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定推荐人
 */
@SuppressLint("NonConstantResourceId")
public class BindParentIdActivity extends BaseActivity {

    @BindView(R.id.activity_after_sales_select_et_num)
    EditText mEtParentId;

    @BindView(R.id.activity_after_sales_select_tv_submit)
    TextView activity_after_sales_select_tv_submit;


    /**
     * Set only once, from the intent in initView; a later successful submit changes the views but
     * never this field.
     */
    private long master_uid;//如果不为0 则表示绑定过 隐藏提交按钮


    @Override
    public void onThemeChanged() {

    }

    @Override
    public int initContentView() {
        // These flags are read by BaseActivity. useEventBus can stay false even though sumbit
        // posts events, because posting through EventBus.getDefault() needs no registration.
        usePublicBar = true;
        useEventBus = false;
        publicBarTitleId = R.string.bind_parement_title;
        return R.layout.activity_bind_parentid;
    }

    @Override
    public void initView() {

        // A missing extra yields the default 0, which counts as unbound. For example, 12345 shows
        // "12345" in a disabled field with no submit button.
        master_uid = getIntent().getLongExtra("master_uid", 0);
        if (master_uid == 0L) {
            activity_after_sales_select_tv_submit.setVisibility(View.VISIBLE);
            mEtParentId.setEnabled(true);
        } else {
            activity_after_sales_select_tv_submit.setVisibility(View.GONE);
            // The concatenation turns the long into a CharSequence for setText.
            mEtParentId.setText("" + master_uid);
            mEtParentId.setEnabled(false);
        }

        activity_after_sales_select_tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sumbit();
            }
        });


    }

    private void sumbit() {
        // Trimming makes whitespace-only input count as empty: "  " becomes "", shows the hint
        // toast and returns without a request.
        String s = mEtParentId.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show(LanguageUtil.getString(R.string.parent_id_hinit));
            return;
        }

        // readerParams is an inherited field rebuilt on every submit, so each request carries only
        // this code.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("code", s);

        // Both callbacks dismiss this dialog, so it closes on success and on error alike.
        WaitDialogUtils.showDialog(activity, 1);

        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/binguserCode", readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        // On error the button stays visible and the field editable, so the user
                        // can retry.
                        WaitDialogUtils.dismissDialog();
                        ToastUtil.show(ex);
                    }

                    @Override
                    public void onResponse(String response) {
                        WaitDialogUtils.dismissDialog();
                        // This mirrors the bound branch of initView, but the field shows the
                        // response body rather than the typed code.
                        activity_after_sales_select_tv_submit.setVisibility(View.GONE);
                        mEtParentId.setText(response + "");
                        mEtParentId.setEnabled(false);
                        ToastUtil.show(LanguageUtil.getString(R.string.UserInfoActivity_bangdingyes));
                        // The events go out only after the views are updated, telling subscribers
                        // elsewhere that binding succeeded.
                        RefreshMine refreshMine = new RefreshMine(3);
                        EventBus.getDefault().post(refreshMine);
                        LockEvent myevent = new LockEvent(42);
                        EventBus.getDefault().post(myevent);

                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String resultInfo) {

    }
}
