/** Stand-in for DanmakuFlameMaster's BaseDanmakuParser (not served here): gives the comments to load
 *  first; subclasses implement b(). */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus b();

    public IDanmakus getDanmakus() {
        return b();
    }
}
