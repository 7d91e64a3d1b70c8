/*
 * Shows whether system notifications are on and lists one switch per push type loaded from the
 * server. initData requests the push states, and initInfo copies the returned "list" array into
 * pushList and redraws. PushAdapter renders one row per JSON item. Toggling a row calls
 * updatePushState, which writes the new status into that same item only after the server accepts
 * it. The items in pushList are therefore the single source the adapter redraws from.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.NotifyManager;
import com.syravan.module.utils.SystemUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送通知管理：系统通知开关和各类推送的开关
 */
@SuppressLint("NonConstantResourceId")
public class NotifyManagerActivity extends BaseActivity {

    public LinearLayout layout;
    public ImageView backImg;
    public LinearLayout switchContainer;
    public TextView title;
    public TextView activitySettingsAuto;
    public ListView listView;

    /**
     * Holds the raw JSON items from the response; each is read for type, title, desc and status,
     * where status 1 means on. The adapter reads these objects and updatePushState writes to them.
     */
    private final List<JSONObject> pushList = new ArrayList<>();
    private PushAdapter pushAdapter;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_notify_cation_manager;
    }

    @Override
    public void initView() {
        titleView.setText("推送通知管理");
        title.setText("系统通知");
        pushAdapter = new PushAdapter();
        listView.setAdapter(pushAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume so the label shows a change made in the system settings
        // screen that onViewClicked opens.
        activitySettingsAuto.setText(NotifyManager.isNotificationEnabled(activity) ? "已开启" : "去开启");
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.push_state, readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Cleared first, so an empty or unparsable response leaves an empty list rather than stale
        // rows.
        pushList.clear();
        if (!TextUtils.isEmpty(json)) {
            try {
                // A missing "list" key or malformed JSON throws and is swallowed, keeping the
                // items added before the failure; the redraw below still runs.
                JSONArray array = new JSONObject(json).getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    pushList.add(array.getJSONObject(i));
                }
            } catch (JSONException e) {
            }
        }
        // Relies on pushAdapter having been created in initView before the first response arrives.
        pushAdapter.notifyDataSetChanged();
    }

    /**
     * 打开系统的通知设置
     */
    public void onViewClicked() {
        NotifyManager.gotoNotificationSetting(activity);
    }

    private void updatePushState(JSONObject item, boolean isChecked) {
        ReaderParams params = new ReaderParams(activity);
        // The server is told which push category by the item's type, with status sent as "1" or
        // "0".
        params.putExtraParams("type", item.optString("type"));
        params.putExtraParams("status", isChecked ? "1" : "0");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.push_state_up, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    // The local status changes only on success, so later redraws keep the switch
                    // where the user put it.
                    item.put("status", isChecked ? 1 : 0);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                // On failure the item still holds its old status, so redrawing rebinds the switch
                // from it and visually undoes the toggle.
                pushAdapter.notifyDataSetChanged();
            }
        });
    }

    private class PushAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pushList.size();
        }

        @Override
        public Object getItem(int position) {
            return pushList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so every field below is reset for the current item and nothing
            // carries over from a row shown before.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_notify_switch, parent, false);
            }
            JSONObject item = pushList.get(position);
            TextView titleTv = convertView.findViewById(R.id.item_notify_switch_title);
            TextView descTv = convertView.findViewById(R.id.item_notify_switch_desc);
            SwitchButton switchButton = convertView.findViewById(R.id.item_notify_switch_button);
            titleTv.setText(item.optString("title"));
            titleTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            descTv.setText(item.optString("desc"));
            // The description line is hidden when desc is absent or empty, so single-line rows
            // leave no blank gap.
            descTv.setVisibility(TextUtils.isEmpty(item.optString("desc")) ? View.GONE : View.VISIBLE);
            // The listener is removed before setChecked, so restoring a reused row's state does
            // not fire a server update; it is then reattached with this row's item.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(item.optInt("status") == 1);
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    updatePushState(item, isChecked);
                }
            });
            return convertView;
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // Redrawing the list reapplies the theme's text colour to every visible row.
        pushAdapter.notifyDataSetChanged();
    }
}
