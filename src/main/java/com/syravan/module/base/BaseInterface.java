/*
 * Hooks a dialog fragment implements: layout id, view setup, data loading, starting a request, and
 * handling its reply or error.
 */
package com.syravan.module.base;

public interface BaseInterface {
    /**
     * 加载布局
     */
     int initContentView();
    /**
     * 初始化 view
     */
    void initView();

    /**
     * 数据初始化
     */
    void initData();

    /**
     * 开启网络请求
     */
    void startHttp();

    /**
     * 获取接口返回的数据
     */
    void initInfo(String json);

    /**
     * 错误回调
     */
    void errorInfo(String exception);
}
