/*
 * Base for dialog fragments shown at the bottom or centre of the screen. The gravity given to the
 * constructor picks a style in onCreate and the window width in onStart, and it is kept across
 * recreation through saved state. onCreateView inflates and binds the subclass layout.
 * onViewCreated may create the request helpers, registers EventBus, then calls initView and
 * initData. responseListener ends the matching refresh or load-more indicator after initInfo or
 * errorInfo.
 */
package com.syravan.module.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.ShareUitls;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment implements BaseInterface{
	protected FragmentActivity activity;
	protected ReaderParams readerParams;
	protected HttpUtils httpUtils;
	protected boolean refreshing;
	protected boolean loadingMore;
	/**
	 * Only BOTTOM and CENTER get a style and window sizing. Any other value leaves the
	 * DialogFragment and window defaults.
	 */
	protected int gravity = Gravity.BOTTOM;//默认在底部显示
	/** 是否使用eventbus */
	protected boolean useEventBus = false;
	 /** 加载内容的RecyclerView */
	 protected  SCRecyclerView recyclerView;
	 /**
	  * Used when the system recreates the fragment; gravity then comes from saved state or stays
	  * BOTTOM.
	  */
	 protected BaseDialogFragment() {
	 }
	 /**
	  * Page tracking is left to the subclass: these callbacks only set a flag and call initData.
	  */
	 protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
		 @Override
		 public void onLoadMore() {
			 loadingMore = true;
			 initData();
		 }
		 @Override
		 public void onRefresh() {
			 refreshing = true;
			 initData();
		 }
	 };

	protected HttpUtils.ResponseListener responseListener =
			new HttpUtils.ResponseListener() {
		@Override
		public void onResponse(String response) {
           initInfo(response);
			   // If both flags are set, only refresh ends and loadingMore waits for the next
			   // reply.
			   if (refreshing && recyclerView != null) {
				   recyclerView.refreshComplete();
				   refreshing = false;
			   } else if (loadingMore && recyclerView != null) {
				   recyclerView.loadMoreComplete();
				   loadingMore = false;
			   }
		}

		@Override
		public void onErrorResponse(String exception) {
           errorInfo(exception);
			if (refreshing && recyclerView != null) {
				recyclerView.refreshComplete();
				refreshing = false;
			} else if (loadingMore && recyclerView != null) {
				recyclerView.loadMoreComplete();
				loadingMore = false;
			}
		}
	};

	protected void setupRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
		this.recyclerView = recyclerView;
		if (columnCount == 0) {
			// LinearLayoutManager 布局管理器
			LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
			layoutManager.setOrientation(orientation); // 设置 RecyclerView 布局方向
			recyclerView.setLayoutManager(layoutManager);
		} else {
			// GridLayoutManager 布局管理器
			LinearLayoutManager layoutManager = new GridLayoutManager(activity, columnCount);
			layoutManager.setOrientation(orientation); // 设置 recyclerView 布局方向
			recyclerView.setLayoutManager(layoutManager);
		}
		recyclerView.setLoadingListener(loadingListener);
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (activity == null) {
			activity = getActivity();
		}
		if (savedInstanceState != null) {
			// This key must match the one written in onSaveInstanceState.
			gravity = savedInstanceState.getInt("BaseDialogFragment:gravity", gravity);
		}
		// setStyle has to run in onCreate, before the dialog is built.
		if (gravity == Gravity.BOTTOM){
			setStyle(STYLE_NO_FRAME, R.style.BottomDialogFragment);
		}else if (gravity == Gravity.CENTER){
			setStyle(STYLE_NO_FRAME, R.style.TranslateDialogFragment);
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("BaseDialogFragment:gravity", gravity);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment attaches the returned view itself. Binding
		// here lets initView use bound fields.
		View view = inflater.inflate(initContentView(), container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when onViewCreated did not create it.
		if (readerParams != null) {
			readerParams.destroy();
		}
		if (useEventBus) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}
	}
      @Override
	  public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			if (gravity == Gravity.BOTTOM) {
				// Bottom dialogs span the full width, while centred ones wrap their content.
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				params.gravity = Gravity.BOTTOM;
			} else if (gravity == Gravity.CENTER) {
				params.width = WindowManager.LayoutParams.WRAP_CONTENT;
				params.gravity = Gravity.CENTER;
			}
			window.setAttributes(params);
		}
}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (activity != null &&  !activity.isFinishing()) {
			// Helpers are created only when the stored flag is false. With the default true, or a
			// missing or finishing activity, httpUtils and readerParams stay null and startHttp
			// sends nothing.
			boolean isShow = ShareUitls.getBoolean(activity, "IsShowAccessPermission", true);
			if (!isShow){
				httpUtils = HttpUtils.getInstance();
				readerParams = new ReaderParams(activity);
			}
		}
			if (useEventBus) {
				// isRegistered prevents a second registration when the view is recreated, matching
				// the check in onDestroy.
				if (!EventBus.getDefault().isRegistered(this)) {
					EventBus.getDefault().register(this);
				}
			}
		initView();
		initData();
	}
	public void showAllowingStateLoss(FragmentManager fm, String tag) {
		try {
			// Reflection sets DialogFragment's private flags to mark this fragment as shown and
			// not dismissed before it is added. If a field is missing, the stack trace is printed
			// and the transaction still runs.
			Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
			dismissed.setAccessible(true);
			dismissed.set(this, false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		try {
			Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
			shown.setAccessible(true);
			shown.set(this, true);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(this, tag);
		// Allowing state loss lets the dialog be added even after the host has saved its state.
		ft.commitAllowingStateLoss();
	}
	@Override
    public void startHttp() {
		// Without readerParams no request is sent, so responseListener gets no callback.
		if (readerParams != null) {
			String json = readerParams.generateParamsJson();

			httpUtils.sendRequestRequestParams(activity,//上下文
					"novel/share-novel",//接口名字
					json,//请求参数
					responseListener);
		}

	}

	/**
	 * This constructor sets gravity and activity. When the system recreates the fragment,
	 * onCreate takes the activity from the host and restores gravity from saved state.
	 */
	protected BaseDialogFragment(int gravity, FragmentActivity activity) {
		this.gravity = gravity;
		this.activity = activity;
	}

	/**
	 * Ignores errors by default; responseListener still ends any active indicator.
	 */
	@Override
	public void errorInfo(String info) {

	}

}
