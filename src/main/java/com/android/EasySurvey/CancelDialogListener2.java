/*
 * Cancels the dialog whose button was pressed and leaves the owning wfy screen as it was; nothing
 * is written or started.
 */
package com.android.EasySurvey;

import android.content.DialogInterface;

// Referenced classes of package com.android.EasySurvey:
//            wfy

final class CancelDialogListener2
    implements android.content.DialogInterface.OnClickListener
{

    final wfy activity;

    CancelDialogListener2(wfy owner)
    {
        super();
        activity = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
