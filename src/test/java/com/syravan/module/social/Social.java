package com.syravan.module.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/** Steps the social tests share: the phone's own account on the server, and the friend tab. */
class Social {
    /** A phone's screen, tall enough for the friend tab's panels and a row of people. */
    static final String PHONE = "w360dp-h780dp";

    /**
     * Ends a test so that no answer of this test lands in the next one: what is on its way from the
     * server arrives first, and a request cut off by the stop fails while this test still runs.
     */
    static void stop(AppDriver driver) {
        driver.settle(1000);
        driver.stop();
        driver.settle(1000);
    }

    /** The account the phone's device login will find (the driver's Android ID), with these settings. */
    static JsonObject me(AppDriver driver, int gender) {
        // newUser stores the account in server state and returns that record, so a test's later
        // changes to it are what the server sees.
        JsonObject me = driver.server.state.newUser("小明");
        // Must equal the driver's Android ID, or the device login finds no account.
        me.addProperty("device_id", "5f3a9c21e07b4d68");
        me.addProperty("gender", gender);
        return me;
    }

    /**
     * As AppDriver.startToMain, waiting for each screen as long as a cold start of the JVM takes:
     * launcher, privacy accepted, reading preference skipped.
     */
    static Activity startToMain(AppDriver driver) {
        driver.launch();
        // On a cold start each step's view may take a while to appear. It is polled up to 50
        // times, 200 ms apart (at most 10 s), and then tapped even if it is still missing.
        for (String step : new String[]{"dialog_authority_ok", "activity_home_viewpager_next"}) {
            for (int i = 0; i < 50 && driver.find(step) == null; i++) {
                driver.settle(200);
            }
            driver.tap(step);
        }
        // Returns whatever Activity is on top after 1.5 s, which is the main screen when both
        // steps went through.
        return driver.settle(1500);
    }

    /** From the launcher to the main screen's "交友" tab. */
    static Activity friendTab(AppDriver driver) {
        startToMain(driver);
        // activity_main_rb3 is the radio button of the 交友 tab.
        driver.tap("activity_main_rb3");
        return driver.settle(1500);
    }

    /** A say-hi template of the user (type 2 text, 1 voice), already reviewed. */
    static JsonObject template(AppDriver driver, JsonObject me, int type, String content) {
        JsonObject t = new JsonObject();
        // Templates take their ids from the same counter as other records, so ids never repeat.
        t.addProperty("id", driver.server.state.nextId());
        t.add("uid", me.get("uid"));
        t.addProperty("type", type);
        t.addProperty("content", content);
        t.addProperty("des", "");
        // audio_length is fixed at 3 whatever the type; status 1 is the reviewed state.
        t.addProperty("audio_length", 3);
        t.addProperty("status", 1);
        driver.server.state.list("sayhi").add(t);
        return t;
    }

    /** What the IM stand-in holds as the last message to uid: its text, or its custom JSON. */
    static String lastSent(String uid) {
        TIMMessage msg = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid).getLastMsg();
        if (msg == null) {
            return null;
        }
        // Only the first element is read. A text element gives its text, a custom element gives
        // its data bytes decoded in the platform charset, and any other element gives its type
        // name.
        TIMElem elem = msg.getElement(0);
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText()
                : elem instanceof TIMCustomElem ? new String(((TIMCustomElem) elem).getData()) : elem.getType().toString();
    }

    /** Permissions the person has granted the app before. */
    static void grant(AppDriver driver, String... permissions) {
        shadowOf(driver.app).grantPermissions(permissions);
    }

    /** Taps the shown view whose text is exactly text (a tab title, a menu item), or the row holding it. */
    static void tapText(AppDriver driver, String text) {
        // Roots are tried in the driver's order, and the first one showing the text takes the tap.
        for (View root : driver.roots()) {
            // The search keeps to views on screen, so a hidden view with the same text is passed
            // over.
            View v = AppDriver.search(root, AppDriver::onScreen, AppDriver.hasText(text));
            // Climbs from the text view to the nearest clickable ancestor. When the parent is an
            // AdapterView, the row gets performItemClick at its position instead, which is what
            // the list's item listener receives.
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    frames(driver, 800);
                    return;
                }
                v = (View) v.getParent();
            }
            // If no clickable ancestor exists, the climb ends at the topmost View and that view is
            // clicked.
            if (v != null) {
                v.performClick();
                frames(driver, 800);
                return;
            }
        }
        // Reached only when no root shows the text.
        throw new IllegalStateException("no shown text " + text);
    }

    /**
     * Lets the app run while the screen draws its frames: what moves by animation on drawing (a
     * pager turning to a page) gets there.
     */
    static void frames(AppDriver driver, long ms) {
        // Runs by wall-clock time. Each round draws every root and then lets 40 ms pass, so 800 ms
        // gives roughly twenty rounds.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            for (View root : driver.roots()) {
                // Width and height are raised to at least 1 because Bitmap.createBitmap rejects 0,
                // the size of a root that is not yet laid out. ALPHA_8 keeps each bitmap to one
                // byte a pixel.
                root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ALPHA_8)));
            }
            driver.settle(40);
        }
    }

    /** A finger's tap on the view (for views that act on touches, not clicks, as a switch). */
    static void touch(AppDriver driver, String idName) {
        View v = driver.find(idName);
        long now = SystemClock.uptimeMillis();
        // The coordinates are the view's own centre, in its local space.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag or a long
        // press.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(driver, 800);
    }

    /**
     * The screen gives each video view its surface, as a phone's display does when the view is
     * shown (Robolectric never makes one): the player then prepares its media.
     */
    static void videoSurfaces(AppDriver driver) {
        for (View root : driver.roots()) {
            surfaces(root);
        }
        driver.settle(500);
    }

    private static void surfaces(View v) {
        // Only a TextureView with a listener is given a surface. A TextureView is not a ViewGroup,
        // so the recursion stops at it.
        if (v instanceof TextureView && ((TextureView) v).getSurfaceTextureListener() != null) {
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), v.getWidth(), v.getHeight());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                surfaces(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Scrolls the screen until the view with that id is in sight, as a person does before typing in it. */
    static void reveal(AppDriver driver, String idName) {
        // Looks only in the top Activity's views, so the id must be there.
        View v = driver.top().findViewById(driver.id(idName));
        // Passes the view's own bounds as the rectangle, and true asks for an immediate scroll.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frames(driver, 300);
    }

    /** A filled-in profile, as an earlier edit would have left it. */
    static void profile(JsonObject user) {
        // Every value is stored as a string, numbers included; {base} is stored literally.
        String[][] fields = {{"avatar", "{base}img/me.jpg"}, {"nianing", "26"}, {"constellation", "白羊座"}, {"height", "175"},
                {"weight", "65"}, {"sanwei", "90-70-90"}, {"qq", "12345678"}, {"jiguan", "杭州市"}, {"all_addres", "西湖区文三路"},
                {"signature", "认真生活"}, {"myjianjie", "喜欢看电影"}};
        for (String[] f : fields) {
            user.addProperty(f[0], f[1]);
        }
    }

    /** Taps the row (the nearest clickable view) that holds the shown view with that id. */
    static void tapRow(AppDriver driver, String idName) {
        View v = driver.find(idName);
        // Climbs to the first clickable ancestor; when there is none, the topmost View gets the
        // click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        frames(driver, 500);
    }
}
