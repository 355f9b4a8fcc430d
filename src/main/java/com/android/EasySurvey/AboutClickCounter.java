/*
 * Counts taps on the about screen's name view in the owner's clickCount and shows a fixed-message
 * dialog on exactly the tenth tap.
 */
package com.android.EasySurvey;

import android.app.AlertDialog;
import android.view.View;

final class AboutClickCounter implements View.OnClickListener
{
	final About owner;

	AboutClickCounter(About owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.clickCount += 1;
		if (owner.clickCount == 10)
			new AlertDialog.Builder(owner).setTitle("").setMessage("100000000")

					.show()
					;
	}
}
