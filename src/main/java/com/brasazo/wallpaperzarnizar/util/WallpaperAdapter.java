/*
 * Shows wallpapers in a grid and narrows them by description search. The full list stays in
 * wallpaperList, while the list shown lives in the static mFilteredList, which each new adapter
 * and each filter result replace. Binding, counting and the detail screen all read that list by
 * index. A tap records the grid as the source in MainActivity.POS_IMAGE, then opens the detail
 * through Utils.ShowInters.
 */
package com.brasazo.wallpaperzarnizar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brasazo.wallpaperzarnizar.R;
import com.brasazo.wallpaperzarnizar.config.Utils;
import com.brasazo.wallpaperzarnizar.ui.DetailActivity;
import com.brasazo.wallpaperzarnizar.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of fetched wallpapers. The list shown now is static so DetailActivity can read it by index.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> implements Filterable {

    /**
     * There is one list for the whole process, so creating another WallpaperAdapter also replaces
     * what an older instance shows.
     */
    public static List<Wallpaper> mFilteredList;
    private final Context context;
    /**
     * Filtering always scans this full list, so widening the query after narrowing it brings items
     * back.
     */
    private final List<Wallpaper> wallpaperList;

    public WallpaperAdapter(Context context, List<Wallpaper> wallpaperList) {
        this.context = context;
        this.wallpaperList = wallpaperList;
        mFilteredList = wallpaperList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(mFilteredList.get(position).getImageUrl()).into(holder.imgWallpaper);
        // position is this adapter's own index, also when AdmobAdAdapter wraps it.
        holder.itemView.setOnClickListener(v -> {
            MainActivity.POS_IMAGE = "1";
            // context must be an Activity for this cast. openDetail runs from the callback,
            // directly or after the interstitial, depending on the selected network.
            Utils.ShowInters((Activity) context, () -> openDetail(context, position));
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lowercased once here, so "SunSet" becomes "sunset". An empty query
                // matches every item because contains("") is true, so "" restores the full list.
                String text = constraint.toString().toLowerCase();
                List<Wallpaper> filtered = new ArrayList<>();
                for (Wallpaper wallpaper : wallpaperList) {
                    if (wallpaper.getDetail().contains(text)) {
                        filtered.add(wallpaper);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; after this, the index a tap sends refers to the
                // filtered list.
                mFilteredList = (List<Wallpaper>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Only the index travels in the intent, under "position"; both adapters open the detail
     * through here.
     */
    static void openDetail(Context context, int position) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Holder for item_wallpaper; FavoriteAdapter uses it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgWallpaper;

        ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
            imgWallpaper = itemView.findViewById(R.id.imgWallpaper);
        }
    }
}
