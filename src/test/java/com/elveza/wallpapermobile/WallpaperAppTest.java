package com.elveza.wallpapermobile;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elveza.wallpapermobile.activity.CategoryWallpaper;
import com.elveza.wallpapermobile.activity.MainActivity;
import com.elveza.wallpapermobile.activity.WallpaperPagerActivity;
import com.elveza.wallpapermobile.model.WallpaperUpload;
import com.elveza.wallpapermobile.service.MyFirebaseMessagingService;
import com.elveza.wallpapermobile.transformation.DepthTransformation;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's jobs, through its own activities, adapters and service as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    /**
     * The empty-uploads case reuses this alone, so the categories node stays identical and only
     * the uploads path changes.
     */
    static final String CATEGORIES = "\"categories\": {\"c1\": {\"catValue\": \"Nature\"}, \"c2\": {\"catValue\": \"Cars\"}}";
    static final String DATA = "{" + CATEGORIES + ", \"uploads\": {"
            + "\"u1\": {\"id\": 1, \"wallpaperlink\": \"https://images.example/n1.jpg\", \"spinItem\": \"Nature\"},"
            + "\"u2\": {\"id\": 2, \"wallpaperlink\": \"https://images.example/c1.jpg\", \"spinItem\": \"Cars\"},"
            + "\"u3\": {\"id\": 3, \"wallpaperlink\": \"https://images.example/n2.jpg\", \"spinItem\": \"Nature\"},"
            + "\"u4\": {\"id\": 4, \"wallpaperlink\": \"https://images.example/none.jpg\"}}}";

    /**
     * Runs before each test, so every test starts from DATA whatever an earlier test loaded.
     */
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elveza.wallpapermobile.firebaseinitprovider");
        FirebaseDatabase.getInstance().setJson(DATA);
    }

    /**
     * Drains posted main-thread work, then measures and lays out at exactly 480 by 800; without
     * this a RecyclerView has no child rows and getChildAt gives null.
     */
    static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        layOut(home.getWindow().getDecorView());
        return home;
    }

    /**
     * Takes the next started intent off the activity's queue, checks that it targets type, and
     * builds the activity from that same intent so its extras arrive.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    private static List<Integer> ids(List<WallpaperUpload> wallpapers) {
        List<Integer> ids = new ArrayList<>();
        for (WallpaperUpload wallpaper : wallpapers) {
            ids.add(wallpaper.getId());
        }
        return ids;
    }

    @Test
    public void homeListsNewestFirstAndShowsNoDataWhenEmpty() throws Exception {
        MainActivity home = home();
        // Children are read in key order (c1 Nature, c2 Cars; u1 to u4), so Cars first and ids 4,
        // 3, 2, 1 are those orders reversed.
        assertEquals("Cars", home.categoryList.get(0).getCatValue());
        assertEquals("Nature", ((TextView) home.categoryRvView.getChildAt(1)).getText().toString());
        assertEquals(Arrays.asList(4, 3, 2, 1), ids(home.wallpaperList));
        // Row 1 is id 3, which carries spinItem Nature; row 0 is id 4, which has none.
        TextView firstTag = home.latestWallpaperRvView.getChildAt(1).findViewById(R.id.cat_tag);
        assertEquals("Nature", firstTag.getText().toString());
        assertEquals(View.GONE, home.pBar.getVisibility());
        assertEquals(View.GONE, home.noDataFound.getVisibility());

        // Only the uploads value differs from the old tree, so setJson calls only listeners on
        // uploads; a listener on categories is not called, since its value is unchanged.
        FirebaseDatabase.getInstance().setJson("{" + CATEGORIES + "}");
        assertEquals(0, home.wallpaperList.size());
        assertEquals(2, home.categoryList.size());
        assertEquals(View.GONE, home.pBar.getVisibility());
        assertEquals(View.VISIBLE, home.noDataFound.getVisibility());
    }

    @Test
    public void downloadHandsThePreviewUrlToTheDownloadManager() {
        MainActivity home = home();
        home.download.performClick();
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(home.url, request.getUri().toString());
        // Only the prefix is compared, because the rest of the file name is not fixed.
        assertTrue(request.getDestination().getLastPathSegment().startsWith("WallPaper_mobile_"));
    }

    @Test
    public void tappedCategoryListsOnlyItsOwnWallpapers() {
        MainActivity home = home();
        // Row 1 of the category list is Nature, as the home test checks.
        home.categoryRvView.getChildAt(1).performClick();
        CategoryWallpaper category = next(home, CategoryWallpaper.class);
        assertEquals("Nature", category.headingCat.getText().toString());
        // Nature holds u1 and u3, so newest first gives 3 and then 1.
        assertEquals(Arrays.asList(3, 1), ids(category.wallpaperList));
        assertEquals(2, category.catWiseWallpaperRvView.getChildCount());
        assertEquals(View.GONE, category.catWiseWallpaperRvView.getChildAt(0).findViewById(R.id.cat_tag).getVisibility());
        assertEquals(View.GONE, category.pBar.getVisibility());
    }

    @Test
    public void categoryScreenWithNoCategoryListsWallpapersWithoutOne() {
        // A null category selects the uploads with no spinItem, which in DATA is u4 alone; setData
        // runs before build because the activity reads the category statically.
        CategoryWallpaper.setData(null);
        CategoryWallpaper category = Robolectric.buildActivity(CategoryWallpaper.class).setup().get();
        assertEquals(Arrays.asList(4), ids(category.wallpaperList));
    }

    @Test
    public void tappedWallpaperOpensThePagerAtIt() {
        MainActivity home = home();
        // Row 2 of the order 4, 3, 2, 1 is id 2, so the pager opens at position 2 over all four.
        home.latestWallpaperRvView.getChildAt(2).findViewById(R.id.wallpaper_image).performClick();
        WallpaperPagerActivity pager = next(home, WallpaperPagerActivity.class);
        assertEquals(2, pager.viewPager.getCurrentItem());
        assertEquals(4, pager.viewPager.getAdapter().getCount());

        // Cars holds only u2, so the pager gets the category's one-item list rather than home's
        // list and opens at 0.
        CategoryWallpaper.setData("Cars");
        CategoryWallpaper category = Robolectric.buildActivity(CategoryWallpaper.class).setup().get();
        layOut(category.getWindow().getDecorView());
        category.catWiseWallpaperRvView.getChildAt(0).findViewById(R.id.wallpaper_image).performClick();
        pager = next(category, WallpaperPagerActivity.class);
        assertEquals(0, pager.viewPager.getCurrentItem());
        assertEquals(1, pager.viewPager.getAdapter().getCount());
    }

    @Test
    public void pushMessageWithNotificationPostsIt() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle dataOnly = new Bundle();
        dataOnly.putString("message", "New wallpapers");
        // A message with data but no notification part posts nothing.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(0, shadowOf(manager).size());

        Bundle push = new Bundle(dataOnly);
        // The gcm.n. keys give the message a notification part. The posted notification then shows
        // a fixed title, the body as its text and the data's message as its summary, while the
        // pushed title only ends up in service.title.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Hello");
        push.putString("gcm.n.body", "Fresh wallpapers are in");
        service.onMessageReceived(new RemoteMessage(push));
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Wallpaper Mobile", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Fresh wallpapers are in", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals("New wallpapers", notification.extras.getString(NotificationCompat.EXTRA_SUMMARY_TEXT));
        assertNull(notification.getLargeIcon());
        assertEquals("Hello", service.title);
    }

    @Test
    public void depthTransformationOnEachSideOfAPage() {
        View page = new View(RuntimeEnvironment.getApplication());
        // The width of 200 sets the expected shift: at 0.5 the page moves by -100, and its alpha
        // and scale drop to 0.5.
        page.layout(0, 0, 200, 400);
        DepthTransformation transformation = new DepthTransformation();

        transformation.transformPage(page, 0.5f);
        assertArrayEquals(new float[]{-100f, 0.5f, 0.5f, 0.5f},
                new float[]{page.getTranslationX(), page.getAlpha(), page.getScaleX(), page.getScaleY()}, 0f);
        // A page at -0.5, to the left of the current one, keeps its normal place, alpha and scale.
        transformation.transformPage(page, -0.5f);
        assertArrayEquals(new float[]{0f, 1f, 1f, 1f},
                new float[]{page.getTranslationX(), page.getAlpha(), page.getScaleX(), page.getScaleY()}, 0f);
        transformation.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
        // Alpha is reset so that the 1.5 case can't pass on the 0 left behind by -1.5.
        page.setAlpha(1f);
        transformation.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }

    @Test
    public void bannersSitInTheirContainersAdTickStopsOnCloseAndStorageIsAskedFor() {
        MainActivity home = home();
        // Each screen's banner view is the first child of its own container: banner_container_o on
        // home and banner_container_t on a category screen.
        assertSame(home.adView, home.<android.view.ViewGroup>findViewById(R.id.banner_container_o).getChildAt(0));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        CategoryWallpaper.setData("Cars");
        CategoryWallpaper category = Robolectric.buildActivity(CategoryWallpaper.class).setup().get();
        assertSame(category.adView, category.<android.view.ViewGroup>findViewById(R.id.banner_container_t).getChildAt(0));

        Application app = RuntimeEnvironment.getApplication();
        // With write access granted, a fresh home screen asks for nothing, so the request checked
        // above depends on that permission being missing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(home()).getLastRequestedPermission());

        // Once the activity is destroyed, its scheduler must be shut down.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        assertTrue(closed.scheduler.isShutdown());
    }
}
