/*
 * Callbacks for a video player: source and option changes, UI visibility, fullscreen, progress
 * time, and playback states from preparing through pause, error and completion.
 */
package com.syravan.module.model;

public interface JzvdStdSetInterface {
    public void changeSource();
    public void set();
    public void changeOption();
    public void jzvdUiINVISIBLE(boolean b);
    public void setScreenFullscreen(boolean h);
    public void progrssTime(long i);
    public void onStateAutoComplete();
    public void onError();
    public void onStatePause();
    public void onStatePlaying();
    public void onStatePreparingPlaying();
}
