/*
 * Supplies full-size wallpaper pages to a ViewPager, one inflated page per list entry.
 * instantiateItem inflates a page, starts a Glide load into its image and adds the page to the
 * container itself, returning the view as the page key. destroyItem removes that same view, and
 * isViewFromObject matches a view to its key by identity.
 */
package com.elveza.wallpapermobile.adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.model.WallpaperUpload;

import java.util.ArrayList;

public class WallpaperPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater mLayoutInflater;
    public ArrayList<WallpaperUpload> wallpaperlist;

    public WallpaperPagerAdapter(Context context, ArrayList<WallpaperUpload> wallpaperlist) {

        this.context = context;
        this.wallpaperlist = wallpaperlist;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return wallpaperlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is cast to RelativeLayout, so the root of wallpaper_pager_item must be a
        // RelativeLayout or the cast throws ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.wallpaper_pager_item, container, false);
        ImageView wallpaper_image = itemView.findViewById(R.id.wallpaper_image_item);
        WallpaperUpload wallpaperUpload = wallpaperlist.get(position);
        Glide.with(context)
                .load(wallpaperUpload.getWallpaperlink())
                .placeholder(R.drawable.load)
                .into(wallpaper_image);
        // PagerAdapter expects the adapter to attach the page; inflating with attachToRoot false
        // keeps it from being added twice.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
