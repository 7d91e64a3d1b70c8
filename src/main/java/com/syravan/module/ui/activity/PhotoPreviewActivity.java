/*
 * Shows album photos in a horizontal, fixed-size RecyclerView, full-screen. The photo list and the
 * "position" extra (default 0) are handed to a PhotoPreviewAdapter. The back button closes the
 * screen.
 */
package com.syravan.module.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.ui.adapter.PhotoPreviewAdapter;
import com.syravan.module.ui.view.PreviewRecyclerView;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.rcv)
    PreviewRecyclerView mRcv;

    private List<AlbumBean.Photo> list;
    private int position;

    private PhotoPreviewAdapter mPhotoPreviewAdapter;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra("position", 0);

        // Unchecked cast of a Serializable extra. An absent extra yields null, which is passed to
        // the adapter as is.
        list = (List<AlbumBean.Photo>) getIntent().getSerializableExtra("list");

        mPhotoPreviewAdapter = new PhotoPreviewAdapter(context, list,position);

        LinearLayoutManager mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcv.setLayoutManager(mLayoutManage);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        mRcv.setHasFixedSize(true);
        mRcv.setAdapter(mPhotoPreviewAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }

    @Override
    public void onThemeChanged() {

    }

    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

}
