/*
 * Receives a tapped face's name and id, or a delete tap.
 */
package com.syravan.module.ui.interfaces;

public interface OnFaceClickListener {
    void onFaceClick(String faceName, int faceId);

    void onFaceDeleteClick();
}
