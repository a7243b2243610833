/*
 * Shows the saved favourites in the same cells as WallpaperAdapter and opens the detail screen at
 * the tapped index, with no interstitial on the way.
 */
package com.brasazo.wallpaperzarnizar.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brasazo.wallpaperzarnizar.ui.MainActivity;

import java.util.List;

/**
 * Grid of saved favourites; a tap opens the detail directly, without an ad.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

    /**
     * Static and public, and replaced by each new FavoriteAdapter; it is a separate list from
     * WallpaperAdapter.mFilteredList.
     */
    public static List<Wallpaper> mFilteredList;
    private final Context context;

    public FavoriteAdapter(List<Wallpaper> wallpaperList, Context context) {
        mFilteredList = wallpaperList;
        this.context = context;
    }

    @NonNull
    @Override
    public WallpaperAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallpaperAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(mFilteredList.get(position).getImageUrl()).into(holder.imgWallpaper);
        holder.itemView.setOnClickListener(v -> {
            // "0" marks the detail as opened from favourites. DetailTest shows it then displays
            // the favourite at this index, and setting that favourite as wallpaper saves no second
            // copy.
            MainActivity.POS_IMAGE = "0";
            WallpaperAdapter.openDetail(context, position);
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }
}
