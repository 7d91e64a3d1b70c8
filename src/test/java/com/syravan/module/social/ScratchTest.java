package com.syravan.module.social;

import android.view.View;

import com.syravan.module.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Social.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    void show(String name) {
        int i = 0;
        for (View root : driver.roots()) {
            System.out.println("=== " + name + " window " + i + " " + driver.top().getClass().getSimpleName());
            System.out.print(driver.tree(root));
            driver.screenshot(root, name + "-" + (i++));
        }
    }

    @Test
    public void scratch() {
        Social.freshProcess();
        Social.me(driver, 2).addProperty("gold", 100);
        Social.friendTab(driver);
        Social.tapText(driver, "直播");
        Social.tapText(driver, "私房舞蹈");
        driver.settle(1500);
        show("player");
    }
}
