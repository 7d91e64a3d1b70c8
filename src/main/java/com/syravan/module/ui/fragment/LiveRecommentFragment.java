/*
 * Shows one of four server user lists, chosen by productType, and lets the user start a video or
 * voice call with a listed user. initData builds the parameters for the current page and list type
 * and sends them. initInfo parses the reply, and setData merges it into the list the adapter was
 * built on, then shows or hides the empty panel. A chat tap goes through chatClick, an optional
 * call-type popup and a permission check before CheckChatPresenter starts the call. The filter
 * dialog, LockEvent type 42 and, for the nearby list, LocationEvent each reset page to 1 and
 * reload.
 */
package com.syravan.module.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.LocationEvent;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.LiveRecommentBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.LiveRecommentAdapter;
import com.syravan.module.ui.dialog.LiveFilterDialogFragment;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.CheckChatPresenter;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.LocationUtil;
import com.syravan.module.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRecommentFragment extends BaseFragment implements LiveFilterDialogFragment.ActionListener {
    /**
     * The adapter holds this same instance from initView, so the list is cleared and appended in
     * place, never replaced, and the rows change only after notifyDataSetChanged.
     */
    private List<UserBean> list = new ArrayList<>();
    private LiveRecommentAdapter mLiveRecommentAdapter;
    /**
     * Selects the endpoint in initData (1 getHot, 2 getNearby, 3 getNew, 4 getAttentList) and how
     * initInfo parses the reply; it is set by the constructor and restored in onCreate.
     */
    public int productType;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    private CheckChatPresenter mCheckChatPresenter;
    private PopupWindow mPopupWindow;
    private View mChooseCallTypeView;
    /**
     * Filter values from the dialog, both 0 until onFilter sets them; only the productType 1
     * request sends them, as "gender" and "type".
     */
    private byte mSex;
    private byte mChatType;

    /**
     * The parent receives banner data from productType 1 replies; the no-argument constructor
     * leaves it null, which initInfo checks before use.
     */
    public LiveRecommentFragment(int type, MakeFrientsFragment makeFrientsFragment) {
        this.productType = type;
        mLiveFragment = makeFrientsFragment;
    }

    public LiveRecommentFragment() {
    }

    private void setNoResult(boolean b) {
        if (b) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
        }
    }

    private MakeFrientsFragment mLiveFragment;

    @Override
    public int initContentView() {
        lazyInit = true;
        // The same layout whose ids the ViewBinding resolves: the list container, the list and the
        // no-result panel.
        return R.layout.public_recycleview;
    }

    @Override
    public void initData() {
        String url = "";
        // A fresh ReaderParams on each call, so parameters from an earlier request do not carry
        // over; "p" is the inherited page counter.
        readerParams = new ReaderParams(context);
        readerParams.putExtraParams("p", page);
        switch (productType) {
            case 1:                                 //热门
                url = "anuser/getHot";
                readerParams.putExtraParams("type", mChatType);
                readerParams.putExtraParams("gender", mSex);
                readerParams.putExtraParams("channelId", 1);
                break;
            case 2:                                 //附近
                url = "anuser/getNearby";

                double longitude = CommonAppConfig.getInstance().getLng();
                double latitude = CommonAppConfig.getInstance().getLat();
                // Coordinates of 0,0 count as no fix yet: the flag on LocationUtil is set and the
                // request still goes out with "0.0" for both; onLocationEvent reloads page 1 when
                // a LocationEvent arrives.
                if (longitude == 0 && latitude == 0) {
                    LocationUtil.getInstance().setNeedPostLocationEvent(true);
                } else {
                    LocationUtil.getInstance().setNeedPostLocationEvent(false);
                }
                readerParams.putExtraParams("lng", String.valueOf(longitude));
                readerParams.putExtraParams("lat", String.valueOf(latitude));

                break;
            case 3:                                 //新用户
                url = "anuser/getNew";
                break;
            case 4:                                  //关注
                url = "anuser/getAttentList";
                break;

        }
        HttpUtils.getInstance().sendRequestRequestParams(context, url, readerParams.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String data) {
        // Empty replies leave the list and view untouched; a productType 1 reply wraps the user
        // page together with slide and panel data for the parent, while the other types reply with
        // the user page alone.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (productType == 1) {
            LiveRecommentBean liveBean = gson.fromJson(data, LiveRecommentBean.class);
            if (mLiveFragment != null)
                mLiveFragment.initBannaer(liveBean.getSlide(), liveBean.getPanel_list());
            setData(liveBean.getList());
        } else {
            setData(gson.fromJson(data, LiveRecommentBean.User.class));
        }

    }

    private void setData(LiveRecommentBean.User exposeAndFans) {
        // Page 1 replaces the list and re-enables load-more; later pages append.
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }

        list.addAll(exposeAndFans.getData());

        // At or past the last page, load-more stops and NoLinePosition marks the final row, e.g.
        // 10 users give 9 and an empty list gives -1. Otherwise only a first page chains on: page
        // 1 of 3 sets page to 2 and calls initData, and that reply does not chain further.
        if (exposeAndFans.getCurrent_page() >= exposeAndFans.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mLiveRecommentAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page += 1;
                initData();
            }
        }
        mLiveRecommentAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            productType = savedInstanceState.getInt("productType");
        }
    }

    @Override
    public void initView() {
        mLiveRecommentAdapter = new LiveRecommentAdapter(context, list);
        initSCRecyclerView(storeRecyclerView, 1, 2);
        // Stable ids must be set before setAdapter, since RecyclerView rejects the change once the
        // adapter has observers.
        mLiveRecommentAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mLiveRecommentAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        mLiveRecommentAdapter.setOnChatOnClickListener(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                chatClick(bean);
            }
        });
    }


    private void chatClick(UserBean mHomeUserBean) {
        if (mHomeUserBean == null) {
            return;
        }
        // A user with isdisturb 1 is refused with a toast before any call type is checked.
        if (mHomeUserBean.getIsdisturb() == 1) {
            ToastUtil.show(R.string.user_home_disturb);
            return;
        }
        boolean video = mHomeUserBean.getIsvideo() == 1;
        boolean audio = mHomeUserBean.getIsvoice() == 1;
        // With both call types on, the popup shows each price as the value joined with the gold
        // label; with one on, that type starts directly (1 video, 2 voice); with neither, a toast.
        if (video && audio) {
            String goldString = LanguageUtil.getString(R.string.glod);
            String videoValue = LanguageUtil.contact(mHomeUserBean.getVideo_value() + "", goldString);
            String voiceValue = LanguageUtil.contact(mHomeUserBean.getVoice_value() + "", goldString);
            chooseCallType(mHomeUserBean, videoValue, voiceValue);
        } else if (video) {
            chatAudToAncStart(mHomeUserBean, 1);
        } else if (audio) {
            chatAudToAncStart(mHomeUserBean, 2);
        } else {
            ToastUtil.show(R.string.user_home_close_all);
        }
    }

    private void chooseCallType(UserBean user, String price1, String price2) {
        // The content view is inflated only on the first call. Every call prices and wires it
        // for the user tapped.
        if (mChooseCallTypeView == null) {
            mChooseCallTypeView = LayoutInflater.from(context).inflate(R.layout.view_user_home_choose_call, null, false);
        }
        TextView price_video = mChooseCallTypeView.findViewById(R.id.price_video);
        TextView price_voice = mChooseCallTypeView.findViewById(R.id.price_voice);
        price_video.setText(String.format(LanguageUtil.getString(R.string.user_home_price_video), price1));
        price_voice.setText(String.format(LanguageUtil.getString(R.string.user_home_price_voice), price2));
        // One listener serves all three buttons: video starts type 1, voice type 2 and cancel
        // starts nothing, and every click closes the current popup.
        View.OnClickListener btnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.btn_video) {
                    chatAudToAncStart(user, 1);
                } else if (id == R.id.btn_voice) {
                    chatAudToAncStart(user, 2);
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        mChooseCallTypeView.findViewById(R.id.btn_video).setOnClickListener(btnClickListener);
        mChooseCallTypeView.findViewById(R.id.btn_voice).setOnClickListener(btnClickListener);
        mChooseCallTypeView.findViewById(R.id.btn_cancel).setOnClickListener(btnClickListener);
        // A new focusable popup on each call, full width and wrapped height; the background
        // drawable lets outside touches dismiss it, and it opens at the bottom of storeLayout.
        mPopupWindow = new PopupWindow(mChooseCallTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.bottomToTopAnim);
        mPopupWindow.showAtLocation(storeLayout, Gravity.BOTTOM, 0, 0);
    }


    private void chatAudToAncStart(UserBean bean, int callType) {
        if (bean == null) {
            return;
        }
        String[] permissions;
        // 2 is a voice call, otherwise the camera is needed as well
        if (callType == 2) {
            permissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"};
        } else {
            permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"};
        }
        // The call starts only when the permissions are granted; the presenter is created on first
        // use and reused afterwards.
        PermissionUtils.checkPermissions(getActivity(), permissions, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean isOk) {
                if (isOk) {
                    if (mCheckChatPresenter == null) {
                        mCheckChatPresenter = new CheckChatPresenter(context);
                    }
                    mCheckChatPresenter.chatAudToAncStart(bean.getUid(), callType, bean);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRefresh(LockEvent lockEvent) {
        // Only type 42 reloads from page 1; other LockEvent types are ignored.
        if (lockEvent.type == 42) {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        // Only the nearby list reacts, reloading with the coordinates CommonAppConfig now holds.
        if (productType == 2) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that onCreate can restore the list type after the fragment is recreated.
        outState.putInt("productType", productType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Passes the current sex and chat type to the dialog, shown through the activity's fragment
     * manager, with this fragment as the listener that receives onFilter.
     */
    public void onFilterClick() {
        LiveFilterDialogFragment fragment = new LiveFilterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putByte("mainHomeSex", mSex);
        bundle.putByte("chatType", mChatType);
        fragment.setArguments(bundle);
        fragment.setActionListener(this);
        fragment.show(getActivity().getSupportFragmentManager(), "MainFilterDialogFragment");
    }

    @Override
    public void onFilter(byte sex, byte chatType) {
        // New filters take effect through a fresh page-1 request, and they change only the
        // productType 1 request.
        mSex = sex;
        mChatType = chatType;
        page = 1;
        initData();
    }


}
