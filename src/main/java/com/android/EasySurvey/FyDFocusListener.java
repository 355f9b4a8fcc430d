/*
 * Whenever the view gains focus, selects all text in the owner's chainageInput, so typing replaces
 * the old value.
 */
package com.android.EasySurvey;

import android.view.View;

final class FyDFocusListener
implements View.OnFocusChangeListener
{
final Fy owner;

FyDFocusListener(Fy owner)
{
this.owner = owner;
}

@Override
public final void onFocusChange(View view, boolean hasFocus)
{
if (hasFocus)
owner.chainageInput.selectAll();
}
}
