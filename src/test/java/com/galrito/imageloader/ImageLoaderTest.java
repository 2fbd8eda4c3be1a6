package com.galrito.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.ui.user.PasswordActivity;
import com.soldelia.yuncc.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Images from the server through ImageLoader (Glide): bitmaps for listeners, views with options. */
public class ImageLoaderTest extends AppTestBase {

    @Test
    public void loadImageReportsTheBitmapOrTheFailure() {
        List<Object> events = new ArrayList<>();
        ImageLoadingListener listener = new ImageLoadingListener() {
            public void onLoadingStarted() {
                events.add("started");
            }

            public void onLoadingFailed() {
                events.add("failed");
            }

            public void onLoadingComplete(Bitmap loadedImage) {
                events.add(loadedImage);
            }
        };
        // The listener gets "started" right away, before the load finishes, as the next line
        // asserts.
        ImageLoader.getInstance().loadImage(app, server.base + "files/head.png", listener);
        assertEquals(Arrays.asList("started"), events);
        waitUntil("loaded", () -> events.size() == 2);
        assertEquals(96, ((Bitmap) events.get(1)).getWidth());

        events.clear();
        // A missing file gives "started" then "failed", with no bitmap.
        ImageLoader.getInstance().loadImage(app, server.base + "files/none.png", listener);
        waitUntil("failed", () -> events.size() == 2);
        assertEquals(Arrays.asList("started", "failed"), events);
    }

    private ImageView view(Activity a) {
        ImageView v = new ImageView(a);
        // Fixed layout params give Glide a target size without a layout pass.
        v.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        return v;
    }

    @Test
    public void displayShowsPlaceholderErrorOrTheImage() {
        // Any screen of the app serves; PasswordActivity is only a host for the views.
        Activity a = start(PasswordActivity.class);
        ImageView banner = view(a);
        new GlideImageLoader().displayImage(a, server.base + "files/car1.png", banner);
        waitUntil("image shown", () -> banner.getDrawable() != null);
        // The loader must also work on a plain Activity, not only on AppCompatActivity.
        ImageView onPlainScreen = view(Robolectric.buildActivity(Activity.class).setup().get());
        new GlideImageLoader().displayImage(onPlainScreen.getContext(), server.base + "files/car1.png", onPlainScreen);
        waitUntil("image shown on a screen that is no AppCompatActivity", () -> onPlainScreen.getDrawable() != null);

        ImageLoaderOptions options = new ImageLoaderOptions.Builder().placeholder(R.mipmap.logo)
                .error(R.drawable.default_image_circle).build();
        ImageView broken = view(a);
        ImageLoader.getInstance().displayImage(broken, server.base + "files/none.png", options);
        // The placeholder shows at once, before the request has failed.
        assertEquals(R.mipmap.logo, shadowOf(broken.getDrawable()).getCreatedFromResId());
        waitUntil("error shown", () -> shadowOf(broken.getDrawable()).getCreatedFromResId() == R.drawable.default_image_circle);

        // A finishing screen gets no request, so the view gets not even a placeholder.
        a.finish();
        ImageView late = view(a);
        ImageLoader.getInstance().displayImage(late, server.base + "files/car1.png", options);
        assertNull("no request for a finishing screen", late.getDrawable());
    }
}
