package com.soldelia.yuncc.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import com.galrito.bean.NumberRecord;
import com.galrito.event.BaseEventType;
import com.galrito.event.EventFilterBean;
import com.galrito.event.EventUtils;
import com.galrito.utils.PathUtils2;
import com.soldelia.yuncc.AppTestBase;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Library pieces offered to callers (events, saving a bitmap, contacts, the flip animation). */
public class LibraryPiecesTest extends AppTestBase {

    public static class Catcher {
        final List<EventFilterBean<?>> got = new ArrayList<>();

        @Subscribe
        public void on(EventFilterBean<?> event) {
            got.add(event);
        }
    }

    @Test
    public void eventsCarryTypeAndValue() {
        Catcher c = new Catcher();
        EventBus.getDefault().register(c);
        // A post without a value delivers 0 as the value.
        EventUtils.postEvent(BaseEventType.LOGINOUT);
        EventUtils.postEvent(BaseEventType.TAB_CHANGE, 1);
        EventUtils.postEvent(BaseEventType.PUSH_MSG, "order");
        // The types compare equal to their names as strings.
        assertArrayEquals(new Object[]{"LOGINOUT", 0, "TAB_CHANGE", 1, "PUSH_MSG", "order"}, new Object[]{
                c.got.get(0).type, c.got.get(0).value, c.got.get(1).type, c.got.get(1).value, c.got.get(2).type, c.got.get(2).value});
    }

    @Test
    public void saveBitmapWritesAPngAndAnnouncesIt() {
        Bitmap poster = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        String path = FunctionShare.saveBitmap(poster);
        assertTrue(path.startsWith(PathUtils2.PATH_IMAGE) && path.endsWith(".png") && new File(path).length() > 0);
        // saveBitmap recycles the bitmap it was given, so callers can't draw it again afterwards.
        assertTrue(poster.isRecycled());
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + path, scan.getDataString());

        // A null bitmap returns null and shows a toast instead of throwing.
        assertNull(FunctionShare.saveBitmap(null));
        assertEquals("数据异常，请返回后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsAreReadAsNameAndPhone() {
        MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID, Phone.NUMBER});
        rows.addRow(new Object[]{"张伟", "zhang", 1, "13800000001"});
        // This second row has a null name and an empty sort key.
        rows.addRow(new Object[]{null, "", 2, "95588"});
        // Registered under the contacts authority so the loader's query reaches this provider;
        // only query returns data.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                return rows;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues v) {
                return null;
            }

            public int delete(Uri uri, String s, String[] a) {
                return 0;
            }

            public int update(Uri uri, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
        List<?> list = ContactInfoUtils.loadContactInfo(app);
        assertEquals(2, list.size());
        assertEquals("张伟,13800000001", ((NumberRecord) list.get(0)).getRecord());
        // A null name is reported as 未知.
        assertEquals("未知,95588", ((NumberRecord) list.get(1)).getRecord());
    }

    @Test
    public void flipShowsTheNewViewAfterTheOld() {
        View old = new View(app), fresh = new View(app);
        // The new view starts hidden.
        fresh.setVisibility(View.GONE);
        AnimUtil.FlipAnimatorXViewShow(old, fresh, 200);
        // The tag is "1" while the flip runs, and the new view stays hidden until the old one's
        // part is done.
        assertEquals("1", old.getTag());
        assertEquals(View.GONE, fresh.getVisibility());
        // 1000 ms is well past the 200 ms passed in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Afterwards the tag is "0", the old view is gone and the new one is visible.
        assertEquals("0", old.getTag());
        assertEquals(View.GONE, old.getVisibility());
        assertEquals(View.VISIBLE, fresh.getVisibility());
    }
}
