/*
 * Reads the values passed in the intent extras and rebuilds the section outline from the section's
 * own text file. It then shows the results text above a ProfileView. onCreate samples every
 * outline unit into outlineX and outlineY, and ProfileView.onDraw joins those points into a path
 * and marks the measured point in red.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 隧道断面成图：画出积木法断面轮廓和测点，并列出 Sd 算得的超欠挖结果。 */
public class sdHz extends Activity {
	EasySurveyActivity app;
	double scale, hitSegment, lateralError, distanceDiff;
	String sectionName, spcqResult, szcqResult, yxfxResult;
	TextView resultText;
	// 断面轮廓点（与 Sd 相同的以100为基准的坐标：文件X列为高程方向，Y列为横向）
	double[] outlineX = new double[400], outlineY = new double[400];
	int outlineCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (EasySurveyActivity) getApplication();
		Bundle bundle = getIntent().getExtras();
		scale = bundle.getDouble("blyz");
		hitSegment = bundle.getDouble("dh");
		sectionName = bundle.getString("dmmc");
		lateralError = bundle.getDouble("szjl");
		distanceDiff = bundle.getDouble("sdgc");
		spcqResult = bundle.getString("spcq");
		szcqResult = bundle.getString("szcq");
		yxfxResult = bundle.getString("yxfx");
		setTitle(sectionName);

		// 每个单元取10段，直线按方位角推进，圆曲线按弦长推进（同 Sd.probeHorizontalSegment）
		String[] lines = EasySurveyActivity.readTextFile("GB2312", app.getProjectPath() + "/" + sectionName + ".txt").split("\n");
		// Row 0 is skipped. The 390 limit leaves room for one more unit's 11 samples, so at most
		// 400 points fill the arrays.
		for (int i = 1; i < lines.length && outlineCount < 390; i++) {
			String[] row = lines[i].split(",");
			if (row.length < 5)
				continue;
			double azimuth = EasySurveyActivity.dmsToDegrees(Double.parseDouble(row[2]));
			double length = Double.parseDouble(row[3]);
			double radius = Double.parseDouble(row[4]);
			for (int k = 0; k <= 10; k++) {
				double along = length * k / 10.0;
				// A curve point is reached along its chord 2R·sin(s/2R), at the start azimuth plus
				// half the turned angle. With length 10 and radius 10, the last sample lies 9.589
				// away at 28.65° past the start azimuth.
				double chord = radius == 0.0 ? along : 2.0 * radius * Math.sin(along / radius / 2.0);
				double angle = radius == 0.0 ? azimuth : azimuth + along / radius / 2.0 * 180.0 / Math.PI;
				// All 11 samples, k from 0 to 10, are measured from the unit's own start point in
				// columns 0 and 1.
				outlineX[outlineCount] = Double.parseDouble(row[0]) + chord * Math.cos(angle * Math.PI / 180.0);
				outlineY[outlineCount] = Double.parseDouble(row[1]) + chord * Math.sin(angle * Math.PI / 180.0);
				outlineCount++;
			}
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		resultText = new TextView(this);
		// hitSegment is truncated to an int and distanceDiff is rounded to three decimals, while
		// lateralError is shown unrounded.
		resultText.setText("距设计中线" + lateralError + "，高差" + Math.floor((distanceDiff + 0.0005) * 1000.0) / 1000.0 + "\n" + yxfxResult + "在第"
				+ (int) hitSegment + "段\n水平" + spcqResult + "，竖直" + szcqResult);
		layout.addView(resultText);
		layout.addView(new ProfileView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(layout);
	}

	/** 断面图：横向为 Y，向上为高程 X，设计中线与设计高程（100,100）在下方居中，每米 blyz×10 像素。 */
	final class ProfileView extends View {
		final Paint paint = new Paint();

		ProfileView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float k = (float) scale * 10f;
			float cx = getWidth() / 2f;
			float cy = getHeight() * 0.8f;
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			Path path = new Path();
			for (int i = 0; i < outlineCount; i++) {
				float px = cx + (float) (outlineY[i] - 100.0) * k;
				// Screen y grows downward, hence the minus for elevation.
				float py = cy - (float) (outlineX[i] - 100.0) * k;
				if (i == 0)
					path.moveTo(px, py);
				else
					path.lineTo(px, py);
			}
			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.RED);
			// The measured point is a dot of 5-pixel radius, placed at its offset and height
			// difference from the base.
			canvas.drawCircle(cx + (float) lateralError * k, cy - (float) distanceDiff * k, 5f, paint);
		}
	}
}
