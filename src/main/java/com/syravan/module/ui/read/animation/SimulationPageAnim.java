/*
 * Draws the curl page turn as flat geometry. The page corner is moved to a target point, and the
 * fold is the perpendicular bisector between the corner and that target. The page rectangle is
 * clipped into the part past the fold, which shows the page underneath, and the part before it.
 * The turned part is mirrored across the fold and drawn faded as the paper's back, and a thin line
 * marks the fold. startAnim scrolls only x, keeping the touch height.
 */
package com.syravan.module.ui.read.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿真翻页：页角沿折线卷起，折起的部分显示纸张背面
 */
public class SimulationPageAnim extends HorizonPageAnim {

    private final Path mPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private final Paint mBackPaint;
    private final Paint mBackCoverPaint;
    private final Paint mFoldPaint;
    //卷起的页角，true 为右上角
    private boolean isTopCorner;

    public SimulationPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0.6 mutes the mirrored back's colors, and the 150-alpha white cover drawn
        // over it fades them further.
        colorMatrix.setSaturation(0.6f);
        mBackPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        mBackCoverPaint = new Paint();
        mBackCoverPaint.setColor(Color.argb(150, 255, 255, 255));
        mFoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFoldPaint.setColor(Color.argb(60, 0, 0, 0));
        mFoldPaint.setStrokeWidth(3);
    }

    @Override
    public void setStartPoint(float x, float y) {
        super.setStartPoint(x, y);
        // A start in the top third curls the top-right corner, and a start elsewhere curls the
        // bottom-right; on a 1920 px screen the boundary is y 640.
        isTopCorner = y < mScreenHeight / 3f;
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(mNextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        float dis = mTouchX - mStartX;
        if (mDirection == Direction.NEXT) {
            //当前页从页角卷起，露出下一页
            if (dis > 0) {
                dis = 0;
            }
            // The corner moves twice as fast as the finger, so the fold, halfway between corner
            // and target, tracks the drag: on a 1080 px screen a -300 drag puts the corner at 480
            // and a vertical fold at 780.
            float x = mScreenWidth + dis * 2;
            drawCurl(canvas, mCurBitmap, mNextBitmap, x, mTouchY);
        } else {
            //上一页从左边展开盖住当前页
            if (dis < 0) {
                dis = 0;
            }
            // Turning back, the corner starts one width to the left, so at zero drag the fold lies
            // on the left edge and the current page fills the screen; a full-width drag moves the
            // fold to the right edge.
            float x = -mScreenWidth + dis * 2;
            drawCurl(canvas, mNextBitmap, mCurBitmap, x, mScreenHeight);
        }
    }

    /**
     * 画卷起的页面
     *
     * @param curlBitmap  卷起的一页
     * @param underBitmap 下面露出的一页
     * @param x           页角到达的位置
     */
    private void drawCurl(Canvas canvas, Bitmap curlBitmap, Bitmap underBitmap, float x, float y) {
        float cornerX = mScreenWidth;
        // The top corner is used only when turning forward.
        float cornerY = isTopCorner && mDirection == Direction.NEXT ? 0 : mScreenHeight;
        if (y < 1) {
            y = 1;
        }
        if (y > mScreenHeight - 1) {
            y = mScreenHeight - 1;
        }
        // Turning back, or a vertical drag under a tenth of the height (192 px on a 1920 px
        // screen), forces a horizontal vector, so the fold is vertical.
        if (mDirection != Direction.NEXT || Math.abs(mStartY - mTouchY) < mScreenHeight / 10f) {
            //横向拖动时折线与竖边平行
            y = cornerY;
        }
        float vx = cornerX - x;
        float vy = cornerY - y;
        float len = (float) Math.sqrt(vx * vx + vy * vy);
        // A corner that has not moved gives no fold direction, so the whole page is drawn
        // unturned.
        if (len < 1) {
            canvas.drawBitmap(curlBitmap, 0, 0, null);
            return;
        }
        // n is the unit vector from target to corner and m is their midpoint; points p with (p -
        // m)·n = 0 form the fold, and positive values lie on the corner side.
        float nx = vx / len;
        float ny = vy / len;
        float mx = (x + cornerX) / 2;
        float my = (y + cornerY) / 2;

        List<PointF> page = new ArrayList<>();
        page.add(new PointF(0, 0));
        page.add(new PointF(mScreenWidth, 0));
        page.add(new PointF(mScreenWidth, mScreenHeight));
        page.add(new PointF(0, mScreenHeight));
        //折线靠页角一侧（已翻起）和另一侧
        List<PointF> turned = clip(page, mx, my, nx, ny, true);
        List<PointF> rest = clip(page, mx, my, nx, ny, false);

        //露出的下一页
        canvas.save();
        canvas.clipPath(toPath(turned));
        // The corner side shows underBitmap, since that part of the sheet has been lifted away.
        canvas.drawBitmap(underBitmap, 0, 0, null);
        canvas.restore();

        //未翻起的部分
        canvas.save();
        canvas.clipPath(toPath(rest));
        canvas.drawBitmap(curlBitmap, 0, 0, null);
        canvas.restore();

        //翻起的部分沿折线对称，显示纸张背面
        float d = mx * nx + my * ny;
        mMatrix.setValues(new float[]{
                1 - 2 * nx * nx, -2 * nx * ny, 2 * d * nx,
                -2 * nx * ny, 1 - 2 * ny * ny, 2 * d * ny,
                0, 0, 1});
        List<PointF> back = new ArrayList<>();
        for (PointF p : turned) {
            float k = 2 * (p.x * nx + p.y * ny - d);
            back.add(new PointF(p.x - k * nx, p.y - k * ny));
        }
        // Clipping can leave fewer than three points, for example when the fold lies outside the
        // page, and then there is no back to draw.
        if (back.size() >= 3) {
            Path backPath = toPath(back);
            canvas.save();
            canvas.clipPath(backPath);
            canvas.drawBitmap(curlBitmap, mMatrix, mBackPaint);
            canvas.drawPaint(mBackCoverPaint);
            canvas.restore();
        }
        //折线的阴影
        float lx = -ny;
        float ly = nx;
        canvas.drawLine(mx - lx * mScreenHeight * 2, my - ly * mScreenHeight * 2,
                mx + lx * mScreenHeight * 2, my + ly * mScreenHeight * 2, mFoldPaint);
    }

    /**
     * 用折线所在的半平面裁剪多边形
     */
    private List<PointF> clip(List<PointF> polygon, float mx, float my, float nx, float ny, boolean cornerSide) {
        // Clips the polygon against one half-plane in a single pass. Each vertex on the kept side
        // is kept. Where an edge crosses the fold, the crossing is added at t = da / (da - db);
        // because the signs differ, the divisor is never zero and t stays between 0 and 1.
        List<PointF> result = new ArrayList<>();
        int size = polygon.size();
        for (int i = 0; i < size; i++) {
            PointF a = polygon.get(i);
            PointF b = polygon.get((i + 1) % size);
            float da = side(a, mx, my, nx, ny, cornerSide);
            float db = side(b, mx, my, nx, ny, cornerSide);
            if (da >= 0) {
                result.add(a);
            }
            if ((da >= 0) != (db >= 0)) {
                float t = da / (da - db);
                result.add(new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t));
            }
        }
        return result;
    }

    private float side(PointF p, float mx, float my, float nx, float ny, boolean cornerSide) {
        float value = (p.x - mx) * nx + (p.y - my) * ny;
        // Flipping the sign lets the same >= 0 test keep the side away from the corner.
        return cornerSide ? value : -value;
    }

    private Path toPath(List<PointF> points) {
        mPath.reset();
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            if (i == 0) {
                mPath.moveTo(p.x, p.y);
            } else {
                mPath.lineTo(p.x, p.y);
            }
        }
        mPath.close();
        // A copy is returned, so each clip gets its own path while mPath is reused.
        return new Path(mPath);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        float target;
        if (mDirection == Direction.NEXT) {
            target = isCancel ? mStartX : mStartX - mScreenWidth;
        } else {
            target = isCancel ? mStartX : mStartX + mScreenWidth;
        }
        int dx = (int) (target - mTouchX);
        // 500 ms per screen width; dy is zero, so the corner height stays at mTouchY while the
        // turn settles.
        int duration = (500 * Math.abs(dx)) / mScreenWidth;
        mScroller.startScroll((int) mTouchX, (int) mTouchY, dx, 0, duration);
    }
}
