package com.syravan.module.reading;

import android.view.View;

import com.syravan.module.AppDriver;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.dialog.AutoProgress;
import com.syravan.module.ui.read.manager.ReadSettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    private AppDriver driver;

    @Before
    public void start() {
        Steps.freshProcess();
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private void dump(String name) {
        System.out.println("== " + name + ": " + driver.top().getClass().getName());
        for (View root : driver.roots()) {
            System.out.println(driver.tree(root));
        }
    }

    @Test
    public void a() throws Exception {
        ReadActivity reader = Steps.openReader(driver, "青山旧事");
        Steps.nextPage(driver, reader);
        java.lang.reflect.Method m = com.syravan.module.ui.read.page.PageLoader.class.getDeclaredMethod("getShowLines");
        m.setAccessible(true);
        java.util.List<?> lines = (java.util.List<?>) m.invoke(reader.mPageLoader);
        for (Object o : lines) {
            com.syravan.module.ui.read.readertextselect.ShowLine l = (com.syravan.module.ui.read.readertextselect.ShowLine) o;
            System.out.println("LINE " + l.topPosition + " " + l.buttonPosition_real + " " + l.CharsData.size() + " " + l.text);
        }
        System.out.println("PAGE " + reader.mPageLoader.mCurPage.pageStyle + " anim " + reader.mPvPage.mPageAnim.isRunning());
    }
}
