/*
 * Renders DialView into a bitmap and checks single pixels to see which center image ends up on top
 * or how it is scaled.
 */
package app.dial;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cs.zoommax.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The center images are shared by every view: the camera screen's zones start without them. */
    @After
    public void clearCenterImages() {
        // All four are static, so they are reset after each test.
        DialView.centerSprite = null;
        DialView.centerSprites = null;
        DialView.centerOverlay = null;
        DialView.layout = null;
    }

    /**
     * Lays the view out at 200x300 and draws it, so (100, 150) is its centre.
     */
    private Bitmap draw(DialView view) {
        view.layout(0, 0, 200, 300);
        Bitmap drawn = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    @Test
    public void anOverlayIsDrawnOverTheCenterImage() {
        DialView view = new DialView(app, 7, 7, false);
        view.setCenterImage(R.drawable.package1);
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The set bitmap must cover the centre image, so the middle pixel reads red.
        view.setImage(red);
        assertEquals(Color.RED, draw(view).getPixel(100, 150));
    }

    @Test
    public void centerImagesWithoutAdjustAreDrawnOverTheView() {
        DialView view = new DialView(app, 7, 7, false);
        view.setCenterImageWithoutAdjust(Collections.singletonList(R.drawable.package3));
        Bitmap art = BitmapFactory.decodeResource(app.getResources(), R.drawable.package3);
        // The art is expected stretched over the whole view: the pixel one eighth down the art
        // matches the view's pixel one eighth down, 300/8 = 37.
        assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 8), draw(view).getPixel(100, 300 / 8));
    }
}
