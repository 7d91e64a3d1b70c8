/*
 * Base FragmentActivity that builds each screen in a fixed order inside onCreate. It sets the
 * secure flag and the theme, lays the window under a transparent status bar, inflates the layout
 * from getLayoutId, pads the top bar, and then calls onPrepare. It keeps a list of
 * LifeCycleListener objects and forwards every Activity lifecycle callback to each of them. From
 * onCreate until onDestroy it is registered with the default EventBus. Subclasses supply the
 * layout and may override onPrepare, onInitialize and isStatusBarDark.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.interfaces.LifeCycleListener;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.utils.ScreenDimenUtil;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class AbsActivity extends FragmentActivity {

    /**
     * Set to this activity in onCreate and null before that.
     */
    protected Context context;

    /**
     * Created in onCreate just before onPrepare and set to null in onDestroy, so listeners added
     * outside that window are silently dropped by the add methods.
     */
    protected List<LifeCycleListener> lifeCycleListeners;

    /**
     * Simple class name of the concrete subclass, filled in at the start of onCreate.
     */
    protected String simpleName;

    /**
     * Lets the layout draw behind a transparent status bar; isStatusBarDark decides the colour of
     * the status bar icons.
     */
    private void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The light-status-bar flag asks for dark icons, so it is left off when a subclass reports
        // a dark status bar, which keeps the icons light.
        if (isStatusBarDark()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // When UserUtils.getCutopen returns 1, the window is marked secure, which blocks
        // screenshots and screen recording of this activity.
        if (UserUtils.getCutopen(this) == 1) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * The default of false gives dark status bar icons; a screen with a dark top area overrides
     * this to return true.
     */
    protected boolean isStatusBarDark() {
        return false;
    }

    /**
     * Pushes the view with id fl_top down by the status bar height, because the content is laid
     * out behind the status bar; layouts without that view are left untouched.
     */
    private void setStatusHeight() {
        View view = findViewById(R.id.fl_top);
        if (view == null) {
            return;
        }
        int height = ScreenDimenUtil.getInstance().getStatusBarHeight();

        // Padding is applied only when the status bar is taller than 19 dp converted to pixels;
        // otherwise the view keeps its own padding.
        if (height > ScreenUtils.dpToPx(19)) {
            view.setPadding(0, height, 0, 0);
        }
    }

    protected boolean isClickAllowed() {
        return ClickUtil.canClick();
    }

    /**
     * A null list is ignored, and nothing is added before onCreate creates the listener list or
     * after onDestroy drops it.
     */
    public void addAllLifeCycleListener(List<LifeCycleListener> list) {
        if (null != lifeCycleListeners && null != list) {
            lifeCycleListeners.addAll(list);
        }
    }

    public void addLifeCycleListener(LifeCycleListener lifeCycleListener) {
        if (null != lifeCycleListeners && null != lifeCycleListener) {
            lifeCycleListeners.add(lifeCycleListener);
        }
    }

    /**
     * Only a view with id btn_back triggers back navigation; any other view passed in does
     * nothing.
     */
    public void backClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    protected abstract int getLayoutId();

    protected void onInitialize() {
    }

    /**
     * Runs once from onCreate after the layout is set and the listener list exists, so subclasses
     * can find views and register listeners here; the default only calls onInitialize.
     */
    protected void onPrepare(Bundle saveInstanceState) {
        onInitialize();
    }

    /**
     * Does nothing if the layout has no titleView.
     */
    protected void setTitleText(String text) {
        TextView tv = (TextView) findViewById(R.id.titleView);
        if (tv != null) {
            tv.setText(text);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same check as in setStatusBar, applied here before the theme and layout are set.
        if (UserUtils.getCutopen(this) == 1) {
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
        }

        // 设置主题
        setTheme(SystemUtil.getTheme(this));

        simpleName = this.getClass().getSimpleName();
        setStatusBar();
        // setTheme and setStatusBar run before this line because the theme must be in place before
        // the layout is inflated.
        setContentView(getLayoutId());

        setStatusHeight();
        context = this;
        // Listeners registered inside onPrepare on the next line receive the onCreate dispatch
        // below.
        lifeCycleListeners = new ArrayList<>();
        onPrepare(savedInstanceState);
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onCreate();
            }
        }

        // The isRegistered check avoids a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners get onDestroy first, and then the list is dropped, so the null checks in the
        // other callbacks and in the add methods turn them into no-ops.
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onDestroy();
            }
            lifeCycleListeners.clear();
            lifeCycleListeners = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onPause();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onReStart();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this activity to the application object's setActivity on every resume.
        BWNApplicationLike.applicationLike.setActivity(this);
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onResume();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onStart();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != lifeCycleListeners) {
            for (LifeCycleListener listener : lifeCycleListeners) {
                listener.onStop();
            }
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener that was added twice
     * stays registered once.
     */
    public void removeLifeCycleListener(LifeCycleListener lifeCycleListener) {
        if (null != lifeCycleListeners) {
            lifeCycleListeners.remove(lifeCycleListener);
        }
    }
}
