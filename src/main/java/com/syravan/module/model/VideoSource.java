/*
 * One playable source for a video, with its id, name, resource URL, icon and an int checked flag.
 * Each field is public and also has a getter and setter, so it can be changed either way.
 */
package com.syravan.module.model;

public class VideoSource {
    public int source_id;
    public String name;
    public String resource_url;
    public String icon;
    public int checked;

    public int getChecked() {
        return checked;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getResource_url() {
        return resource_url;
    }

    public int getSource_id() {
        return source_id;
    }
    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }
}
