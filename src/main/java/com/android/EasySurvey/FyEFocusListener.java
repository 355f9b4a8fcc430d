/*
 * Whenever the view gains focus, selects all text in the owner's skewAngleInput, so typing
 * replaces the old value.
 */
package com.android.EasySurvey;

import android.view.View;

final class FyEFocusListener
implements View.OnFocusChangeListener
{
final Fy owner;

FyEFocusListener(Fy owner)
{
this.owner = owner;
}

@Override
public final void onFocusChange(View view, boolean hasFocus)
{
if (hasFocus)
owner.skewAngleInput.selectAll();
}
}
