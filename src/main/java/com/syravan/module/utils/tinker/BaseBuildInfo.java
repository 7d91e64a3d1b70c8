/*
 * Holds the base package's tinker id and a test message as public static strings.
 */
package com.syravan.module.utils.tinker;

/**
 * Values of the base package; a tinker patch does not change them.
 */
public class BaseBuildInfo {
    public static String BASE_TINKER_ID = "1.0";
    public static String TEST_MESSAGE = "基础包信息不会被补丁修改";
}
