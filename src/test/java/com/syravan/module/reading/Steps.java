/*
 * Shared gestures for the reading tests, built on AppDriver. They find views by the text they
 * show, send taps as raw touch events at fractions of a view's size, and reach into ReadActivity's
 * paged view. The views that the page draws into itself are in no window, so they are read by
 * reflection from two parallel lists. Every action ends with a settle, so callers can read the
 * screen right after.
 */
package com.syravan.module.reading;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.syravan.module.AppDriver;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.utils.UserUtils;


import java.lang.reflect.Field;
import java.util.List;

/** Steps of the reading tests that act on what a person sees: a row by its shown text. */
class Steps {
    /** Taps the view that a person would tap to choose the text shown: its nearest clickable holder. */
    static void tapText(AppDriver driver, String text) {
        // Window roots are searched in order and the first one holding the text wins.
        for (View root : driver.roots()) {
            View v = AppDriver.findText(root, text);
            if (v != null) {
                // The climb stops below an AdapterView: rows of a list are often not clickable,
                // and the list handles item clicks itself.
                while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                    // A row of a list or grid: the list takes the tap.
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
                // 1500 ms lets an activity started by the tap come to the top before the caller
                // checks it.
                driver.settle(1500);
                return;
            }
        }
        // The message carries the whole shown text, so a failing test shows what was on screen
        // instead.
        throw new IllegalStateException("no shown text " + text + " in " + driver.top() + ":\n" + driver.shownText());
    }

    /** A tap on a view at a share of its width and height (0.9, 0.5 = the right edge, half way down). */
    static void touch(AppDriver driver, View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Shares become pixels in the view's own frame. For example, 0.9 of a 1000 px wide view is
        // x = 900.
        float px = v.getWidth() * x, py = v.getHeight() * y;
        // A down and an up at one point, 50 ms apart, read as a tap, not a drag or a long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
        driver.settle(1000);
    }

    /** From the start (unless started): the store, the book's detail page, its read button; the first-read guide put away. */
    static ReadActivity openReader(AppDriver driver, String bookName) {
        if (driver.top() == null) {
            driver.startToMain();
        }
        tapText(driver, bookName);
        driver.tap("activity_Book_info_start_read");
        driver.settle(1500);
        if (driver.find("activity_read_firstread") != null) {
            driver.tap("activity_read_firstread");
        }
        return (ReadActivity) driver.top();
    }

    /** A tap on the right of the page, off the buttons drawn into it: the next page. */
    static void nextPage(AppDriver driver, ReadActivity reader) {
        // Tries heights 0.5, 0.3 and 0.8 at 90% of the width, keeping the first point that no
        // drawn button covers. If all three are covered, y stays 0.8 and the tap lands there
        // anyway.
        float y = 0.5f;
        for (float free : new float[]{0.5f, 0.3f, 0.8f}) {
            y = free;
            int px = (int) (reader.mPvPage.getWidth() * 0.9f), py = (int) (reader.mPvPage.getHeight() * free);
            if (Steps.<Rect>drawn(reader, "drawnRects").stream().noneMatch(r -> r.contains(px, py))) {
                break;
            }
        }
        touch(driver, reader.mPvPage, 0.9f, y);
    }

    /** The lines of the page the reader shows. */
    static String page(ReadActivity reader) {
        // Lines are joined with no separator, so a callers' substring can run across line breaks.
        return String.join("", reader.mPageLoader.mCurPage.lines);
    }

    /** Pages on until the reader shows the chapter (at most 20 pages). */
    static void pageTo(AppDriver driver, ReadActivity reader, long chapterId) {
        // Stops once the chapter is current or after 20 pages. It never fails by itself, so
        // callers must check the chapter afterwards.
        for (int i = 0; i < 20 && reader.mPageLoader.bookChapter.chapter_id != chapterId; i++) {
            nextPage(driver, reader);
        }
    }

    /** What the paged reader drew into its page: the views, or the places it drew them at. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> drawn(ReadActivity reader, String field) {
        try {
            // The lists live in a private field of addPageViewUtils, read by name. The cast is
            // unchecked, and the element type is whatever the caller asks for.
            Object utils = reader.mPvPage.addPageViewUtils;
            Field f = utils.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (List<T>) f.get(utils);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with the shown text that the paged reader drew into its page, or null. */
    static View onPage(ReadActivity reader, String text) {
        for (View d : Steps.<View>drawn(reader, "drawnViews")) {
            // Only visibility can filter these views, since they are not attached to a window.
            View v = AppDriver.search(d, x -> x.getVisibility() == View.VISIBLE, AppDriver.hasText(text));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * A tap on a button that the paged reader draws into its page (retry, buy, reward...): at the
     * place of the shown text in the page.
     */
    static void tapOnPage(AppDriver driver, ReadActivity reader, String text) {
        // The two lists are parallel: the rect at index i is where the view at index i was drawn.
        List<View> drawn = drawn(reader, "drawnViews");
        List<Rect> at = drawn(reader, "drawnRects");
        for (int i = 0; i < drawn.size(); i++) {
            // What the page draws is in no window: only its visibility tells.
            View v = AppDriver.search(drawn.get(i), d -> d.getVisibility() == View.VISIBLE, AppDriver.hasText(text));
            if (v != null) {
                // Starts at the drawn rect's corner plus half the found view's size. The loop then
                // adds the offset of the view and each parent below the drawn root. Example: rect
                // left 100, view width 80, view at left 20 in the root gives x = 100 + 40 + 20 =
                // 160.
                int x = at.get(i).left + v.getWidth() / 2, y = at.get(i).top + v.getHeight() / 2;
                for (View p = v; p != drawn.get(i); p = (View) p.getParent()) {
                    x += p.getLeft();
                    y += p.getTop();
                }
                driver.pace();
                // touch takes shares, so the page point is divided back by the page view's size.
                touch(driver, reader.mPvPage, (float) x / reader.mPvPage.getWidth(), (float) y / reader.mPvPage.getHeight());
                return;
            }
        }
        throw new IllegalStateException("no text on the page: " + text);
    }

    /** A chapter of a work in the server's state, by its place in the work. */
    static JsonObject chapter(AppDriver driver, long bookId, int index) {
        // The book is looked up by its id as a string. index is zero-based into that book's
        // chapters array.
        return driver.server.state.find("books", "book_id", String.valueOf(bookId)).getAsJsonArray("chapters").get(index).getAsJsonObject();
    }

    /** Scrolls the list with that id down by half its height, as a swipe up does. */
    static void scrollDown(AppDriver driver, String idName) {
        View list = driver.find(idName);
        // Scrolls by half the list's height, so rows below the first screen get laid out and
        // shown.
        list.scrollBy(0, list.getHeight() / 2);
        driver.settle(500);
    }

    /** Scrolls the view with that id into sight in its scrolling list, as a person scrolls to it. */
    static View scrollTo(AppDriver driver, String idName) {
        View v = driver.top().findViewById(driver.id(idName));
        // Asking with immediate set to true makes the scrolling parents bring the whole view into
        // sight without animation.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        driver.settle(300);
        return v;
    }

    /** A long press on a view held past the long-press time, then a drag along to x2 (shares of its size). */
    static void longPress(AppDriver driver, View v, float x, float x2, float y) {
        long t = SystemClock.uptimeMillis();
        float py = v.getHeight() * y;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * x, py, 0));
        // Holding the down for 1000 ms passes the long-press timeout before the finger moves to x2
        // and lifts, so the move is a drag after a long press.
        driver.settle(1000);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, v.getWidth() * x2, py, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, v.getWidth() * x2, py, 0));
        driver.settle(500);
    }

    /** A tap on a button of the reader's menus, which take no second tap within 0.7 s. */
    static void tapMenu(AppDriver driver, String idName) {
        // The 800 ms wait outlasts the menus' 0.7 s guard, so a tap right after another menu tap
        // is not swallowed.
        driver.settle(800);
        driver.tap(idName);
    }

    /** The user of the app's login in the server's state. */
    static JsonObject user(AppDriver driver) {
        // The user is found by the token the app currently holds, so it follows logins and
        // logouts.
        return driver.server.state.userByToken(UserUtils.getToken(driver.app));
    }

    /** The reader's menu, unless it is open: a tap in the middle of the page. */
    static void menu(AppDriver driver, ReadActivity reader) {
        // Checking first means a call with the menu already open does nothing, instead of tapping
        // the page again.
        if (driver.find("activity_read_top_menu") == null) {
            touch(driver, reader.mPvPage, 0.5f, 0.5f);
        }
    }
}
