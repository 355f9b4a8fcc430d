package com.android.EasySurvey;

import android.content.DialogInterface;
import android.content.Intent;

// Referenced classes of package com.android.EasySurvey:
//            wfy, EasySurveyActivity

final class ConfirmWriteListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * List screen whose selectedIndex picks the line to delete.
     */
    final wfy activity;

    ConfirmWriteListener(wfy owner)
    {
        super();
        activity = owner;
    }

    /**
     * Deletes line selectedIndex from the file under the project folder. It then closes and reopens
     * wfy, so the list is shown again from a new instance. The delete runs first, before the new
     * wfy starts.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        EasySurveyActivity.deleteLineAt((new StringBuilder(String.valueOf(activity.app.getProjectPath()))).append("/右幅挖方参数.txt").toString(), activity.selectedIndex);
        wfy listActivity = activity;
        listActivity.finish();
        Intent intent = new Intent();
        intent.setClass(activity, wfy.class);
        activity.startActivity(intent);
    }
}
