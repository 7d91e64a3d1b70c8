/*
 * Shows a centred privacy-consent dialog that the user cannot dismiss, with body text containing
 * two highlighted 《》 sections. initView sizes the outer layout and gives it a rounded background,
 * and initData builds the styled text. authorityClick handles the two buttons: OK runs the
 * caller's OkCommit and then dismisses, while cancel ends the process. The bound views must be
 * attached before initView and initData touch them.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.syravan.module.ui.utils.PublicCallBackSpan;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

/**
 * 隐私弹窗 AuthorityDialog
 */
@SuppressLint("NonConstantResourceId")
public class AuthorityDialogFragment extends BaseDialogFragment {

  @BindView(R.id.dialog_authority_layout)
  LinearLayout authorityLayout;

  @BindView(R.id.dialog_authority_title)
  TextView authorityTitle;

  @BindView(R.id.dialog_authority_content)
  TextView authorityContent;

  /**
   * Callback that fires only when the user accepts; the dialog dismisses itself right after.
   */
  public static interface OkCommit {

    void success();
  }

  private OkCommit okCommit;

    /**
     * Lets the framework recreate the fragment; okCommit then stays null, which is why the OK
     * branch checks it.
     */
    public AuthorityDialogFragment() {
    }

    public AuthorityDialogFragment(FragmentActivity context, OkCommit okCommit) {
      super(Gravity.CENTER, context);
      // Blocks back-press and outside-touch dismissal, so only the two buttons can close the
      // dialog.
      setCancelable(false);
      this.okCommit = okCommit;
    }

    @OnClick({R.id.dialog_authority_cancel, R.id.dialog_authority_ok})
    public void authorityClick(View view) {
      switch (view.getId()) {
        case R.id.dialog_authority_cancel:
          System.exit(0);
          break;
        case R.id.dialog_authority_ok:
          if (okCommit != null) {
            okCommit.success();
          }
          // Dismisses even if instance state has already been saved, instead of throwing.
          dismissAllowingStateLoss();
          break;
      }
    }

    @Override
    public int initContentView() {
      return R.layout.diaolog_privte;
    }

    @Override
    public void initView() {
      // Width is the screen width minus a 50dp margin; if dp2px turns 50dp into 150px, a 1080px
      // screen gives 930px.
      int authorityLayoutWidth =
            ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50.0F);
      ViewGroup.LayoutParams layoutParams = authorityLayout.getLayoutParams();
      layoutParams.width = authorityLayoutWidth;
      authorityLayout.setLayoutParams(layoutParams);
      authorityLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F),
            ContextCompat.getColor(activity, R.color.white)));
  }

    @Override
    public void initData() {
      authorityTitle.setText(LanguageUtil.getString(activity, R.string.AboutActivity_user_private_tips));
      SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
      String appName = LanguageUtil.getString(activity, R.string.appName);
      // The format string receives the app name twice.
      String content = String.format(LanguageUtil.getString(activity, R.string.AboutActivity_user_private_content), appName, appName);
      stringBuilder.append(content);
      // 可点击的《》链接
      PublicCallBackSpan span_01 = new PublicCallBackSpan(activity, 1, false);
      PublicCallBackSpan span_02 = new PublicCallBackSpan(activity, 2, false);
      // The first 《 and the last 》 mark the two links, with the end exclusive; "Read 《A》 and 《B》"
      // gives ranges 5..8 and 13..16. With only one pair, both ranges coincide. With no 《, start
      // is -1 and setSpan rejects the range.
      int start1 = content.indexOf("《");
      int end1 = content.indexOf("》") + 1;
      int start2 = content.lastIndexOf("《");
      int end2 = content.lastIndexOf("》") + 1;
      // The first pair gets the span built with 2, and the last pair gets the one built with 1.
      stringBuilder.setSpan(span_02, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.setSpan(span_01, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // 设置文本颜色
      ForegroundColorSpan colorSpan_01 = new ForegroundColorSpan(Color.rgb(255, 153, 102));
      ForegroundColorSpan colorSpan_02 = new ForegroundColorSpan(Color.rgb(255, 153, 102));
      stringBuilder.setSpan(colorSpan_02, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      stringBuilder.setSpan(colorSpan_01, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // 点击之后文本颜色
      authorityContent.setMovementMethod(LinkMovementMethod.getInstance());
      authorityContent.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));

      authorityContent.setText(stringBuilder);
    }

    @Override
    public void initInfo(String otherId) {

    }
  }
