/** Stand-in for OpenInstall's ResultCallback (not served here). */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.Error;

public interface ResultCallback<T> {

    void onResult(T result, Error error);
}
