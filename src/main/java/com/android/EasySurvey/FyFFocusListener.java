/*
 * Whenever the view gains focus, selects all text in the owner's widthInput, so typing replaces
 * it.
 */
package com.android.EasySurvey;

import android.view.View;

final class FyFFocusListener
implements View.OnFocusChangeListener
{
final Fy owner;

FyFFocusListener(Fy owner)
{
this.owner = owner;
}

@Override
public final void onFocusChange(View view, boolean hasFocus)
{
if (hasFocus)
owner.widthInput.selectAll();
}
}
