/** Stand-in for DanmakuFlameMaster's BaseDanmakuParser (not served here): gives the comments to load
 *  first; subclasses implement parse(). */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
