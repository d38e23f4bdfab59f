/*
 * Draws a slider puzzle over a bitmap. A darkened square hole sits at a random horizontal spot,
 * and the image under the hole is drawn as a movable piece. Callers pass slider progress to
 * setMove and check the result with isMatched. Both positions are fractions of the view width
 * minus the piece size, so equal fractions line up exactly.
 */
package self.criticism.keight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * 滑块验证图片：图中有一个随机位置的缺口，滑块拼图随进度 0~1 从左向右移动
 */
public class SlideImageView extends AppCompatImageView {
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect source = new Rect();
    private final RectF piece = new RectF();
    /** 缺口位置，占可移动距离的比例 */
    private final double target;
    /** 滑块当前位置，占可移动距离的比例 */
    private double move;

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hole lies between 30% and 90% of the travel, away from the piece's start at 0. It
        // stays fixed for the view's lifetime; reset only moves the piece back.
        target = 0.3 + new Random().nextDouble() * 0.6;
        holePaint.setColor(Color.argb(150, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
    }

    public void setMove(double move) {
        // Clamped to 0..1, so the piece cannot leave the view.
        this.move = Math.max(0, Math.min(1, move));
        invalidate();
    }

    public boolean isMatched(double tolerance) {
        // Example: target 0.5, move 0.47 and tolerance 0.05 give 0.03 < 0.05, a match.
        return Math.abs(move - target) < tolerance;
    }

    public void reset() {
        setMove(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Only a BitmapDrawable supplies pixels to copy, and before layout the size is 0, so
        // nothing extra is drawn.
        if (!(drawable instanceof BitmapDrawable) || width == 0 || height == 0) {
            return;
        }
        // Example: a 900x300 view gives size 100 and top 100, and target 0.5 puts holeLeft at 0.5
        // * 800 = 400.
        int size = height / 3;
        int top = (height - size) / 2;
        int holeLeft = (int) (target * (width - size));
        int pieceLeft = (int) (move * (width - size));
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // These ratios map view coordinates to bitmap pixels. The piece matches the image only
        // when the bitmap is stretched over the whole view.
        float scaleX = (float) bitmap.getWidth() / width;
        float scaleY = (float) bitmap.getHeight() / height;
        source.set((int) (holeLeft * scaleX), (int) (top * scaleY),
                (int) ((holeLeft + size) * scaleX), (int) ((top + size) * scaleY));
        piece.set(pieceLeft, top, pieceLeft + size, top + size);
        // The hole is painted before the piece, so a piece resting on it covers it.
        canvas.drawRect(holeLeft, top, holeLeft + size, top + size, holePaint);
        canvas.drawBitmap(bitmap, source, piece, null);
        canvas.drawRect(piece, borderPaint);
    }
}
