/*
 * Base for paged, network-backed dialogs. onCreate gets the shared HTTP helper and Gson, builds
 * request params, then sets the subclass layout, binds views, runs initView and initData, and
 * places the window at the bottom or right edge. A subclass wires its list through
 * setupRecyclerView. Refresh and load-more then change page and call initData again.
 * responseListener passes each reply to initInfo or errorInfo before ending whichever indicator
 * was active, and dismiss undoes EventBus registration and releases the params.
 */
package com.syravan.module.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syravan.module.R;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialog extends Dialog {
	protected FragmentActivity activity;
	/** gson */
	protected Gson gson;
	/** http请求 */
	protected HttpUtils httpUtils;
	/** 请求参数 */
	protected ReaderParams readerParams;
	protected String responseJson;
	/** 第几页 */
	protected int page = 1;
	protected int pageSize;
	/** 是否刷新 */
	protected boolean refreshing;
	/** 加载更多 */
	protected boolean loadingMore;
	protected View contentView;
	protected  TextView titleView;
	protected String title;
	protected RelativeLayout rootLayout;
	protected int width;
	protected int menuStyle;
	/**
	 * True places the window at the bottom with the bottom animation. False places it at the right
	 * edge with a menu background.
	 */
	protected boolean bottomStyle = true;
	/**
	 * Read once in onCreate, so it must be set before the dialog is first shown.
	 */
	protected boolean disableBackKey;
	/** 是否使用eventbus */
	protected boolean useEventBus;
	protected LayoutInflater layoutInflater;
	/**
	 * When true, the layout must contain the close-button and title ids. Otherwise findViewById
	 * returns null and the calls on the result throw.
	 */
	protected boolean showCloseButton;
	/** 加载内容的RecyclerView */
	private SCRecyclerView recyclerView;
	protected SCOnItemClickListener itemClickListener = new SCOnItemClickListener() {
		@Override
		public void OnItemClickListener(int keyCodeTag, int itemId, Object item) {
			onItemClick(keyCodeTag, itemId, item);
		}

		@Override
		public void OnItemLongClickListener(int keyCodeTag, int itemId, Object item) {
			onItemLongClick(keyCodeTag, itemId, item);
		}
	};
	/**
	 * Only one flag is cleared per reply. If both are set, refresh ends first and loadingMore
	 * waits for the next reply.
	 */
	protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {

		@Override
		public void onResponse(String json) {
			initInfo(json);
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
	protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
		@Override
		public void onLoadMore() {
			// page advances before initData, so the subclass request reads the next page number.
			page++;
			loadingMore = true;
			initData();
		}

		@Override
		public void onRefresh() {
			refreshing = true;
			page = 1;
			initData();
		}
	};

	public BaseDialog(@NonNull Context context) {
		super(context);
	}

	public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public BaseDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	/**
	 * 加载布局
	 * @return 返回内容布局
	 */
	public abstract int initContentView();
	public abstract void initData();
	public abstract void initInfo(String response);
	/**
	 * 初始化 view
	 * **/
	public abstract void initView();

	protected void onItemClick(int keyCodeTag, int itemId, Object o) {}

	public void errorInfo(String exception) {}

	protected void onItemLongClick(int keyCodeTag, int itemId, Object o) {}

	private void initBaseView() {
		// The layout must be set before ButterKnife binds it, and views must be bound before
		// initView and initData use them.
		setContentView(initContentView());
		// assign view and initView
		ButterKnife.bind(this);
		initView();
		if (useEventBus) {
			EventBus.getDefault().register(this);
		}

		if (showCloseButton) {
			findViewById(
					R.id.dialog_videoinfo_buttom_close_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					dismiss();
				}
			});
			titleView = findViewById(R.id.dialog_videoinfo_buttom_title);
			if (title != null) {
				titleView.setText(title);
			}
		}
		// Data loading starts before the window gravity and animation are applied below.
		initData();

		if (bottomStyle) {
			getWindow().setGravity(Gravity.BOTTOM);
			getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
			onWindowFocusChanged(false);
			setCanceledOnTouchOutside(true); // 触摸屏幕关闭
		} else {
			getWindow().setGravity(Gravity.RIGHT);
			getWindow().setWindowAnimations(R.style.RightDialog_Animation);
			onWindowFocusChanged(false);
			setCanceledOnTouchOutside(true); // 触摸屏幕关闭
			// menuStyle 4 gets its own background colour. Any other value uses the standard menu
			// colour.
			if (menuStyle != 4) {
				getWindow().setBackgroundDrawableResource(R.color.videoinfo_menu);
			} else {
				getWindow().setBackgroundDrawableResource(R.color.videoinfo_trysee_bg0);
			}

		}

	}
	/**
	 * 设置 RecyclerView
	 * @param recyclerView RecyclerView
	 * @param orientation Vertical or Horizontal
	 * @param columnCount If result is 0，will use LinearLayoutManager
	 */
	protected void setupRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
		this.recyclerView = recyclerView;
		// 0 gives a single list in the given orientation. Any other count gives a grid with that
		// many spans, e.g. 3 puts three items per row when vertical. GridLayoutManager extends
		// LinearLayoutManager, so both branches share the declared type.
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
	public void dismiss() {
		super.dismiss();
		if (useEventBus) {
			EventBus.getDefault().unregister(this);
		}
		// Drops references once the dialog is closed. readerParams is released through destroy
		// rather than nulled.
		activity = null;
		responseJson = null;
		gson = null;
		if (readerParams != null) {
			readerParams.destroy();
		}
	}

	protected void setupRecyclerViewWithMargin(SCRecyclerView recyclerView, boolean withMargin, int orientation, int columnCount) {
		// The cast requires the RecyclerView's parent to give FrameLayout params; anything else
		// throws ClassCastException. Both side margins become 10dp converted through activity.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
		layoutParams.leftMargin = layoutParams.rightMargin = ImageUtil.dp2px(activity, 10.0F);
		recyclerView.setLayoutParams(layoutParams);
		setupRecyclerView(recyclerView,orientation,columnCount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		httpUtils = HttpUtils.getInstance();
		gson = HttpUtils.getGson();
		// activity feeds both the params and the inflater, so a subclass must assign it before the
		// dialog is created.
		readerParams = new ReaderParams(activity);
		layoutInflater = LayoutInflater.from(activity);
		// When set, every key including Back is consumed, yet touching outside still cancels
		// because initBaseView enables that.
		if (disableBackKey) {
			setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
					// 拦截所有按键
	                 return  true;
				}
			});
		}
		initBaseView();
	}
}
