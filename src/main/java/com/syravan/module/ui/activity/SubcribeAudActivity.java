/*
 * Shows the second subscription list on its own screen: SubcribeAudFragment is placed inside the
 * activity_fl container under the shared title bar. initView adds the fragment with a replace
 * transaction, so the screen holds just this one fragment.
 */
package com.syravan.module.ui.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.fragment.SubcribeAudFragment;

public class SubcribeAudActivity extends BaseActivity {
    @BindView(R.id.activity_fl)
    FrameLayout mFrameLayout;


    @Override
    public int initContentView() {
        useTitleBar = true;
        titleResId = R.string.chat_subcribe_me_2;
        return R.layout.activity_subcribe_aud;
    }

    @Override
    public void initView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new SubcribeAudFragment();
        // replace removes any fragment already in activity_fl before adding the new one.
        transaction.replace(R.id.activity_fl, fragment);
        transaction.commit();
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
}
