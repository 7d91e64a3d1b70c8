/** Shared part of the MeiHu panel stand-ins: there are no beauty controls, so the panel has no views;
 *  it only keeps its shown state and tells the listener. */
package com.meihu.beauty.views;

import com.meihu.beauty.interfaces.IBeautyViewHolder;

abstract class BasePanelHolder implements IBeautyViewHolder {

    private boolean showed;
    private VisibleListener visibleListener;

    @Override
    public void show() {
        setShowed(true);
    }

    @Override
    public void hide() {
        setShowed(false);
    }

    @Override
    public boolean isShowed() {
        return showed;
    }

    @Override
    public void setVisibleListener(VisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    private void setShowed(boolean showed) {
        this.showed = showed;
        if (visibleListener != null) {
            visibleListener.onVisibleChanged(showed);
        }
    }
}
