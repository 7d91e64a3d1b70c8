/*
 * A dialog that explains a permission before it is requested, with refuse and continue buttons
 * that report to a CameraCommit callback. It is centered and cannot be cancelled with back. The
 * flag picks the text: 0 shows camera and storage in two sections, 1 storage, 2 location, and 3
 * voice. Each button dismisses the dialog first and then calls the callback.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;

/**
 * <des>相机权限和读取内存卡权限提示框</des>
 */

@SuppressLint("NonConstantResourceId")
public class CameraPermission extends BaseDialogFragment{


    /**
     * Both buttons call it without a null check, so it must be non-null.
     */
    private final CameraCommit cameraCommit;
    /**
     * Values outside 0 to 3 match no case, which leaves the image and texts the layout already
     * holds.
     */
    private final int falg;

    public CameraPermission(FragmentActivity activity, CameraCommit cameraCommit, int flag) {
        super(android.view.Gravity.CENTER, activity);
        setCancelable(false);
        this.cameraCommit = cameraCommit;
        this.falg = flag;
    }

    @BindView(R.id.access_permission_refuse)
    TextView mAccessPermissionRefuse;
    @BindView(R.id.access_permission_go_on)
    TextView mAccessPermissionGoOn;
    @BindView(R.id.access_permission_layout)
    LinearLayout access_permission_layout;
    /**
     * Second section, made visible only for flag 0. Other flags keep the visibility set in the
     * layout.
     */
    @BindView(R.id.camera_permission_layout_ll2)
    View camera_permission_layout_ll2;
    @BindView(R.id.avover)
    ImageView avover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.avover2)
    ImageView avover2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.content2)
    TextView content2;

    @Override
    public int initContentView() {
        return R.layout.camera_permission_layout;
    }

    @Override
    public void initData() {
        // Click listeners are attached here by hand, not through an annotation.
        mAccessPermissionRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the callback runs with this dialog already on
                // its way out.
                dismissAllowingStateLoss();
                cameraCommit.refuse();
            }
        });
        mAccessPermissionGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                cameraCommit.success();
            }
        });
    }

    @Override
    public void initInfo(String cinfo) {

    }

    @Override
    public void initView() {
        // Corner radius is 10dp converted to pixels, and the fill is white.
        access_permission_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10), ContextCompat.getColor(activity,R.color.white)));
        switch (falg) {
            case 0:
                avover.setImageResource(R.mipmap.camera);
                title.setText(LanguageUtil.getString(activity,R.string.AccessPermission_CAMERA));
                content.setText(LanguageUtil.getString(activity,R.string.AccessPermission_CAMERA_Content));
                camera_permission_layout_ll2.setVisibility(View.VISIBLE);
                avover2.setImageResource(R.mipmap.storag);
                title2.setText(LanguageUtil.getString(activity,R.string.AccessPermission_STORAGE));
                content2.setText(LanguageUtil.getString(activity,R.string.AccessPermission_STORAGE_Content));
                break;
            // Cases 1 to 3 all use the storage icon and fill only the first section.
            case 1:
                avover.setImageResource(R.mipmap.storag);
                title.setText(LanguageUtil.getString(activity,R.string.AccessPermission_STORAGE));
                content.setText(LanguageUtil.getString(activity,R.string.AccessPermission_STORAGE_Content));
                break;
            case 2:
                avover.setImageResource(R.mipmap.storag);
                title.setText(LanguageUtil.getString(activity,R.string.locationper));
                content.setText(LanguageUtil.getString(activity,R.string.location));
                break;
            case 3:
                avover.setImageResource(R.mipmap.storag);
                title.setText(LanguageUtil.getString(activity,R.string.voice_permission));
                content.setText(LanguageUtil.getString(activity,R.string.voice_str));
                break;
        }

    }

    /**
     * Exactly one method runs per button tap: success for continue, refuse for refuse.
     */
    public interface CameraCommit{
        void success();
        void refuse();
    }
}
