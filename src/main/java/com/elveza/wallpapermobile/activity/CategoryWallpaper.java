/*
 * Shows the wallpapers of one category in a 3-column staggered grid, under a heading with the
 * category name and above a banner ad. The category query is built by hand on the uploads
 * reference: it orders by the "spinItem" child, then sets a start bound and an end bound to the
 * same value, running a validation check at each step. One value listener on that query rebuilds
 * the list and adapter on every change, and onDestroy removes the same listener. setDataWallpaper
 * passes a list and a position to WallpaperPagerActivity through that class's static setter.
 */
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PathIndex;
import com.google.firebase.database.snapshot.StringNode;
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
    public DatabaseReference mWallpaperDatabase;
    public ProgressBar pBar;
    public TextView noDataFound;
    public static String CATVALUE;
    public AdView adView;
    public Button headingCat;
    /**
     * The finished query and its listener are kept in fields so that onDestroy can detach the
     * exact registration made in catData.
     */
    public Query categoryQuery;
    public ValueEventListener wallpaperListener;

    /**
     * The AdView is added to banner_container_t before loadAd runs. Of the four callbacks only
     * onError does anything: it shows the SDK's error message in a long toast.
     */
    private void BannerAdLoad(){
        adView = new AdView(CategoryWallpaper.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_t);
        adContainer.addView(adView);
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
        adView.setAdListener(adListener);
        // Request an ad
        adView.loadAd();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_wise_activity);
        // Audience Network is initialized before BannerAdLoad creates its AdView.
        AudienceNetworkAds.initialize(this);
        BannerAdLoad();
        // StartApp's automatic interstitials are set to come at least 40 seconds apart.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setSecondsBetweenAds(40)
        );
        headingCat = findViewById(R.id.heading_cat);
        pBar = findViewById(R.id.p_bar);
        // The spinner stays visible until the first wallpaper arrives, until an empty result comes
        // back, or until the read is cancelled.
        pBar.setVisibility(View.VISIBLE);
        noDataFound = findViewById(R.id.no_data_found_layout);
        // On recreation the saved category replaces the static value. This has to come before the
        // heading is set and before catData runs, because both read CATVALUE.
        if (savedInstanceState != null) {
            CATVALUE = savedInstanceState.getString("CATVALUE");
        }
        headingCat.setText(CATVALUE);
        catWiseWallpaperRvView = findViewById(R.id.cat_wise_wallpaper_rvView);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        catWiseWallpaperRvView.setLayoutManager(staggeredGridLayoutManager);

        wallpaperList = new ArrayList<>();

        // The uploads reference is assigned here because catData reads it to build its query.
        mWallpaperDatabase = FirebaseDatabase.getInstance().getReference(UploadActivity.DATABASE_PATH_UPLOADS);
        catData(CATVALUE);
    }

    /**
     * Builds the category query in three steps: ordering, then the start bound, then the end
     * bound. Each step copies the previous QueryParams into a new Query, so earlier objects are
     * left unchanged. Any conflicting setting makes a step throw IllegalArgumentException before a
     * listener is attached.
     */
    private void catData(String spinItem) {

        System.out.println("dsjklsdjfkl== "+spinItem);

        // Order the wallpapers by their "spinItem" child
        Query wallpaperQuery = this.mWallpaperDatabase;
        Validation.validatePathString("spinItem");
        // This rejects the call if the reference already has an ordering, because only one orderBy
        // is allowed per query.
        if (wallpaperQuery.orderByCalled) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        Path childPath = new Path("spinItem");
        if (childPath.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        PathIndex childIndex = new PathIndex(childPath);
        // The params are copied so that the base reference keeps its own params. The new Query
        // gets the child-path index, and true marks it as ordered.
        QueryParams orderParams = wallpaperQuery.params.copy();
        orderParams.index = childIndex;
        Query orderedQuery = new Query(wallpaperQuery.repo, wallpaperQuery.path, orderParams, true);

        // Match only the selected category: start and end at the same value
        if (orderedQuery.params.hasStart()) {
            throw new IllegalArgumentException("Can't call equalTo() and startAt() combined");
        }
        if (orderedQuery.params.hasEnd()) {
            throw new IllegalArgumentException("Can't call equalTo() and endAt() combined");
        }
        Node startNode;
        // A null category falls back to the empty node for the start bound, and the end bound does
        // the same, so both bounds stay equal.
        if (spinItem != null) {
            // For example, "Nature" becomes a string node with an empty priority. That is a leaf,
            // so the simple-value check below passes.
            startNode = new StringNode(spinItem, EmptyNode.Empty());
        } else {
            startNode = EmptyNode.Empty();
        }
        Validation.validateNullableKey(null);
        // A StringNode is a leaf and EmptyNode is empty, so both possible start nodes pass this
        // check.
        if (!startNode.isLeafNode() && !startNode.isEmpty()) {
            throw new IllegalArgumentException("Can only use simple values for startAt()");
        }
        if (orderedQuery.params.hasStart()) {
            throw new IllegalArgumentException("Can't call startAt() or equalTo() multiple times");
        }
        Utilities.hardAssert(!(startNode instanceof LongNode), "");
        QueryParams startParams = orderedQuery.params.copy();
        startParams.indexStartValue = startNode;
        // A null start name means the bound compares only the child value and adds no key
        // tie-break.
        startParams.indexStartName = null;
        // These checks test the new bound against any limit and against the chosen index. They
        // throw on a conflict before the query object is created.
        orderedQuery.validateLimit(startParams);
        orderedQuery.validateQueryEndpoints(startParams);
        Query startQuery = new Query(orderedQuery.repo, orderedQuery.path, startParams, orderedQuery.orderByCalled);

        Node endNode;
        // The end bound is built in the same way as the start. For "Nature" both bounds are
        // "Nature", so only children whose spinItem equals it fall inside the range.
        if (spinItem != null) {
            endNode = new StringNode(spinItem, EmptyNode.Empty());
        } else {
            endNode = EmptyNode.Empty();
        }
        Validation.validateNullableKey(null);
        if (!endNode.isLeafNode() && !endNode.isEmpty()) {
            throw new IllegalArgumentException("Can only use simple values for endAt()");
        }
        // The end check is made on startQuery, which so far has only a start bound.
        if (startQuery.params.hasEnd()) {
            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
        }
        Utilities.hardAssert(!(endNode instanceof LongNode), "");
        QueryParams endParams = startQuery.params.copy();
        endParams.indexEndValue = endNode;
        endParams.indexEndName = null;
        startQuery.validateLimit(endParams);
        startQuery.validateQueryEndpoints(endParams);

        categoryQuery = new Query(startQuery.repo, startQuery.path, endParams, startQuery.orderByCalled);
        // The listener first fires with the current matching data and then again after each
        // change. Its callbacks update the views.
        wallpaperListener = categoryQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The list is cleared first so that each snapshot replaces the previous contents
                // instead of adding to them.
                wallpaperList.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Convert the child's value into the model class
                    WallpaperUpload wallpaperUpload = CustomClassMapper.convertToCustomClass(ds.node.node.getValue(), WallpaperUpload.class);
                    // Inserting at index 0 reverses the snapshot order: children that come in as
                    // A, B, C are shown as C, B, A.
                    wallpaperList.add(0, wallpaperUpload);
                    System.out.println("dhfkjdsh== "+wallpaperUpload);
                    pBar.setVisibility(View.GONE);
                }

                // The empty case is handled here because in that case the loop never hides the
                // spinner.
                if (wallpaperList.size() == 0) {
                    pBar.setVisibility(View.GONE);
                    noDataFound.setVisibility(View.VISIBLE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                }

                // A new adapter is created on every change instead of notifying the existing one.
                wallpaperCatAdapter = new WallPaperCatAdapter(CategoryWallpaper.this, wallpaperList);
                catWiseWallpaperRvView.setAdapter(wallpaperCatAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pBar.setVisibility(View.GONE);
                noDataFound.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key is the same one that onCreate reads back.
        outState.putString("CATVALUE", CATVALUE);
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops later data changes from updating this destroyed activity's
        // views.
        categoryQuery.removeEventListener(wallpaperListener);
        super.onDestroy();
    }

    /**
     * This stores the category in the static field that the next onCreate reads. Callers set it
     * before starting this activity.
     */
    public static void setData(String spinItem){
        CATVALUE = spinItem;
    }

    /**
     * The Intent carries no extras, so the list and the position reach WallpaperPagerActivity
     * through its static setData, which is called before startActivity.
     */
    public void setDataWallpaper(ArrayList<WallpaperUpload> wallData, int position) {
        Intent intent = new Intent(CategoryWallpaper.this, WallpaperPagerActivity.class);
        WallpaperPagerActivity.setData(wallData, position);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // StartApp handles the back press first, and then the default handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
