/** Stand-in for OpenInstall's Error (not served here); the stand-in never reports one. */
package com.fm.openinstall.model;

public class Error {

    private Error() {
    }
}
