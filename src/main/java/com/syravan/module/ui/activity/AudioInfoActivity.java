/*
 * Shows an audiobook's detail page: cover, name, author, description and shelf state, with catalog
 * and recommendation tabs. initView reads audio_id, wires the buttons and shows any locally stored
 * Audio at once. initData requests Api.AUDIO_INFO, and initInfo parses the detail JSON. It copies
 * the stored shelf flag and listening position onto it and saves it again if a stored copy exists.
 * addShelf marks the book collected locally, posts RefreshAudioShelf and sends the shelf request.
 * The start button and both tabs do nothing until audio has been set.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.RefreshAudioShelf;
import com.syravan.module.model.Audio;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.audio.AudioSoundActivity;
import com.syravan.module.ui.audio.fragment.AudioInfoCatalogFragment;
import com.syravan.module.ui.audio.fragment.AudioInfoRecommendFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有声书详情：简介、目录、推荐，加入书架，开始收听
 */
public class AudioInfoActivity extends BaseActivity {

    /**
     * Taken from the "audio_id" extra, 0 when missing; used for the local lookup, the request and
     * the recommendation fragment.
     */
    private long audioId;
    /**
     * Null until either the local copy or the server detail is available; start, tabs and addShelf
     * return early while it is null.
     */
    private Audio audio;
    private ImageView coverImage;
    private TextView nameTv;
    private TextView authorTv;
    private TextView descTv;
    private TextView catalogTab;
    private TextView recommendTab;
    private TextView addShelfTv;
    /**
     * Each tab fragment is created once on its first selection and reused on later switches.
     */
    private AudioInfoCatalogFragment catalogFragment;
    private AudioInfoRecommendFragment recommendFragment;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_audio_info;
    }

    @Override
    public void initView() {
        titleView.setText("有声书详情");
        audioId = intent.getLongExtra("audio_id", 0);
        coverImage = findViewById(R.id.activity_audio_info_cover);
        nameTv = findViewById(R.id.activity_audio_info_name);
        authorTv = findViewById(R.id.activity_audio_info_author);
        descTv = findViewById(R.id.activity_audio_info_desc);
        catalogTab = findViewById(R.id.activity_audio_info_catalog_tab);
        recommendTab = findViewById(R.id.activity_audio_info_recommend_tab);
        addShelfTv = findViewById(R.id.activity_audio_info_add_shelf);
        catalogTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        recommendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        addShelfTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShelf();
            }
        });
        findViewById(R.id.activity_audio_info_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audio == null) {
                    return;
                }
                Intent playIntent = new Intent(activity, AudioSoundActivity.class);
                playIntent.putExtra("audio", audio);
                startActivity(playIntent);
                // The player opens with a bottom-to-top slide while this page stays in place.
                overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
            }
        });
        // A stored copy is shown immediately, so the page is filled before the server answers.
        Audio local = ObjectBoxUtils.getAudio(audioId);
        if (local != null) {
            audio = local;
            showAudio();
        }
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audioId + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.AUDIO_INFO, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Audio info;
        try {
            // Expects an "audio" object in the response; malformed JSON leaves the page as it was.
            info = gson.fromJson(new JSONObject(json).getString("audio"), Audio.class);
        } catch (JSONException e) {
            return;
        }
        // Shelf flag and current chapter progress come from the stored copy, and the merged record
        // is saved back. Audiobooks with no stored copy are not saved here.
        Audio local = ObjectBoxUtils.getAudio(audioId);
        if (local != null) {
            info.is_collect = local.is_collect;
            info.current_chapter_id = local.current_chapter_id;
            info.current_chapter_displayOrder = local.current_chapter_displayOrder;
            ObjectBoxUtils.addData(info, Audio.class);
        }
        // isFirst is true when nothing was shown from local storage. Because initView never opens
        // a tab, the first response always opens the catalog tab through the second condition too.
        boolean isFirst = audio == null;
        audio = info;
        showAudio();
        if (isFirst || catalogFragment == null) {
            showTab(true);
        }
    }

    private void showAudio() {
        MyGlide.GlideImageNoSize(activity, audio.cover, coverImage);
        nameTv.setText(audio.name);
        authorTv.setText(audio.author);
        descTv.setText(audio.description);
        addShelfTv.setText(audio.is_collect == 1 ? "已在书架" : "加入书架");
        // Once collected, the button is disabled and reads as already on the shelf; addShelf
        // checks the same flag.
        addShelfTv.setEnabled(audio.is_collect != 1);
    }

    private void showTab(boolean isCatalog) {
        if (audio == null) {
            return;
        }
        int mainColor = ContextCompat.getColor(activity, R.color.main_color);
        catalogTab.setTextColor(isCatalog ? mainColor : ColorsUtil.getFontWhiteOrBlackColor(activity));
        recommendTab.setTextColor(!isCatalog ? mainColor : ColorsUtil.getFontWhiteOrBlackColor(activity));
        Fragment fragment;
        if (isCatalog) {
            if (catalogFragment == null) {
                // The catalog fragment keeps the Audio object it was created with; later refreshes
                // of audio are not passed to it.
                catalogFragment = new AudioInfoCatalogFragment(audio);
            }
            fragment = catalogFragment;
        } else {
            if (recommendFragment == null) {
                recommendFragment = new AudioInfoRecommendFragment(audioId);
            }
            fragment = recommendFragment;
        }
        // commitAllowingStateLoss keeps a tab switch after the state is saved from throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_audio_info_container, fragment).commitAllowingStateLoss();
    }

    private void addShelf() {
        if (audio == null || audio.is_collect == 1) {
            return;
        }
        // The local flag, the stored record and the shelf event are updated before the server
        // call, and the button is refreshed at the end.
        audio.is_collect = 1;
        ObjectBoxUtils.addData(audio, Audio.class);
        EventBus.getDefault().post(new RefreshAudioShelf(audio, 1));
        ShelfOperationUtil.addBeanIntoShelf(activity, 2, audio.audio_id + "", true, false, null);
        MyToash.ToashSuccess(activity, "已加入书架");
        showAudio();
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme, title bar and background colour after a theme switch.
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }
}
