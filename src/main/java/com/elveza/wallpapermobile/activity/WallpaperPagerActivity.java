package com.elveza.wallpapermobile.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.adapter.WallpaperPagerAdapter;
import com.elveza.wallpapermobile.model.WallpaperUpload;
import com.elveza.wallpapermobile.transformation.DepthTransformation;

import java.util.ArrayList;

/**
 * Full-size pager over the wallpaper list, opened at the tapped position. Like CategoryWallpaper,
 * it reads static data, so setData must run before this activity starts; the saved state keeps it
 * when the process is restored.
 */
public class WallpaperPagerActivity extends AppCompatActivity {

    public static ArrayList<WallpaperUpload> wallpaperList;
    public static int POSITION;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setData((ArrayList<WallpaperUpload>) savedInstanceState.getSerializable("wallpaperList"), savedInstanceState.getInt("POSITION"));
        }
        setContentView(R.layout.activity_wallpaper_pager);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new WallpaperPagerAdapter(this, wallpaperList));
        viewPager.setPageTransformer(true, new DepthTransformation());
        viewPager.setCurrentItem(POSITION);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("wallpaperList", wallpaperList);
        outState.putInt("POSITION", POSITION);
    }

    public static void setData(ArrayList<WallpaperUpload> wallData, int position) {
        wallpaperList = wallData;
        POSITION = position;
    }
}
