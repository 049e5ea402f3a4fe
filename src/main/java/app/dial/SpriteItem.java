/*
 * Holds one image with the grid fields that SpriteLayout reads and the pixel bounds it writes back
 * through setBounds. draw then stretches the whole bitmap, or the alternate one when selected,
 * into those bounds, and contains tests a point against them.
 */
package app.dial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SpriteItem {

    private boolean selected;
    private boolean pressed = false;
    private boolean blocked = false;
    private Rect bounds;
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean hittable = true;
    private int angle;
    private int x;
    private int y;
    private int width;
    private int scaleX;
    private int scaleY;
    private Bitmap bitmap;
    private Bitmap altBitmap;
    private ImageEffect effect;
    private boolean enabled;
    private boolean selectable;
    private int offsetX;
    private int offsetY;
    private boolean showAlt;

    /**
     * Scales of 0 make SpriteLayout use the design-size scale; angle and y start at -1 and x and
     * width at 0, so a sprite never placed lands one cell left of the origin in either
     * orientation.
     */
    public SpriteItem(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        this.altBitmap = null;
        this.selected = false;
        this.bounds = new Rect();
        this.angle = -1;
        this.y = -1;
        this.enabled = true;
        this.selectable = true;
        this.offsetX = 0;
        this.offsetY = 0;
        this.effect = null;
        this.showAlt = false;
        this.scaleX = 0;
        this.scaleY = 0;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /**
     * Updates the single Rect owned by this sprite in place rather than replacing it.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        this.bounds.set(left, top, right, bottom);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Draws nothing when the canvas or bitmap is null, the sprite is hidden, or the alternate
     * image is selected but absent; a null source rect stretches the full bitmap to the bounds
     * without keeping its aspect ratio.
     */
    public void draw(Canvas canvas) {
        if (canvas != null && isVisible() && this.bitmap != null) {
            Bitmap bmp;
            if (!showAlt) {
                bmp = this.bitmap;
            } else if (altBitmap == null) {
                return;
            } else {
                bmp = altBitmap;
            }
            canvas.drawBitmap(bmp, null, this.bounds, null);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Strict comparisons exclude points on an edge: with bounds 0,0,100,100, an x of 0 or 100 is
     * outside.
     */
    public boolean contains(float x, float y) {
        return this.bounds != null && this.isHittable() && x > this.bounds.left && x < this.bounds.right
				&& y > this.bounds.top && y < this.bounds.bottom;
    }

    public int getAngle() {
        return this.angle;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return this.x;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return this.y;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public boolean isHittable() {
        return hittable;
    }

    public void setScaleX(int scale) {
        this.scaleX = scale;
    }

    public int getScaleX() {
        return scaleX;
    }

    public void setScaleY(int scale) {
        this.scaleY = scale;
    }

    public int getScaleY() {
        return scaleY;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
