/*
 * Binds wallpaper entries to image tiles with a category label and forwards taps to MainActivity.
 * Glide loads each entry's link into its tile, showing the load drawable until the image arrives,
 * and the label shows spinItem. A tap passes the whole list and the tapped index to
 * setWallpaperData, so the activity receives the full set along with the chosen position. The list
 * is held by reference, so the caller's later changes appear only after a notify call.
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
import com.elveza.wallpapermobile.activity.MainActivity;
import com.elveza.wallpapermobile.model.WallpaperUpload;

import java.util.ArrayList;

public class WallPaperAdapter extends RecyclerView.Adapter<WallPaperAdapter.ItemHolder> {

    public ArrayList<WallpaperUpload> wallpaperList;
    public MainActivity mainActivity;

    public WallPaperAdapter(MainActivity mainActivity, ArrayList<WallpaperUpload> wallpaperList) {
        this.mainActivity = mainActivity;
        this.wallpaperList = wallpaperList;

    }

    @Override
    public int getItemCount() {
        return wallpaperList.size();
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        final WallpaperUpload wallpaperUpload = wallpaperList.get(position);
        Glide.with(mainActivity)
                .load(wallpaperUpload.getWallpaperlink())
                .placeholder(R.drawable.load)
                .into(holder.wallpaperImage);
        holder.catTag.setText(wallpaperUpload.getSpinItem());
        holder.wallpaperImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The captured position is the one from this bind, so it matches the tile only
                // while the list is not reordered or resized without notifying the adapter.
                mainActivity.setWallpaperData(wallpaperList,position);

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

        }

    }
}
