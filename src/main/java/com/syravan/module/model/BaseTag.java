/*
 * Serializable tag holding a tab text and a color string, with a toString that prints both values.
 */
package com.syravan.module.model;

import java.io.Serializable;

public class BaseTag implements Serializable {

    private String color;
    private String tab;

    public String getColor() {
        return color;
    }

    public String getTab() {
        return tab;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * Prints tab before color, and shows a null field as the text null.
     */
    @Override
    public String toString() {
        return "BaseTag{" +
                "tab='" + tab + '\'' +
                ", color='" + color + '\'' +
                '}';
    }

}
