package com.android.EasySurvey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// Referenced classes of package com.android.EasySurvey:
//            wfy, wfyAdd

final class AddButtonListener
    implements android.view.View.OnClickListener
{

    /**
     * List screen that is closed when the add form opens.
     */
    final wfy activity;

    AddButtonListener(wfy owner)
    {
        super();
        activity = owner;
    }

    /**
     * Closes the list and opens wfyAdd with "index" set to -1. The key name must match the one
     * wfyAdd reads.
     */
    public final void onClick(View view)
    {
        wfy listActivity = activity;
        listActivity.finish();
        Intent intent = new Intent();
        intent.setClass(activity, wfyAdd.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", -1);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
