package com.soldelia.yuncc.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The driver's info and filling in a missing document photo from the picker. */
public class UserInfoActivityTest extends AppTestBase {
    private Model.Driver d;
    private UserInfoActivity a;

    /**
     * jsz_pic is cleared on the server record first, so that slot is empty and tapping it opens
     * the picker.
     */
    private void open() {
        d = loginAs(RESTER);
        d.jsz_pic = null;
        a = start(UserInfoActivity.class);
        TextView name = a.findViewById(R.id.name);
        waitUntil("info", () -> "李强".contentEquals(name.getText()));
    }

    /** Taps the slot and answers the picker it opened with a small PNG from the cache dir. */
    private void pick(int slot) throws Exception {
        File png = new File(a.getCacheDir(), "pick.png");
        // A real 8x8 PNG is written, since the screen refuses files that don't decode as images.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        pick(slot, png);
    }

    /**
     * Taps the slot, then answers the picker with the given file as if the user had chosen it.
     */
    private void pick(int slot, File file) {
        click(a, slot);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /**
     * Returns the text after the last slash, or the whole string when there is no slash (−1 + 1 =
     * 0).
     */
    private static String fileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void showsTheInfoAndUploadsAMissingPhoto() throws Exception {
        open();
        assertEquals("130102199003152316", ((TextView) a.findViewById(R.id.sfz_num)).getText().toString());
        assertEquals(RESTER, ((TextView) a.findViewById(R.id.phone_num)).getText().toString());
        assertEquals("河北省 石家庄市", ((TextView) a.findViewById(R.id.city)).getText().toString());
        assertEquals("小货车", ((TextView) a.findViewById(R.id.car_type)).getText().toString());

        pick(R.id.im_jsz);
        waitForToast("驾驶证照片上传成功");
        // The uploaded photo gets a server URL under files/ with the jsz_pic_ prefix.
        assertTrue(d.jsz_pic.startsWith(server.base + "files/jsz_pic_"));
        assertNotNull(server.file(fileName(d.jsz_pic)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoImageIsNotUploaded() throws Exception {
        open();
        // The name ends in .png but the content is text, so only the content gives it away.
        File text = new File(a.getCacheDir(), "pick.png");
        Files.write(text.toPath(), "no image".getBytes());
        pick(R.id.im_jsz, text);
        assertEquals("文件格式错误", ShadowToast.getTextOfLatestToast());
        // Nothing is uploaded and the slot stays empty on the server.
        assertNull(d.jsz_pic);
    }

    @Test
    public void onlyEmptySlotsPickAndTheStickerPhotoHasItsOwnUpload() throws Exception {
        open();
        // the server already holds a driving permit photo: no picker
        click(a, R.id.im_xsz);
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        pick(R.id.im_ct);
        waitForToast("车贴照片上传成功");
        // The sticker photo sets chetie to 1 and chetie_url, not a *_pic field.
        assertEquals(1, d.chetie);
        assertNotNull(server.file(fileName(d.chetie_url)));
    }
}
