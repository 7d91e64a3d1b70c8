/*
 * Pair of a display label and a voice number, set by the constructor. The fields are public
 * despite the getters, so they can still be reassigned.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 听书发音人：name 显示的文字，value 发音人编号
 */
public class AudioPronunciationBean implements Serializable {
    public String name;
    public String value;

    public AudioPronunciationBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the voice number as a String, exactly as stored.
     */
    public String getValue() {
        return value;
    }
}
