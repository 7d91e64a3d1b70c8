/*
 * Posts one high-priority notification through the application context. It builds the notification
 * from the given title and text and, when an intent is given, adds a tap action that starts that
 * activity. On Android 8.0 and later it then registers the "default" channel the builder names
 * before passing the notification to the system.
 */
package com.syravan.module.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;

public class NotificationUtil {
    public static void sendNotification(String bigTitle, String message, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BWNApplicationLike.applicationContext, "default").setContentTitle(bigTitle).setContentText(message).setSmallIcon(R.mipmap.appic).setAutoCancel(true);//设置点击后取消Notification
        if (intent != null) {
            // FLAG_IMMUTABLE is only added from API 23, the level where it exists.
            // FLAG_UPDATE_CURRENT with the fixed request code 0x01 makes a later call replace the
            // extras of the earlier pending intent.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getActivity(BWNApplicationLike.applicationContext, 0x01, intent, flags);
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder.build();//获取构建好的Notification
        notification.defaults = Notification.DEFAULT_ALL;//使用默认的声音、振动和灯光
        notification.priority = Notification.PRIORITY_HIGH;
        NotificationManager manager = (NotificationManager) BWNApplicationLike.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist under the builder's "default" id before notify. On 8.0 and later
        // its importance, not the priority field set above, decides how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//针对8.0适配
            NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }
        // The id is fixed, so each call replaces the previous notification instead of adding
        // another.
        manager.notify(0x01, notification);
    }
}
