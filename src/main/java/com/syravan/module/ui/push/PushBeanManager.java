/*
 * Keeps at most one pending push-notification target (label, content, type, advert id) in a lazily
 * created shared holder and later opens it as an activity. setPushManager fills or overwrites the
 * fields. jumpActivity acts only when content and type are both non-empty, and then clear() drops
 * both the data and the holder, so the next getInstance builds a fresh one.
 */
package com.syravan.module.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syravan.module.model.PublicIntent;

public class PushBeanManager {
    private static PushBeanManager pushBeanManager;
    private PushManager pushManager;

    public static PushBeanManager getInstance() {
        if (pushBeanManager == null) {
            pushBeanManager = new PushBeanManager();
        }
        return pushBeanManager;
    }

    public void clear() {
        pushManager = null;
        pushBeanManager = null;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public void jumpActivity(Activity activity) {
        if (pushManager != null && !TextUtils.isEmpty(pushManager.getContent()) && !TextUtils.isEmpty(pushManager.getType())) {
            // type must be a decimal integer string; a non-numeric value makes parseInt throw
            // before clear() runs.
            int type = Integer.parseInt(pushManager.getType());
            Intent intent = PublicIntent.intentTo(activity, type, pushManager.getContent(), pushManager.getLabel(), pushManager.getAdvert_id());
            if (intent != null) {
                activity.startActivity(intent);
            }
            // Clearing happens even when intentTo returned null, so an unusable push is discarded
            // rather than retried.
            clear();

        }
    }

    public void setPushManager(String label, String content, String type, String advert_id) {
        if (pushManager == null)
            pushManager = new PushManager();
        pushManager.setLabel(label);
        pushManager.setContent(content);
        pushManager.setType(type);
        pushManager.setAdvert_id(advert_id);


    }
}
