/*
 * Interleaves native-ad rows into another adapter's list by arithmetic on positions, so the
 * wrapped adapter never sees ad rows. The item count, the view type and binding all map a wrapper
 * position through isAd and contentPosition. Ad rows get their own holder and load a new native ad
 * on every bind, while content rows are created and bound by the wrapped adapter. Instances come
 * only from Builder.
 */
package com.brasazo.wallpaperzarnizar.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Wraps a content adapter and puts one native-ad row after every interval content rows. Content
 * rows are created and bound by the wrapped adapter with its own positions.
 */
public class AdmobAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // A layout id never equals the small view types content adapters use.
    private static final int TYPE_AD = R.layout.item_native_ad_small;
    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final int interval;

    private AdmobAdAdapter(String adUnitId, RecyclerView.Adapter adapter, int interval) {
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        this.interval = interval;
        // Forwarding onChanged lets a filter's notifyDataSetChanged on the wrapped adapter redraw
        // the wrapper. Item-level notifications are not forwarded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Every (interval + 1)th row is an ad: with interval 6, positions 6, 13, 20 and 27 are ads.
     */
    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    /**
     * Subtracts the ad rows before this position: with interval 6, position 7 gives 7 - 7 / 7 = 6.
     */
    private int contentPosition(int position) {
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        // Adds one ad per full group of interval items, so 25 items at interval 6 give 25 + 4 = 29
        // rows, and a list of exactly 24 ends on an ad row at position 27.
        int count = adapter.getItemCount();
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_small, parent, false)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isAd(position)) {
            TextView adHeadline = holder.itemView.findViewById(R.id.adHeadline);
            // Each bind starts a new load with the stored unit id; the headline is filled in only
            // when the ad arrives through the callback.
            new AdLoader.Builder(holder.itemView.getContext(), adUnitId)
                    .forNativeAd(nativeAd -> adHeadline.setText(nativeAd.getHeadline()))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            adapter.onBindViewHolder(holder, contentPosition(position));
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        // Only the "small" ad row exists, so layout is not read.
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        /**
         * adItemInterval must be given a positive value first, because the row arithmetic divides
         * by interval.
         */
        public AdmobAdAdapter build() {
            return new AdmobAdAdapter(adUnitId, adapter, interval);
        }
    }
}
