/*
 * Shows a full-screen dialog, with isDismissible returning false, that hosts a
 * UserHomeFirst2ViewHolder inside the fl_root frame. The "toUid" and "position" arguments are read
 * after the activity is created and are used to build, attach and load the holder. onDestroy
 * pauses its video, detaches it and then notifies the dismiss listener.
 */
package com.syravan.module.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.syravan.module.R;
import com.syravan.module.ui.viewholder.UserHomeFirst2ViewHolder;

public class ShowHomeDialogFragment extends AbsDialogFragment {

    private FrameLayout mRoot;
    private UserHomeFirst2ViewHolder homeFirst2ViewHolder;
    private IOnDialogDismissListener mListener;

    public interface IOnDialogDismissListener {
        void onDismiss();
    }

    @Override
    protected boolean isDismissible() {
        return false;
    }



    /**
     * Stretches the window to match the parent in both directions and centers it.
     */
    @Override
    protected void setupWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, no holder is built; onDestroy then skips the holder cleanup but still
        // notifies the listener.
        if (arguments == null) {
            return;
        }
        String uid = arguments.getString("toUid");
        // Falls back to position 0 when the argument is absent.
        int position = arguments.getInt("position", 0);
        mRoot = (FrameLayout) findView(R.id.fl_root);
        homeFirst2ViewHolder = new UserHomeFirst2ViewHolder(context,mRoot,uid,position,this);
        homeFirst2ViewHolder.addToParent();
        homeFirst2ViewHolder.subscribeActivityLifeCycle();
        homeFirst2ViewHolder.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses video before removing the holder from its parent.
        if (homeFirst2ViewHolder != null)
        {
            homeFirst2ViewHolder.setVideoPause(true);
            homeFirst2ViewHolder.removeFromParent();
        }
        homeFirst2ViewHolder = null;
        // The listener fires when the fragment is destroyed, so it must be set before then to be
        // told.
        if (mListener != null)
        {
            mListener.onDismiss();
        }
    }

    public void setOnDialogDismissListener(IOnDialogDismissListener listener)
    {
        mListener = listener;
    }
}
