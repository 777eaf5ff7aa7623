/*
 * Exercises the Barcode tab end to end under Robolectric. QR pictures are drawn with ZXing and
 * either read back by the Play services barcode detector or written as PNG files behind a fake
 * MediaStore. The tab is then checked for what it starts, plays and toasts. The static IMAGES list
 * is shared between the DeviceImages provider and the test that fills it, so it must be filled
 * before the provider is registered and queried.
 */
package com.search.searchwithvoice;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.search.searchwithvoice.FragmentClasses.BarCodeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give bitmaps real pixels, which the QR drawing, the PNG compression and the
 * detector all need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeTest {

    private static final String LINK = "http://example.com/menu";

    /**
     * Holds the PNG files that the fake media store points at; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's images, as MediaStore serves them: id and file path. */
    static final List<String[]> IMAGES = new ArrayList<>();

    /**
     * Answers MediaStore queries from IMAGES. The collection URI returns every row, and an item
     * URI returns only the row whose id equals its last path segment. For example, .../41 returns
     * the LINK image and .../99 returns an empty cursor.
     */
    public static class DeviceImages extends TestApp.Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (String[] image : IMAGES) {
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.getLastPathSegment().equals(image[0])) {
                    cursor.addRow(image);
                }
            }
            return cursor;
        }
    }

    /** A picture of the text as a QR code, or a blank picture for null. */
    private static Bitmap picture(String text) throws Exception {
        int size = 200;
        int[] pixels = new int[size * size];
        // The matrix is requested at the picture's own size, so x and y index it directly. For
        // null no matrix is made, and the picture stays all white with no code.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = code != null && code.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private static MainActivity barcodeTab() {
        MainActivity main = TestApp.start();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // Position 2 is the barcode tab. Idling lets the pager create and start that fragment
        // before the test touches it.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aScannedLinkIsOpenedAndEveryScanBeeps() throws Exception {
        // Granted before the tab is created; without it, the tab shows the toast checked in the
        // next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = barcodeTab();
        // The pager adds fragments in page order, so index 2 is the barcode tab once barcodeTab()
        // has scrolled there.
        BarCodeFragment tab = (BarCodeFragment) main.getSupportFragmentManager().getFragments().get(2);
        BarcodeDetector detector = new BarcodeDetector.Builder(main).setBarcodeFormats(Barcode.ALL_FORMATS).build();

        // valueAt(0) is the first barcode the detector found in the picture; passing it to
        // onScanned bypasses the camera.
        tab.onScanned(detector.detect(new Frame.Builder().setBitmap(picture(LINK)).build()).valueAt(0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());

        // Text that is not a bare URL starts nothing. The assertions below show that each of the
        // two scans played one tone and neither showed a toast.
        tab.onScanned(detector.detect(new Frame.Builder().setBitmap(picture("menu at " + LINK)).build()).valueAt(0));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheCameraPermissionTheTabSaysSo() {
        barcodeTab();
        assertEquals("Camera permission denied!", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the image at the position in the album: returns what the Barcode tab then started. */
    private static Intent pick(MainActivity main, int position) {
        main.findViewById(R.id.scan_image).performClick();
        Intent albumIntent = shadowOf(main).getNextStartedActivity();
        SingleAlbumActivity album = Robolectric.buildActivity(SingleAlbumActivity.class, albumIntent).setup().get();
        GridView grid = album.findViewById(R.id.album_grid);
        shadowOf(album.getMainLooper()).idle();
        // The grid must list every IMAGES row before one is tapped, or the position would point at
        // the wrong image.
        assertEquals(IMAGES.size(), grid.getChildCount());
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Uri picked = shadowOf(album).getResultIntent().getData();
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Long.parseLong(IMAGES.get(position)[0])), picked);
        // The album's result is delivered to MainActivity as the answer to the album intent it
        // started, and whatever that starts is returned.
        shadowOf(main).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void anImagePickedFromTheAlbumOpensTheLinkOfItsCode() throws Exception {
        // IMAGES is static, so it is cleared before this test adds its own rows.
        IMAGES.clear();
        // Index 0 is a blank picture with no code; index 1 is a QR code of LINK.
        String[] texts = {null, LINK};
        for (int i = 0; i < texts.length; i++) {
            File file = folder.newFile("image" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture(texts[i]).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The ids are 40 and 41, so pick(main, 1) expects the collection URI ending in /41.
            IMAGES.add(new String[]{String.valueOf(40 + i), file.getPath()});
        }
        // Registers DeviceImages under the MediaStore authority, so the app's media queries reach
        // these rows.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        MainActivity main = barcodeTab();

        Intent opened = pick(main, 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
        // The blank picture has no code to read, so nothing is started.
        assertNull(pick(main, 0));

        // An image that the device's media store has no row for.
        main.findViewById(R.id.scan_image).performClick();
        // The album is bypassed here: a result for id 99, which DeviceImages has no row for, is
        // fed straight back, and nothing may be started.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
