/*
 * Two public statics hold the Application and a Context for code that is given no context; both
 * stay null until they are assigned.
 */
package com.syravan.module.utils.tinker.util;

import android.app.Application;
import android.content.Context;

/**
 * The application, set by BWNApplicationLike when its base context is attached.
 */
public class SampleApplicationContext {
    public static Application application = null;
    public static Context context = null;
}
