/*
 * Shows a centered dialog with a title and one text input, and hands the typed text to a callback.
 * A caller builds it with the activity, title and hint, and may call setInputType and
 * setOnVerificationSuccess before it is shown. initView sizes the layout to the screen width minus
 * 80dp, applies rounded backgrounds, and applies the input type, title and hint. The confirm
 * button passes the current text to the callback and leaves the dialog open. Cancel and finish
 * dismiss it. Every dismissal hides the soft keyboard.
 */
package com.syravan.module.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.ScreenSizeUtils;

public class SetCodeDialog extends BaseDialogFragment {
    @BindView(R.id.dialog_set_title)
    TextView mDialogSetTitle;
    @BindView(R.id.set_edit_code)
    EditText mSetEditCode;
    @BindView(R.id.dialog_set_code_sure)
    TextView mDialogSetCodeSure;
    private  String codeName;
    private  String edHintName;
    /**
     * Plain text by default; this value is read only in initView, so a later change has no effect
     * on a dialog already shown.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    @BindView(R.id.dialog_set_code_layout)
    FrameLayout dialogLayout;
    /**
     * Title and hint stay null with this constructor, so the title is empty and no hint appears.
     */
    public SetCodeDialog() {

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params =  dialogLayout.getLayoutParams();
        // For a screen 1080px wide at density 3, 80dp is 240px, so the dialog is 840px wide.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity,80);
        dialogLayout.setLayoutParams(params);
        dialogLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        mSetEditCode.setInputType(inputType);
        mSetEditCode.setBackground(MyShape.setMyshapeStroke(activity, 4, 1, ColorsUtil.getAppLineBgColor(activity),ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        mSetEditCode.setFocusable(true);
        mDialogSetTitle.setText(codeName);
        mSetEditCode.setHint(edHintName);
        mSetEditCode.setEnabled(true);
    }

    @OnClick({R.id.dialog_set_code_sure, R.id.dialog_set_code_finish, R.id.dialog_set_code_cancle})
    public void onClick(View view) {
        // The text is read on every click, including cancel and finish, where it goes unused.
        String et = mSetEditCode.getText().toString();
        switch (view.getId()) {
            case R.id.dialog_set_code_sure:
                // The callback must be set before confirm is pressed. The dialog stays open, so
                // the callback decides whether to dismiss it.
                onVerificationSuccess.success(et);
                break;
            case R.id.dialog_set_code_cancle:
            case R.id.dialog_set_code_finish:
                dismissAllowingStateLoss();
                break;
        }
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The token of the host activity's decor view is used to close any keyboard the input
        // opened.
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    /**
     * Must be called before the view is built to take effect.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public int initContentView() {
        return R.layout.dialog_set_code;
    }

    @Override
    public void initData() {
    }
    private onVerificationSuccess onVerificationSuccess;
    public void setOnVerificationSuccess(onVerificationSuccess onVerificationSuccess) {
        this.onVerificationSuccess = onVerificationSuccess;
    }
    public interface onVerificationSuccess {
        void success(String code);
    }

    /**
     * codeName becomes the title text and edHintName the input hint when initView runs.
     */
    public SetCodeDialog( FragmentActivity activity, String codeName, String edHintName) {
        super(Gravity.CENTER,activity);
        this.codeName = codeName;
        this.edHintName = edHintName;
    }
}
