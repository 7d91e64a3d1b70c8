/*
 * A centred card gets its views through BindView fields, fills them in initView and initData, and
 * offers two buttons handled by signClick. initView must run before initData and onThemeChanged,
 * because it creates calendarList and the adapter that both use. initData parses signPopJson with
 * the shared Gson into a SignBean, sets the two reward texts and appends the calendar days to the
 * list the grid shows. A successful sign request posts RefreshMine(3) on the default EventBus for
 * its subscribers, then closes the dialog.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.SignBean;
import com.syravan.module.model.SignCalendarBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.SignCalendarAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日签到弹窗
 * Shows the sign-in popup stored as JSON (the sign-centre form: sign.sign_word is today's reward,
 * sign.sign_tips tomorrow's, sign_calendar the week). "Sign in" asks the server ("welfare/sign");
 * "no" only closes the popup. When the day is already signed, only closing is offered.
 */
@SuppressLint("NonConstantResourceId")
public class TaskCenterSignDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_sign_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.dialog_sign_golds)
    TextView signGolds;
    @BindView(R.id.dialog_sign_golds_tomorrow)
    TextView signGoldsTomorrow;
    @BindView(R.id.dialog_sign_gridView)
    GridView gridView;

    /**
     * When true, initView hides the sign button; the flag is not checked again later.
     */
    private boolean signed;
    /**
     * May be null or empty, in which case initData leaves the texts and the grid empty.
     */
    private String signPopJson;
    /**
     * Created once in initView and shared with the adapter, so the grid is refreshed by filling
     * this same list and calling notifyDataSetChanged; replacing the list would detach it from the
     * adapter.
     */
    private List<SignCalendarBean> calendarList;
    private SignCalendarAdapter signCalendarAdapter;

    /**
     * Leaves signed false and signPopJson null: the sign button shows and no data is filled in.
     */
    public TaskCenterSignDialogFragment() {
    }

    public TaskCenterSignDialogFragment(FragmentActivity activity, boolean signed, String signPopJson) {
        super(Gravity.CENTER, activity);
        this.signed = signed;
        this.signPopJson = signPopJson;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_task_center_sign;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
        // The card is screen width minus 60dp, a 30dp margin on each side.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 60);
        dialogLayout.setLayoutParams(params);
        calendarList = new ArrayList<>();
        signCalendarAdapter = new SignCalendarAdapter(activity, calendarList);
        gridView.setAdapter(signCalendarAdapter);
        if (signed) {
            getView().findViewById(R.id.dialog_sign_add).setVisibility(View.GONE);
        }
        // Applies the colours once now; it needs the adapter created above.
        onThemeChanged();
    }

    @Override
    public void initData() {
        // Empty or null JSON skips parsing altogether.
        if (TextUtils.isEmpty(signPopJson)) {
            return;
        }
        SignBean signBean = HttpUtils.getGson().fromJson(signPopJson, SignBean.class);
        // sign and sign_calendar are checked separately, so either can be missing without
        // affecting the other.
        if (signBean.sign != null) {
            signGolds.setText(signBean.sign.sign_word);
            signGoldsTomorrow.setText(signBean.sign.sign_tips);
        }
        if (signBean.sign_calendar != null) {
            // addAll appends, so calling initData a second time would show the days twice.
            calendarList.addAll(signBean.sign_calendar);
            signCalendarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * Recolours the background and today's reward text from the current theme colours and redraws
     * the grid through the adapter.
     */
    public void onThemeChanged() {
        dialogLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        signGolds.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        signCalendarAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.dialog_sign_no, R.id.dialog_sign_add})
    public void signClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_sign_no:
                // Closes without any request.
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_sign_add:
                ReaderParams params = new ReaderParams(activity);
                // No extra parameters are added; only what ReaderParams itself supplies is sent.
                HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/sign", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // Any response counts as success; the body is not read.
                        MyToash.ToashSuccess(activity, "签到成功");
                        EventBus.getDefault().post(new RefreshMine(3));
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
                break;
        }
    }
}
