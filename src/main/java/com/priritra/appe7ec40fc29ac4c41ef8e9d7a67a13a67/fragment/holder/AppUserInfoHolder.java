/*
 * Holds the single text view of an info row, bound by findViewById from the inflated view.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class AppUserInfoHolder extends BaseViewHolder {
    public TextView infoView;

    @Override
    public void findViewById(View view) {
        // The field is left null if the view has no child with this id.
        infoView = (TextView) view.findViewById(R.id.infoView);
    }
}
