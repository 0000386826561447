/*
 * Shows the wallpapers inside the CategoryWallpaper screen as image tiles and reports taps back to
 * that screen. It inflates the same tile layout as the main grid but hides the label view once,
 * when each holder is created. Glide loads each link with the load drawable as placeholder, and
 * passing the screen to Glide.with ties those loads to its lifecycle. A tap hands the list and the
 * tapped index to setDataWallpaper.
 */
package com.elveza.wallpapermobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.activity.CategoryWallpaper;
import com.elveza.wallpapermobile.model.WallpaperUpload;

import java.util.ArrayList;

public class WallPaperCatAdapter extends RecyclerView.Adapter<WallPaperCatAdapter.ItemHolder> {

    public ArrayList<WallpaperUpload> wallpaperList;
    public CategoryWallpaper categoryWallpaper;

    public WallPaperCatAdapter(CategoryWallpaper categoryWallpaper, ArrayList<WallpaperUpload> wallpaperList) {
        this.categoryWallpaper = categoryWallpaper;
        this.wallpaperList = wallpaperList;

    }

    @Override
    public int getItemCount() {
        return wallpaperList.size();
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        final WallpaperUpload wallpaperUpload = wallpaperList.get(position);
        Glide.with(categoryWallpaper)
                .load(wallpaperUpload.getWallpaperlink())
                .placeholder(R.drawable.load)
                .into(holder.wallpaperImage);
        holder.wallpaperImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same list instance the adapter holds is passed on, not a copy, together with
                // the index of the tapped tile.
                categoryWallpaper.setDataWallpaper(wallpaperList,position);
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallpaper_data_activity, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView wallpaperImage;
        public TextView catTag;
        public ItemHolder(View itemView) {
            super(itemView);
            wallpaperImage=itemView.findViewById(R.id.wallpaper_image);
            catTag=itemView.findViewById(R.id.cat_tag);
            // Because the label is hidden here, onBindViewHolder never sets its text; GONE also
            // removes the label's space from the tile layout.
            catTag.setVisibility(View.GONE);
        }
    }
}
