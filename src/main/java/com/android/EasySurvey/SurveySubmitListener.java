/*
 * Saves one form entry from a wfzAdd screen as a single comma-joined text line, then moves on to
 * wfz. On each click it reads every Edit field of the screen into a string. It uses paramCount to
 * pick how many field groups per side go into the line. It uses index to choose between
 * EasySurveyActivity.insertLineAt, which also receives that index, and appendLine. Both calls
 * write to one fixed file name under screen.app.getProjectPath(). All state it uses lives on the
 * screen and is read as it stands at click time, and the write always comes before the screen is
 * closed and wfz is started.
 */
package com.android.EasySurvey;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that turns the whole wfzAdd form into one comma-separated row, writes it to a file
 * under the project folder, then closes the form and opens wfz. It keeps no state of its own
 * between clicks.
 */
final class SurveySubmitListener implements View.OnClickListener {
	/**
	 * The form this listener serves. onClick reads its 60 Edit fields, paramCount, index and app
	 * through this reference. It also uses it as the Context for the Intent and as the activity
	 * that gets finished, so one listener instance is tied to one form instance.
	 */
	final wfzAdd screen;

	/**
	 * Stores the form without any check. A null screen is not caught here and only fails at the
	 * first field read inside onClick. Nothing is copied, so each click sees the current
	 * paramCount and index on the screen.
	 */
	SurveySubmitListener(wfzAdd screen) {
		this.screen = screen;
	}

	/**
	 * Steps run in a fixed order: read all fields, build the row, write it (insert or append),
	 * then close and navigate. The row is written before finish() on every path, including when
	 * paramCount matches no case.
	 */
	@Override
	public final void onClick(View v) {
		// All 60 fields are read on every click, whatever paramCount is. Each Edit reference
		// must be non-null even if its group is not used, or this line or one below throws before
		// anything is written. Empty fields give "" and still take a column. For example, tqdlc
		// "5", qtKdo "3" and an empty qtPdo start the row as "5,3,,".
		String tqdlcStr = screen.tqdlcEdit.getText().toString();
		// The reads go K, G, P within each group, but the rows below write K, P, G. A group's G
		// value lands after its P and is written only when the next group is written too. So for
		// paramCount 1, qtGdoStr is read but never used.
		String qtKdoStr = screen.qtKdoEdit.getText().toString();
		String qtGdoStr = screen.qtGdoEdit.getText().toString();
		String qtPdoStr = screen.qtPdoEdit.getText().toString();
		String qtKdtStr = screen.qtKdtEdit.getText().toString();
		String qtGdtStr = screen.qtGdtEdit.getText().toString();
		String qtPdtStr = screen.qtPdtEdit.getText().toString();
		String qtKdsStr = screen.qtKdsEdit.getText().toString();
		String qtGdsStr = screen.qtGdsEdit.getText().toString();
		String qtPdsStr = screen.qtPdsEdit.getText().toString();
		String qtKdfStr = screen.qtKdfEdit.getText().toString();
		String qtGdfStr = screen.qtGdfEdit.getText().toString();
		String qtPdfStr = screen.qtPdfEdit.getText().toString();
		String qtKdvStr = screen.qtKdvEdit.getText().toString();
		String qtGdvStr = screen.qtGdvEdit.getText().toString();
		String qtPdvStr = screen.qtPdvEdit.getText().toString();
		String qtKdxStr = screen.qtKdxEdit.getText().toString();
		String qtGdxStr = screen.qtGdxEdit.getText().toString();
		String qtPdxStr = screen.qtPdxEdit.getText().toString();
		String qtKdeStr = screen.qtKdeEdit.getText().toString();
		String qtGdeStr = screen.qtGdeEdit.getText().toString();
		String qtPdeStr = screen.qtPdeEdit.getText().toString();
		String qtKdhStr = screen.qtKdhEdit.getText().toString();
		String qtGdhStr = screen.qtGdhEdit.getText().toString();
		String qtPdhStr = screen.qtPdhEdit.getText().toString();
		String qtKdnStr = screen.qtKdnEdit.getText().toString();
		String qtGdnStr = screen.qtGdnEdit.getText().toString();
		String qtPdnStr = screen.qtPdnEdit.getText().toString();
		// The tenth group has only K and P fields, and no G field is read for it. This matches the
		// rule that the last written group never emits its G, so with paramCount 10 each side ends
		// on its Pdz value.
		String qtKdzStr = screen.qtKdzEdit.getText().toString();
		String qtPdzStr = screen.qtPdzEdit.getText().toString();
		// The second side starts here and mirrors the first side field for field: 30 reads in the
		// same order. Every qt name has a zt partner at the same offset within its side.
		String tzdlcStr = screen.tzdlcEdit.getText().toString();
		String ztKdoStr = screen.ztKdoEdit.getText().toString();
		String ztGdoStr = screen.ztGdoEdit.getText().toString();
		String ztPdoStr = screen.ztPdoEdit.getText().toString();
		String ztKdtStr = screen.ztKdtEdit.getText().toString();
		String ztGdtStr = screen.ztGdtEdit.getText().toString();
		String ztPdtStr = screen.ztPdtEdit.getText().toString();
		String ztKdsStr = screen.ztKdsEdit.getText().toString();
		String ztGdsStr = screen.ztGdsEdit.getText().toString();
		String ztPdsStr = screen.ztPdsEdit.getText().toString();
		String ztKdfStr = screen.ztKdfEdit.getText().toString();
		String ztGdfStr = screen.ztGdfEdit.getText().toString();
		String ztPdfStr = screen.ztPdfEdit.getText().toString();
		String ztKdvStr = screen.ztKdvEdit.getText().toString();
		String ztGdvStr = screen.ztGdvEdit.getText().toString();
		String ztPdvStr = screen.ztPdvEdit.getText().toString();
		String ztKdxStr = screen.ztKdxEdit.getText().toString();
		String ztGdxStr = screen.ztGdxEdit.getText().toString();
		String ztPdxStr = screen.ztPdxEdit.getText().toString();
		String ztKdeStr = screen.ztKdeEdit.getText().toString();
		String ztGdeStr = screen.ztGdeEdit.getText().toString();
		String ztPdeStr = screen.ztPdeEdit.getText().toString();
		String ztKdhStr = screen.ztKdhEdit.getText().toString();
		String ztGdhStr = screen.ztGdhEdit.getText().toString();
		String ztPdhStr = screen.ztPdhEdit.getText().toString();
		String ztKdnStr = screen.ztKdnEdit.getText().toString();
		String ztGdnStr = screen.ztGdnEdit.getText().toString();
		String ztPdnStr = screen.ztPdnEdit.getText().toString();
		String ztKdzStr = screen.ztKdzEdit.getText().toString();
		String ztPdzStr = screen.ztPdzEdit.getText().toString();
		// Each row holds 60 comma-separated values: the filled-in groups of
		// the first side, then those of the second side, padded with zeros.
		if (screen.index >= 0) {
			// paramCount k selects how many groups per side are written. Each side gives 1 + 2k
			// + (k - 1) = 3k values, and zeros pad the row to 60. For k = 3 that is 9 + 9 values
			// plus 42 zeros. A k outside 1..10 matches no case, so no row is written, yet the
			// screen still closes and wfz opens.
			switch (screen.paramCount) {
			// paramCount 1 writes three values per side: tqdlc, qtKdo and qtPdo, then tzdlc, ztKdo
			// and ztPdo, with the last two at columns 4 and 5. The zero literal holds 54 zeros,
			// filling columns 6 to 59. Example: fields 10, 2, 3 and 20, 4, 5 give 10,2,3,20,4,5
			// followed by the zeros.
			case 1:
				// All padding comes after the second side, not after each side, so the second
				// side's starting column moves with k. tzdlc is column 3 (0-based) for k = 1,
				// column 6 for k = 2 and column 30 for k = 10. Anything reading the row back must
				// know k to split it. Values are written as typed, without quoting or trimming, so
				// the row stays at 60 columns only while no field text contains a comma.
				// String.valueOf turns a null project path into the text "null" rather than
				// throwing.
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				// Each case ends in break. Without it, Java would fall through and the next case
				// would call insertLineAt again with a longer row, writing a second line for one
				// click.
				break;

			// paramCount 2 adds the second group. qtGdo moves in at column 3, followed by qtKdt
			// and qtPdt, so the first side fills columns 0 to 5 and tzdlc sits at 6. The second
			// side takes 6 to 11, and 48 zeros fill 12 to 59. qtGdt and ztGdt are read but left
			// out.
			case 2:
				// The target path is rebuilt in every case from screen.app.getProjectPath() plus
				// the same fixed file name. All twenty calls in this method repeat that name, so
				// renaming the file means changing each copy, or inserted and appended rows would
				// go to different files.
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 3: the first side runs tqdlc, then K and P for groups o, t and s, with
			// Gdo and Gdt placed between them, nine values in columns 0 to 8. Within a side, group
			// i has K at 3i-2, P at 3i-1 and G at 3i. So qtPds is column 8 and qtGds is never
			// written, and ztPds closes the data at column 17.
			case 3:
				// Java evaluates the arguments left to right. The whole row is joined first, then
				// getProjectPath() is called, and only then does insertLineAt run with both
				// strings and the index.
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 4 writes twelve values per side, with group f last: qtKdf and qtPdf sit
			// at columns 10 and 11. tzdlc is column 12, ztPdf column 23, and 36 zeros fill columns
			// 24 to 59. Check: 12 + 12 + 36 = 60.
			case 4:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				// Same break rule as in case 1: removing it would let this click also run case 5
				// and write a second row.
				break;

			// paramCount 5 stops each side at group v: fifteen values per side, tzdlc at column 15
			// and ztPdv at 29. Exactly half the row, columns 30 to 59, is the 30-zero padding.
			case 5:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 6 ends at group x: eighteen values per side, tzdlc at 18, and 24 zeros
			// from column 36. Group x has its K at 3*6-2 = 16 and its P at 17 within each side, so
			// qtPdx is column 17 and ztPdx is column 35.
			case 6:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 7 ends at group e: 21 values per side, tzdlc at 21, data through column
			// 41, then 18 zeros. A blank qtGdx still takes its column 18, so the row holds two
			// commas in a row there rather than dropping the column.
			case 7:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 8 ends at group h: 24 values per side, tzdlc at 24, and 12 zeros fill
			// columns 48 to 59. The last G written per side is Gde, at column 21 on the first side
			// and 24 + 21 = 45 on the second.
			case 8:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(qtGdeStr)
										.append(",").append(qtKdhStr)
										.append(",").append(qtPdhStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",").append(ztGdeStr)
										.append(",").append(ztKdhStr)
										.append(",").append(ztPdhStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 9 ends at group n: 27 values per side and tzdlc at 27. The padding is
			// down to six zeros, columns 54 to 59. In this case the zero literal and toString()
			// share one line, unlike the cases before it.
			case 9:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(qtGdeStr)
										.append(",").append(qtKdhStr)
										.append(",").append(qtPdhStr)
										.append(",").append(qtGdhStr)
										.append(",").append(qtKdnStr)
										.append(",").append(qtPdnStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",").append(ztGdeStr)
										.append(",").append(ztKdhStr)
										.append(",").append(ztPdhStr)
										.append(",").append(ztGdhStr)
										.append(",").append(ztKdnStr)
										.append(",").append(ztPdnStr)
										.append(",0,0,0,0,0,0").toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				break;

			// paramCount 10 uses every field read above: 30 values per side, tzdlc at 30 and ztPdz
			// at 59, with no zero padding. The row therefore ends on ztPdzStr itself. With ztKdz 7
			// and an empty ztPdz, the row ends in "7," with a trailing comma.
			case 10:
				EasySurveyActivity
						.insertLineAt(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(qtGdeStr)
										.append(",").append(qtKdhStr)
										.append(",").append(qtPdhStr)
										.append(",").append(qtGdhStr)
										.append(",").append(qtKdnStr)
										.append(",").append(qtPdnStr)
										.append(",").append(qtGdnStr)
										.append(",").append(qtKdzStr)
										.append(",").append(qtPdzStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",").append(ztGdeStr)
										.append(",").append(ztKdhStr)
										.append(",").append(ztPdhStr)
										.append(",").append(ztGdhStr)
										.append(",").append(ztKdnStr)
										.append(",").append(ztPdnStr)
										.append(",").append(ztGdnStr)
										.append(",").append(ztKdzStr)
										.append(",").append(ztPdzStr)
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString(), screen.index);
				// This is the last case, so this break changes nothing today. It keeps a case
				// added after it from being reached by fall-through.
				break;
			}
		} else {
			// A negative index comes here, so insertLineAt is only ever called with a row's
			// index. This switch must build exactly the same row as the one above for
			// each k. A change made to only one of them would make appended rows and inserted rows
			// differ in layout.
			switch (screen.paramCount) {
			// Append branch, paramCount 1: the same six values and 54 zeros as the first insert
			// case. Only the method called and the absence of an index argument differ. A new
			// entry with fields 1 to 6 appends 1,2,3,4,5,6 and then the zeros.
			case 1:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				// Without this break, control would enter case 2 and append a second, wider row
				// for the same click.
				break;

			// paramCount 2 appended: with qtKdo 1, qtPdo 2, qtGdo 3, qtKdt 4 and qtPdt 5, the
			// first side reads tqdlc,1,2,3,4,5. The G of group o sits after its P and before group
			// t's K.
			case 2:
				// appendLine takes only the row and the path. No position is passed, so where the
				// line lands in the file is decided inside appendLine.
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 3 appended: 18 data values, then zero padding through column 59. ztGdo
			// and ztGdt sit at columns 12 and 15, that is 9 + 3 and 9 + 6, since the second side
			// starts at 9.
			case 3:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 4 appended: counting commas is a quick check after any edit here. The row
			// must hold 59 commas: 23 between the 24 data values and 36 in the zero literal.
			case 4:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 5 appended: thirty data values, then thirty zeros. The data half and the
			// padding half meet between ztPdv at column 29 and the first zero at column 30.
			case 5:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 6 appended: 36 data values and 24 zeros. Adding or dropping one append
			// here shifts every later column. ztPdx would then no longer be at column 35, and the
			// last zero would sit at column 60 or 58 instead of 59.
			case 6:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 7 appended: 42 data values and 18 zeros. The second side's ztKde and
			// ztPde are columns 21 + 19 and 21 + 20, that is 40 and 41.
			case 7:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 8 appended: 48 data values and 12 zeros. qtGdh and ztGdh are read above
			// but not written, because group h is the last group here.
			case 8:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(qtGdeStr)
										.append(",").append(qtKdhStr)
										.append(",").append(qtPdhStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",").append(ztGdeStr)
										.append(",").append(ztKdhStr)
										.append(",").append(ztPdhStr)
										.append(",0,0,0,0,0,0,0,0,0,0,0,0")
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 9 appended: 54 data values, then six zeros at columns 54 to 59. As in the
			// insert branch, toString() sits on the zero-literal line.
			case 9:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(qtGdeStr)
										.append(",").append(qtKdhStr)
										.append(",").append(qtPdhStr)
										.append(",").append(qtGdhStr)
										.append(",").append(qtKdnStr)
										.append(",").append(qtPdnStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",").append(ztGdeStr)
										.append(",").append(ztKdhStr)
										.append(",").append(ztPdhStr)
										.append(",").append(ztGdhStr)
										.append(",").append(ztKdnStr)
										.append(",").append(ztPdnStr)
										.append(",0,0,0,0,0,0").toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				break;

			// paramCount 10 appended: every one of the 60 reads lands in the row and nothing is
			// padded. The first side ends with qtGdn, qtKdz and qtPdz at columns 27, 28 and 29.
			// The second side ends with ztGdn, ztKdz and ztPdz at 57, 58 and 59.
			case 10:
				EasySurveyActivity
						.appendLine(
								(new StringBuilder(String.valueOf(tqdlcStr)))
										.append(",").append(qtKdoStr)
										.append(",").append(qtPdoStr)
										.append(",").append(qtGdoStr)
										.append(",").append(qtKdtStr)
										.append(",").append(qtPdtStr)
										.append(",").append(qtGdtStr)
										.append(",").append(qtKdsStr)
										.append(",").append(qtPdsStr)
										.append(",").append(qtGdsStr)
										.append(",").append(qtKdfStr)
										.append(",").append(qtPdfStr)
										.append(",").append(qtGdfStr)
										.append(",").append(qtKdvStr)
										.append(",").append(qtPdvStr)
										.append(",").append(qtGdvStr)
										.append(",").append(qtKdxStr)
										.append(",").append(qtPdxStr)
										.append(",").append(qtGdxStr)
										.append(",").append(qtKdeStr)
										.append(",").append(qtPdeStr)
										.append(",").append(qtGdeStr)
										.append(",").append(qtKdhStr)
										.append(",").append(qtPdhStr)
										.append(",").append(qtGdhStr)
										.append(",").append(qtKdnStr)
										.append(",").append(qtPdnStr)
										.append(",").append(qtGdnStr)
										.append(",").append(qtKdzStr)
										.append(",").append(qtPdzStr)
										.append(",").append(tzdlcStr)
										.append(",").append(ztKdoStr)
										.append(",").append(ztPdoStr)
										.append(",").append(ztGdoStr)
										.append(",").append(ztKdtStr)
										.append(",").append(ztPdtStr)
										.append(",").append(ztGdtStr)
										.append(",").append(ztKdsStr)
										.append(",").append(ztPdsStr)
										.append(",").append(ztGdsStr)
										.append(",").append(ztKdfStr)
										.append(",").append(ztPdfStr)
										.append(",").append(ztGdfStr)
										.append(",").append(ztKdvStr)
										.append(",").append(ztPdvStr)
										.append(",").append(ztGdvStr)
										.append(",").append(ztKdxStr)
										.append(",").append(ztPdxStr)
										.append(",").append(ztGdxStr)
										.append(",").append(ztKdeStr)
										.append(",").append(ztPdeStr)
										.append(",").append(ztGdeStr)
										.append(",").append(ztKdhStr)
										.append(",").append(ztPdhStr)
										.append(",").append(ztGdhStr)
										.append(",").append(ztKdnStr)
										.append(",").append(ztPdnStr)
										.append(",").append(ztGdnStr)
										.append(",").append(ztKdzStr)
										.append(",").append(ztPdzStr)
										.toString(),
								(new StringBuilder(String.valueOf(screen.app
										.getProjectPath())))
										.append("/\u5de6\u5e45\u6316\u65b9\u53c2\u6570.txt")
										.toString());
				// Both branches rejoin below, so the close-and-navigate steps are shared and run
				// once per click, whichever write happened.
				break;
			}
		}
		// finish() asks the framework to close the form and then returns normally. The lines after
		// it still run and start wfz from this same screen.
		screen.finish();
		// The Intent carries no extras, so wfz receives nothing from this click about the row just
		// written.
		Intent intent = new Intent();
		// setClass makes this an explicit intent naming wfz, with screen supplying the package
		// Context.
		intent.setClass(screen, wfz.class);
		// Launched from screen even though finish() was called just above. The activity is still
		// alive while this handler runs, so it can still serve as the starting Context.
		screen.startActivity(intent);
	}
}
