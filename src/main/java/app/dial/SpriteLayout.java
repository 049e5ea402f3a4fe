/*
 * Keeps sprites in a map by id and turns each sprite's grid cell into pixel bounds for the stored
 * view size. layoutSprite is meant to run after setViewSize, since both cell scales come from the
 * stored view width and height. The cell size comes either from the sprite's own scaleX by scaleY
 * grid or from the design size, and the resulting rect is squared and shifted before being stored
 * on the sprite.
 */
package app.dial;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds sprites by id and computes their on-screen bounds from the design size and the view size.
 */
public class SpriteLayout {

	protected Map<Integer, SpriteItem> sprites = null;

	private float designWidth;
	private float designHeight;
    private float viewWidth;
    private float viewHeight;
	private boolean dirty = false;
	private boolean landscape;

	public SpriteLayout(float width, float height) {
		super();
		designWidth = width;
		designHeight = height;
        viewWidth = 0;
        viewHeight = 0;
		sprites = new HashMap<>();
		landscape = false;
	}

	/**
	 * Each helper uses only the value, scale and margin or offset it needs, e.g. left = x * scale1
	 * + margin; the cast truncates toward zero.
	 */
	private int scaledLeft(float x, float y, float scale1, float scale2, float margin) {
		return (int) ((x * scale1) + margin);
	}

	private int scaledTop(float x, float y, float scale1, float scale2, float margin, float offsetY) {
		return (int) ((y * scale2) + offsetY);
	}

	private int scaledRight(float x, float y, float scale1, float scale2, float margin) {
		return (int) (((x + 1) * scale1) - margin);
	}

	private int scaledBottom(float x, float y, float scale1, float scale2, float margin, float offsetY) {
		return (int) (((y + 1) * scale2) + offsetY);
	}

	/**
	 * Turns a pixel amount into height per design unit: view height 2000, design height 10 and y
	 * 200 give (2000 - 200) / 10 = 180; layoutSprite passes the margin sum here.
	 */
	public float toLocalY(float y) {
		return (viewHeight - y) / designHeight;
	}

	/*
	 * Ratio of view width to design width; the margin is not used.
	 */
	public float getScale(int margin) {
		return viewWidth / designWidth;
	}

	public SpriteItem getSprite(Integer id) {
		return sprites.get(id);
	}

	/**
	 * Computes and stores the bounds of the sprite with the given id for the current view size.
	 */
	public SpriteItem layoutSprite(Integer id, Integer upMargin, Integer downMargin) {
		// The id must be in the map; getSprite returns null otherwise.
		SpriteItem sprite = this.getSprite(id);
		float xScale = 0;
		float yScale = 0;

		// Example: view 1000x2000, scale 4 by 8, margins 100 and 100 give xScale 250 and yScale
		// (2000 - 200) / 8 = 225 pixels per cell.
		if (sprite.getScaleX() > 0) {
			xScale = viewWidth / sprite.getScaleX();
			yScale = (viewHeight - upMargin - downMargin) / sprite.getScaleY();
		} else {
			xScale = this.getScale(upMargin + downMargin);
			yScale = this.toLocalY(upMargin + downMargin);
		}
		float cellX = 0;
		int cellY = 0;
		// Taller views use angle and x as column and row, wider views use y and width, as
		// isLandscape decides.
		switch (this.isLandscape() ? 1 : 0) {
		case 1:
			cellX = sprite.getY();
			cellY = sprite.getWidth();
			break;
		default:
			cellX = sprite.getAngle();
			cellY = sprite.getX();
			break;
		}
		int left = this.scaledLeft(cellX, cellY, xScale, yScale, 0);
		int top = this.scaledTop(cellX, cellY, xScale, yScale, 0, upMargin);
		int right = this.scaledRight(cellX, cellY, xScale, yScale, 0);
		int bottom = this.scaledBottom(cellX, cellY, xScale, yScale, 0, upMargin);

		int borderX = right - left;
		int borderY = bottom - top;
		int paddingX = 0;
		int paddingY = 0;
		// Shrinks the longer side so the rect becomes a square centred in its cell: a 250x225 cell
		// of a selectable sprite gives paddingX 12, so bounds 262,550,488,775 for column 1, row 2
		// of the example above; height padding depends on isEnabled, width padding on
		// isSelectable.
		if (borderY > borderX) {
			paddingY = sprite.isEnabled() ? (borderY - borderX) / 2 : 0;
		} else {
			paddingX = sprite.isSelectable() ? (borderX - borderY) / 2 : 0;
		}
		// Offsets move the rect by whole cells; an offsetY of 1 shifts it down one cell height.
		if (sprite.getOffsetY() != 0) {
			int offsetY = borderY * sprite.getOffsetY();
			top += offsetY;
			bottom += offsetY;
		}

		if (sprite.getOffsetX() != 0) {
			int offsetX = borderX * sprite.getOffsetX();
			left += offsetX;
			right += offsetX;
		}
		sprite.setBounds(left + paddingX, top + paddingY, right - paddingX, bottom - paddingY);
		return sprite;
	}

	public void putSprite(Integer id, SpriteItem sprite) {
		this.sprites.put(id, sprite);
	}

	public boolean hasSize() {
		return viewWidth > 0 && viewHeight > 0;
	}

	public Collection<Integer> getSpriteIds() {
		return sprites.keySet();
	}

	/**
	 * Stores the size that hasSize checks; the orientation used by layoutSprite still comes from
	 * isLandscape comparing width and height.
	 */
	public void setViewSize(float width, float height, boolean fitToScreen) {
        viewWidth = width;
        viewHeight = height;
		landscape = fitToScreen;
	}

	public boolean isLandscape() {
		return viewWidth > viewHeight;
	}

}
