/*
 * Whenever the view gains focus, selects all text in the owner's xEdit, so typing replaces it.
 */
package com.android.EasySurvey;

import android.view.View;

final class FsDFocusListener
implements View.OnFocusChangeListener
{
final Fs owner;

FsDFocusListener(Fs owner)
{
this.owner = owner;
}

@Override
public final void onFocusChange(View view, boolean hasFocus)
{
if (hasFocus)
owner.xEdit.selectAll();
}
}
