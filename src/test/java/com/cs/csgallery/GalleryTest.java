/*
 * Drives the gallery's grid and pager screens against a real folder of three files: two readable
 * pictures and one that cannot be decoded. The grid test follows listing, thumbnails, error icons,
 * the banner, a tap into the pager, refreshing after a file disappears and the back button; other
 * tests cover the storage permission, sharing through the content provider, deleting and an
 * undecodable page. Image loads run on loader threads, so assertions wait in settle.
 */
package com.cs.csgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void photos() throws IOException {
        // The folder the app saves into under external storage; the tests pass its path as the
        // PATH extra.
        folder = new File(Environment.getExternalStorageDirectory(), "DCIM/com.cs.zoommax");
        folder.mkdirs();
        // a.jpg and b.png both get JPEG data at 64x48, so both decode; bad.jpg gets plain text.
        for (String name : new String[]{"a.jpg", "b.png", "bad.jpg"}) {
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                if (name.startsWith("bad")) {
                    out.write("not an image".getBytes());
                } else {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
    }

    private Intent intent(Class<? extends Activity> screen, String path) {
        // Every screen gets the folder and a banner unit id.
        return new Intent(app, screen).putExtra("com.cs.csgallery.PATH", path)
                .putExtra("com.cs.csgallery.BANNER", "banner-unit");
    }

    private int indexOf(String name) {
        // Positions follow GridActivity.listImages, and the tests take this as the order of both
        // the grid and the pager.
        List<String> paths = GridActivity.listImages(folder.getPath());
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).endsWith("/" + name)) {
                return i;
            }
        }
        // Fails the test with the missing file's name.
        throw new AssertionError(name);
    }

    /** Lets the image loader's threads finish and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        // About a second in all: forty 25 ms sleeps, each followed by draining the main looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theGridShowsEveryFileAndATapOpensItInThePager() throws Exception {
        // Granted before setup so the grid lists at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<GridActivity> controller =
                Robolectric.buildActivity(GridActivity.class, intent(GridActivity.class, folder.getPath())).setup();
        GridActivity grid = controller.get();
        GridView view = grid.findViewById(AppResources.ViewIds.grid);
        settle();
        // All three files are listed, the undecodable one too.
        assertEquals(3, view.getAdapter().getCount());
        ImageView good = view.getChildAt(indexOf("a.jpg")).findViewById(AppResources.ViewIds.image);
        ImageView bad = view.getChildAt(indexOf("bad.jpg")).findViewById(AppResources.ViewIds.image);
        // The readable file shows its decoded 64-pixel-wide bitmap; the bad one shows the error
        // icon.
        assertEquals(64, ((BitmapDrawable) good.getDrawable()).getBitmap().getWidth());
        assertEquals(AppResources.DrawableIds.ic_error, shadowOf(bad.getDrawable()).getCreatedFromResId());
        LinearLayout ads = grid.findViewById(AppResources.ViewIds.adLayout);
        // The BANNER extra puts an AdView first in the ad layout.
        assertTrue(ads.getChildAt(0) instanceof AdView);

        int position = indexOf("b.png");
        view.performItemClick(view.getChildAt(position), position, position);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(SingleImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(folder.getPath(), open.getStringExtra("com.cs.csgallery.PATH"));
        // The pager is opened on the folder at the tapped position.
        assertEquals(position, open.getIntExtra("com.cs.csgallery.POSITION", -1));

        new File(folder, "a.jpg").delete();
        // Restarting the screen relists the folder, so the deleted file drops out.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, view.getAdapter().getCount());

        grid.findViewById(AppResources.ViewIds.image_back).performClick();
        // The back button finishes the grid.
        assertTrue(grid.isFinishing());
    }

    @Test
    public void theGridWaitsForStorageAndAMissingFolderIsEmpty() {
        GridActivity asking = Robolectric.buildActivity(GridActivity.class, intent(GridActivity.class, folder.getPath())).setup().get();
        // Without the permission the grid asks with request code 11344 and sets no adapter.
        assertEquals(11344, shadowOf(asking).getLastRequestedPermission().requestCode);
        assertNull(((GridView) asking.findViewById(AppResources.ViewIds.grid)).getAdapter());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridActivity missing = Robolectric.buildActivity(GridActivity.class,
                intent(GridActivity.class, new File(folder, "none").getPath())).setup().get();
        // A folder that does not exist gives an empty adapter rather than none.
        assertEquals(0, ((GridView) missing.findViewById(AppResources.ViewIds.grid)).getAdapter().getCount());
    }

    private SingleImageActivity pager(String name) throws InterruptedException {
        Intent intent = intent(SingleImageActivity.class, folder.getPath())
                .putExtra("com.cs.csgallery.POSITION", indexOf(name));
        // Opened at the file's position, then settled so each page's load completes.
        SingleImageActivity activity = Robolectric.buildActivity(SingleImageActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static Intent shared(SingleImageActivity activity) {
        activity.findViewById(AppResources.ViewIds.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps the send intent in a chooser; the inner intent is what the checks read.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void thePagerStartsAtTheTappedFileAndSharesItThroughTheProvider() throws Exception {
        // The pager lists non-image files too: the renamed file stays a page and shares as video.
        new File(folder, "bad.jpg").renameTo(new File(folder, "clip.mp4"));
        SingleImageActivity activity = pager("b.png");
        ViewPager pager = activity.findViewById(AppResources.ViewIds.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(indexOf("b.png"), pager.getCurrentItem());

        Intent send = shared(activity);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file goes out as a content URI of the app's provider, not a file path.
        assertEquals("com.cs.zoommax.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/DCIM/com.cs.zoommax/b.png"));

        pager.setCurrentItem(indexOf("clip.mp4"));
        assertEquals("video/*", shared(activity).getType());
    }

    @Test
    public void deleteRemovesTheFileAndGoesBackAndAFailedDeleteSaysSo() throws Exception {
        SingleImageActivity activity = pager("a.jpg");
        File photo = new File(folder, "a.jpg");
        activity.findViewById(AppResources.ViewIds.btnDelete).performClick();
        assertFalse(photo.exists());
        // The deleted path is sent to the media scanner as the first broadcast.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(photo.getPath(), scan.getData().getPath());
        assertEquals("The file have been deleted : file://" + photo.getPath(), ShadowToast.getTextOfLatestToast());
        // A successful delete closes the page.
        assertTrue(activity.isFinishing());

        SingleImageActivity again = pager("b.png");
        // Deleted behind the activity's back, so its own delete fails, shows an error toast and
        // keeps the screen open.
        new File(folder, "b.png").delete();
        again.findViewById(AppResources.ViewIds.btnDelete).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error deleting file: "));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aPageThatCannotBeDecodedShowsTheReason() throws Exception {
        pager("bad.jpg");
        // An undecodable page reports it in a toast.
        assertEquals("Image can't be decoded", ShadowToast.getTextOfLatestToast());
    }
}
