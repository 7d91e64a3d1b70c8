/*
 * Builds and shows the app's modal dialogs from static helpers: a two-button choice dialog in
 * closing and non-closing forms, a taller pay variant, a platform AlertDialog confirm, a
 * storage-permission prompt and a video link form. The custom dialogs inflate a layout into a
 * Dialog, size its window to 80% of screen width and center it, fill the title, tips and button
 * texts, then wire clicks to report back through OnPublicListener, PermissionListener or
 * VideoLinkCallback. Confirm reports onClickConfirm(true) and cancel reports
 * onClickConfirm(false). In the choice dialogs, the separate close view reports onClose. The
 * choice and pay helpers return the shown Dialog so the caller can dismiss it later.
 */
package com.syravan.module.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

/**
 * Holds only static helpers and callback interfaces with no instance state, so each dialog's views
 * live only in the lambdas and listeners that capture them.
 */
public class PublicDialog {
    /**
     * Sets cancleClose to true, so a tap outside cancels the dialog, then delegates to the
     * seven-argument publicDialogVoid.
     */
    public static Dialog publicDialogVoid(Activity activity, String tips, String viewTitle, String cancelTitle, String confirmTitle
            , OnPublicListener onPublicListener) {
        return publicDialogVoid(activity, tips, viewTitle, cancelTitle, confirmTitle, true, onPublicListener);
    }


    /**
     * Shows a form for a video link and a thumbnail link, and does not return the Dialog. A back
     * press or an outside touch closes it with no callback.
     */
    public static void showVideoUrlDialog(Context context, final VideoLinkCallback linkCallback) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_video_url);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final EditText edit_video_url = dialog.findViewById(R.id.edit_video_url);
        final EditText edit_thumb_url = dialog.findViewById(R.id.edit_thumb_url);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl = edit_video_url.getText().toString().trim();
                String thumbUrl = edit_thumb_url.getText().toString().trim();
                // Validation stops at the first empty field, so a blank video link is reported
                // even when the thumbnail is also blank, and the dialog stays open for correction.
                // Input of only spaces trims to empty and counts as blank.
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtil.show(R.string.video_url_4);
                    return;
                }
                if (TextUtils.isEmpty(thumbUrl)) {
                    ToastUtil.show(R.string.video_url_5);
                    return;
                }
                // The dialog is dismissed before the callback, so linkCallback receives an already
                // closed dialog together with both trimmed, non-empty strings.
                dialog.dismiss();
                if (linkCallback != null) {
                    linkCallback.onConfirmClick(dialog, videoUrl, thumbUrl);
                }
            }
        });
        // Cancel only dismisses, and linkCallback hears nothing, the same as for a back press or
        // an outside touch.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Cancel and confirm labels come from the localized app_cancle and app_confirm strings, then
     * pass through the six-argument overload to the full one with cancleClose true.
     */
    public static Dialog publicDialogVoid(Activity activity, String tips, String viewTitle, OnPublicListener onPublicListener) {
        return publicDialogVoid(activity, tips, viewTitle, LanguageUtil.getString(R.string.app_cancle), LanguageUtil.getString(R.string.app_confirm), onPublicListener);
    }

    // Same as publicDialogVoid, but the cancel and confirm buttons leave the dialog open
    public static Dialog publicDialogVoid2(Activity activity, String tips, String viewTitle, String cancelTitle, String confirmTitle, boolean cancleClose, final OnPublicListener onPublicListener) {
        // The caller owns closing on cancel and confirm. It must keep the returned Dialog and
        // dismiss it itself, for example after checking its own input; here only the close view
        // dismisses.
        Dialog mDialog = new Dialog(activity, R.style.NormalDialogStyle);

        View convertView = View.inflate(activity, R.layout.dialog_publicchoose, null);
        mDialog.setContentView(convertView);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of screen width, truncated to int, so a 1080 px screen gives 864 px, while
        // the height wraps the content.
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(cancleClose);
        // The background is a MyShape drawable built with 5 and the app's white-or-black
        // background color, so it follows the current theme.
        convertView.setBackground(MyShape.setMyShape(activity, 5, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        TextView public_dialog_cancel = convertView.findViewById(R.id.cancel);
        TextView public_dialog_sure = convertView.findViewById(R.id.confirm);
        TextView viewTitleTv = convertView.findViewById(R.id.title);
        TextView tipsTv = convertView.findViewById(R.id.public_dialog_tips);
        View dialog_publicchoose_line = convertView.findViewById(R.id.dialog_publicchoose_line);
        View dialog_add_shelf_finish = convertView.findViewById(R.id.dialog_add_shelf_finish);

        // An empty or null tips leaves the text that the layout already holds in that view.
        if (!TextUtils.isEmpty(tips))
            tipsTv.setText(tips);
        // The title is parsed as HTML, so callers can pass markup such as bold tags, and plain
        // text shows unchanged.
        viewTitleTv.setText(Html.fromHtml(viewTitle));
        public_dialog_sure.setText(confirmTitle);
        // An empty cancelTitle hides both the cancel button and its divider line, leaving a single
        // confirm button.
        if (TextUtils.isEmpty(cancelTitle)) {
            public_dialog_cancel.setVisibility(View.GONE);
            dialog_publicchoose_line.setVisibility(View.GONE);
        } else public_dialog_cancel.setText(cancelTitle);


        // Neither button dismisses the dialog; each only reports the user's choice.
        public_dialog_cancel.setOnClickListener(v -> {
            if (onPublicListener != null) onPublicListener.onClickConfirm(false);
        });

        public_dialog_sure.setOnClickListener(v -> {
            if (onPublicListener != null) onPublicListener.onClickConfirm(true);
        });

        // The close view is the only path where this dialog dismisses itself, and it reports
        // onClose instead of a choice.
        dialog_add_shelf_finish.setOnClickListener(v -> {
            mDialog.dismiss();
            if (onPublicListener != null) {
                onPublicListener.onClose();
            }

        });
        mDialog.show();
        return mDialog;
    }

    /**
     * Both buttons dismiss before notifying, so the listener always sees a closed dialog.
     * cancleClose controls whether an outside tap cancels it, and that cancel calls no listener
     * method.
     */
    static public Dialog publicDialogVoid(Activity activity, String tips, String viewTitle, String cancelTitle, String confirmTitle, boolean cancleClose, final OnPublicListener onPublicListener) {
        Dialog mDialog = new Dialog(activity, R.style.NormalDialogStyle);

        View convertView = View.inflate(activity, R.layout.dialog_publicchoose, null);
        mDialog.setContentView(convertView);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(cancleClose);
        convertView.setBackground(MyShape.setMyShape(activity, 5, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        TextView public_dialog_cancel = convertView.findViewById(R.id.cancel);
        TextView public_dialog_sure = convertView.findViewById(R.id.confirm);
        TextView viewTitleTv = convertView.findViewById(R.id.title);
        TextView tipsTv = convertView.findViewById(R.id.public_dialog_tips);
        View dialog_publicchoose_line = convertView.findViewById(R.id.dialog_publicchoose_line);
        View dialog_add_shelf_finish = convertView.findViewById(R.id.dialog_add_shelf_finish);

        if (!TextUtils.isEmpty(tips))
            tipsTv.setText(tips);
        viewTitleTv.setText(Html.fromHtml(viewTitle));
        public_dialog_sure.setText(confirmTitle);
        if (TextUtils.isEmpty(cancelTitle)) {
            public_dialog_cancel.setVisibility(View.GONE);
            dialog_publicchoose_line.setVisibility(View.GONE);
        } else public_dialog_cancel.setText(cancelTitle);


        public_dialog_cancel.setOnClickListener(v -> {
            // A null listener just closes the dialog.
            mDialog.dismiss();
            if (onPublicListener != null) onPublicListener.onClickConfirm(false);
        });

        public_dialog_sure.setOnClickListener(v -> {
            mDialog.dismiss();
            if (onPublicListener != null) onPublicListener.onClickConfirm(true);
        });

        dialog_add_shelf_finish.setOnClickListener(v -> {
            mDialog.dismiss();
            if (onPublicListener != null) {
                onPublicListener.onClose();
            }

        });
        mDialog.show();
        return mDialog;
    }


    /**
     * Sets cancleClose to true for the pay dialog.
     */
    static public Dialog publicPayDialog(Activity activity, String tips, String viewTitle, String cancelTitle, String confirmTitle, final OnPublicListener onPublicListener) {
        return publicPayDialog(activity, tips, viewTitle, cancelTitle, confirmTitle, true, onPublicListener);
    }

    /**
     * Uses its own layout, a fixed height and no shape background. Its close view dismisses
     * without any listener call, so onClose is never reported from this dialog.
     */
    static public Dialog publicPayDialog(Activity activity, String tips, String viewTitle, String cancelTitle, String confirmTitle, boolean cancleClose, final OnPublicListener onPublicListener) {
        Dialog mDialog = new Dialog(activity, R.style.NormalDialogStyle);

        View convertView = View.inflate(activity, R.layout.dialog_publicpay, null);
        mDialog.setContentView(convertView);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8F);
        // Height is 90% of the already computed width: a 864 px width gives 777.6, truncated to
        // 777 px.
        lp.height = (int) (lp.width * 0.9);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(cancleClose);
        TextView public_dialog_cancel = convertView.findViewById(R.id.cancel);
        TextView public_dialog_sure = convertView.findViewById(R.id.confirm);
        TextView viewTitleTv = convertView.findViewById(R.id.title);
        TextView tipsTv = convertView.findViewById(R.id.public_dialog_tips);
        View dialog_publicchoose_line = convertView.findViewById(R.id.dialog_publicchoose_line);
        View dialog_add_shelf_finish = convertView.findViewById(R.id.dialog_add_shelf_finish);

        if (!TextUtils.isEmpty(tips))
            tipsTv.setText(tips);
        viewTitleTv.setText(Html.fromHtml(viewTitle));
        public_dialog_sure.setText(confirmTitle);
        if (TextUtils.isEmpty(cancelTitle)) {
            public_dialog_cancel.setVisibility(View.GONE);
            dialog_publicchoose_line.setVisibility(View.GONE);
        } else public_dialog_cancel.setText(cancelTitle);
        public_dialog_cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            if (onPublicListener != null) onPublicListener.onClickConfirm(false);
        });

        public_dialog_sure.setOnClickListener(v -> {
            mDialog.dismiss();
            if (onPublicListener != null) onPublicListener.onClickConfirm(true);
        });

        dialog_add_shelf_finish.setOnClickListener(v -> {
            mDialog.dismiss();

        });
        mDialog.show();
        return mDialog;
    }

    /**
     * Shows a platform AlertDialog with the given title and message, and returns without showing
     * anything when activity is null. Confirm reports onClickConfirm(true) and cancel runs an
     * empty handler, so the listener only hears about confirmation. AlertDialog's default behavior
     * closes the dialog on either button.
     */
    public static void IsOperation(Activity activity, String title, String suretext, final OnPublicListener operationListener) {
        if (activity == null) return;


        AlertDialog deleteDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(suretext)
                .setPositiveButton(LanguageUtil.getString(activity, R.string.app_confirm), new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        operationListener.onClickConfirm(true);
                    }

                })
                .setNegativeButton(LanguageUtil.getString(activity, R.string.app_cancle), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })

                .create();

        deleteDialog.show();
    }

    /**
     * Returns true only when XXPermissions reports both read and write external storage as
     * granted. Otherwise it returns false, first showing the permission prompt with no listener
     * when isIsDialog is set.
     */
    public static boolean isHasPermission(Activity activity, boolean isIsDialog) {
        if (XXPermissions.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) return true;
        else {
            if (isIsDialog)
                permissionDialog(activity, LanguageUtil.getString(activity, R.string.app_opnen_permission_need), null);
            return false;
        }
    }

    /**
     * Reuses the choice layout as a fixed permission prompt. The caller supplies the title, while
     * the tips, the settings button and the always-visible cancel button use localized strings. An
     * outside tap cancels the prompt with no callback.
     */
    public static void permissionDialog(Activity activity, String title, PermissionListener permissionListener) {


        Dialog mDialog = new Dialog(activity, R.style.NormalDialogStyle);

        View convertView = View.inflate(activity, R.layout.dialog_publicchoose, null);
        convertView.setBackground(MyShape.setMyShape(activity, 5, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        mDialog.setContentView(convertView);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(true);
        TextView public_dialog_cancel = convertView.findViewById(R.id.cancel);
        TextView public_dialog_sure = convertView.findViewById(R.id.confirm);
        TextView viewTitleTv = convertView.findViewById(R.id.title);
        TextView tipsTv = convertView.findViewById(R.id.public_dialog_tips);
        View dialog_add_shelf_finish = convertView.findViewById(R.id.dialog_add_shelf_finish);
        tipsTv.setText(LanguageUtil.getString(activity, R.string.app_opnen_permission));
        viewTitleTv.setText(title);
        public_dialog_sure.setText(LanguageUtil.getString(activity, R.string.app_set));
        public_dialog_cancel.setText(LanguageUtil.getString(activity, R.string.app_cancle));
        // Cancel and the close view both report 0, so the caller cannot tell them apart.
        public_dialog_cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            if (permissionListener != null) permissionListener.callBack(0);
        });

        // Dismisses, then opens the permission settings page through XXPermissions before
        // reporting. What the user does on that page is not observed here.
        public_dialog_sure.setOnClickListener(v -> {
            mDialog.dismiss();
            XXPermissions.startPermissionActivity(activity);
            // 1025 tells the caller that the permission settings page was opened
            if (permissionListener != null) permissionListener.callBack(1025);

        });

        dialog_add_shelf_finish.setOnClickListener(v -> {
            mDialog.dismiss();
            if (permissionListener != null) permissionListener.callBack(0);


        });
        mDialog.show();

    }


    /**
     * isSure is true for the confirm button and false for cancel. onClose is called only from the
     * close view of the choice dialogs.
     */
    public interface OnPublicListener {
        void onClickConfirm(boolean isSure);

        void onClose();
    }

    /**
     * permissionDialog passes 0 for cancel or close.
     */
    public interface PermissionListener {
        void callBack(int requestCode);
    }

    /**
     * Receives the already dismissed dialog plus both trimmed, non-empty links.
     */
    public interface VideoLinkCallback {
        void onConfirmClick(Dialog dialog, String videoUrl, String thumbUrl);
    }


}
