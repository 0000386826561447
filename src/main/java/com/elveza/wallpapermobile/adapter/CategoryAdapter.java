/*
 * Shows category names as clickable text rows in a RecyclerView and hands the tapped name back to
 * the host MainActivity. The adapter keeps the caller's list by reference rather than copying it,
 * so the caller must notify the adapter after changing that list. Each bound row's listener calls
 * setCategory with that row's catValue, and the activity decides what picking a category does.
 */
package com.elveza.wallpapermobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveza.wallpapermobile.R;
import com.elveza.wallpapermobile.activity.MainActivity;
import com.elveza.wallpapermobile.model.CategoryMod;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemHolder> {

    public List<CategoryMod> categoryList;
    public MainActivity mainActivity;

    public CategoryAdapter(MainActivity mainActivity, List<CategoryMod> categoryList) {
        this.mainActivity = mainActivity;
        this.categoryList = categoryList;

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Each bind installs a fresh listener that closes over this row's model, so a recycled
        // holder never reports the category it showed before.
        final CategoryMod categoryMod = categoryList.get(position);
        holder.categoryText.setText(categoryMod.getCatValue());
        holder.categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.setCategory(categoryMod.getCatValue());
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_data_activity, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView


                categoryText;

        public ItemHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.category_text);

        }

    }
}
