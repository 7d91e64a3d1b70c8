/** Stand-in for DanmakuFlameMaster's DanmakuTimer (not served here): the view's play time in ms. */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}
