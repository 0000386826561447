package com.elveza.wallpapermobile.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.c.b.i.e;
import b.c.b.i.h;
import b.c.b.i.n;
import b.c.b.i.s;
import b.c.b.i.w.a1.o;
import b.c.b.i.w.b1.j;
import b.c.b.i.w.l;
import b.c.b.i.y.g;
import b.c.b.i.y.r;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.adapter.WallPaperCatAdapter;
import com.elveza.wallpapermobile.model.WallpaperUpload;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

/**
 * Screen listing the wallpapers whose "spinItem" child equals CATVALUE, in a 3-column staggered
 * grid with a banner ad. CATVALUE is static and is not read from the Intent, so setData must run
 * before this activity starts; the saved state keeps it when the process is restored.
 */
public class CategoryWallpaper extends AppCompatActivity {

    public RecyclerView catWiseWallpaperRvView;
    public WallPaperCatAdapter wallpaperCatAdapter;
    public  ArrayList<WallpaperUpload> wallpaperList;
    public e mWallpaperDatabase;
    public ProgressBar pBar;
    public TextView noDataFound;
    public static String CATVALUE;
    public AdView adViewfab;
    public Button headingCat;
    public n categoryQuery;
    public s wallpaperListener;

    private void BannerAdLoad(){
        adViewfab = new AdView(CategoryWallpaper.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_t);
        adContainer.addView(adViewfab);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(CategoryWallpaper.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adViewfab.setAdListener(adListener);
        // Request an ad
        adViewfab.loadAd();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_wise_activity);
        // The ad SDK is initialised before BannerAdLoad requests a banner.
        AudienceNetworkAds.initialize(this);
        BannerAdLoad();
        // Automatic interstitials are spaced at least 40 seconds apart.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setSecondsBetweenAds(40)
        );
        headingCat = findViewById(R.id.heading_cat);
        pBar = findViewById(R.id.p_bar);
        pBar.setVisibility(View.VISIBLE);
        noDataFound = findViewById(R.id.no_data_found_layout);
        if (savedInstanceState != null) {
            CATVALUE = savedInstanceState.getString("CATVALUE");
        }
        headingCat.setText(CATVALUE);
        catWiseWallpaperRvView = findViewById(R.id.cat_wise_wallpaper_rvView);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        catWiseWallpaperRvView.setLayoutManager(staggeredGridLayoutManager);

        wallpaperList = new ArrayList<>();

        mWallpaperDatabase = h.b().a(UploadActivity.DATABASE_PATH_UPLOADS);
        catData(CATVALUE);
    }

    /**
     * Builds the equivalent of equalTo(spinItem): order by the "spinItem" child, then start and
     * end at the same value. Each stage copies the previous query's params, so the steps must run
     * in this order.
     */
    private void catData(String spinItem) {

        System.out.println("dsjklsdjfkl== "+spinItem);

        // Order the wallpapers by their "spinItem" child
        n wallpaperQuery = this.mWallpaperDatabase;
        o.b("spinItem");
        // A query accepts only one orderBy; ordering a query that is already ordered throws.
        if (wallpaperQuery.d) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        l childPath = new l("spinItem");
        if (childPath.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        b.c.b.i.y.o childIndex = new b.c.b.i.y.o(childPath);
        j orderParams = wallpaperQuery.c.a();
        orderParams.g = childIndex;
        n orderedQuery = new n(wallpaperQuery.a_5, wallpaperQuery.b_4, orderParams, true);

        // Match only the selected category: start and end at the same value
        if (orderedQuery.c.i()) {
            throw new IllegalArgumentException("Can't call equalTo() and startAt() combined");
        }
        if (orderedQuery.c.g()) {
            throw new IllegalArgumentException("Can't call equalTo() and endAt() combined");
        }
        b.c.b.i.y.n startNode;
        // A null category falls back to g.e for the start bound, and the end bound does the same,
        // so both bounds stay equal.
        if (spinItem != null) {
            startNode = new r(spinItem, g.e);
        } else {
            startNode = g.e;
        }
        o.a((String) null);
        // Only simple values or an empty node may be a bound; anything else throws here.
        if (!startNode.p() && !startNode.isEmpty()) {
            throw new IllegalArgumentException("Can only use simple values for startAt()");
        }
        if (orderedQuery.c.i()) {
            throw new IllegalArgumentException("Can't call startAt() or equalTo() multiple times");
        }
        b.c.b.i.w.a1.n.a(!(startNode instanceof b.c.b.i.y.l), "");
        j startParams = orderedQuery.c.a();
        startParams.c = startNode;
        startParams.d = null;
        orderedQuery.a(startParams);
        orderedQuery.b(startParams);
        n startQuery = new n(orderedQuery.a_5, orderedQuery.b_4, startParams, orderedQuery.d);

        b.c.b.i.y.n endNode;
        if (spinItem != null) {
            endNode = new r(spinItem, g.e);
        } else {
            endNode = g.e;
        }
        o.a((String) null);
        if (!endNode.p() && !endNode.isEmpty()) {
            throw new IllegalArgumentException("Can only use simple values for endAt()");
        }
        if (startQuery.c.g()) {
            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
        }
        b.c.b.i.w.a1.n.a(!(endNode instanceof b.c.b.i.y.l), "");
        j endParams = startQuery.c.a();
        endParams.e = endNode;
        endParams.f = null;
        startQuery.a(endParams);
        startQuery.b(endParams);

        // The listener fires on the first load and on every later change, so the list is cleared
        // first to keep items from piling up across callbacks.
        categoryQuery = new n(startQuery.a_5, startQuery.b_4, endParams, startQuery.d);
        wallpaperListener = categoryQuery.a(new s() {
            @Override
            public void onDataChange(b.c.b.i.a_2 snapshot) {
                wallpaperList.clear();
                for (b.c.b.i.a_2 ds : snapshot.a()) {
                    // Convert the child's value into the model class
                    WallpaperUpload wallpaperUpload = b.c.b.i.w.a1.p.a_2.a(ds.a.a_5.getValue(), WallpaperUpload.class);
                    // Inserting at index 0 reverses the snapshot order. For example, children A,
                    // B, C end up as C, B, A.
                    wallpaperList.add(0, wallpaperUpload);
                    System.out.println("dhfkjdsh== "+wallpaperUpload);
                    // The progress bar hides on the first item; an empty result is handled below.
                    pBar.setVisibility(View.GONE);
                }

                if (wallpaperList.size() == 0) {
                    pBar.setVisibility(View.GONE);
                    noDataFound.setVisibility(View.VISIBLE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                }

                // A new adapter is made on every update, not a refresh of the existing one.
                wallpaperCatAdapter = new WallPaperCatAdapter(CategoryWallpaper.this, wallpaperList);
                catWiseWallpaperRvView.setAdapter(wallpaperCatAdapter);
            }

            @Override
            public void onCancelled(b.c.b.i.b_2 databaseError) {
                pBar.setVisibility(View.GONE);
                noDataFound.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CATVALUE", CATVALUE);
    }

    @Override
    public void onDestroy() {
        categoryQuery.b(wallpaperListener);
        super.onDestroy();
    }

    /**
     * Must be called before startActivity, because onCreate reads CATVALUE directly.
     */
    public static void setData(String spinItem){
        CATVALUE = spinItem;
    }

    /**
     * Hands the list and tapped position to WallpaperPagerActivity through its static setter
     * before launching it.
     */
    public void setDataWallpaper(ArrayList<WallpaperUpload> wallData, int position) {
        Intent intent = new Intent(CategoryWallpaper.this, WallpaperPagerActivity.class);
        WallpaperPagerActivity.setData(wallData, position);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The ad SDK gets the back press before the activity finishes.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
