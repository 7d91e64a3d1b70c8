/*
 * Collects a feedback report made of a text description with a live character counter, up to three
 * screenshots and an optional contact field, then posts them in one request. Each screenshot is
 * uploaded on its own as soon as it is picked. choosePhoto opens the system picker,
 * onActivityResult hands the returned Uri to uploadPhoto, and uploadPhoto base64-encodes the bytes
 * and adds the server's reply to photoList. PhotoAdapter shows photoList plus a trailing add tile,
 * and submit joins the img field of every stored photo into one comma-separated value. The reply
 * to submit arrives in initInfo, which thanks the user and closes the page.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.FeedBackPhotoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.GridViewForScrollView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交反馈：问题描述、截图（最多 3 张）、联系方式
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackPostActivity extends BaseActivity {

    /**
     * Denominator of the counter label, shown both by initView and by the text watcher.
     */
    private static final int MAX_LENGTH = 200;
    /**
     * Cap used by PhotoAdapter: below it the grid shows an extra add tile, and at it the tile
     * disappears so no new pick can start from the grid.
     */
    private static final int MAX_PHOTO = 3;
    /**
     * Request code that onActivityResult checks, so that the picker's result is told apart from
     * other activity results.
     */
    private static final int REQUEST_PHOTO = 101;

    /**
     * Views used directly by initView and by the click ids, so they must already be set when
     * initView runs.
     */
    public FrameLayout layout;
    public ImageView backImg;
    public LinearLayout contentLayout;
    public EditText activityFeedbackContent;
    public TextView percentage;
    public GridViewForScrollView activityFeedbackPhoto;
    public RelativeLayout activityEditPhotoNumberLayout;
    public EditText activityEditPhotoNumber;

    /**
     * Photos already uploaded, in pick order; both the grid and the submit payload read this list,
     * so removing an entry here also drops it from the next submit.
     */
    private final List<FeedBackPhotoBean> photoList = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    @Override
    public int initContentView() {
        // Asks the base class for its top bar, whose titleView initView then fills.
        showTopBar = true;
        return R.layout.activity_post_feed_back;
    }

    @Override
    public void initView() {
        titleView.setText("意见反馈");
        // Starts the counter at zero before any edit fires the watcher, shown as 0/200.
        percentage.setText("0/" + MAX_LENGTH);
        activityFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole text after every edit, so pasting or deleting several
                // characters is counted at once; typing abc shows 3/200.
                percentage.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        photoAdapter = new PhotoAdapter();
        activityFeedbackPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
        // submit is the only request here that passes responseListener, so any reply that reaches
        // this method is treated as success and the page closes.
        MyToash.ToashSuccess(activity, "提交成功，感谢您的反馈");
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_back:
                finish();
                break;
            // Tapping either text field only moves focus to it.
            case R.id.activity_feedback_content:
            case R.id.activity_edit_photoNumber:
                view.requestFocus();
                break;
            case R.id.activity_feed_back_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed first, so input made only of whitespace counts as empty and is rejected below.
        String content = activityFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToash.ToashError(activity, "请描述您遇到的问题");
            return;
        }
        // Joins the server-side img values, so photos with img a and b give a,b; with no photos
        // the field is sent as an empty string.
        StringBuilder images = new StringBuilder();
        for (FeedBackPhotoBean photo : photoList) {
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(photo.img);
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("content", content);
        // The contact field is optional and is sent trimmed, even when empty.
        params.putExtraParams("mobile", activityEditPhotoNumber.getText().toString().trim());
        params.putExtraParams("images", images.toString());
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.PostFaceBcakContent, params.generateParamsJson(), responseListener);
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results that carry no Uri, so uploadPhoto always receives a
        // non-null Uri.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    /**
     * 上传截图，返回的地址提交反馈时一起发送
     */
    private void uploadPhoto(Uri uri) {
        String base64;
        try {
            // Reads the whole file into memory in 4096-byte chunks; a 1 MB image takes about 256
            // reads and becomes a base64 string of about 1.33 MB.
            InputStream inputStream = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            // NO_WRAP keeps the base64 text on one line, so it can sit directly inside the data
            // URI below.
            base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure to open or read the Uri shows an error and sends nothing.
            MyToash.ToashError(activity, "图片读取失败");
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        // Sent as a data URI whose media type is always jpeg, whatever the picked file's format.
        params.putExtraParams("image", "data:image/jpeg;base64," + base64);
        // The wait dialog stays up until one of the two callbacks dismisses it.
        WaitDialogUtils.showDialog(activity, 1);
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.UPLoadImage, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // An empty reply adds nothing; otherwise the parsed bean's img is what submit
                // sends later and its show_img is what the grid displays.
                if (!TextUtils.isEmpty(response)) {
                    photoList.add(gson.fromJson(response, FeedBackPhotoBean.class));
                    photoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                // On error only the dialog closes; no photo is added and no message is shown.
                WaitDialogUtils.dismissDialog();
            }
        });
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one cell for the add tile while under MAX_PHOTO: 0 photos give 1 cell, 2 photos
            // give 3 cells, and 3 photos give exactly 3.
            return photoList.size() < MAX_PHOTO ? photoList.size() + 1 : photoList.size();
        }

        @Override
        public Object getItem(int position) {
            // The add tile has no backing photo, so its position returns null.
            return position < photoList.size() ? photoList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row view, which is why both branches below reset the image, the delete
            // visibility and the listeners: a recycled view may have been the other kind of cell.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_feed_back_photo, parent, false);
            }
            ImageView image = convertView.findViewById(R.id.item_feed_back_photo_img);
            ImageView delete = convertView.findViewById(R.id.item_feed_back_photo_delete);
            if (position < photoList.size()) {
                FeedBackPhotoBean photo = photoList.get(position);
                MyGlide.GlideImageNoSize(activity, photo.show_img, image);
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the captured bean rather than by position, so an earlier
                        // removal that shifted positions cannot delete the wrong photo.
                        photoList.remove(photo);
                        notifyDataSetChanged();
                    }
                });
                // Clears any listener left on a recycled add tile, so tapping a photo does not
                // open the picker.
                image.setOnClickListener(null);
            } else {
                image.setImageResource(android.R.drawable.ic_input_add);
                delete.setVisibility(View.GONE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePhoto();
                    }
                });
            }
            return convertView;
        }
    }
}
