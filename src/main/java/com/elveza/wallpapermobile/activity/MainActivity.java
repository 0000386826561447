/*
 * Home screen: it listens to the category node and the uploads node, rebuilding a horizontal
 * category strip and a 3-column grid of the latest wallpapers whenever either changes. It also
 * loads a banner and an interstitial, and a single-thread scheduler tries to show the interstitial
 * every 40 seconds. A preview image is loaded with Glide from url, and the download button passes
 * that same url on. setCategory and setWallpaperData put their data into the target activity's
 * static setters before starting it. onDestroy stops the scheduler and detaches both database
 * listeners.
 */
package com.elveza.wallpapermobile.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.adapter.CategoryAdapter;
import com.elveza.wallpapermobile.adapter.WallPaperAdapter;
import com.elveza.wallpapermobile.model.CategoryMod;
import com.elveza.wallpapermobile.model.WallpaperUpload;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The adapters and other classes use the public fields and the setCategory and setWallpaperData
 * methods as entry points.
 */
public class MainActivity extends AppCompatActivity {

    public RecyclerView categoryRvView;
    public RecyclerView latestWallpaperRvView;
    public List<CategoryMod> categoryList;
    public CategoryAdapter categoryAdapter;
    public WallPaperAdapter wallpaperAdapter;
    public ArrayList<WallpaperUpload> wallpaperList;
    public DatabaseReference mCategoryDatabase;
    public DatabaseReference mWallpaperDatabase;
    public ProgressBar pBar;
    public TextView noDataFound;
    public AdView adView;
    /**
     * This field is replaced on every call to interstitialAdLoad. Both the scheduled tick and the
     * listener's onAdLoaded use whichever instance the field holds when they run.
     */
    public InterstitialAd interstitialAd;
    public Button download;
    public ImageView image;
    /**
     * The Glide preview and the download click both read this one value.
     */
    public String url = "https://images.example/wallpaper_preview.png";
    public ScheduledExecutorService scheduler;
    /**
     * The two listeners are kept so that onDestroy can remove the same registrations that
     * categoryData and wallpaperData made.
     */
    public ValueEventListener categoryListener;
    public ValueEventListener wallpaperListener;


    public final String TAG = MainActivity.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both paths are static constants in UploadActivity, so this screen reads the same nodes
        // that the upload screen writes to.
        mCategoryDatabase = FirebaseDatabase.getInstance().getReference(UploadActivity.CATEGORY_PATH_UPLOADS);
        mWallpaperDatabase = FirebaseDatabase.getInstance().getReference(UploadActivity.DATABASE_PATH_UPLOADS);

        categoryRvView = findViewById(R.id.category_rv_view);
        // Categories scroll horizontally in normal order, not reversed.
        categoryRvView.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
        categoryRvView.setHasFixedSize(true);

        latestWallpaperRvView = findViewById(R.id.latest_wallpaper_rv_view);
        latestWallpaperRvView.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        latestWallpaperRvView.setLayoutManager(staggeredGridLayoutManager);
        image = findViewById(R.id.imageView);
        download = findViewById(R.id.download);

        pBar = findViewById(R.id.p_bar);
        pBar.setVisibility(View.VISIBLE);
        noDataFound = findViewById(R.id.no_data_found_layout);

        // The lists are created before the listeners are attached, because every callback clears a
        // list and then fills it.
        categoryList = new ArrayList<>();
        wallpaperList = new ArrayList<>();

        // When task.isSuccessful() is false the callback returns before task.getResult() is read.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get the Instance ID token
                String token = task.getResult().getToken();
                // The token is formatted into the fcm_token string resource. The callback ends
                // with the local msg.
                String msg = getString(R.string.fcm_token, token);
            }
        });
        // Initialization comes before the banner and interstitial are created, and before the
        // scheduler is started.
        AudienceNetworkAds.initialize(this);
        BannerAdLoad();
        interstitialAdLoad();

        // Every 40 seconds, starting after 40 seconds, this shows the current interstitial if it
        // has loaded and then starts a new load either way. The tick hops to the UI thread because
        // the ad calls run there. onDestroy shuts it down.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // interstitialAd is always non-null here, because interstitialAdLoad runs
                        // before the scheduler starts. Each reload replaces the field, so this
                        // checks the newest instance.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Log.d("TAG", "Interstatial not loaded");
                        }
                        interstitialAdLoad();
                    }
                });
            }
        }, 40, 40, TimeUnit.SECONDS);



        // Write and read storage permissions are asked for together, with request code 0, only
        // when write is not already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

        }


        Glide.with(this).load(url).into(image);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.c.b.s.e.a(MainActivity.this, url, "WallPaper_mobile_");
            }
        });

        // The database listeners are attached last, after the views, lists and spinner are ready
        // for their callbacks.
        categoryData();
        wallpaperData();
    }

    /**
     * Each category change clears the list and rebuilds it in reverse snapshot order, then sets a
     * new adapter. onCancelled is empty, so a failed read leaves the strip as it last was.
     */
    private void categoryData() {
        categoryListener = this.mCategoryDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                categoryList.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Convert the child's value into the model class
                    CategoryMod categoryMod = CustomClassMapper.convertToCustomClass(ds.node.node.getValue(), CategoryMod.class);

                    // Inserting at index 0 puts the last child of the snapshot first.
                    categoryList.add(0, categoryMod);
                }

                categoryAdapter = new CategoryAdapter(MainActivity.this, categoryList);
                categoryRvView.setAdapter(categoryAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void wallpaperData() {
        // Each change clears and rebuilds the wallpaper list in reverse snapshot order. The
        // progress bar hides on the first item, or in the empty branch when there are none, and
        // a cancelled read shows the no-data view.
        wallpaperListener = this.mWallpaperDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                wallpaperList.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Convert the child's value into the model class
                    WallpaperUpload wallpaperUpload = CustomClassMapper.convertToCustomClass(ds.node.node.getValue(), WallpaperUpload.class);
                    wallpaperList.add(0, wallpaperUpload);
                    System.out.println("dhfkjdsh== "+wallpaperUpload);
                    pBar.setVisibility(View.GONE);
                }

                if (wallpaperList.size() == 0) {
                    pBar.setVisibility(View.GONE);
                    noDataFound.setVisibility(View.VISIBLE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                }

                // As with the categories, a new adapter replaces the old one on every change.
                wallpaperAdapter = new WallPaperAdapter(MainActivity.this, wallpaperList);
                latestWallpaperRvView.setAdapter(wallpaperAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pBar.setVisibility(View.GONE);
                noDataFound.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroy() {
        // shutdown stops further 40-second ticks. The two removals end the database callbacks
        // before the views are destroyed.
        scheduler.shutdown();
        mCategoryDatabase.removeEventListener(categoryListener);
        mWallpaperDatabase.removeEventListener(wallpaperListener);
        super.onDestroy();
    }

    private void BannerAdLoad() {
        // This is the same banner setup as on the category screen, but it is placed in
        // banner_container_o.
        adView = new AdView(MainActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_o);
        adContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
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

    /**
     * Each call creates a new InterstitialAd, stores it in the field, attaches a listener and
     * starts loading it. When loading succeeds, onAdLoaded shows the ad straight away. The other
     * callbacks only write to the log.
     */
    private void interstitialAdLoad() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();
    }

    /**
     * CategoryWallpaper reads the category from its static field in onCreate, so setData must run
     * before startActivity. A StartApp ad is then requested.
     */
    public void setCategory(String categoryName) {
        Intent intent = new Intent(MainActivity.this, CategoryWallpaper.class);
        CategoryWallpaper.setData(categoryName);
        startActivity(intent);
        StartAppAd.showAd(MainActivity.this);
    }

    public void setWallpaperData(ArrayList<WallpaperUpload> wallData, int position) {
        // WallpaperPagerActivity gets the list and the position through its static setData before
        // it starts, since the Intent carries no extras.
        Intent intent = new Intent(MainActivity.this, WallpaperPagerActivity.class);
        WallpaperPagerActivity.setData(wallData, position);
        startActivity(intent);
    }
}
