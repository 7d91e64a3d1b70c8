/*
 * Callbacks from a chat room's input controls: voice, camera, images, gifts, location, calls,
 * sharing and popup changes. It also supplies a parent view for images.
 */
package com.syravan.module.ui.interfaces;

import android.view.ViewGroup;

public interface ChatRoomActionListener {

    void onVoiceInputClick();

    void onCameraClick();

    void onChooseImageClick();

    void onCloseClick();

    void onVoiceClick();

    void onPopupWindowChanged(int type);

    void onGoodShareClick();

    void onVoiceChatClick();

    void onVideoChatClick();

    void onGiftClick();

    ViewGroup getImageParentView();

    void onLocationClick();
}
