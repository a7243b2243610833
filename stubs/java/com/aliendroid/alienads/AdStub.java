// Stand-in helper for the AlienAds ad-network wrapper (not served here): logs calls and shows a placeholder.
package com.aliendroid.alienads;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

final class AdStub {
    static final String TAG = "AlienAds";

    static void log(String name, Object... args) {
        Log.i(TAG, name + " " + Arrays.toString(args));
    }

    static void show(RelativeLayout frame, String network, String name, String backup, String mainUnit, String backupUnit) {
        log(name, backup, mainUnit, backupUnit);
        TextView text = new TextView(frame.getContext());
        text.setText("Ad \u00B7 " + network);
        text.setTextColor(0xFF212121);
        text.setBackgroundColor(0xFFE0E0E0);
        text.setPadding(16, 8, 16, 8);
        frame.removeAllViews();
        frame.addView(text);
    }
}
