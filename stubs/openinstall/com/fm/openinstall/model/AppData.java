/** Stand-in for OpenInstall's AppData (not served here): the parameters passed with an install or wake-up. */
package com.fm.openinstall.model;

public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
