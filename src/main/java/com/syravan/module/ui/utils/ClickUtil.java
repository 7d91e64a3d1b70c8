/*
 * Throttles clicks app-wide: a call is accepted only if 500 ms passed since the last accepted one.
 */
package com.syravan.module.ui.utils;

/**
 * 文件名：ClickUtil
 * 描述：防止快速点击
 */

public class ClickUtil {
  private static long sLastClickTime = 0;

  public static boolean canClick() {
    long time = System.currentTimeMillis();
    long timeD = time - sLastClickTime;
    if (timeD < 500) {
      return false;
    }
    sLastClickTime = time;
    return true;
  }
}
