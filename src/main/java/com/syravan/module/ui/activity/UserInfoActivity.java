/*
 * Shows a user's profile as a flat list of rows and lets the user change the avatar, nickname and
 * gender. initView creates the shared row list and adapter and registers the adapter callback that
 * opens each editor. initData sends the "user/Data" request, and initInfo flattens a parsed
 * UserInfoBean's panels into that same list. Nickname and gender edits go through modifyNickname,
 * which on success posts RefreshMine and reloads through initData. Avatar changes open the camera
 * (request 1078) or album (1077); onActivityResult hands the results to MyOpenCameraAlbum, and a
 * RefreshMineListItem event writes the new image uri into the avatar row.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshMineListItem;
import com.syravan.module.model.MineModel;
import com.syravan.module.model.UserInfoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.UserInfoAdapter;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.SetCodeDialog;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyOpenCameraAlbum;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class UserInfoActivity extends BaseActivity
{
    @BindView(R.id.activity_user_info_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.user_info_recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initView over mineModels; every method that changes rows calls notifyDataSetChanged
     * on it.
     */
    private UserInfoAdapter userInfoAdapter;

    /**
     * Flattened rows shown by the adapter. initInfo clears and refills it in place, so the list
     * object handed to the adapter in initView stays the one being displayed.
     */
    private List<MineModel> mineModels;

    /**
     * Last panel structure received in initInfo, with one inner list per visual group.
     */
    private List<List<MineModel>> panelList;

    /**
     * Avatar view reported by the adapter through setAvatar. It stays null until the adapter calls
     * that, and it is passed as-is to MyOpenCameraAlbum.resultCamera.
     */
    private ImageView imageView;

    /**
     * Nickname typed in the dialog, kept here because modifyNickname(0) reads it rather than
     * taking it as an argument.
     */
    private String mEdit;

    /**
     * Routes row clicks by the row's action string. Any other action does nothing.
     */
    private void initListener()
    {
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack()
        {
            @Override
            public void onClickItem(MineModel model)
            {
                switch (model.getAction())
                {
                    case "avatar":
                        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
                        String[] strings = {LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)};
                        bottomMenuDialog.showBottomMenuDialog(activity, strings, new SCOnItemClickListener()
                        {
                            @Override
                            public void OnItemClickListener(int flag, int position, Object O)
                            {
                                // Item 0 is the camera and item 1 is the album. Both check CAMERA
                                // and READ_EXTERNAL_STORAGE together; if either is missing, a
                                // CameraPermission dialog is shown instead of opening anything.
                                if (position == 0)
                                {
                                    if( XXPermissions.isGranted(activity,Permission.CAMERA,Permission.READ_EXTERNAL_STORAGE))
                                    {
                                        MyOpenCameraAlbum.openCamera(activity, 1078);
                                    }else {
                                        new CameraPermission(activity,new UserInfoCameraCommitSecondary(UserInfoActivity.this),0).show(getSupportFragmentManager(),"UserInfoActivity");
                                    }
                                } else if (position == 1)
                                {
                                    if(XXPermissions.isGranted(activity,Permission.CAMERA,Permission.READ_EXTERNAL_STORAGE))
                                    {
                                        MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                                    }else {
                                        new CameraPermission(activity,new UserInfoCameraCommitPrimary(UserInfoActivity.this),0).show(getSupportFragmentManager(),"UserInfoActivity");
                                    }
                                }
                            }

                            @Override
                            public void OnItemLongClickListener(int flag, int position, Object O)
                            {

                            }
                        });
                        break;
                    case "nickname":
                        // The hint is the current nickname when the row has one, otherwise a
                        // generic prompt.
                        String codeHint = !TextUtils.isEmpty(model.getDesc()) ? model.getDesc() : LanguageUtil.getString(activity, R.string.UserInfoActivity_edit_name);
                        SetCodeDialog dialog = new SetCodeDialog(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_update_name), codeHint);
                        dialog.show(getSupportFragmentManager(), "SetCodeDialog");
                        dialog.setOnVerificationSuccess(editText ->
                        {
                            // An empty entry shows an error and returns before dismissing, so the
                            // dialog stays open for another try.
                            if (TextUtils.isEmpty(editText))
                            {
                                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_namenonull));
                                return;
                            }
                            mEdit = editText;
                            dialog.dismissAllowingStateLoss();
                            modifyNickname(0);
                        });
                        break;
                    case "gender":
                        BottomMenuDialog genderMenu = new BottomMenuDialog();
                        String[] genderList = {LanguageUtil.getString(activity, R.string.UserInfoActivity_boy), LanguageUtil.getString(activity, R.string.UserInfoActivity_gril)};
                        genderMenu.showBottomMenuDialog(activity, genderList, new SCOnItemClickListener()
                        {
                            @Override
                            public void OnItemClickListener(int flag, int position, Object O)
                            {
                                // Menu position maps to the gender value sent: position 0 sends 2
                                // and position 1 sends 1. The value 0 is never used here, because
                                // modifyNickname(0) means a nickname change.
                                switch (position)
                                {
                                    case 0:
                                        modifyNickname(2);
                                        break;
                                    case 1:
                                        modifyNickname(1);
                                        break;
                                }
                            }

                            @Override
                            public void OnItemLongClickListener(int flag, int position, Object O)
                            {

                            }
                        });
                        break;
                }
            }

            @Override
            public void setAvatar(ImageView avatar)
            {
                imageView = avatar;
            }
        });
    }

    /**
     * Asks for both permissions and opens the camera with request 1078 only when all are granted.
     * If only one is granted, nothing opens.
     */
    void requestTakePhotoPermission()
    {
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback()
        {
            @Override
            public void onGranted(List<String> permissions, boolean all)
            {
                if (all)
                {
                    MyOpenCameraAlbum.openCamera(activity, 1078);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never)
            {
                // When the denial is not permanent, nothing happens and the user has to tap again.
                if (never)
                {
                    // Permanently denied: open the app's permission settings
                    XXPermissions.startPermissionActivity(activity);
                }
            }
        });
    }

    /**
     * Same flow as requestTakePhotoPermission, but it opens the album with request 1077.
     */
    void requestChooseImagePermission()
    {
        XXPermissions.with(activity).permission(Permission.CAMERA).permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback()
        {
            @Override
            public void onGranted(List<String> permissions, boolean all)
            {
                if (all)
                {
                    MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never)
            {
                if (never)
                {
                    // Permanently denied: open the app's permission settings
                    XXPermissions.startPermissionActivity(activity);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because it touches the adapter. It notifies other screens and
     * shows a toast. It then writes the new image uri into the description of every row whose
     * action is "avatar", so the list redraws with the new picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMineListItem(RefreshMineListItem refreshMineListItem)
    {
        EventBus.getDefault().post(new RefreshMine(3));
        MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.updateSuccess));
        for (MineModel model : mineModels)
        {
            if (model.getAction().equals("avatar"))
            {
                model.setDesc(refreshMineListItem.mCutUri);
            }
        }
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public int initContentView()
    {
        // These flags and the title resource are set before the layout id is returned.
        hasTopBar = true;
        hasBackButton = true;
        titleResId = R.string.UserInfoActivity_title;
        return R.layout.activity_user_info;
    }

    @Override
    public void onThemeChanged()
    {
        // The theme is reapplied before the colours are read, so the ColorsUtil lookups below
        // reflect the new day/night mode.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        topBar.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Redraws the rows so the adapter picks up the new colours. This needs initView to have
        // created the adapter first.
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData()
    {
        // Replaces the inherited readerParams with fresh parameters each time, including each
        // reload after an edit.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/Data", readerParams.generateParamsJson(), listener);
    }

    @Override
    public void initInfo(String allValues)
    {
        // A null or empty response leaves the list untouched and does not notify the adapter.
        if (allValues != null && !TextUtils.isEmpty(allValues))
        {
            UserInfoBean bannerInfoBean = gson.fromJson(allValues, UserInfoBean.class);
            // With no panels, the old rows stay, but the adapter is still notified below.
            if (bannerInfoBean.getPanel_list() != null && !bannerInfoBean.getPanel_list().isEmpty())
            {
                mineModels.clear();
                panelList = bannerInfoBean.getPanel_list();
                for (List<MineModel> list_panel_list : panelList)
                {
                    int size_panel_list = list_panel_list.size();
                    for (int n = 0; n < size_panel_list; n++)
                    {
                        MineModel mineModel = list_panel_list.get(n);
                        // Only the last row of each panel gets a bottom line. For example, panels
                        // of sizes 3 and 2 become 5 rows, and rows 3 and 5 get the line.
                        mineModel.setBottomLine((n + 1) == size_panel_list);
                        mineModels.add(mineModel);
                    }
                }
            }
            userInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView()
    {
        // mineModels and userInfoAdapter are created here, and initInfo, onThemeChanged and
        // RefreshMineListItem dereference them, so they rely on this running first.
        mineModels = new ArrayList<>();
        panelList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        userInfoAdapter = new UserInfoAdapter(activity, mineModels);
        recyclerView.setAdapter(userInfoAdapter);
        initListener();
    }

    /**
     * Despite its name, this sends either a nickname change (flag 0, using mEdit) or a gender
     * change (any other flag, sent as its decimal string). For example, flag 2 posts gender "2" to
     * "user/SetGender".
     */
    public void modifyNickname(int flag)
    {
        String url = flag == 0 ? "user/SetNickname" : "user/SetGender";
        ReaderParams params = new ReaderParams(activity);
        if (flag == 0)
        {
            params.putExtraParams("nickname", mEdit);
        } else
        {
            params.putExtraParams("gender", flag + "");
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener()
        {
            @Override
            public void onResponse(String result)
            {
                // On success it notifies other screens, shows a toast, and reloads the profile
                // through initData instead of patching the row locally.
                EventBus.getDefault().post(new RefreshMine(3));
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.updateSuccess));
                initData();
            }

            @Override
            public void onErrorResponse(String ex)
            {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans instead of resizing when the
        // keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results are forwarded whatever the result code. Request 69 is forwarded
        // only on RESULT_OK, and it is passed on as request 1079.
        if (requestCode == 1078 || requestCode == 1077)
        {
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, imageView, true);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 69)
        {
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, imageView, true);
        }
    }
}
