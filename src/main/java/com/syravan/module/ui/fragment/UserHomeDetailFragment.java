/*
 * Shows a user's signature and a list of profile rows, adding each row only when its value is
 * filled in. The UserBean can arrive through setData before or after the view exists. setData
 * stores it, showData draws only once the views are ready, and onCreateView falls back to the
 * hosting LiveHomeUserActivity when nothing was set.
 */
package com.syravan.module.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syravan.module.R;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.LiveHomeUserActivity;

/**
 * 用户主页的资料：签名和个人信息，没有填写的项不显示
 */
public class UserHomeDetailFragment extends Fragment {

    private TextView mSignature;
    private LinearLayout mInfoGroup;
    private UserBean mUserBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home_info, container, false);
        mSignature = view.findViewById(R.id.user_home_info_signature);
        mInfoGroup = view.findViewById(R.id.user_home_info_group);
        // 资料可能在页面创建前就已经加载好了
        if (mUserBean == null && getActivity() instanceof LiveHomeUserActivity) {
            mUserBean = ((LiveHomeUserActivity) getActivity()).getUserObj();
        }
        showData();
        return view;
    }

    public void setData(UserBean userBean) {
        mUserBean = userBean;
        showData();
    }

    private void showData() {
        // Both the bean and the views are needed, so whichever of setData and onCreateView comes
        // second does the drawing.
        if (mUserBean == null || mInfoGroup == null) {
            return;
        }
        // A blank signature shows a fixed placeholder text instead.
        mSignature.setText(TextUtils.isEmpty(mUserBean.getSignature()) ? "这个人很懒，什么都没有留下" : mUserBean.getSignature());
        // Rows are cleared first, so calling setData again replaces them instead of stacking
        // duplicates.
        mInfoGroup.removeAllViews();
        addRow("年龄", mUserBean.getNianing());
        addRow("身高", mUserBean.getHeight());
        addRow("体重", mUserBean.getWeight());
        addRow("三围", mUserBean.getSanwei());
        addRow("星座", mUserBean.getConstellation());
        addRow("籍贯", mUserBean.getJiguan());
        addRow("民族", mUserBean.getMinzu());
        addRow("学历", mUserBean.getXueli());
        addRow("职业", mUserBean.getZhiye());
        addRow("简介", mUserBean.getMyjianjie());
    }

    private void addRow(String title, String value) {
        // Values that are empty or the literal string "null" are skipped; a height of "null"
        // produces no row.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return;
        }
        View row = LayoutInflater.from(mInfoGroup.getContext()).inflate(R.layout.item_user_home_info, mInfoGroup, false);
        ((TextView) row.findViewById(R.id.item_user_home_info_title)).setText(title);
        ((TextView) row.findViewById(R.id.item_user_home_info_value)).setText(value);
        mInfoGroup.addView(row);
    }
}
