/*
 * Shows another user's contact details (mobile, Weixin, QQ) in a header view placed on top of an
 * otherwise empty recycler list, and offers paid ways to unlock them. initView builds the header
 * holder and its click listeners, so it must run before initData, initInfo or any purchase
 * callback touches mHeadViewHolder. initData asks the server for the contact data only when
 * isBlindDate is 1, and initInfo parses the JSON it receives into bean. The bean field holds the
 * latest parsed data and is shared by the VIP click handler and the two purchase callbacks. Each
 * of those callbacks marks the data visible and renders it again. A RefreshMine event reruns
 * initData after a delay.
 */
package com.syravan.module.ui.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.ContactBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.adapter.LiveUserAdapter;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomeContactFragment extends BaseFragment {
    @BindView(R.id.rcv)
    SCRecyclerView mRcv;
    /**
     * Sent as the "liveuid" parameter in every request this fragment makes.
     */
    private String mToUid;
    /**
     * Optional; it is added only to the contact lookup, and only when it is non-empty.
     */
    private String token;
    private HeadViewHolder mHeadViewHolder;
    private SpannableStringBuilder mBuilder;       //文本Builder
    private ForegroundColorSpan mColorSpan;        //前景色Span
    /**
     * 约会详情,是否约会详情 1是0否
     */
    private int isBlindDate;

    /**
     * With this constructor mToUid and token stay null and isBlindDate stays 0, so initData only
     * shows the no-data image and sends no request.
     */
    public UserHomeContactFragment() {
    }

    public UserHomeContactFragment(String uid, int isBlindDate, String token) {
        this.mToUid = uid;
        this.isBlindDate = isBlindDate;
        this.token = token;
    }

    /**
     * Null until a response is parsed; the VIP click handler returns early while it is null.
     */
    private ContactBean bean;

    /**
     * Wraps the inflated header layout. ButterKnife fills the annotated fields from that view when
     * the holder is constructed.
     */
    public class HeadViewHolder {
        @BindView(R.id.user_home_detial_head_fl)
        FrameLayout mFrameLayout;
        @BindView(R.id.intro)
        TextView mTvIntro;
        @BindView(R.id.sign)
        TextView mTvSign;
        @BindView(R.id.user_home_constact_head_tv_vip)
        TextView mTvVip;
        @BindView(R.id.user_home_constact_head_tv_glod)
        TextView mTvGlod;
        @BindView(R.id.user_home_contact_head_tv_qq)
        TextView mTvQQ;
        @BindView(R.id.user_home_constact_head_ll1)
        View mContent1;
        @BindView(R.id.user_home_constact_head_ll2)
        View mContent2;
        @BindView(R.id.user_home_constact_head_iv_no_data)
        View IvNoData;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * With cansee 1 it shows the contact block and hides each line whose value is empty.
         * Otherwise it shows the purchase block with the gold and VIP labels from plan_list. It
         * expects getContact() to be non-null whenever cansee is 1.
         */
        public void setData(ContactBean mContactBean) {

            //可以查看
            if (mContactBean.getCansee() == 1) {
                mContent1.setVisibility(View.VISIBLE);
                mContent2.setVisibility(View.GONE);


                // The mobile number is shown in mTvSign and the Weixin id in mTvIntro.
                if (!TextUtils.isEmpty(mContactBean.getContact().getMymobile())) {
                    mTvSign.setVisibility(View.VISIBLE);
                    mTvSign.setText(mContactBean.getContact().getMymobile());
                } else {
                    mTvSign.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mContactBean.getContact().getWeixin())) {
                    mTvIntro.setVisibility(View.VISIBLE);
                    mTvIntro.setText(mContactBean.getContact().getWeixin());
                } else {
                    mTvIntro.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mContactBean.getContact().getQq())) {
                    mTvQQ.setVisibility(View.VISIBLE);
                    mTvQQ.setText(mContactBean.getContact().getQq());
                } else {
                    mTvQQ.setVisibility(View.GONE);
                }

                // Returning here keeps the purchase block hidden.
                return;
            }

            mContent1.setVisibility(View.GONE);
            mContent2.setVisibility(View.VISIBLE);
            // Without a plan list the purchase block is shown, but the two labels keep whatever
            // text they had before.
            if (mContactBean.getPlan_list() == null||mContactBean.getPlan_list()==null) {
                return;
            }

            mTvGlod.setText(mContactBean.getPlan_list().glod);
            mTvVip.setText(mContactBean.getPlan_list().vip);
        }
    }

    @Override
    public void initInfo(String json) {
        // An empty payload leaves the header exactly as it was.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The parsed object replaces bean, so the VIP click handler reads this latest data.
        bean = mGson.fromJson(json, ContactBean.class);
        mHeadViewHolder.setData(bean);
    }

    @Override
    public int initContentView() {
        mIsInit = true;
        return R.layout.fragment_user_home_detail;
    }

    @Override
    public void initData() {
        // Only the value 1 triggers a request; any other value shows the no-data image instead.
        // The reply goes to the shared mResponseListener rather than to a local callback.
        if (isBlindDate == 1) {
            mHeadViewHolder.IvNoData.setVisibility(View.GONE);
            mParams = new ReaderParams(mActivity);
            mParams.putExtraParams("liveuid", mToUid);
            if (!TextUtils.isEmpty(token)) {
                mParams.putExtraParams("token", token);
            }
            HttpUtils.getInstance().sendRequestRequestParams(mActivity, "anuser/getuserTel", mParams.generateParamsJson(), mResponseListener);
        } else {
            mHeadViewHolder.IvNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {
        setupRecyclerView(mRcv, 1, 0);
        // The list never pages or refreshes; it exists only to host the header.
        mRcv.setLoadingMoreEnabled(false);
        mRcv.setPullRefreshEnabled(false);
        // Inflating with a null parent drops the root's layout parameters, which is why the
        // frame's width is set by hand further down.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.user_home_contact_head, null);
        mHeadViewHolder = new HeadViewHolder(headView);
        // The adapter starts with an empty list, so the header is the only visible content.
        LiveUserAdapter liveUserAdapter = new LiveUserAdapter(mActivity, new ArrayList<>());
        liveUserAdapter.setHasStableIds(true);
        mRcv.addHeaderView(headView);
        mRcv.setAdapter(liveUserAdapter);


        int width = ScreenSizeUtils.getInstance(getActivity()).getScreenWidth();
        // For example, on a screen 1080 pixels wide the header frame becomes 1080 wide and matches
        // its parent's height.
        ViewGroup.LayoutParams flp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        mHeadViewHolder.mFrameLayout.setLayoutParams(flp);

        mHeadViewHolder.mTvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (bean == null || bean.getPlan_list() == null) {
                    return;
                }

                // A checkvip value of 1 means the contact can be unlocked through the VIP
                // endpoint. Any other value opens VIPActivity with go_vip_id passed as "group_id".
                if (bean.getPlan_list().checkvip == 1) {
                    checkvip();
                    return;
                }

                Intent intent = new Intent(mActivity, VIPActivity.class);
                intent.putExtra("group_id", bean.getPlan_list().go_vip_id);
                mActivity.startActivity(intent);


            }
        });
        mHeadViewHolder.mTvGlod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the VIP label, this one does not need bean, because buy only sends
                // mToUid.
                if (!ClickUtil.canClick()) {
                    return;
                }
                buy();
            }
        });
    }


    /**
     * Shows a wait dialog and posts liveuid to "anuser/buyTel". Both callbacks dismiss the dialog
     * first. The error string "802" opens the recharge prompt, and any other error is shown as a
     * toast.
     */
    private void buy() {
        WaitDialogUtils.showDialog(mActivity, 1);
        // Each request builds a new parameter object and stores it in the shared mParams field,
        // replacing the previous one.
        mParams = new ReaderParams(mActivity);
        mParams.putExtraParams("liveuid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams(mActivity, "anuser/buyTel", mParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String errorMsg) {
                WaitDialogUtils.dismissDialog();
                if ("802".equals(errorMsg)) {
                    showPayDialog();
                } else {
                    ToastUtil.show(errorMsg);
                }
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                bean = mGson.fromJson(response, ContactBean.class);
                // A reply without a contact object leaves bean replaced but the header unchanged.
                if (bean == null || bean.getContact() == null) {
                    return;
                }
                // Forced to 1 so setData takes the contact branch whatever the reply carried.
                bean.setCansee(1);
                mHeadViewHolder.setData(bean);

            }
        });
    }

    /**
     * Same flow as buy but against "anuser/vipbuytel". A non-empty error opens the VIP dialog,
     * whose confirm button falls back to buy. An empty error just closes the wait dialog.
     */
    private void checkvip() {
        WaitDialogUtils.showDialog(mActivity, 1);
        mParams = new ReaderParams(mActivity);
        mParams.putExtraParams("liveuid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams(mActivity, "anuser/vipbuytel", mParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String errorMsg) {
                WaitDialogUtils.dismissDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    showVipDialog(errorMsg);
                }


            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                bean = mGson.fromJson(response, ContactBean.class);
                if (bean == null || bean.getContact() == null) {
                    return;
                }
                bean.setCansee(1);
                mHeadViewHolder.setData(bean);

            }
        });
    }

    public void showVipDialog(String content) {

        // Confirming starts a paid purchase through buy; closing the dialog does nothing.
        PublicDialog.publicPayDialog(mActivity, LanguageUtil.getString(R.string.app_tips), content, LanguageUtil.getString(R.string.local_dialog_know), LanguageUtil.getString(R.string.pay_lock), new PublicDialog.OnPublicListener() {
            @Override
            public void onClickConfirm(boolean confirm) {
                if (confirm) {
                    buy();
                }
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * 创建前景颜色 SpannableString   深灰色
     */
    private SpannableStringBuilder createColorString(String mPrefix, String mString) {
        // A single builder is reused and cleared on each call, so the returned object changes on
        // the next call. The colour span covers only mString; for example, the prefix "QQ: " (4
        // chars) with "12345" colours the range 4 to 9.
        if (mBuilder == null) {
            mBuilder = new SpannableStringBuilder();
        } else {
            mBuilder.delete(0, mBuilder.length());
        }
        if (mColorSpan == null) {
            mColorSpan = new ForegroundColorSpan(0xFF323232);
        }
        mBuilder.append(mPrefix);
        mBuilder.append(mString);
        mBuilder.setSpan(mColorSpan, mPrefix.length(), mBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mBuilder;
    }

    /**
     * 充值弹窗
     */
    private void showPayDialog() {
        // Confirming opens BuyGlodActivity with chapterType 0; cancelling or closing the dialog
        // does nothing.
        PublicDialog.publicPayDialog(mActivity, LanguageUtil.getString(R.string.app_tips), LanguageUtil.getString(R.string.live_notic), LanguageUtil.getString(R.string.app_cancel), LanguageUtil.getString(R.string.confirm), new PublicDialog.OnPublicListener() {
            @Override
            public void onClickConfirm(boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(mActivity, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Handled on the main thread. Waits 1000 ms and then reloads the contact data, so a completed
     * payment shows up in the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine registerSuccess) {
        MyToash.setDelayedHandle(1000, new MyToash.DelayedHandle() {
            @Override
            public void handle() {
                // The delayed task can run after the host activity has gone away, so each of these
                // checks skips the reload in that case.
                if (null == mActivity) {
                    return;
                }
                if (mActivity.isFinishing()) {
                    return;
                }
                if (mActivity.isDestroyed()) {
                    return;
                }
                initData();
            }
        });
    }
}
