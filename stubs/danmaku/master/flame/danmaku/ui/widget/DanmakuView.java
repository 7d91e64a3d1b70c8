/** Stand-in for DanmakuFlameMaster's DanmakuView (not served here): keeps the added comments and draws
 *  them plainly, scrolling ones from right to left on their own lines, top ones centred at the top. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {

    private static final long DURATION = 3800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new IdentityHashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean started;
    private boolean prepared;
    private boolean paused;
    private long startMillis;
    private long pausedMillis;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Loads the parser's comments and reports prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        items.addAll(parser.getDanmakus().getCollection());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /**
     * Empty in this stub, which draws every comment straight onto the canvas each frame;
     * DanmakuFlameMaster turns its cached drawing of comments on or off here.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        started = true;
        startMillis = SystemClock.uptimeMillis();
        invalidate();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Stops the play clock until resume(). */
    public void pause() {
        if (!paused) {
            paused = true;
            pausedMillis = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            startMillis += SystemClock.uptimeMillis() - pausedMillis;
            invalidate();
        }
    }

    /** Drops the comments and stops drawing. */
    public void release() {
        started = false;
        prepared = false;
        items.clear();
        lines.clear();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** Play time in ms since start(). */
    public long getCurrentTime() {
        return started ? (paused ? pausedMillis : SystemClock.uptimeMillis()) - startMillis : 0;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(danmaku);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        Integer maxLines = config.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        long scrollDuration = (long) (DURATION * config.scrollSpeedFactor);
        Iterator<BaseDanmaku> iterator = items.iterator();
        while (iterator.hasNext()) {
            BaseDanmaku item = iterator.next();
            boolean scrolling = item.getType() == BaseDanmaku.TYPE_SCROLL_RL;
            long elapsed = now - item.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > (scrolling ? scrollDuration : DURATION)) {
                iterator.remove();
                lines.remove(item);
                continue;
            }
            if (!lines.containsKey(item)) {
                int line = scrolling ? nextLine++ : 0;
                lines.put(item, maxLines == null || maxLines <= 0 ? line : line % maxLines);
                if (callback != null) {
                    callback.danmakuShown(item);
                }
            }
            paint.setTextSize(item.textSize * config.scaleTextSize);
            paint.setColor(item.textColor);
            String text = String.valueOf(item.text);
            float textWidth = paint.measureText(text);
            float lineHeight = paint.getFontSpacing() + 2 * item.padding;
            float x = scrolling
                    ? getWidth() - elapsed * (getWidth() + textWidth) / scrollDuration
                    : (getWidth() - textWidth) / 2;
            float y = item.padding + lineHeight * lines.get(item) - paint.ascent();
            canvas.drawText(text, x, y, paint);
        }
        if (items.isEmpty()) {
            if (callback != null) {
                callback.drawingFinished();
            }
        } else if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
