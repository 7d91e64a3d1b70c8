/*
 * Builds the after-sales request screen for one order item: it loads the item and the list of
 * allowed reasons, lets the user pick a reason, add up to three photos and type a note, and then
 * submits. Intent extras read in initView fill the identifying fields that both initData and
 * submit send. initInfo fills reasonList in the same order as bean.getThmessres(), so a picker
 * position in reason indexes both lists alike. Photos go from chooseImage to takeCamera or
 * openPhoto, and then to receiveImage, which adds them to mList. On submit, upLoad uploads each
 * photo on a worker thread with upImg, then returns to the UI thread to call submit, which posts
 * the form and opens the detail screen.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.AfterSalesRefresh;
import com.syravan.module.model.AfterSalesSelectBean;
import com.syravan.module.model.UploadBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.AuthImageAdapter;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.GlideEngine;
import com.syravan.module.utils.LanguageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AfterSalesSelectActivity extends BaseActivity {

    @BindView(R.id.activity_after_sales_iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.activity_after_sales_tv_goodsname)
    TextView mTvGoodsName;
    @BindView(R.id.activity_after_sales_tv_goodsprice)
    TextView mTvGoodsPrice;
    @BindView(R.id.activity_after_sales_select_tv_reason)
    TextView mTvReason;
    @BindView(R.id.activity_after_sales_select_tv_glod)
    TextView mTvGlod;
    @BindView(R.id.activity_after_sales_select_tv_price)
    TextView mTvPrice;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_after_sales_select_et_reason)
    EditText mEtReason;

    /**
     * Read from the intent with a default of 0 and sent unchanged to both shop/thindex and
     * shop/addthorder; tui_canshu also selects sh_type in submit.
     */
    private int th_cate, orgoodsId, tui_canshu;
    private String order_num;

    private AuthImageAdapter mAdapter;
    private AfterSalesSelectBean bean;
    /**
     * The reason picked in the picker; it stays null until one is chosen, and upLoad refuses to
     * submit while it is null.
     */
    private AfterSalesSelectBean.Thmessres mThmessres;
    private List<String> reasonList = new ArrayList<>();

    /**
     * Photo entries shown in the grid, plus the trailing empty UploadBean added in initView;
     * receiveImage inserts before that last entry and caps the list at three entries.
     */
    private List<UploadBean> mList = new ArrayList<>();


    @Override
    public void onThemeChanged() {

    }

    @Override
    public int initContentView() {
        showToolbar = true;
        showStatusBar = true;
        titleRes = R.string.aftersales_title;
        return R.layout.activity_after_sales_select;
    }

    @Override
    public void initData() {

        // A fresh ReaderParams is built for each request, so parameters from an earlier request
        // are not carried over.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("th_cate", th_cate);
        readerParams.putExtraParams("orgoodsId", orgoodsId);
        readerParams.putExtraParams("order_num", order_num);
        readerParams.putExtraParams("tui_canshu", tui_canshu);

        HttpUtils.getInstance().sendRequestRequestParams(activity, "shop/thindex", readerParams.generateParamsJson(),
                responseListener);
    }

    @Override
    public void initInfo(String result) {
        // An empty response leaves the screen unchanged, so bean stays null and reason() will not
        // open the picker.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        bean = gson.fromJson(result, AfterSalesSelectBean.class);
        MyGlide.GlideImageNoSize(activity, bean.getOrgoods().getThumb_url(), mIvGoods);

        mTvGoodsName.setText(bean.getOrgoods().getGoods_name());
        // Shows price and quantity joined by an x, e.g. a price of 9.90 and a quantity of 2
        // display as 9.90x2.
        mTvGoodsPrice.setText(bean.getOrgoods().getPrice() + "x" + bean.getOrgoods().getGoods_num());
        mTvGlod.setText(bean.getOrgoods().getIntegral());
        mTvPrice.setText(bean.getOrgoods().getTotal_price());
        // Clears the list before refilling it, so a repeated load does not duplicate reasons and
        // positions stay aligned with bean.getThmessres().
        reasonList.clear();
        for (int i = 0; i < bean.getThmessres().size(); i++) {
            reasonList.add(bean.getThmessres().get(i).getMess());
        }


    }

    @Override
    public void initView() {

        th_cate = getIntent().getIntExtra("th_cate", 0);
        orgoodsId = getIntent().getIntExtra("orgoodsId", 0);
        order_num = getIntent().getStringExtra("order_num");
        tui_canshu = getIntent().getIntExtra("tui_canshu", 0);
        titleView.setText(getIntent().getStringExtra("title"));

        // Seeds the list with one empty entry; with only this entry present, upLoad skips
        // uploading and submits at once.
        mList.add(new UploadBean());
        mRecyclerView.setHasFixedSize(true);
        // Uses three columns, which matches the three-entry cap kept by receiveImage.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mAdapter = new AuthImageAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.activity_after_sales_select_ll_reason, R.id.activity_after_sales_select_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_after_sales_select_ll_reason:
                reason();
                break;
            case R.id.activity_after_sales_select_tv_submit:
                upLoad();
                break;
            default:
                break;
        }
    }

    private void upLoad() {
        if (mThmessres == null) {
            ToastUtil.show(R.string.goods_reason);
            return;
        }

        // The wait dialog stays up until dismissLoading runs on one of the failure paths or in a
        // response callback of submit.
        WaitDialogUtils.showDialog(activity, 1);

        // A size of 1 or less means only the initial empty entry is present, so there is nothing
        // to upload.
        if (mList.size() <= 1) {
            submit();
            return;
        }

        // upImg makes a blocking network call, so the uploads run here off the UI thread, one
        // after another in list order.
        new Thread(){
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < mList.size(); i++) {
                    UploadBean uploadBean = mList.get(i);
                    // Only picked photos (status 1) are sent, and ones already marked successful
                    // are skipped, so a retry after a failed submit does not upload them again.
                    if (uploadBean.status == 1 && !uploadBean.isSuccess()){
                        // The first failed upload stops the loop and submit is never reached; the
                        // entries uploaded before it keep their url and success flag.
                        if (!upImg(uploadBean)) {
                            ToastUtil.show(R.string.upload_error);
                            dismissLoading();
                            return;
                        }
                    }
                }

                // submit reads the EditText and starts a request, so it is posted back to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit();
                    }
                });

            }
        }.start();


    }

    private void submit() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("order_num", order_num);
        readerParams.putExtraParams("orgoodsId", orgoodsId);
        readerParams.putExtraParams("th_cate", th_cate);
        readerParams.putExtraParams("reason_id", mThmessres.getId());
        // Maps tui_canshu to sh_type: a value of 1 sends 0, and any other value, including the
        // default 0, sends 1.
        readerParams.putExtraParams("sh_type", tui_canshu == 1 ? 0 : 1);
        readerParams.putExtraParams("tui_canshu", tui_canshu);
        readerParams.putExtraParams("th_content", mEtReason.getText().toString().trim());

        // Joins the server urls of the picked photos with commas, e.g. two photos with urls a and
        // b give a,b; with no photos the value is empty.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).status == 1) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(mList.get(i).url);
            }
        }
        readerParams.putExtraParams("img_url", sb.toString());

        HttpUtils.getInstance().sendRequestRequestParams(activity, "shop/addthorder", readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        dismissLoading();
                        ToastUtil.show(R.string.upload_error);
                    }

                    @Override
                    public void onResponse(String result) {
                        dismissLoading();
                        try {
                            Intent intent = new Intent(activity, AfterSalesDetialActivity.class);
                            // The response body is parsed as the new after-sales order id; if it
                            // is not an integer, the catch block leaves the user on this screen
                            // with the dialog already closed.
                            intent.putExtra("th_order_id", Integer.valueOf(result));
                            activity.startActivity(intent);
                            // Other screens are told to reload before this one finishes.
                            EventBus.getDefault().post(new AfterSalesRefresh());
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called from both the worker thread and the UI thread, so it always posts the dismissal to
     * the UI thread.
     */
    private void dismissLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialogUtils.dismissDialog();
            }
        });
    }

    /**
     * Posts the photo synchronously as a JPEG data URI built from its stored base64 thumb; it must
     * not run on the UI thread. It returns true only for code 200, and then stores the returned
     * data as the entry's url and marks it successful. An empty response, any other code or any
     * exception returns false.
     */
    private boolean upImg(UploadBean uploadBean) {

        ReaderParams readerParams = new ReaderParams(this);
        readerParams.putExtraParams("imgbase", "data:image/jpeg;base64,"+uploadBean.getThumb());
        readerParams.putExtraParams("product", 1);
        try {
            String result = OkHttp3.getInstance(this).postSyncHttp(Constant.getBaseUrl() + "anuser/baseimgupload"
                    , readerParams.generateParamsJson());
            if (TextUtils.isEmpty(result)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("code") == 200) {
                uploadBean.url = jsonObject.getString("data");
                uploadBean.setSuccess(true);
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;


    }
    private void reason() {

        // Does nothing until initInfo has loaded a response with at least one reason.
        if (bean == null || reasonList.isEmpty()) {
            return;
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(LanguageUtil.getString(R.string.goods_reason));
        picker.setBodyWidth(240);
        picker.setData(reasonList);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {

            @Override
            public void onOptionPicked(int position, Object item) {
                String content = reasonList.get(position);
                mTvReason.setText(content);
                // The same position indexes bean.getThmessres(), because initInfo filled
                // reasonList from it in order.
                mThmessres = bean.getThmessres().get(position);

            }
        });
        picker.show();
    }


    /**
     * Records the grid position the image request was made for; the methods shown do not read it.
     */
    private int mTargetPositon;
    public void chooseImage(int targetPositon) {
        this.mTargetPositon = targetPositon;

        BottomMenuDialog dym = new BottomMenuDialog();
        dym.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {

            @Override
            public void OnItemClickListener(int flag, int position, Object O) {
                // Menu position 0 is the camera option and 1 is the gallery option, following the
                // order of the two strings passed above. Both check the CAMERA and
                // READ_EXTERNAL_STORAGE permissions.
                if (position == 0) {
                    if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        takeCamera();
                    } else {
                        // When a permission is missing, an explanation dialog is shown first, and
                        // the system request starts only from its commit action.
                        new CameraPermission(activity, new AfterSalesSelectCameraCommitPrimary(() -> {
                            XXPermissions.with(activity)
                                    .permission(Manifest.permission.CAMERA)
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The camera opens only if every requested permission
                                            // was granted; a partial grant does nothing.
                                            if (all) {
                                                takeCamera();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(activity);
                                            }
                                        }
                                    });
                        }), 0).show(getSupportFragmentManager(), "UserInfoActivity");
                    }
                } else if (position == 1) {
                    if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openPhoto();
                    } else {
                        new CameraPermission(activity, new AfterSalesSelectCameraCommitSecondary(() -> {
                            XXPermissions.with(activity)
                                    .permission(Manifest.permission.CAMERA)
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            if (all) {
                                                openPhoto();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(activity);
                                            }
                                        }
                                    });
                        }), 0).show(getSupportFragmentManager(), "UserInfoActivity");
                    }
                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Object O) {

            }
        });

    }


    /**
     * Opens the camera for a single image, then passes the first result's real path to
     * receiveImage.
     */
    private void takeCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            // On a compression error the callback still runs, with
                                            // a null compressed path, so the picker is not left
                                            // waiting.
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            receiveImage(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });


    }
    /**
     * Opens the gallery for up to three images and passes each result to receiveImage in order.
     */
    private void openPhoto() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            for (int i = 0; i < result.size(); i++) {
                                receiveImage(result.get(i).getRealPath());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Encodes the file to base64 on the calling thread, then changes mList and refreshes the
     * adapter on the UI thread.
     */
    private void receiveImage(String data) {
        //更新图像

        File originFile = new File(data);
        String base64File = ImageUtil.imageToBase64(originFile);
        activity.runOnUiThread(() -> {
            UploadBean bean = new UploadBean();
            bean.setOriginFile(originFile);
            bean.status = 1;
            bean.setThumb(base64File);
            // Inserts before the last entry. Example: two photos plus the trailing empty entry
            // make three; adding a third photo gives four entries, and removing index 3 drops the
            // trailing entry, leaving three photos and no add slot.
            mList.add(mList.size() - 1, bean);
            if (mList.size() == 4) {
                mList.remove(3);
            }
            mAdapter.notifyDataSetChanged();


        });
    }

}
