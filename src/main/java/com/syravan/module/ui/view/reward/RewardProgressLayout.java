/*
 * Shows a ring that fills one step per second while the reader keeps interacting, shows the next
 * reward text with a fade each time the ring fills, and reports reading time. startProgress
 * fetches a batch of award strings. The handler then counts ticks up to the ring's maximum, pops
 * one award, records completed turns in the "readTurnsNum" preference, and fetches a new batch
 * once the list is empty. onClick stamps activity time and restarts ticking after an idle pause.
 * onResume, onClick and onPause split reading into segments, each capped at three minutes, and
 * onPause posts their sum. Tapping the reward area opens a rule dialog whose text is fetched once
 * and cached.
 */
package com.syravan.module.ui.view.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.TitleContent;
import com.syravan.module.model.WelfareRewardBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONObject;

public class RewardProgressLayout extends FrameLayout {

    /**
     * Length of the reward text fade, in seconds.
     */
    private final int ANIM_TIME = 3;

    //无操作超过该秒数时暂停转动
    private int READ_INTERVAL = 10;
    /**
     * Per-segment cap on counted reading time, in milliseconds (3 × 60 × 1000).
     */
    private final long THREE_MINUTE = 180000;

    /**
     * Page type from the last onPause, sent along with the reading time.
     */
    private int type;

    //判断阅读用户是否静止
    public long onClickTime;
    /**
     * Start of the current reading segment; 0 means no segment has started yet.
     */
    private long startReadTime;
    /**
     * Reading time accumulated since onResume, in milliseconds; each segment adds at most
     * THREE_MINUTE.
     */
    private long readTime ;
    /**
     * Set when the handler stopped rescheduling because the reader was idle; onClick checks it to
     * restart the ticks.
     */
    private boolean isOnClickPause = false;
    private RingProgressView progressView;

    /**
     * Award texts still queued; each full ring consumes the first one.
     */
    private List<String> awardList;
    //现金奖励
    private TextView rewardView;

    @SuppressLint("HandlerLeak")
    private Handler readHandler;
    /**
     * Ticks counted in the current ring; reset to 0 after each award and after each new batch.
     */
    private int count = 0;

    public RewardProgressLayout(@NonNull final Context context) {
        this(context, null);
    }

    public RewardProgressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each what=0 message is one tick, and it reschedules itself one second later, so only one
        // tick chain should be pending; callers remove message 0 before posting a new one.
        readHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An empty award list ends the chain without rescheduling.
                if (msg.what == 0 && awardList.size() > 0) {
                    long currentTime = System.currentTimeMillis();
                    int duration = (int) ((currentTime - onClickTime) / 1000);
                    // Whole seconds since the last activity stamp. With READ_INTERVAL 24 and the
                    // last click 25 s ago, the chain stops here until onClick resumes it. onPause
                    // sets onClickTime to 0, so the next tick always pauses.
                    if (duration > READ_INTERVAL) {
                        isOnClickPause = true;
                        return;
                    }

                    count++;
                    progressView.setCurrentProgress(count);
                    progressView.postInvalidate();

                    // A full ring shows the award and counts as one turn; the stored value is 5
                    // minus the awards left, e.g. 3 left stores 2.
                    if (count == progressView.getMaxProgress()) {
                        setRewardAnim(awardList.get(0));
                        awardList.remove(0);

                        ShareUitls.putInt(getContext(), "readTurnsNum", 5 - awardList.size());

                        // When the batch is used up, a new one is requested; its response starts a
                        // fresh tick chain, so this chain ends here.
                        if (awardList.size() <= 0) {
                            startProgress(false, null);
                            return;
                        }
                        count = 0;
                    }

                    this.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };

        initView(context);
    }

    private void initView(final Context context) {
        inflate(context, R.layout.reward_progress, this);
        findViewById(R.id.reward_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LoginUtils.goToLogin((Activity) context)){
                    getRewardRule();
                }
            }
        });
        rewardView = findViewById(R.id.reward_progress_tips);

        progressView = findViewById(R.id.reward_progress);
        // Max progress equals the cycle time, and one tick is added per second, so one ring takes
        // that many seconds of active reading.
        progressView.setMaxProgress(Constant.getReadRewardCyclesTime(context));

        // The first reading segment starts when the view is built.
        startReadTime = System.currentTimeMillis();
        awardList = new ArrayList<>();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Nulling the handler makes startProgress and the pending UI runnable do nothing after
        // detach.
        readHandler.removeMessages(0);
        readHandler = null;
        super.onDetachedFromWindow();
    }

    private void postReadTime(Activity activity) {

        // Segment length uses Math.abs, so a backward clock change still adds a positive amount.
        // The segment is capped: 200000 ms adds only 180000.
        if(startReadTime == 0){
            return;
        }

        long currentTime = System.currentTimeMillis();
        long dep = currentTime - startReadTime ;
        dep = Math.abs(dep);

        //单次最多计三分钟
        if(dep >= THREE_MINUTE){
            readTime = readTime + THREE_MINUTE;
        }else{
            readTime = readTime + dep;
        }

        // Milliseconds become whole seconds, so a total under one second is not posted. The
        // response is ignored, and readTime is reset only by onResume.
        int time = (int) (readTime/ 1000);
        if(time <= 0){
            return;
        }

        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("read_time", time);
        params.putExtraParams("type", type);
        String paramsJson = params.generateParamsJson();
        MyToash.Log("bwhttp2", Constant.getBaseUrl() + "user/actionUpReadTime" + " \n  " + paramsJson);

         OkHttp3.getInstance(activity).postAsyncHttp("user/actionUpReadTime", paramsJson, new ResultCallback() {
             @Override
             public void onFailure(Request request, Exception e) {
             }

             @Override
             public void onResponse(final String response) {
             }
         });

    }

    /**
     * Call order matters: the idle stamp is cleared first, completed turns are reported, and then
     * the final segment is posted.
     */
    public void onPause(Activity activity, boolean showRewardLayout, int type){
        this.type = type;
        onClickTime = 0;
        // Passing true reports the completed turns, and a returned batch is stored without
        // starting ticks.
        if(showRewardLayout && ShareUitls.getInt(getContext(), "readTurnsNum", 0) > 0){
            startProgress(true, activity);
        }
        if(UserUtils.isLogin(activity)){
            postReadTime(activity);
        }
    }

    /**
     * Starts a new segment and drops the time already accumulated, since onPause has posted it.
     */
    public void onResume(){
        startReadTime = System.currentTimeMillis();
        readTime = 0;
    }

    //显示现金奖励
    private void setRewardAnim(String reward) {

        // The view starts at full opacity and fades to zero. The listener hides it at the end, so
        // the next award becomes visible again.
        if(rewardView.getVisibility() == INVISIBLE){
            rewardView.setVisibility(VISIBLE);
        }

        rewardView.setText(reward);
        AnimationSet mAnimationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation.setDuration(ANIM_TIME * 1000);
        alphaAnimation.setFillAfter(true);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(rewardView.getVisibility() == VISIBLE){
                    rewardView.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rewardView.startAnimation(mAnimationSet);
    }

    /**
     * Callbacks from startProgress: positive when a new batch starts ticking, negative on failure,
     * on an empty or unusable response, or when the feature is off.
     */
    public interface RewardProgressInterface {
        void positive();

        void negative();
    }

    private RewardProgressInterface progressInterface;

    public void setProgressInterface(RewardProgressInterface progressInterface) {
        this.progressInterface = progressInterface;
    }

    public void startProgress(boolean showRewardLayout, Activity activity) {
        // Falls back to the application's current activity when called from the handler with null.
        Activity safeActivity = activity!=null?activity: BWNApplicationLike.applicationLike.getActivity();
        if (Constant.USE_WithDraw() && readHandler != null) {
            // The idle limit is 80% of the cycle time, e.g. 30 becomes 24; a cycle time of 1
            // truncates to 0, and nothing is requested.
            READ_INTERVAL = (int) (Constant.getReadRewardCyclesTime(getContext()) * 0.8f);
            if(READ_INTERVAL == 0) return;

            ReaderParams params = new ReaderParams(safeActivity);
            params.putExtraParams("cycles", ShareUitls.getInt(getContext(), "readTurnsNum", 0));
            String paramsJson = params.generateParamsJson();

            MyToash.Log("bwhttp2", Constant.getBaseUrl() + "welfare/timing-reward" + " \n  " + paramsJson);
            OkHttp3.getInstance(safeActivity).postAsyncHttp("welfare/timing-reward", paramsJson, new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    if(progressInterface != null && safeActivity!= null && !safeActivity.isFinishing()){
                        progressInterface.negative();
                    }
                }

                @Override
                public void onResponse(final String response) {
                    // The stored turn count is cleared on any response, before the body is parsed.
                    ShareUitls.putInt(getContext(), "readTurnsNum", 0);
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int result = json.getInt("code");
                            if (result == 0) {
                                WelfareRewardBean welfare = HttpUtils.getGson().fromJson(json.getString("data"), WelfareRewardBean.class);
                                if (welfare.getAward() != null && !welfare.getAward().isEmpty()) {
                                    // The new batch replaces any awards still queued, and the ring
                                    // restarts from zero.
                                    awardList = welfare.getAward();
                                    count = 0;
                                    // Ticks start only for an automatic refill (showRewardLayout
                                    // false) while the activity is alive; from onPause the batch
                                    // just waits in the list.
                                    if (!showRewardLayout && safeActivity != null && !safeActivity.isFinishing()) {
                                        safeActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (readHandler == null) {
                                                    return;
                                                }
                                                // Pending ticks are cleared before the new chain is
                                                // posted, so two chains never run at once.
                                                // onClick(true) stamps the activity time so the
                                                // first tick does not pause at once.
                                                readHandler.removeMessages(0);
                                                if(progressInterface != null){
                                                    progressInterface.positive();
                                                }
                                                onClick(true);
                                                readHandler.sendEmptyMessageDelayed(0, 1000);
                                            }
                                        });
                                    }
                                    return;
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                    // Reached on a non-zero code, an empty award list, an empty body or a parse
                    // error.
                    if(progressInterface != null && safeActivity!= null && !safeActivity.isFinishing()){
                        progressInterface.negative();
                    }

                }
            });
        }else{
            if(progressInterface != null){
                progressInterface.negative();
            }
        }
    }

    /**
     * Records user activity: it closes the current reading segment and, when the reward ring is in
     * use, refreshes the idle stamp.
     */
    public void onClick(boolean showRewardLayout) {
        if (!UserUtils.isLogin(getContext())) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The first click after construction or a zero start opens a segment of length zero.
        if(startReadTime == 0){
            startReadTime = currentTime;
        }
        long dep = currentTime - startReadTime;
        dep = Math.abs(dep);
        if(dep >= THREE_MINUTE){
            readTime = readTime + THREE_MINUTE;
        }else{
            readTime = readTime + dep;
        }
        // The next segment starts at this click, so time is counted once.
        startReadTime = currentTime;

        // Reading time is tracked for any logged-in user, while the idle stamp and the resume need
        // the withdraw feature and a visible ring.
        if (!Constant.USE_WithDraw() || !showRewardLayout) {
            return;
        }

        onClickTime = currentTime;
        // Restarts a chain stopped for idleness one second after this click.
        if(isOnClickPause){
            isOnClickPause = false;
            readHandler.removeMessages(0);
            readHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private TitleContent rewardRuleTips;

    private void showRewardRule(){
        showRewardRuleDialog(rewardRuleTips);
    }

    public void getRewardRule() {
        // Cached after the first successful fetch. A failed fetch caches nothing, so the next tap
        // retries.
        if (rewardRuleTips != null) {
            showRewardRule();
            return;
        }


        final FragmentActivity activity = BWNApplicationLike.applicationLike.getActivity();
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity,"welfare/timing-reward-rule",params.generateParamsJson(),
                "", new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(final String response) {
                    rewardRuleTips = HttpUtils.getGson().fromJson(response,TitleContent.class);
                    // The dialog reads content, so the rule text is copied into it.
                    rewardRuleTips.content = rewardRuleTips.rule;
                    showRewardRule();
            }

            @Override
            public void onErrorResponse(String object) {

            }
        });
    }

    /**
     * Builds a centered dialog 80% of the screen wide; a null argument shows nothing.
     */
    public void showRewardRuleDialog(TitleContent titleContent) {
        if(titleContent == null){
            return;
        }
        FragmentActivity activity = BWNApplicationLike.applicationLike.getActivity();
        final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        //填充对话框的布局
        View inflate = View.inflate(activity, R.layout.dialog_publicsure, null);
        inflate.setBackground(MyShape.setMyShape(activity,5, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        //窗口的宽和高
        attributes.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //窗口居中
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);
        //点击Dialog外部消失
        dialog.setCanceledOnTouchOutside(true);
        //设置各个控件的点击响应
        TextView confirm = inflate.findViewById(R.id.confirm);
        TextView title = inflate.findViewById(R.id.title);
        TextView public_dialog_tips = inflate.findViewById(R.id.public_dialog_tips);
        View dialog_add_shelf_finish = inflate.findViewById(R.id.dialog_add_shelf_finish);

        // The title goes into the tips view only when non-empty, and otherwise that view keeps its
        // layout text; the content goes into the view with id title.
        if(!TextUtils.isEmpty(titleContent.title)){
            public_dialog_tips.setText(titleContent.title);
        }
        title.setText(titleContent.content);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both the confirm button and the close view only dismiss the dialog.
        dialog_add_shelf_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
