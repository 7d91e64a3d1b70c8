/*
 * Settings screen offering two modes, where option 0 is the ordinary one and option 1 the dark
 * one, and showing a check image next to the selected option. initView reads the stored choice
 * under "sens_id" and the two labels; a click on either row updates the images, stores the new id
 * and posts a LockEvent and a VersionModeRefresh carrying the same id on the default EventBus.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.eventbus.VersionModeRefresh;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class VersionModeActivity extends BaseActivity {
    @BindView(R.id.activity_dark_mode_layout)
    LinearLayout layout;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_dark_mode_ordinary_layout)
    View activity_dark_mode_ordinary_layout;
    @BindView(R.id.activity_dark_mode_ordinary_text)
    TextView activity_dark_mode_ordinary_text;
    @BindView(R.id.activity_dark_mode_dark_layout)
    View activity_dark_mode_dark_layout;
    @BindView(R.id.activity_dark_mode_dark_text)
    TextView activity_dark_mode_dark_text;
    @BindView(R.id.activity_dark_mode_manual_layout)
    LinearLayout manualLayout;
    @BindView(R.id.public_list_line_id)
    View line;
    /**
     * Index 0 is the ordinary check image and index 1 the dark one, and setImageStatus depends on
     * that order.
     */
    @BindViews({R.id.activity_dark_mode_ordinary_image,R.id.activity_dark_mode_dark_image})
    List<ImageView> changeModeImage;


    @OnClick({R.id.activity_dark_mode_ordinary_layout,R.id.activity_dark_mode_dark_layout})
    public void darkClick(View view){
       // Ids other than the two rows fall through the switch and change nothing.
       switch (view.getId()){
           case R.id.activity_dark_mode_ordinary_layout:
               // The images change first, then the choice is saved and a LockEvent posted, and
               // VersionModeRefresh is posted last, so its subscribers can already read the new
               // "sens_id".
               setImageStatus(true);
               changeMode(0);
               EventBus.getDefault().post(new VersionModeRefresh(0));
               break;
           case R.id.activity_dark_mode_dark_layout:
               setImageStatus(false);
               changeMode(1);
               EventBus.getDefault().post(new VersionModeRefresh(1));
               break;
       }
    }

    private void changeMode(int id) {
        // The id is saved before the event is posted, so any subscriber that reads "sens_id" sees
        // the new value.
        ShareUitls.putInt(context, "sens_id", id);
        LockEvent lockEvent = new LockEvent(42);
        EventBus.getDefault().post(lockEvent);
    }

    /**
     * true shows only the first image (ordinary) and false only the second (dark), so exactly one
     * check image is ever visible.
     */
    private void setImageStatus(boolean b) {
        if(b){
            changeModeImage.get(0).setVisibility(View.VISIBLE);
            changeModeImage.get(1).setVisibility(View.GONE);
        }else{
            changeModeImage.get(0).setVisibility(View.GONE);
            changeModeImage.get(1).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        // Unlike the user list screen, this one asks for the top bar.
        showTopBar=true;
        showBackImg=true;
        titleResId=R.string.VersionModeActivity_title;
        return R.layout.activity_version_mode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void onThemeChanged() {


    }

    @Override
    public void initView() {
        // Each label uses its saved text under "sens_id_0" or "sens_id_1" if there is one, and
        // otherwise the string resource.
        String ordinary = ShareUitls.getString(context, "sens_id_0", LanguageUtil.getString(context, R.string.AccounQuicklytVerison_title_setting_set_0));
        activity_dark_mode_ordinary_text.setText(ordinary);
        String dark = ShareUitls.getString(context, "sens_id_1", LanguageUtil.getString(context, R.string.Professional_Edition_1));
        activity_dark_mode_dark_text.setText(dark);
        // An unset mode (2) is shown as the first option
        int sens_id = ShareUitls.getInt(context, "sens_id", 2);
        // Any value other than 0 or 2, for example 1 or 5, marks the dark option as selected.
        if (sens_id == 0 || sens_id == 2) {
            setImageStatus(true);
        } else {
            setImageStatus(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }
}
