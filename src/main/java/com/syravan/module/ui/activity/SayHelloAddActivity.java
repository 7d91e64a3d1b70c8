/*
 * Screen for writing a new greeting message. A text watcher shows the typed length against 120,
 * and the save button posts the trimmed text with type 2 to "dazhaohu/add". On success it posts
 * StrikeConverRefresh on the EventBus, which SayHelloSettingActivity listens for to reload its
 * list, and then closes.
 */
package com.syravan.module.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.StrikeConverRefresh;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

public class SayHelloAddActivity extends BaseActivity {

    @BindView(R.id.intro)
    EditText mEtIntro;
    @BindView(R.id.intro_num)
    TextView mIntroNum;

    @Override
    public int initContentView() {
        immersiveStatusBar = false;
        // Asks the base activity for its shared title bar, titled from titleStringId.
        usePublicTitle = true;
        titleStringId = R.string.sayhello_add;
        return R.layout.activity_sayhello_add;
    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mEtIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Guards against the counter field being null, which it is after the binding's
                // unbind.
                if (null != mIntroNum) {
                    // The counter shows the raw, untrimmed length. For example, "  hi " shows
                    // "5/120", while save sends "hi".
                    mIntroNum.setText(charSequence.length() + "/120");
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

    @OnClick(R.id.activity_say_hello_add_save)
    public void onClick(View view) {
        // Whitespace-only input trims to empty and is rejected with a toast before any request is
        // made.
        String content = mEtIntro.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(LanguageUtil.getString(R.string.content_empty));
            return;
        }
        // The dialog is shown before the request, and both callbacks dismiss it, on error as well
        // as on success.
        WaitDialogUtils.showDialog(activity, 1);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", 2);
        readerParams.putExtraParams("content", content);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/add", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(ex);
            }

            @Override
            public void onResponse(String resultStr) {
                WaitDialogUtils.dismissDialog();
                // The event is posted before finish so that the list screen has already started
                // reloading when this screen closes.
                EventBus.getDefault().post(new StrikeConverRefresh());
                finish();
            }
        });
    }
}
