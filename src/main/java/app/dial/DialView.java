/*
 * Draws a dial on a SurfaceView in stacked layers: full-view center images first, then an overlay,
 * then grid-placed sprites whose bounds a SpriteLayout recomputes on every draw. The layout,
 * center sprites and overlay live in static fields, so every DialView instance shares them and the
 * last constructor or setter to run wins. A layout must exist, from the design-size constructor or
 * setLayoutSize, before sprites are added with updateSprite or read with getSprite. Some setters
 * request a redraw with postInvalidate; setUpMargins, setMainVisible and the center image setters
 * do not, so their effect appears at the next draw.
 */
package app.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.List;
import java.util.Vector;

/**
 * SurfaceView that draws a full-size center sprite and the sprites managed by a
 * {@link SpriteLayout}.
 **/
public class DialView extends SurfaceView {

    private static RectF tmpBounds = new RectF();
    private static Paint paint = null;

    /**
     * Static, so a second DialView sees and draws the same center images, overlay and layout as
     * the first.
     */
    protected static List<SpriteItem> centerSprites = null;
    protected static SpriteItem centerSprite = null;
    protected static Integer defaultZoom = 0;
    protected static SpriteItem centerOverlay = null;
    protected static Bitmap image = null;
    protected static int frameCounter = 0;
    /**
     * Stays null with the context-only and attribute constructors; onDraw then draws nothing, and
     * getSprite and updateSprite need it set first.
     */
    protected static SpriteLayout layout = null;
    private static Rect centerBounds;
    private static Rect centerClip;

    private Paint textPaint = null;
    private Integer zoomPercent = 0;
    protected boolean adjustEnabled = true;
    private long startTime = 0L;
    private boolean adjust = true;
    private int upMargin = 0;
    private int downMargin = 0;
    private double tickRatio = 0.08;
    private double minRatio = 0.05;
    private double maxRatio = 0.8;
    private double stepRatio = 0.25;
    private int color = Color.RED;
    protected Double xAxis = 0.0;

    /**
     * Passed to SpriteLayout.setViewSize on the first draw that finds the layout without a size.
     */
    private boolean fitToScreen;

    public DialView(Context context) {
        super(context);
        init();
        fitToScreen = false;
    }

    public DialView(Context context, float designWidth, float designHeight, boolean fitToScreen) {
        super(context);
        // Replaces the shared layout, dropping any sprites other views had put into it.
        layout = new SpriteLayout(designWidth, designHeight);
        init();
        this.fitToScreen = fitToScreen;
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        fitToScreen = false;
    }

    /**
     * The paints are recreated per instance, and because paint is static a newer view replaces it
     * for all views.
     */
    private void init() {
        startTime = System.currentTimeMillis();
        paint = new Paint();
        textPaint = new Paint();
        textPaint.setARGB(255, 200, 0, 0);
        textPaint.setTextSize(60);
        // SurfaceView skips onDraw by default; clearing this flag makes the framework call onDraw.
        setWillNotDraw(false);
    }

    /**
     * Recomputes every sprite's bounds from the current margins before drawing it, so margin
     * changes take effect on the next frame; the key set's order decides which sprite is drawn on
     * top.
     */
    private void drawSprites(Canvas canvas) {
        for (Integer id : layout.getSpriteIds()) {
            SpriteItem sprite = layout.layoutSprite(id, upMargin, downMargin);
            sprite.draw(canvas);
        }
    }

    private int getLongScreen() {
        if (this.getWidth() < this.getHeight()) {
            return this.getHeight();
        } else {
            return this.getWidth();
        }
    }

    public SpriteItem getSprite(Integer id) {
        return layout.getSprite(id);
    }

    /**
     * Builds a fresh sprite from the resource id and replaces any sprite under the same id.
     * SpriteLayout reads angle as column and x as row when the view is taller than wide, and y as
     * column and width as row otherwise; a scaleX above 0 makes it divide the view into scaleX by
     * scaleY cells instead of using the design size.
     */
    public void updateSprite(Integer id, int scaleX, int scaleY, int angle, int x, int y, int width) {
        SpriteItem item = createSprite(id);
        item.setAngle(angle);
        item.setX(x);
        item.setY(y);
        item.setWidth(width);
        item.setScaleX(scaleX);
        item.setScaleY(scaleY);
        layout.putSprite(id, item);
    }

    /**
     * Replaces the layout and its sprites; the new layout has no view size, so the next draw reads
     * it again.
     */
    public void setLayoutSize(Integer width, Integer height) {
        layout = new SpriteLayout(width, height);
    }

    /**
     * A null id yields a sprite with no bitmap, which SpriteItem.draw skips.
     */
    protected SpriteItem createSprite(Integer id) {
        Bitmap bitmap = null;
        if (id != null) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), id);
        }
        SpriteItem item = new SpriteItem(bitmap);
        return item;
    }

    /**
     * Returns the shorter of the width or height of this view.
     */
    protected int getShortScreen() {
        if (this.getWidth() < this.getHeight()) {
            return this.getWidth();
        } else {
            return this.getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order sets stacking: main center image, then the center images list, then the
        // overlay, with laid-out sprites on top.
        if (layout != null) {
            // The view size is read only once; later size changes are not passed on unless the
            // layout is replaced.
            if (!layout.hasSize()) {
                layout.setViewSize(this.getWidth(), this.getHeight(), fitToScreen);
            }
            if (centerSprite != null) {
                centerSprite.setBounds(0, 0, this.getWidth(), this.getHeight());
                centerSprite.draw(canvas);
            }
            // The center images set without adjust, then the overlay, cover the same area.
            if (centerSprites != null) {
                for (SpriteItem sprite : centerSprites) {
                    sprite.setBounds(0, 0, this.getWidth(), this.getHeight());
                    sprite.draw(canvas);
                }
            }
            if (centerOverlay != null) {
                centerOverlay.setBounds(0, 0, this.getWidth(), this.getHeight());
                centerOverlay.draw(canvas);
            }
            drawSprites(canvas);
        }
    }

    /**
     * Returns true for every event, so the view consumes all touches without acting on them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setBmp(Bitmap in) {
        image = in;
    }

    /**
     * Creates the center sprite and an empty overlay only once; later calls with another resId
     * change nothing.
     */
    public void setCenterImage(Integer resId) {
        if (centerSprite == null) {
            centerSprite = createSprite(resId);
        }
        if (centerOverlay == null) {
            centerOverlay = new SpriteItem(null);
        }
    }

    /**
     * Adds the image only when no list exists yet, so a second call is ignored, while the list
     * overload below appends.
     */
    public void setCenterImageWithoutAdjust(Integer resId) {
        adjust = false;
        centerBounds = new Rect();
        centerClip = new Rect();
        if (centerSprites == null) {
            centerSprites = new Vector<>();
            centerSprites.add(createSprite(resId));
        }
        if (centerOverlay == null) {
            centerOverlay = new SpriteItem(null);
        }
    }

    /**
     * Appends the images from every call to the shared list, so calling twice draws both sets.
     */
    public void setCenterImageWithoutAdjust(List<Integer> resIds) {
        adjust = false;
        centerBounds = new Rect();
        centerClip = new Rect();
        if (centerSprites == null) {
            centerSprites = new Vector<>();
        }
        for (Integer resId : resIds) {
            centerSprites.add(createSprite(resId));
        }
        if (centerOverlay == null) {
            centerOverlay = new SpriteItem(null);
        }
    }

    public void setDownMargins(Integer down) {
        downMargin = down;
        this.postInvalidate();
    }

    /**
     * Does nothing until one of the center image setters has created the overlay.
     */
    public void setImage(Bitmap bitmap) {
        if (centerOverlay != null) {
            centerOverlay.setBitmap(bitmap);
            this.postInvalidate();
        }
    }

    public void setMainVisible(boolean visible) {
        if (centerSprite != null) {
            centerSprite.setVisible(visible);
        }
    }

    /**
     * Unlike setDownMargins this does not request a redraw; the value applies at the next draw.
     */
    public void setUpMargins(Integer up) {
        upMargin = up;
    }

    public void setXAxis(Double xAxis) {
        this.xAxis = xAxis;
        this.postInvalidate();
    }

    /**
     * A null zoom keeps the previous percent but still requests a redraw; the fraction is
     * truncated, so 49.9 becomes 49.
     */
    public void setZoom(Double zoom) {
        if (zoom != null) {
            zoomPercent = zoom.intValue();
        }
        this.postInvalidate();
    }
}
