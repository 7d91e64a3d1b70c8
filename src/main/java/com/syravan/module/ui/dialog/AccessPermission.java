/*
 * Shows a centred dialog that asks the user to allow or refuse access and reports the choice
 * through AccessCommit. initView gives the panel its background and initData wires the two
 * buttons. Each button requests the dismiss first and then calls back, so the callback runs with
 * the dialog already closing.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;

@SuppressLint("NonConstantResourceId")
public class AccessPermission extends BaseDialogFragment {

    @BindView(R.id.access_permission_refuse)
    TextView mAccessPermissionRefuse;
    @BindView(R.id.access_permission_go_on)
    TextView mAccessPermissionGoOn;
    @BindView(R.id.access_permission_layout)
    LinearLayout access_permission_layout;

    private final AccessCommit accessCommit;
    public interface AccessCommit{
        void refuse();
        void success();
    }

    /**
     * setCancelable(false) blocks the back key and outside taps, so only one of the two buttons
     * can close the dialog. accessCommit must be non-null because both click handlers call it
     * without a check.
     */
    public AccessPermission(FragmentActivity context, AccessCommit accessCommit) {
        super(Gravity.CENTER, context);
        setCancelable (false);
        this.accessCommit=accessCommit;
    }

    @Override
    public int initContentView() {
        return R.layout.access_permission_layout;
    }

    @Override
    public void initInfo(String ids) {

    }

    @Override
    public void initData() {
        mAccessPermissionRefuse.setOnClickListener(v -> {
            // dismissAllowingStateLoss lets the dismiss go through even if the host activity has
            // already saved its state.
            dismissAllowingStateLoss();
            accessCommit.refuse();
        });
        mAccessPermissionGoOn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            accessCommit.success();
        });
    }

    @Override
    public void initView() {
             // The white background shape comes from MyShape, with 10dp converted to pixels for
             // the current screen density.
             access_permission_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),(ContextCompat.getColor(activity, R.color.white))));

    }
}
