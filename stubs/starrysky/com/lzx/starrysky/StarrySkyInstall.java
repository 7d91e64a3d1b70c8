/** Stand-in for StarrySky's settings builder (not served here): accepts the settings; nothing uses them. */
package com.lzx.starrysky;

public class StarrySkyInstall {

    StarrySkyInstall() {
    }

    public StarrySkyInstall setDebug(boolean debug) {
        return this;
    }

    public StarrySkyInstall connService(boolean connService) {
        return this;
    }

    public StarrySkyInstall setNotificationSwitch(boolean notificationSwitch) {
        return this;
    }

    public StarrySkyInstall setOpenCache(boolean openCache) {
        return this;
    }

    public StarrySkyInstall setCacheDestFileDir(String cacheDestFileDir) {
        return this;
    }

    public void apply() {
    }
}
