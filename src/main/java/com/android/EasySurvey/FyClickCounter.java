/*
 * Counts taps in the owner's zoneCount and shows a fixed-message dialog only when the count
 * reaches exactly twenty.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class FyClickCounter implements View.OnClickListener
{
	final Fy owner;

	FyClickCounter(Fy owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		owner.zoneCount += 1;
		if (owner.zoneCount == 20)
			new AlertDialog.Builder(owner).setTitle("").setMessage("4694")

					.show()
					;
	}
}
