/*
 * Counts active reading seconds on a background Timer, uploads them to the server, and, for type 1
 * readers without a purchase, enforces a daily free-reading limit. A second counts only while the
 * current time is before the deadline in time, which click and longClick push forward. pause and
 * uploadTime post the counted seconds and reset the counter. The reply can raise a LockEvent and a
 * lock dialog. Past the free limit, the server is asked about a purchase, and if there is none an
 * ad dialog offers a VIP page or a rewarded video that clears the limit.
 */
package com.syravan.module.ui.read.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.LockBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.bwad.TTAdShow;
import com.syravan.module.ui.dialog.LockDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.OpeninstallCallback;
import com.syravan.module.utils.ShareUitls;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TimeUtils {
    private int type;
    private long book_id;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Deadline in epoch milliseconds; 0 means no seconds are counted until the next click or
     * longClick.
     */
    long time;
    /**
     * Seconds counted since the last upload; pause and uploadTime reset it to 0 after posting.
     */
    long countTime = 0;
    /**
     * Non-null while the ad dialog is shown; the timer stops adding free-reading seconds while it
     * is set.
     */
    Dialog readAdDialog;
    /**
     * Free-reading seconds in the current 24-hour window, loaded from and saved to the "readTime"
     * preference.
     */
    long readTime;
    /**
     * Limit in minutes; 0 or less turns the limit off. With 5, the check fires once readTime
     * reaches 301 seconds, since 5 * 60 = 300.
     */
    int maxReadTime;
    /**
     * Nonzero means the user has bought, so free time is not tracked.
     */
    int checkbuy;

    public TimeUtils(final Activity activity, int type, long book_id) {
        this.type = type;
        this.book_id = book_id;
        mTimer = new Timer();
        checkbuy = ShareUitls.getInt(activity, "checkbuy", 0);
        long lastTime = ShareUitls.getLong(activity, "readTimeOut", 0);
        // Not purchased and more than 24 hours since the last reset: restart the free reading time
        if (checkbuy == 0 && System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
            ShareUitls.getLong(activity, "readTimeOut", 0);
            ShareUitls.putLong(BWNApplicationLike.applicationContext, "readTime", 0);
            // The stored timestamp starts the next window, so the reset can happen at most once
            // per 24 hours.
            ShareUitls.putLong(BWNApplicationLike.applicationContext, "readTimeOut", System.currentTimeMillis());
        }
        // With a purchase, readTime and maxReadTime stay 0, and the maxReadTime check in the task
        // then returns early.
        if (checkbuy == 0) {
            readTime = ShareUitls.getLong(BWNApplicationLike.applicationContext, "readTime", 0);
            maxReadTime = ShareUitls.getInt(BWNApplicationLike.applicationContext, "book_read_play_video", 0);
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer thread once per second; a run counts a second only while the
                // deadline lies ahead.
                if (System.currentTimeMillis() < time) {
                    countTime++;

                    // Types other than 1 only count seconds for upload and skip the free-time
                    // limit.
                    if (type != 1) {
                        return;
                    }
                    if (checkbuy != 0) {
                        return;
                    }
                    // Ad dialog is already showing
                    if (readAdDialog != null) {
                        return;
                    }
                    if (maxReadTime <= 0) {
                        return;
                    }
                    readTime++;
                    if (readTime > maxReadTime * 60) {
                        ReaderParams params = new ReaderParams(activity);
                        HttpUtils.getInstance().sendRequestRequestParams(activity, "chapter/checkbuy", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                                    // The server's answer replaces the local flag. A nonzero value
                                    // is stored so later instances skip tracking altogether.
                                    checkbuy = jsonObject.getIntValue("checkbuy");
                                    if (checkbuy == 0) {
                                        // Persists the exceeded count so a new instance starts
                                        // over the limit instead of at the old saved value.
                                        ShareUitls.putLong(activity, "readTime", readTime);
                                        showAdDialog(activity);
                                    } else {
                                        ShareUitls.putInt(activity, "checkbuy", checkbuy);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onErrorResponse(String ex) {
                            }
                        });
                    }

                }
            }
        };
        // First run after one second, then every 1000 ms, so each run stands for one second.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }


    /**
     * Sends countTime as read at call time, with type, book and chapter, as JSON. An empty
     * response or a failure is ignored. Otherwise the "data" field is parsed into a LockBean.
     */
    private void postReadTime(final Activity a, int type, long book_id, long chapter_id) {
        ReaderParams params = new ReaderParams(a);
        params.putExtraParams("read_time", countTime);
        params.putExtraParams("type", type);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        String json = params.generateParamsJson();
        OkHttp3.getInstance(a).postAsyncHttp("user/actionUpReadTime", json, new ResultCallback() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    LockBean lockBean = HttpUtils.getGson().fromJson(jsonObject.getString("data"), LockBean.class);

                    int taskNum = ShareUitls.getInt(a, "userTaskNum", 0);
                    // Compares against the stored count, so each increase of userTaskNum raises
                    // the event and the dialog only once.
                    if (lockBean.userTaskNum > taskNum) {
                        ShareUitls.putInt(a, "userTaskNum", lockBean.userTaskNum);
                        OpeninstallCallback.register(BWNApplicationLike.applicationLike.getActivity());
                        LockEvent lockEvent = new LockEvent(42);
                        EventBus.getDefault().post(lockEvent);
                        // The callback may not run on the UI thread, so the dialog is posted to
                        // the current activity's UI thread.
                        BWNApplicationLike.applicationLike.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                showLockDialog(BWNApplicationLike.applicationLike.getActivity(), lockBean);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {


            }
        });


    }

    /**
     * Returns early if the activity is gone. Otherwise it builds the dialog on the UI thread,
     * where confirm opens VIPActivity and the other button plays a rewarded ad.
     */
    final void showAdDialog(final Activity a) {
        if (a == null || a.isFinishing() || a.isDestroyed()) {
            return;
        }
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message formats maxReadTime, in minutes, into the ad text. The dialog is set
                // not cancelable, since false is passed.
                readAdDialog = PublicDialog.publicDialogVoid2(a, LanguageUtil.getString(R.string.vidoe_ad),
                        String.format(LanguageUtil.getString(R.string.vidoe_ad_content), maxReadTime),
                        LanguageUtil.getString(R.string.free_look2), LanguageUtil.getString(R.string.BaoyueActivity_title),
                        false, new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClickConfirm(boolean isConfirm) {
                                if (isConfirm) {
                                    Intent intent = new Intent(a, VIPActivity.class);
                                    a.startActivity(intent);
                                    readAdDialog.dismiss();
                                    readAdDialog = null;
                                } else {
                                    WaitDialogUtils.showDialog(a,1);
                                    // A verified reward zeroes readTime in memory and in storage
                                    // and dismisses the dialog, so the timer resumes counting free
                                    // time from 0.
                                    TTAdShow.loadRewardAd(a, 13, new TTAdShow.OnRewardVerify() {
                                        @Override
                                        public void onReward(boolean rewardVerify, String advertId) {
                                            try {
                                                if (rewardVerify) {
                                                    ShareUitls.putLong(a, "readTime", 0);
                                                    readTime = 0;
                                                    if (readAdDialog != null) {
                                                        readAdDialog.dismiss();
                                                        readAdDialog = null;
                                                    }
                                                }
                                                // The wait dialog is dismissed whether or not the
                                                // reward was verified.
                                                WaitDialogUtils.dismissDialog();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onClose() {
                                // Closing the dialog ends the reading activity and clears the
                                // field.
                                a.finish();
                                readAdDialog = null;
                            }
                        });
            }
        });


    }

    private void showLockDialog(FragmentActivity activity, LockBean lockBean) {
        new LockDialogFragment(activity, lockBean).showAllowingStateLoss(BWNApplicationLike.applicationLike.getActivity().getSupportFragmentManager(), "LockDialogFragment");
    }

    /**
     * Keeps counting for 20 seconds after each interaction; a click at t stops counting at t + 20
     * s unless another click follows.
     */
    public void click() {
        time = System.currentTimeMillis() + 20 * 1000;
    }

    /**
     * Returns the seconds counted but not yet uploaded.
     */
    public long getTime() {
        return countTime;
    }

    /**
     * Extends counting to two hours from now.
     */
    public void longClick() {
        time = System.currentTimeMillis() + 2 * 60 * 60 * 1000;
    }

    /**
     * Below 15 counted seconds nothing is sent and the counter is kept. Otherwise it posts, then
     * zeroes both the counter and the deadline, so counting waits for the next click.
     */
    public void pause(Activity activity, long chapter_id) {
        if (countTime < 15) {
            return;
        }
        postReadTime(activity, type, book_id, chapter_id);
        this.countTime = 0;
        this.time = 0;
    }


    /**
     * Cancelling ends the Timer thread for good, since only the constructor schedules the task.
     * Nulling the field makes repeated calls harmless.
     */
    public void stop() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    /**
     * Works like pause but with a 10-second threshold, and it uses the book_id passed in rather
     * than the field.
     */
    public void uploadTime(Activity activity, long book_id, long chapter_id) {
        if (countTime < 10) {
            return;
        }
        postReadTime(activity, type, book_id, chapter_id);
        this.countTime = 0;
        this.time = 0;
    }


}
