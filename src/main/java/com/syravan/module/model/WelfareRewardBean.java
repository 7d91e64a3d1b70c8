/*
 * award is a list, so one reward can carry several lines of text.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 阅读计时奖励：award 为奖励提示文字
 */
public class WelfareRewardBean {
    private List<String> award;

    public List<String> getAward() {
        return award;
    }
}
