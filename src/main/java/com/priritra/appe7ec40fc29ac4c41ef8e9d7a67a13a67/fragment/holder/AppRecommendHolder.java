/*
 * Caches the logo, title, introduction and download button of one recommendation row so callers
 * can fill them without repeating lookups; the public fields stay null until findViewById runs on
 * the inflated row.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class AppRecommendHolder extends BaseViewHolder {

    public ImageView recLogo;
    public TextView recTitle;
    public TextView recIntroduction;
    public Button recDownload;

    @Override
    public void findViewById(View view) {
        // Each cast throws ClassCastException if the layout gives that id a different widget type.
        recLogo = (ImageView) view.findViewById(R.id.recLogo);
        recTitle = (TextView) view.findViewById(R.id.recTitle);
        recIntroduction = (TextView) view.findViewById(R.id.recIntroduction);
        recDownload = (Button) view.findViewById(R.id.recDownload);
    }
}
