/** Stand-in for OpenInstall's Configuration (not served here): settings, ignored. */
package com.fm.openinstall;

public class Configuration {

    private Configuration() {
    }

    public static class Builder {

        public Builder adEnabled(boolean adEnabled) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
