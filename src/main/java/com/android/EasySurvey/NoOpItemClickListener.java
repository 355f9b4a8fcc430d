/*
 * An item-click listener for xzcs that ignores every click, because onItemClick has an empty body
 * and the stored picker is not read here.
 */
package com.android.EasySurvey;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemClickListener implements AdapterView.OnItemClickListener
{
    final xzcs picker;

    NoOpItemClickListener(xzcs picker)
    {
        this.picker = picker;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    }
}
