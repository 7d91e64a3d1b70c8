/*
 * Shows a centered start-tip dialog that the user cannot cancel: a title from R.string.tip_start,
 * HTML content passed by the caller, and one OK button. initView sets the card width from the
 * screen and gives it a rounded white background. initData fills in the text, or closes the dialog
 * at once when content is null. Pressing OK calls the caller's OkCommit before dismissing, so the
 * caller learns of the acceptance while the dialog is still attached.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

/**
 * 开始提示
 */
@SuppressLint("NonConstantResourceId")
public class TipStartDialog extends BaseDialogFragment {

    /**
     * Leaves content null, so initData dismisses the dialog as soon as it runs.
     */
    public TipStartDialog() {
    }

    @BindView(R.id.dialog_authority_layout)
    LinearLayout authorityLayout;
    @BindView(R.id.dialog_authority_title)
    TextView authorityTitle;
    @BindView(R.id.dialog_authority_content)
    TextView authorityContent;

    private String content;
    private OkCommit okCommit;

    @SuppressLint("ValidFragment")
    public TipStartDialog(FragmentActivity activity, String content, OkCommit okCommit) {
        super(Gravity.CENTER, activity);
        // Back presses and outside taps do not close it, so the OK button is the only way out
        // apart from null content.
        setCancelable(false);
        this.content = content;
        this.okCommit = okCommit;
    }

    @OnClick({R.id.dialog_authority_ok})
    public void authorityClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_authority_ok:
                // The callback runs before dismissal; a null okCommit makes OK just close the
                // dialog.
                if (okCommit != null) {
                    okCommit.success();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.diaolog_tip_start;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Without content there is nothing to show, so the dialog closes and the title is never
        // set.
        if (content == null) {
            dismissAllowingStateLoss();
            return;
        }
        authorityTitle.setText(LanguageUtil.getString(activity, R.string.tip_start));
        // Content is parsed as HTML, so markup in the string is shown as styled text rather than
        // raw tags.
        authorityContent.setText(Html.fromHtml(content));
    }

    @Override
    public void initInfo(String requestCode) {

    }

    @Override
    public void initView() {
        // Width is screen width minus 50dp; e.g. 1080 px at density 3 gives 1080-150=930 px, and
        // the height is left as the layout defines it.
        int imageWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50);
        ViewGroup.LayoutParams params = authorityLayout.getLayoutParams();
        params.width = imageWidth;
        authorityLayout.setLayoutParams(params);
        // The background comes from MyShape built with a 10dp value and the white colour resource.
        authorityLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
    }

    /**
     * Caller hook that runs once the user presses OK, before the dialog is dismissed.
     */
    public interface OkCommit {
        void success();
    }
}
