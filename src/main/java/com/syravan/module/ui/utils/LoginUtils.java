/*
 * Runs the app's account flows for one Activity: device login, SMS-code phone login, binding or
 * changing a phone number, and sending a chosen gender to the server. Each flow checks its input
 * locally, builds a request with ReaderParams, sends it through HttpUtils to a "user/..." endpoint
 * and reports back through a SignSuccess or LoginResultCallback. Successful logins go through
 * handleLoginData, which stores the credentials via putToken and then posts EventBus refresh
 * events. The timeCount field is shared: getMessage starts its 60-second countdown, and a
 * successful login, bind or update stops it.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.eventbus.LoginRefreshShelf;
import com.syravan.module.eventbus.RefreshBookInfoStatusBar;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshUserInfo;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.RegularUtlis;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtils {
    /**
     * In the shown code the value passed marks the outcome per flow: bind and update pass "" on
     * success and null on failure, phoneUserLogin passes the response data on success and "" on
     * error, and deviceUserLogin always passes null.
     */
    public interface SignSuccess {
        void success(String data);
    }
    /**
     * Receives the raw response body of the user/sendSms request.
     */
    public interface LoginResultCallback {
        void getResult(String data);
    }


    /**
     * Serves as the context for preferences, requests, toasts and string lookups in every method.
     */
    private final Activity activity;
    /**
     * Stays null until getMessage or setTimeCount creates it, which is why the phone flows check
     * it for null before stopping it.
     */
    private TimeCount timeCount;

    public LoginUtils(Activity activity) {
        this.activity = activity;

    }

    /**
     * Returns true only when a user is already logged in. Otherwise it opens the login screen
     * through LoginTypeJudge and returns false, so callers should go on only on true.
     */
    public static boolean goToLogin(Activity activity) {
        if (!UserUtils.isLogin(activity)) {
            LoginTypeJudge judge = new LoginTypeJudge();
            judge.gotoLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * Expects a JSON object with token, usersig, uid and auto_sub. A missing key throws
     * JSONException, which is caught and shown as an error toast. Values stored before the failing
     * key stay saved: if uid is missing, token and usersig are kept but AUTOBUY is not updated.
     */
    private void putToken(String data)  {
        try {
            JSONObject json = new JSONObject(data);
            UserUtils.putToken(activity, json.getString("token"));
            UserUtils.putImUserSig(activity, json.getString("usersig"));
            UserUtils.putUID(activity, json.getString("uid"));
            // The device ID sync runs only after the new token is stored, and is skipped when no
            // application instance is set.
            BWNApplicationLike applictionLike = BWNApplicationLike.applicationLike;
            if (applictionLike != null) {
                applictionLike.syncDeviceID(null);
            }
            // AUTOBUY becomes true only when auto_sub is exactly 1; any other integer stores
            // false.
            ShareUitls.putSetBoolean(activity,"AUTOBUY",json.getInt("auto_sub")==1);
            //若已选择性别则同步到服务器
            int sex=ShareUitls.getInt(activity,"ChooseSex",0);
            if (sex!=0) {
                modifyNickname(sex);
            }

        }catch (JSONException e){
            MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_error));
        }
    }

    /**
     * 用户设备登录
     *
     * @param signSuccess next
     */
    public void deviceUserLogin(final boolean isRethionime,final boolean isFromOther,final SignSuccess signSuccess) {
        // When isRethionime is true the method returns before any request, and signSuccess is
        // never called.
        if (isRethionime) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        String requestParams = params.generateParamsJson();//获取上传的json字符串

        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/deviceLogin", requestParams, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                // An error toast appears only for a non-empty message. The callback still gets
                // null here, just as it does on success.
                if (!TextUtils.isEmpty(error)) {
                    MyToash.ToashSuccess(activity, error);
                }
                if (signSuccess!=null) {
                    signSuccess.success(null);
                }
            }

            @Override
            public void onResponse(String data) {

                if (!isRethionime) {
                    // isFromOther is passed as isFromJg with tips on, so the success toast shows
                    // only for logins flagged as coming from elsewhere.
                    handleLoginData(isFromOther,true,false,data);
                } else {
                    putToken(data);
                }

                if (signSuccess!=null) {
                    signSuccess.success(null);
                }

            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void getMessage(String phoneNum, TextView view, boolean isbind,final LoginResultCallback loginResultCallback) {
        // Spaces are stripped before the check, so "138 0013 8000" becomes "13800138000". An
        // invalid number only shows a toast: no timer, no request and no callback.
        String phone = phoneNum.replaceAll(" ", "");
        if (RegularUtlis.isMobile(phone)) {
            // The countdown is bound to the first TextView it is given. Later calls with another
            // view keep that first binding.
            if (timeCount == null) {
                timeCount = TimeCount.getInstance();
                timeCount.setActivity(activity, view);
            }
            // The countdown starts before the request is sent, so it keeps running even if sending
            // fails. Errors are ignored silently.
            timeCount.startCountTimer(60000);
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("mobile", phone);
            String requestParams = params.generateParamsJson();
            HttpUtils.getInstance().sendRequestRequestParams(activity, "user/sendSms", requestParams, new HttpUtils.ResponseListener() {
                @Override
                public void onErrorResponse(String error) {
                }
                @Override
                public void onResponse(String data) {
                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity,R.string.edit_Invitation_getcode));
                    if (loginResultCallback!=null) {
                        loginResultCallback.getResult(data);
                    }
                }
            });
        } else {
            MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_phoneerrpr));
        }
    }

    /**
     * 处理登录返回数据
     */
    public void handleLoginData(boolean isFromJg,boolean isNeedTips,boolean isThird,String data) {
        // The credentials are saved before any refresh event is posted.
        putToken(data);
        EventBus.getDefault().post(new RefreshBookInfoStatusBar());
        EventBus.getDefault().post(new RefreshMine(1));
        // Third-party logins skip the shelf refresh but still refresh the status bar and the
        // "mine" view.
        if (!isThird) {
            EventBus.getDefault().post(new LoginRefreshShelf(true));//通知书架刷新
        }


        if (isFromJg && isNeedTips) {
            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity,R.string.LoginActivity_success));
        }
    }



    /**
     * Sends the sex value as "gender" to user/SetGender with no listener, so the result is neither
     * checked nor reported.
     */
    public void modifyNickname(final int sex){
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("gender",sex+"");
        String parames  = params.generateParamsJson();
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/SetGender", parames, null);
    }

    /**
     * signSuccess is called without a null check in every branch, so it must not be null. The
     * phone is validated as given, without the space stripping getMessage does. The code is sent
     * under "verify".
     */
    public void phoneUserBind(String phone, String message, String imgcode, final SignSuccess signSuccess) {
        if (RegularUtlis.isMobile(phone)) {
            if (!TextUtils.isEmpty(message)) {
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("mobile", phone);
                params.putExtraParams("verify", message);
                params.putExtraParams("verify_id", imgcode);
                String requestParams = params.generateParamsJson();
                HttpUtils.getInstance().sendRequestRequestParams(activity, "user/BindMobile", requestParams, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        MyToash.ToashError(activity, error);
                        signSuccess.success(null);
                    }

                    @Override
                    public void onResponse(String data) {
                        // The refresh events are posted before the callback, then any running
                        // countdown is stopped.
                        EventBus.getDefault().post(new RefreshMine(3));
                        EventBus.getDefault().post(new RefreshUserInfo(true));
                        signSuccess.success("");
                        if (timeCount != null) {
                            timeCount.stopCountTimer();
                        }

                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_codenull));
                signSuccess.success(null);
            }
        } else {
            MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_phoneerrpr));
            signSuccess.success(null);
        }
    }


    /**
     * The code is sent under "code" rather than "verify". Validation failures only show a toast
     * and never call signSuccess, and a null signSuccess is tolerated throughout.
     */
    public void phoneUserLogin(String phone, String message, String imgcode, final SignSuccess signSuccess) {
        if (RegularUtlis.isMobile(phone)) {
            if (!TextUtils.isEmpty(message)) {
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("mobile", phone);
                params.putExtraParams("code", message);
                params.putExtraParams("verify_id", imgcode);
                String requestParams = params.generateParamsJson();
                HttpUtils.getInstance().sendRequestRequestParams(activity, "user/mobileLogin", requestParams, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        // An empty error message shows no toast.
                        if (!TextUtils.isEmpty(error)) {
                            MyToash.ToashSuccess(activity, error);
                        }
                        if (signSuccess!=null) {
                            // "" on error matches the value bind and update use for success, so
                            // callers here tell success apart by receiving the response data.
                            signSuccess.success("");
                        }
                    }
                    @Override
                    public void onResponse(String data) {
                        // handleLoginData stores the credentials and posts the refresh events
                        // first. The countdown is stopped and signSuccess gets the raw data only
                        // after that.
                        handleLoginData(false,true,false,data);
                        if (timeCount != null) {
                            timeCount.stopCountTimer();
                        }
                        if (signSuccess!=null) {
                            signSuccess.success(data);
                        }
                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_codenull));
            }
        } else {
            MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_phoneerrpr));
        }
    }

    /**
     * Works like phoneUserBind but targets user/UpdateMobile. Both pass null for failure and ""
     * for success, and both require a non-null signSuccess.
     */
    public void phoneUserUpdate(String phone, String message, String imgcode, final SignSuccess signSuccess) {
        if (RegularUtlis.isMobile(phone)) {
            if (!TextUtils.isEmpty(message)) {
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("mobile", phone);
                params.putExtraParams("verify", message);
                params.putExtraParams("verify_id", imgcode);
                String requestParams = params.generateParamsJson();
                HttpUtils.getInstance().sendRequestRequestParams(activity, "user/UpdateMobile", requestParams, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        MyToash.ToashError(activity, error);
                        signSuccess.success(null);
                    }

                    @Override
                    public void onResponse(String data) {
                        EventBus.getDefault().post(new RefreshMine(3));
                        EventBus.getDefault().post(new RefreshUserInfo(true));
                        signSuccess.success("");
                        if (timeCount != null) {
                            timeCount.stopCountTimer();
                        }
                    }
                });
            } else {
                MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_codenull));
                signSuccess.success(null);
            }
        } else {
            MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.LoginActivity_phoneerrpr));
            signSuccess.success(null);
        }
    }

    /**
     * Binds the countdown to a view without starting it, and does nothing if it already exists. To
     * pick which view getMessage updates, call this before getMessage.
     */
    public void setTimeCount(TextView view) {
        if (timeCount == null) {
            timeCount = TimeCount.getInstance();
            timeCount.setActivity(activity, view);
        }
    }

}
