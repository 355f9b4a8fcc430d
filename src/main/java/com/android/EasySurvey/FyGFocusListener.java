/*
 * Whenever the view gains focus, selects all text in the owner's elevationInput, so typing
 * replaces the old value.
 */
package com.android.EasySurvey;

import android.view.View;

final class FyGFocusListener
implements View.OnFocusChangeListener
{
final Fy owner;

FyGFocusListener(Fy owner)
{
this.owner = owner;
}

@Override
public final void onFocusChange(View view, boolean hasFocus)
{
if (hasFocus)
owner.elevationInput.selectAll();
}
}
