/*
 * Holds this build's tinker id and message as public static strings.
 */
package com.syravan.module.utils.tinker;

/**
 * Build values of this package; a tinker patch changes them.
 */
public class BuildInfo {
    public static String TINKER_ID = "1.0";
    public static String MESSAGE = "基础包";
}
