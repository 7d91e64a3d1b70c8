/*
 * Runs the app from the command line and prints what it shows. One Robolectric test launches the
 * app through AppDriver. It then plays the semicolon-separated script from the steps system
 * property. Each step goes by its prefix to one driver call, and an unknown step fails the run.
 * After the launch and after every step it prints each window's view tree and saves a screenshot.
 * The fields carry state across calls to show, so a permission request or a gallery or camera
 * intent is printed only once, when it first appears, and screenshot numbers keep rising.
 */
package com.syravan.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Starts the app for a person: the server stand-in, then the launcher activity through the real
 * Application; prints each screen's views and texts and saves a screenshot of it. Then the steps of
 * -Dsteps, separated by ';': "tap:ID", "tapText:TEXT", "type:ID=TEXT", "back", "grant:PERMISSION", "pick:", "wait:MS". Run:
 * mvn -q test -Dtest=Launch -Dsteps="tap:dialog_privacy_ok;wait:3000"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Counts screenshots across every call to show, so file names sort in the order they were
     * taken: 01-…, 02-….
     */
    private int shot;
    /**
     * The permission request already printed. It is compared by identity, so the request that is
     * still the latest after later steps is not printed again.
     */
    private ShadowActivity.PermissionsRequest asked;
    /**
     * The gallery or camera intent already printed, kept for the same identity check.
     */
    private Intent picking;

    @Test
    public void launch() {
        AppDriver driver = new AppDriver();
        System.out.println("Server stand-in at " + driver.server.baseUrl());
        show(driver, "start", driver.launch());
        // With no property the script is "", which splits into one empty step that the loop skips,
        // so only the launch screens are printed.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            // Skips the blanks left by ";;" or by a trailing ';'.
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("tap:")) {
                driver.tap(step.substring(4));
            } else if (step.startsWith("tapText:")) {
                // A touch on the view showing that text goes to it or the clickable view holding it.
                View v = driver.findText(step.substring(8));
                // Climbs through the parents until it finds a clickable view. If none is
                // clickable, the click goes to the topmost View ancestor.
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                driver.click(v);
            } else if (step.startsWith("type:")) {
                // The limit of 2 keeps any later '=' in the text: "type:edit=a=b" types "a=b" into
                // edit, and "type:edit" types an empty string.
                String[] idText = step.substring(5).split("=", 2);
                driver.type(idText[0], idText.length > 1 ? idText[1] : "");
            } else if (step.equals("back")) {
                driver.back();
            } else if (step.startsWith("grant:")) {
                // The system's permission prompt answered "allow" for these (full names, split by ',').
                driver.grant(step.substring(6).split(","));
            } else if (step.equals("pick:")) {
                // The person picks in the gallery or camera app that the app asked for.
                driver.pick();
            } else if (step.startsWith("wait:")) {
                // A value that is not a number throws NumberFormatException and ends the run.
                driver.settle(Long.parseLong(step.substring(5)));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            // Every step, wait included, gets one more settle of up to 1000 ms before its screens
            // are printed.
            show(driver, step, driver.settle(1000));
        }
        driver.stop();
    }

    private void show(AppDriver driver, String step, Activity top) {
        System.out.println("== after " + step + ": " + (top == null ? "no activity" : top.getClass().getName()));
        // With no activity on top, no permission request is looked up.
        ShadowActivity.PermissionsRequest asked = top == null ? null : Shadows.shadowOf(top).getLastRequestedPermission();
        if (asked != null && asked != this.asked) {
            System.out.println("The system asks for: " + String.join(", ", asked.requestedPermissions));
            this.asked = asked;
        }
        if (driver.asked() != null && driver.asked() != picking) {
            System.out.println("The app asks the phone's gallery or camera: " + driver.asked());
            picking = driver.asked();
        }
        List<View> roots = driver.roots();
        // Each root gets its own tree dump and screenshot, and the counter rises for each root, so
        // one step can save several files.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            System.out.print(driver.tree(root));
            // For example, the third shot with MainActivity on top is named "03-MainActivity", and
            // "03-none" when no activity is on top.
            String name = String.format("%02d-%s", ++shot, top == null ? "none" : top.getClass().getSimpleName());
            System.out.println("Screenshot: " + driver.screenshot(root, name).getAbsolutePath());
        }
    }
}
