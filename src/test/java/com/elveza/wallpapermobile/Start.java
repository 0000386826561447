/*
 * Runs the app headless under Robolectric at a fixed 480 by 800 size and reports what the home
 * screen holds. It loads the JSON into the shared in-memory database before MainActivity exists,
 * so a listener that attaches later is fed the data at once. It then lays the window out with
 * WallpaperAppTest.layOut, prints each laid-out category and wallpaper row and the state of the
 * two status views, and draws the whole window into a PNG.
 */
package com.elveza.wallpapermobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveza.wallpapermobile.activity.MainActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start example, not a test: does the host's part. It installs the manifest's
 * FirebaseInitProvider, which Robolectric leaves out, fills the database stand-in from
 * stubs/com/google/firebase/database/sample.json (or the file given as -Ddata=FILE), launches
 * MainActivity as the launcher does, prints what the home screen shows and writes it to
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // A relative path is resolved against the directory the run starts in.
        String data = System.getProperty("data", "stubs/com/google/firebase/database/sample.json");
        FirebaseDatabase.getInstance().setJson(new String(Files.readAllBytes(Paths.get(data)), "UTF-8"));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elveza.wallpapermobile.firebaseinitprovider");
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        WallpaperAppTest.layOut(screen);
        RecyclerView categories = home.categoryRvView;
        // getChildCount counts only the rows the RecyclerView laid out inside the 480 by 800
        // window, not the whole list.
        for (int row = 0; row < categories.getChildCount(); row++) {
            System.out.println("category: " + ((TextView) categories.getChildAt(row)).getText());
        }
        RecyclerView wallpapers = home.latestWallpaperRvView;
        for (int row = 0; row < wallpapers.getChildCount(); row++) {
            // The row's adapter position, not its child index, picks the matching wallpaperList
            // entry.
            int position = wallpapers.getChildAdapterPosition(wallpapers.getChildAt(row));
            TextView tag = wallpapers.getChildAt(row).findViewById(R.id.cat_tag);
            System.out.println("wallpaper: " + tag.getText() + " " + home.wallpaperList.get(position).getWallpaperlink());
        }
        System.out.println("progress bar shows: " + (home.pBar.getVisibility() == View.VISIBLE));
        System.out.println("no-data view shows: " + (home.noDataFound.getVisibility() == View.VISIBLE));

        // The bitmap has the size layOut measured, so the whole window fits on it.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws; try-with-resources
        // closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
    }
}
