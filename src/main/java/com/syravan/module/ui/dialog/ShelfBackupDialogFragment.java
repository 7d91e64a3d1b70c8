/*
 * Shows a centered dialog that asks the user to confirm either a shelf backup or a shelf sync,
 * with a toggle for saving the shelf. The constructor's type picks the texts and icon that
 * initView sets. The button clicks reach onDialogBackupOnclick, which reports the outcome once
 * through OnShelfBackupDialogListener.onComfit and then dismisses. Only the toggle tap leaves the
 * dialog open.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ShelfBackupDialogFragment extends BaseDialogFragment {
    /*
        1：备份
        2：同步
     */
    private int type = 2;
    private OnShelfBackupDialogListener listener = null;
    /**
     * Starts true, so the toggle image and this flag must stay in step through
     * onDialogBackupOnclick.
     */
    private boolean isCheck = true;//记录选择状态

    @BindView(R.id.dialog_shelf_backup_layout)
    LinearLayout layout;
    @BindViews({R.id.dialog_shelf_backup_title, R.id.dialog_shelf_backup_info, R.id.dialog_shelf_backup_comfit, R.id.dialog_shelf_backup_check_tv})
    List<TextView> textViews;
    @BindViews({R.id.dialog_shelf_backup_img, R.id.dialog_shelf_backup_check_image})
    List<ImageView> imageViews;

    public ShelfBackupDialogFragment() {
    }

    public ShelfBackupDialogFragment(FragmentActivity activity, int type, OnShelfBackupDialogListener listener) {
        super(Gravity.CENTER, activity);
        //不允许点击外面取消
        setCancelable(false);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void initInfo(String sign) {

    }

    @Override
    public void initData() {

    }

    /**
     * Makes the dialog the screen width minus 50dp and gives it a 10dp-radius background.
     */
    @Override
    public void initView() {
        //设置宽度
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50.0F);
        ViewGroup.LayoutParams LayoutParams = layout.getLayoutParams();
        LayoutParams.width = width;
        layout.setLayoutParams(LayoutParams);
        layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        if (type == 1) {//备份
            // Indexes follow the binding order: 0 is the title, 1 the info text, 2 the confirm
            // button and 3 the toggle label.
            textViews.get(0).setText(LanguageUtil.getString(activity,R.string.BackupActivity_backups));
            textViews.get(1).setText(LanguageUtil.getString(activity,R.string.BackupActivity_backups_info));
            textViews.get(2).setText(LanguageUtil.getString(activity,R.string.app_backups));
            textViews.get(3).setText(LanguageUtil.getString(activity,R.string.BackupActivity_backup_save_shelf));
            imageViews.get(0).setImageResource(R.mipmap.icon_shelf_synchronization);
        } else {
            textViews.get(0).setText(LanguageUtil.getString(activity,R.string.BackupActivity_synchronization));
            textViews.get(1).setText(LanguageUtil.getString(activity,R.string.BackupActivity_synchronization_info));
            textViews.get(2).setText(LanguageUtil.getString(activity,R.string.app_synchronization));
            textViews.get(3).setText(LanguageUtil.getString(activity,R.string.BackupActivity_synchronization_save_shelf));
            imageViews.get(0).setImageResource(R.mipmap.icon_shelf_backup);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_shelf_backup;
    }

    @OnClick({R.id.dialog_shelf_backup_cancel, R.id.dialog_shelf_backup_check_layout, R.id.dialog_shelf_backup_comfit})
    @SuppressLint("NonConstantResourceId")
    public void onDialogBackupOnclick(View view) {
        switch (view.getId()) {
            // Swaps the image based on the old value, then flips the flag. The first tap shows
            // unchecked and sets isCheck to false.
            case R.id.dialog_shelf_backup_check_layout://选择是否保存书架
                if (isCheck)
                    imageViews.get(1).setImageResource(R.mipmap.book_unchecked);
                else
                    imageViews.get(1).setImageResource(R.mipmap.book_checked);
                isCheck = !isCheck;
                break;

            case R.id.dialog_shelf_backup_cancel://取消
                // Cancel always reports (false, false), whatever the toggle shows. With a null
                // listener, the dialog just closes.
                if (listener != null)
                    listener.onComfit(false, false);
                dismissAllowingStateLoss();
                break;

            case R.id.dialog_shelf_backup_comfit://确定
                // Confirm passes the toggle's current state as isSave.
                if (listener != null)
                    listener.onComfit(true, isCheck);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Receives the single result of the dialog. isSave is only ever true when isComfit is true.
     */
    public interface OnShelfBackupDialogListener {
        void onComfit(boolean isComfit, boolean isSave);
    }
}
