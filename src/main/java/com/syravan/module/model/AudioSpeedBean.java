/*
 * Pair of a display label and a value, set by the constructor. The fields stay public despite the
 * getters.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 听书语速/定时选项：name 显示的文字，value 对应的值（如 "1.25"）
 */
public class AudioSpeedBean implements Serializable {
    public String name;
    public String value;

    public AudioSpeedBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value as text. For example, "1.25" reaches the reader as a String and must be
     * parsed before it can be used as a number.
     */
    public String getValue() {
        return value;
    }
}
