/*
 * Keeps a list of LifeCycleListener objects and forwards the activity's start, restart, resume,
 * pause, stop and destroy callbacks to each of them in insertion order. Listeners can be added
 * only after onCreate has created the list and before onDestroy has cleared and nulled it; outside
 * that window, add and remove calls do nothing. On destroy it also unregisters the activity from
 * the default EventBus if it was registered.
 */
package com.syravan.module.ui.activity;

import android.os.Bundle;

import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.interfaces.LifeCycleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLifeActivity extends BaseActivity {
	/**
	 * Null before onCreate and after onDestroy; every method checks for null, so calls outside
	 * that window are silently ignored.
	 */
	protected List<LifeCycleListener> lifeCycleListeners;

	public void addAllLifeCycleListener(List<LifeCycleListener> list) {
		if (lifeCycleListeners != null && list != null) {
			lifeCycleListeners.addAll(list);
		}
	}

	public void addLifeCycleListener(LifeCycleListener lifeCycleListener) {
		if (lifeCycleListeners != null && lifeCycleListener != null) {
			lifeCycleListeners.add(lifeCycleListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The list is created before super.onCreate runs, so it already exists for any listener
		// added during the base class's onCreate.
		lifeCycleListeners = new ArrayList<>();
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onCreate();
			}
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onDestroy();
			}
			// Clearing and then nulling drops the references and turns later add and remove calls
			// into no-ops.
			lifeCycleListeners.clear();
			lifeCycleListeners = null;
		}
		// The activity is unregistered only when it is registered, so activities that never
		// subscribed skip the EventBus call.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onPause();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onReStart();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onResume();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onStart();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (lifeCycleListeners != null) {
			for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
				lifeCycleListener.onStop();
			}
		}
	}

	public void removeLifeCycleListener(LifeCycleListener lifeCycleListener) {
		if (lifeCycleListeners != null) {
			// List.remove drops only the first equal entry, and the add methods don't check for
			// duplicates, so a listener added twice needs two removals.
			lifeCycleListeners.remove(lifeCycleListener);
		}
	}
}
