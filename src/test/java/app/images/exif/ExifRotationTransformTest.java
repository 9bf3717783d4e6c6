/*
 * Writes a small JPEG with a chosen EXIF orientation into a temporary folder and runs
 * ExifRotationTransform, built from the file's URI and the application's content resolver, on a
 * separate bitmap. The orientation comes from the file, not from the bitmap passed in, so the
 * result size and whether the source is recycled show what the transform chose. A file that cannot
 * be read leaves the bitmap as it is.
 */
package app.images.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A photo is turned upright from the EXIF orientation of its file before it is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExifRotationTransformTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ExifRotationTransform transformFor(File file) {
        return new ExifRotationTransform(Uri.fromFile(file), RuntimeEnvironment.getApplication().getContentResolver());
    }

    private File jpeg(String orientation) throws Exception {
        File file = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The pixels only make a valid JPEG for ExifInterface to write into.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        // The tag is saved back into the file, where the transform reads it.
        exif.saveAttributes();
        return file;
    }

    @Test
    public void photoTakenSidewaysIsTurnedUpright() throws Exception {
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        // EXIF orientation 6 needs a 90 degree clockwise turn, so 40x20 becomes 20x40.
        Bitmap result = transformFor(jpeg("6")).transform(source);

        assertEquals(20, result.getWidth());
        assertEquals(40, result.getHeight());
        // the source is recycled once a new bitmap replaces it
        assertTrue(source.isRecycled());
    }

    @Test
    public void uprightPhotoIsKept() throws Exception {
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        // Orientation 1 is already upright: the same bitmap comes back and stays usable.
        assertSame(source, transformFor(jpeg("1")).transform(source));
        assertFalse(source.isRecycled());
    }

    @Test
    public void unreadableFileKeepsThePhoto() {
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        // The file does not exist; the bitmap comes back instead of an error.
        assertSame(source, transformFor(new File(folder.getRoot(), "missing.jpg")).transform(source));
    }
}
