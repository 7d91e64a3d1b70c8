/*
 * Helpers the core tests share for driving the app the way a person would. user looks up the
 * server's record for the token the app has stored. tapText finds shown text and clicks the
 * nearest clickable view around it. texts gathers the visible texts of a view tree in depth-first
 * order. reveal scrolls a view into sight. Each tap or scroll ends with a settle, so the app's
 * queued work runs before the test looks at the screen again.
 */
package com.syravan.module.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.utils.UserUtils;

/** Steps the core tests share. */
final class Steps {
    private Steps() {
    }

    /** The server's record of the user the app is logged in as. */
    static JsonObject user(AppDriver driver) {
        return driver.server.state.userByToken(UserUtils.getToken(driver.app));
    }

    /** Taps the shown text as a person does: on the row or button around it that takes the tap. */
    static void tapText(AppDriver driver, String text) {
        View v = driver.findText(text);
        if (v == null) {
            throw new IllegalStateException("no shown text " + text);
        }
        // Climbs from the text view to the first clickable ancestor. If none is clickable, the
        // loop stops at the top-most View parent, and that view gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Gives the click's handlers and any screen change time to run before the caller checks
        // the result.
        driver.settle(500);
    }

    /** The texts inside a view, in order, of the views that are not hidden (clipped ones count). */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        // Every text is followed by a space, so trim drops only the trailing one; a tree with no
        // text gives "".
        return b.toString().trim();
    }

    private static void collect(View v, StringBuilder b) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, because its children are
        // never visited. Views that are clipped or scrolled out still count.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so they add no extra separators.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Scrolls the screen in front until the view is in sight, as a person scrolls to it. */
    static void reveal(AppDriver driver, String idName) {
        View v = driver.top().findViewById(driver.id(idName));
        // The rectangle covers the whole view in its own coordinates; passing true asks the
        // parents to scroll at once rather than animate.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        driver.settle(300);
    }
}
