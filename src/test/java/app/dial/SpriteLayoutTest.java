package app.dial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpriteLayoutTest {

    /** A sprite on a 7x7 grid: portrait cell (column, row), landscape cell (landColumn, landRow). */
    private static SpriteLayout layout(float width, float height, int column, int row, int landColumn, int landRow) {
        // As this helper uses the SpriteItem setters, scaleX and scaleY hold the grid size, angle
        // the portrait column and x the portrait row. y holds the landscape column and width the
        // landscape row.
        SpriteLayout layout = new SpriteLayout(7, 7);
        SpriteItem sprite = new SpriteItem((Bitmap) null);
        sprite.setScaleX(7);
        sprite.setScaleY(7);
        sprite.setAngle(column);
        sprite.setX(row);
        sprite.setY(landColumn);
        sprite.setWidth(landRow);
        layout.putSprite(1, sprite);
        layout.setViewSize(width, height, false);
        return layout;
    }

    @Test
    public void aPortraitCellIsPaddedToASquareOnItsLongSide() {
        // Cell (2, 3) of 700x1400 spans x 200..300 and y 600..800; the square keeps y 650..750.
        SpriteItem sprite = layout(700, 1400, 2, 3, 0, 0).layoutSprite(1, 0, 0);
        // Edges are exclusive, so points on the cell border at x 200 and 300 fall outside.
        assertTrue(sprite.contains(250, 700));
        assertTrue(sprite.contains(201, 651));
        assertTrue(sprite.contains(299, 749));
        // The cell is 100x200. Padding of 50 above and below leaves a 100x100 square, so y 640 and
        // 760 lie in the cell but outside the sprite.
        assertFalse(sprite.contains(250, 640));
        assertFalse(sprite.contains(250, 760));
        assertFalse(sprite.contains(200, 700));
        assertFalse(sprite.contains(300, 700));
    }

    @Test
    public void landscapeReadsTheLandscapeCellAndPadsTheWidth() {
        // 1400x700 is landscape: cell (5, 1) spans x 1000..1200 and y 100..200; the square keeps x 1050..1150.
        SpriteItem sprite = layout(1400, 700, 2, 3, 5, 1).layoutSprite(1, 0, 0);
        assertTrue(sprite.contains(1100, 150));
        assertFalse(sprite.contains(1040, 150));
        assertFalse(sprite.contains(1160, 150));
        // The portrait cell (2, 3) is ignored in landscape.
        assertFalse(sprite.contains(250, 350));
    }

    @Test
    public void anOffsetMovesThePaddedSpriteByWholeCells() {
        // A 210x350 view gives 30x50 cells: cell (2, 3) keeps y 160..190, one cell down y 210..240.
        SpriteLayout layout = layout(210, 350, 2, 3, 0, 0);
        // getOffsetY of 1 moves the sprite one 50 px cell down, so 160..190 becomes 210..240.
        SpriteItem shifted = new SpriteItem((Bitmap) null) {
            @Override
            public int getOffsetY() {
                return 1;
            }
        };
        shifted.setScaleX(7);
        shifted.setScaleY(7);
        shifted.setAngle(2);
        shifted.setX(3);
        layout.putSprite(2, shifted);
        SpriteItem sprite = layout.layoutSprite(2, 0, 0);
        assertTrue(sprite.contains(75, 211));
        assertTrue(sprite.contains(75, 239));
        assertFalse(sprite.contains(75, 205));
        assertFalse(sprite.contains(75, 241));
    }

    @Test
    public void marginsShrinkTheRowsAndShiftThemDown() {
        // Up 70 and down 210 leave 420 px for 7 rows of 60 px below y 70: row 3 spans 250..310.
        SpriteItem sprite = layout(1400, 700, 0, 0, 5, 3).layoutSprite(1, 70, 210);
        // Column 5 spans x 1000..1200, and the 60 px square centred in it keeps x 1070..1130.
        // Hence 1071 is inside and 1069 is outside.
        assertTrue(sprite.contains(1100, 280));
        assertTrue(sprite.contains(1100, 251));
        assertFalse(sprite.contains(1100, 245));
        assertFalse(sprite.contains(1100, 315));
        assertTrue(sprite.contains(1071, 280));
        assertFalse(sprite.contains(1069, 280));
    }
}
