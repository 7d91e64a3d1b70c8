/*
 * Helpers the money tests share. Most of them search every window root that driver.roots()
 * returns, so dialogs and popups are searched along with the activity. Taps are followed by
 * frames, which settles and draws every root several times so sliding pages finish. user reads the
 * server's record for the app's token. welfareTab and alipay edit server state before the app
 * reads it. sms and seen read back what the app caused.
 */
package com.syravan.module.money;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.utils.UserUtils;

import org.robolectric.shadows.ShadowToast;

/** What the money tests share (they run on a phone of 360 x 800 dp, as most are): taps by shown text, the server's record of the device's user. */
final class Money {
    private Money() {
    }

    /** The server's user that the app is logged in as. */
    static JsonObject user(AppDriver driver) {
        return driver.server.state.userByToken(UserUtils.getToken(driver.app));
    }

    /** The server's settings give a welfare tab in the place of the friend tab (the third). */
    static void welfareTab(AppDriver driver) {
        // Every tab of type friend is turned into a welfare tab named 福利; with no friend tab,
        // nothing changes.
        for (JsonElement e : driver.server.state.object("settings").getAsJsonArray("switch_info")) {
            JsonObject tab = e.getAsJsonObject();
            if (tab.get("type").getAsString().equals("friend")) {
                tab.addProperty("type", "welfare");
                tab.addProperty("name", "福利");
            }
        }
    }

    /** A payout account (Alipay, idea_type 0) the user bound before. */
    static void alipay(JsonObject user, String name, String account) {
        JsonObject acc = new JsonObject();
        acc.addProperty("idea_name", name);
        acc.addProperty("idea_account", account);
        // Replaces any existing accounts object with one that holds only the Alipay account, under
        // key "0".
        JsonObject accounts = new JsonObject();
        accounts.add("0", acc);
        user.add("accounts", accounts);
    }

    /** The SMS code the server sent to the mobile, as its owner reads it on the phone. */
    static String sms(AppDriver driver, String mobile) {
        JsonArray sent = driver.server.state.list("sms_codes");
        // Searches from the end, so the latest code sent to that number is returned when several
        // were sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return sent.get(i).getAsJsonObject().get("code").getAsString();
            }
        }
        throw new IllegalStateException("no code sent to " + mobile);
    }

    /** Taps the shown text (exactly that text) in the top-most window that has it, as a finger would. */
    static void tapText(AppDriver driver, String text) {
        // Roots are tried in the order roots() gives them, and the first one that has the text is
        // tapped.
        for (View root : driver.roots()) {
            View v = AppDriver.findText(root, text);
            if (v != null) {
                // Looks for a view with a click listener, not merely a clickable one.
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    View parent = (View) v.getParent();
                    // Rows of a list or grid take item clicks, not click listeners. Here v is the
                    // list's direct child, the row, so its position and id are passed to
                    // performItemClick.
                    if (parent instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) parent;
                        int position = list.getPositionForView(v);
                        list.performItemClick(v, position, list.getItemIdAtPosition(position));
                        frames(driver);
                        return;
                    }
                    v = parent;
                }
                // If no ancestor has a listener, the top-most View reached gets performClick.
                v.performClick();
                frames(driver);
                return;
            }
        }
        throw new IllegalStateException("no shown text " + text);
    }

    /** Taps the view of that id in the row (or card) that shows the text. */
    static void tapIn(AppDriver driver, String text, String idName) {
        for (View root : driver.roots()) {
            View v = AppDriver.findText(root, text);
            // Walks up from the text view and searches each ancestor's subtree for the id. The
            // nearest ancestor that holds it wins, so the id in the same row is found before one
            // in another row. A root without the text leaves v null and is skipped.
            for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                View target = v.findViewById(driver.id(idName));
                if (target != null) {
                    target.performClick();
                    frames(driver);
                    return;
                }
            }
        }
        throw new IllegalStateException("no " + idName + " by " + text);
    }

    /** Lets the app run while the screen draws its frames (a pager's page slides in as it is drawn). */
    static void frames(AppDriver driver) {
        // Sixteen rounds of a 50 ms settle and a draw give 800 ms of app time in all.
        for (int i = 0; i < 16; i++) {
            driver.settle(50);
            for (View root : driver.roots()) {
                // Math.max(1, ...) keeps createBitmap from getting a zero size for a root that is
                // not yet laid out.
                root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Scrolls the screen until the view shows, as a finger would, and taps it. */
    static void scrollAndTap(AppDriver driver, String idName) {
        View v = null;
        for (View root : driver.roots()) {
            // Keeps the first root that has the id; a later root cannot replace it.
            v = v != null ? v : root.findViewById(driver.id(idName));
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        driver.settle(300);
        driver.tap(idName);
    }

    /** The texts shown, one a line. */
    static String shown(AppDriver driver) {
        // (?m) makes ^ match at every line start, so "  支付宝\n  已绑定" becomes "支付宝\n已绑定". Because \s
        // also matches line breaks, blank lines are removed too.
        return driver.shownText().replaceAll("(?m)^\\s+", "");
    }

    static String text(AppDriver driver, String idName) {
        return ((TextView) driver.find(idName)).getText().toString();
    }

    /** What is shown now, the last system toast included. */
    static String seen(AppDriver driver) {
        Toast toast = ShadowToast.getLatestToast();
        // A toast whose view is a TextView gives its text; any other view gives all its texts; a
        // toast with no view gives the text ShadowToast recorded, where String.valueOf turns null
        // into "null". With no toast, "" is added.
        String shown = toast == null ? "" : toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : toast.getView() != null ? texts(toast.getView()) : String.valueOf(ShadowToast.getTextOfLatestToast());
        return driver.shownText() + "\n" + shown;
    }

    private static String texts(View v) {
        // Adds each TextView's text and a newline, depth-first. Unlike the visible-only walk in
        // Steps, hidden views count here.
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
