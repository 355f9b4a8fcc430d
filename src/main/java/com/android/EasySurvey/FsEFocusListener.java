/*
 * Whenever the view gains focus, selects all text in the owner's yEdit, so typing replaces it.
 */
package com.android.EasySurvey;

import android.view.View;

final class FsEFocusListener
implements View.OnFocusChangeListener
{
final Fs owner;

FsEFocusListener(Fs owner)
{
this.owner = owner;
}

@Override
public final void onFocusChange(View view, boolean hasFocus)
{
if (hasFocus)
owner.yEdit.selectAll();
}
}
