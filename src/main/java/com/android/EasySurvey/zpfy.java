/*
 * Computes a set of points around a station on an alignment and shows each one relative to a
 * station origin. The Activity reads a chainage, offset, angle, length, two scale factors and a
 * start flag from the launching Intent, and reads segment tables and the origin from the
 * application object. computeStation integrates the heading along the segment that holds the
 * chainage with Simpson's rule and leaves the heading and coordinates in the shared fields fwjc,
 * xc and yc, so onCreate must call it before building any points. For a non-right angle, onCreate
 * divides two sides of a parallelogram and intersects consecutive chords; for 90, 270 or -90 it
 * places points on a quarter ellipse. Every point is shown as azimuth text from dms, a distance
 * and its coordinates.
 */
package com.android.EasySurvey;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class zpfy extends Activity {
	/**
	 * Supplies the segment tables, the station origin, the Simpson step count and the azimuth
	 * routine that the rest of the class depends on.
	 */
	private EasySurveyActivity surveyApp; // the application object

	private double stationChainage; // 里程
	private double stationOffset; // 偏距
	/**
	 * Read as a packed degrees-minutes-seconds number. Its raw value is compared with 90, 270 and
	 * -90 to choose the construction, and it is converted with dmsToDegrees wherever it is used as
	 * a direction.
	 */
	private double curveAngle; // 夹角
	/**
	 * Multiplies both scale factors, so the two side lengths of the construction are
	 * curveLength*offsetLeft and curveLength*offsetRight; for example, 10, 0.5 and 2 give sides of
	 * 5 and 20.
	 */
	private double curveLength;
	/**
	 * Scales the side laid out along the angle direction, or along the perpendicular in the
	 * right-angle case.
	 */
	private double offsetLeft;
	/**
	 * Scales the side laid out along the heading fwjc.
	 */
	private double offsetRight;
	/**
	 * Zero keeps the heading as computed; any other value turns the along-heading side by 180
	 * degrees.
	 */
	private int startNumber; // 起算端

	/**
	 * Number of segments searched by computeStation; the tables are read at indexes up to
	 * pointCount, so they need at least pointCount+1 entries.
	 */
	private int pointCount;
	/**
	 * originX and originY are the station coordinates from which dms measures azimuths and
	 * onCreate measures distances.
	 */
	private double originX = 0;
	private double originY;

	// 已知数据，需要从EasySurvey中读入
	private double[] staticX = new double[2000];
	/**
	 * onCreate replaces every one of these array references with the tables from surveyApp.
	 * staticX holds segment boundary chainages, and staticY[i-1] and staticFwj[i-1] are the
	 * starting values that computeStation adds to its integrated X and Y.
	 */
	private double[] staticY = new double[2000];
	private double[] staticFwj = new double[2000];
	/**
	 * Starting heading of each segment in packed degrees-minutes-seconds; it passes through
	 * dmsToDegrees before any trigonometry.
	 */
	private double[] staticQxla = new double[2000];
	/**
	 * Radius at the start of each segment; computeStation uses its reciprocal as the curvature,
	 * and zero stands for zero curvature.
	 */
	private double[] staticQxkea = new double[2000];
	/**
	 * Radius at the end of each segment; its reciprocal is the end curvature, which is
	 * interpolated linearly over the segment's chainage.
	 */
	private double[] staticQxkeb = new double[2000];
	/**
	 * Written by computeStation and then read by onCreate; the right-angle branch with a nonzero
	 * startNumber also adds 180 to fwjc in place.
	 */
	private double fwjc;    // 各点临时方位角
	private double xc;      // 各点临时X
	private double yc;      // 各点临时Y

	/**
	 * zhhzzhx/zhhzzhy hold eleven points, indexes 0 to 10, dividing the first side of the
	 * parallelogram into tenths; index 11 is not used.
	 */
	private double[] zhhzzhx = new double[12];
	private double[] zhhzzhy = new double[12];
	/**
	 * hzzhhzx/hzzhhzy hold tenth-points on the second side in the oblique case, and the points on
	 * the perpendicular in the right-angle case.
	 */
	private double[] hzzhhzx = new double[12];
	private double[] hzzhhzy = new double[12];
	/**
	 * Final output points, rounded to three decimals; index 11 is filled only in the right-angle
	 * case.
	 */
	private double[] px = new double[12];
	private double[] py = new double[12];

	/**
	 * Four views per output row (azimuth, distance, X, Y) and twelve rows in total, suffixed o, t,
	 * s, f, v, x, e, h, n, z, oo and tt in the order px[0] to px[11].
	 */
	private TextView fwjoText;
	private TextView jloText;
	private TextView xoText;
	private TextView yoText;
	private TextView fwjtText;
	private TextView jltText;
	private TextView xtText;
	private TextView ytText;
	private TextView fwjsText;
	private TextView jlsText;
	private TextView xsText;
	private TextView ysText;
	private TextView fwjfText;
	private TextView jlfText;
	private TextView xfText;
	private TextView yfText;
	private TextView fwjvText;
	private TextView jlvText;
	private TextView xvText;
	private TextView yvText;
	private TextView fwjxText;
	private TextView jlxText;
	private TextView xxText;
	private TextView yxText;
	private TextView fwjeText;
	private TextView jleText;
	private TextView xeText;
	private TextView yeText;
	private TextView fwjhText;
	private TextView jlhText;
	private TextView xhText;
	private TextView yhText;
	private TextView fwjnText;
	private TextView jlnText;
	private TextView xnText;
	private TextView ynText;
	private TextView fwjzText;
	private TextView jlzText;
	private TextView xzText;
	private TextView yzText;
	private TextView fwjooText;
	private TextView jlooText;
	private TextView xooText;
	private TextView yooText;
	private TextView fwjttText;
	private TextView jlttText;
	private TextView xttText;
	private TextView yttText;

	// 以度分秒字符串返回原点到给定点的方位角
	private String dms(double x, double y) {
		String result = "";
		// computeAzimuth is read as a packed degrees.minutesseconds value. Adding 5e-05 and
		// flooring at four decimals rounds it to the nearest second. The added 1e-10 lifts the
		// value so that the floors below do not lose a digit when the binary form lies just under
		// it.
		double value = Math.floor((surveyApp.computeAzimuth(x - originX, y - originY) + 5e-05) * 10000.0) / 10000.0 + 1e-10;
		// Unpacks the value: for 123.4509, degrees is 123, minutes is floor(0.4509*100) = 45, and
		// seconds is 1234509 - 1230000 - 4500 = 9.
		double degrees = Math.floor(value);
		double minutes = Math.floor((value - degrees) * 100.0);
		double seconds = Math.floor(value * 10000.0 - 10000.0 * degrees - 100.0 * minutes);
		// Rounding can produce 60 seconds, for example 123.45596, which rounds to 123.4560; that
		// carries to 46 minutes and 0 seconds. A carry to 60 minutes then moves into the degrees.
		if (seconds == 60.0) {
			minutes += 1.0;
			seconds = 0.0;
		}
		if (minutes == 60.0) {
			degrees += 1.0;
			minutes = 0.0;
		}
		// Only values above 360 are reduced, so an exact 360 is kept as it is.
		if (degrees > 360.0) {
			degrees -= 360.0;
		}
		// Minutes and seconds below 10 get a leading zero after their unit character. The later
		// ifs overwrite the earlier ones, so when both are below 10 the last branch wins, giving a
		// result such as 5度03分07秒.
		if (!(seconds < 10.0) && !(minutes < 10.0)) {
			result = String.valueOf((long) degrees) + "\u5ea6" + String.valueOf((long) minutes) + "\u5206"
					+ String.valueOf((long) seconds) + "\u79d2";
		} else {
			if (seconds < 10.0) {
				result = String.valueOf((long) degrees) + "\u5ea6" + String.valueOf((long) minutes) + "\u52060"
						+ String.valueOf((long) seconds) + "\u79d2";
			}
			if (minutes < 10.0) {
				result = String.valueOf((long) degrees) + "\u5ea60" + String.valueOf((long) minutes) + "\u5206"
						+ String.valueOf((long) seconds) + "\u79d2";
			}
			if (seconds < 10.0 && minutes < 10.0) {
				result = String.valueOf((long) degrees) + "\u5ea60" + String.valueOf((long) minutes) + "\u52060"
						+ String.valueOf((long) seconds) + "\u79d2";
			}
		}
		return result;
	}

	// 用辛普森积分计算给定里程处的方位角和坐标，再按夹角和偏距偏移
	private void computeStation(double chainage, double angle, double offset) {
		// Number of Simpson subintervals for the integration. Each subinterval adds one midpoint,
		// and each boundary between subintervals adds one interior node.
		int steps = surveyApp.getPresetValue();
		// Picks the segment whose chainage range is [staticX[i-1], staticX[i]). When no segment
		// matches, fwjc, xc and yc keep their earlier values; when several match, the last one
		// wins.
		for (int i = 1; i <= pointCount; i++) {
			if (chainage >= staticX[i - 1] && chainage < staticX[i]) {
				double startCurvature;
				// A stored radius of zero gives zero curvature, and any other value gives its
				// reciprocal; the end curvature on the next line follows the same rule.
				if (staticQxkea[i - 1] != 0.0) {
					startCurvature = 1.0 / staticQxkea[i - 1];
				} else {
					startCurvature = staticQxkea[i - 1];
				}
				double endCurvature = staticQxkeb[i - 1] != 0.0 ? 1.0 / staticQxkeb[i - 1] : staticQxkeb[i - 1];
				double step = steps;
				double length = chainage - staticX[i - 1];
				// Curvature gained over the distance length, interpolated linearly between the
				// segment's start and end curvatures by the fraction length over segment length.
				double curvatureChange = (endCurvature - startCurvature) / (staticX[i] - staticX[i - 1]) * length;
				double startAngle = EasySurveyActivity.dmsToDegrees(staticQxla[i - 1]);
				// Heading after the distance length is the start heading plus (k0 + dk/2)*length
				// radians, converted to degrees as (2k0 + dk)*length*90/π. For example, k0 =
				// 0.001, dk = 0 and length = 100 add 0.1 radian, about 5.73 degrees.
				fwjc = startAngle + (2.0 * startCurvature + curvatureChange) * length * 90.0 / Math.PI;
				xc = 0.0;
				yc = 0.0;
				double sumCos = 0.0;
				double sumSin = 0.0;
				// Sums cos and sin of the heading at each subinterval midpoint t =
				// (2step-1)/(2steps). The heading at distance tL is θ0 + (2k0 + dk*t)*tL/2.
				for (; step > 0.0; step -= 1.0) {
					xc = xc + Math.cos((EasySurveyActivity.dmsToDegrees(staticQxla[i - 1])
							+ ((2.0 * step - 1.0) * curvatureChange / (steps * 2) + 2.0 * startCurvature) * (length / 2.0)
							* (2.0 * step - 1.0) / (steps * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
					yc = yc + Math.sin((EasySurveyActivity.dmsToDegrees(staticQxla[i - 1])
							+ ((2.0 * step - 1.0) * curvatureChange / (steps * 2) + 2.0 * startCurvature) * (length / 2.0)
							* (2.0 * step - 1.0) / (steps * 2) * 180.0 / Math.PI) * Math.PI / 180.0);
				}
				// Sums the heading at the interior nodes t = k/steps for k from steps-1 down to 1;
				// the two end nodes are added separately in the formula below.
				for (double k = steps - 1; k > 0.0; k -= 1.0) {
					sumCos += Math.cos((EasySurveyActivity.dmsToDegrees(staticQxla[i - 1])
							+ (curvatureChange * k / steps + 2.0 * startCurvature) * (length / 2.0) * (k / steps) * 180.0
							/ Math.PI) * Math.PI / 180.0);
					sumSin += Math.sin((EasySurveyActivity.dmsToDegrees(staticQxla[i - 1])
							+ (curvatureChange * k / steps + 2.0 * startCurvature) * (length / 2.0) * (k / steps) * 180.0
							/ Math.PI) * Math.PI / 180.0);
				}
				// Composite Simpson rule: L/(6n) times (f(start) + 4Σmidpoints + 2Σinterior +
				// f(end)), where the end term uses the heading fwjc. The result is added to the
				// segment's starting value.
				xc = staticY[i - 1] + (sumCos * 2.0
						+ (Math.cos(EasySurveyActivity.dmsToDegrees(staticQxla[i - 1]) * Math.PI / 180.0) + 4.0 * xc)
						+ Math.cos(fwjc * Math.PI / 180.0)) * (length / (steps * 6));
				yc = staticFwj[i - 1] + (sumSin * 2.0
						+ (Math.sin(EasySurveyActivity.dmsToDegrees(staticQxla[i - 1]) * Math.PI / 180.0) + 4.0 * yc)
						+ Math.sin(fwjc * Math.PI / 180.0)) * (length / (steps * 6));
				// The offset runs along fwjc + angle; angle is in decimal degrees, as onCreate passes it.
				xc += Math.cos((fwjc + angle) * Math.PI / 180.0) * offset;
				yc += Math.sin((fwjc + angle) * Math.PI / 180.0) * offset;
				// Rounds half up to three decimals: 12.3456 becomes floor(12346.1)/1000 = 12.346.
				xc = Math.floor((xc + 0.0005) * 1000.0) / 1000.0;
				yc = Math.floor((yc + 0.0005) * 1000.0) / 1000.0;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		surveyApp = (EasySurveyActivity) getApplication(); // get a pointer to the application object

		// Reading the extras assumes the Intent carries them; absent keys read as 0.
		setContentView(R.layout.zp);

		Bundle bundle = getIntent().getExtras(); // 获取传入的数据
		stationChainage = bundle.getDouble("zdlc");
		stationOffset = bundle.getDouble("zdjz");
		curveAngle = bundle.getDouble("zpjj");
		curveLength = bundle.getDouble("zpgd");
		offsetLeft = bundle.getDouble("zphxpd");
		offsetRight = bundle.getDouble("zpzxpd");
		startNumber = bundle.getInt("qpqh");

		//得到已知转点数据
		pointCount = surveyApp.getElementCount();
		originX = surveyApp.getStationX();
		originY = surveyApp.getStationY();
		staticX = surveyApp.getTable3();
		staticY = surveyApp.getTable4();
		staticFwj = surveyApp.getTable5();
		staticQxla = surveyApp.getTable6();
		staticQxkea = surveyApp.getTable7();
		staticQxkeb = surveyApp.getTable8();

		// Binds the view rows in output order; row n shows px[n] and py[n].
		fwjoText = (TextView) findViewById(R.id.TextView_fwjo);
		jloText = (TextView) findViewById(R.id.TextView_jlo);
		xoText = (TextView) findViewById(R.id.TextView_xo);
		yoText = (TextView) findViewById(R.id.TextView_yo);
		fwjtText = (TextView) findViewById(R.id.TextView_fwjt);
		jltText = (TextView) findViewById(R.id.TextView_jlt);
		xtText = (TextView) findViewById(R.id.TextView_xt);
		ytText = (TextView) findViewById(R.id.TextView_yt);
		fwjsText = (TextView) findViewById(R.id.TextView_fwjs);
		jlsText = (TextView) findViewById(R.id.TextView_jls);
		xsText = (TextView) findViewById(R.id.TextView_xs);
		ysText = (TextView) findViewById(R.id.TextView_ys);
		fwjfText = (TextView) findViewById(R.id.TextView_fwjf);
		jlfText = (TextView) findViewById(R.id.TextView_jlf);
		xfText = (TextView) findViewById(R.id.TextView_xf);
		yfText = (TextView) findViewById(R.id.TextView_yf);
		fwjvText = (TextView) findViewById(R.id.TextView_fwjv);
		jlvText = (TextView) findViewById(R.id.TextView_jlv);
		xvText = (TextView) findViewById(R.id.TextView_xv);
		yvText = (TextView) findViewById(R.id.TextView_yv);
		fwjxText = (TextView) findViewById(R.id.TextView_fwjx);
		jlxText = (TextView) findViewById(R.id.TextView_jlx);
		xxText = (TextView) findViewById(R.id.TextView_xx);
		yxText = (TextView) findViewById(R.id.TextView_yx);
		fwjeText = (TextView) findViewById(R.id.TextView_fwje);
		jleText = (TextView) findViewById(R.id.TextView_jle);
		xeText = (TextView) findViewById(R.id.TextView_xe);
		yeText = (TextView) findViewById(R.id.TextView_ye);
		fwjhText = (TextView) findViewById(R.id.TextView_fwjh);
		jlhText = (TextView) findViewById(R.id.TextView_jlh);
		xhText = (TextView) findViewById(R.id.TextView_xh);
		yhText = (TextView) findViewById(R.id.TextView_yh);
		fwjnText = (TextView) findViewById(R.id.TextView_fwjn);
		jlnText = (TextView) findViewById(R.id.TextView_jln);
		xnText = (TextView) findViewById(R.id.TextView_xn);
		ynText = (TextView) findViewById(R.id.TextView_yn);
		fwjzText = (TextView) findViewById(R.id.TextView_fwjz);
		jlzText = (TextView) findViewById(R.id.TextView_jlz);
		xzText = (TextView) findViewById(R.id.TextView_xz);
		yzText = (TextView) findViewById(R.id.TextView_yz);
		fwjooText = (TextView) findViewById(R.id.TextView_fwjoo);
		jlooText = (TextView) findViewById(R.id.TextView_jloo);
		xooText = (TextView) findViewById(R.id.TextView_xoo);
		yooText = (TextView) findViewById(R.id.TextView_yoo);
		fwjttText = (TextView) findViewById(R.id.TextView_fwjtt);
		jlttText = (TextView) findViewById(R.id.TextView_jltt);
		xttText = (TextView) findViewById(R.id.TextView_xtt);
		yttText = (TextView) findViewById(R.id.TextView_ytt);

		// Sets fwjc, xc and yc, the base point C and its heading, which every branch below builds
		// on.
		computeStation(stationChainage, EasySurveyActivity.dmsToDegrees(curveAngle), stationOffset);

		// Compares the raw packed angle. Any value other than these three takes the oblique
		// construction and returns before the right-angle code.
		if (curveAngle != 90.0 && curveAngle != 270.0 && curveAngle != -90.0) {
			// The two branches differ only in the direction of the along-heading side: fwjc when
			// startNumber is 0, fwjc+180 otherwise.
			if (startNumber == 0) {
				// First corner P0 = C + a·u(fwjc+angle), where a = curveLength*offsetLeft.
				zhhzzhx[0] = xc + Math.cos((fwjc + EasySurveyActivity.dmsToDegrees(curveAngle)) * Math.PI / 180.0)
						* (curveLength * offsetLeft);
				zhhzzhy[0] = yc + Math.sin((fwjc + EasySurveyActivity.dmsToDegrees(curveAngle)) * Math.PI / 180.0)
						* (curveLength * offsetLeft);
				// Divides the side from P0 into tenths along the heading, with b =
				// curveLength*offsetRight; index 10 is the far corner R = P0 + b·u(fwjc).
				for (int i = 1; i <= 10; i++) {
					double d = i;
					zhhzzhx[i] = zhhzzhx[0] + Math.cos(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * (d / 10.0));
					double sin = Math.sin(fwjc * Math.PI / 180.0);
					zhhzzhy[i] = d / 10.0 * (curveLength * offsetRight) * sin + zhhzzhy[0];
				}
				for (int i = 1; i <= 9; i++) {
					double d = i;
					hzzhhzx[i] = zhhzzhx[10] + Math.cos((fwjc + 180.0 + EasySurveyActivity.dmsToDegrees(curveAngle))
							* Math.PI / 180.0) * (curveLength * offsetLeft * (d / 10.0));
					double sin = Math.sin((fwjc + 180.0 + EasySurveyActivity.dmsToDegrees(curveAngle)) * Math.PI / 180.0);
					hzzhhzy[i] = d / 10.0 * (curveLength * offsetLeft) * sin + zhhzzhy[10];
				}
				// End point; together with C, P0 and R it completes a parallelogram, so the curve
				// runs from P0 to this point inside the corner at R.
				hzzhhzx[10] = xc + Math.cos(fwjc * Math.PI / 180.0) * (curveLength * offsetRight);
				hzzhhzy[10] = yc + Math.sin(fwjc * Math.PI / 180.0) * (curveLength * offsetRight);
			} else {
				zhhzzhx[0] = xc + Math.cos((fwjc + EasySurveyActivity.dmsToDegrees(curveAngle)) * Math.PI / 180.0)
						* (curveLength * offsetLeft);
				zhhzzhy[0] = yc + Math.sin((fwjc + EasySurveyActivity.dmsToDegrees(curveAngle)) * Math.PI / 180.0)
						* (curveLength * offsetLeft);
				for (int i = 1; i <= 10; i++) {
					double d = i;
					zhhzzhx[i] = zhhzzhx[0]
							+ Math.cos((fwjc + 180.0) * Math.PI / 180.0) * (curveLength * offsetRight * (d / 10.0));
					double sin = Math.sin((fwjc + 180.0) * Math.PI / 180.0);
					zhhzzhy[i] = d / 10.0 * (curveLength * offsetRight) * sin + zhhzzhy[0];
				}
				for (int i = 1; i <= 9; i++) {
					double d = i;
					hzzhhzx[i] = zhhzzhx[10] + Math.cos((fwjc + 180.0 + EasySurveyActivity.dmsToDegrees(curveAngle))
							* Math.PI / 180.0) * (curveLength * offsetLeft * (d / 10.0));
					double sin = Math.sin((fwjc + 180.0 + EasySurveyActivity.dmsToDegrees(curveAngle)) * Math.PI / 180.0);
					hzzhhzy[i] = d / 10.0 * (curveLength * offsetLeft) * sin + zhhzzhy[10];
				}
				hzzhhzx[10] = xc + Math.cos((fwjc + 180.0) * Math.PI / 180.0) * (curveLength * offsetRight);
				hzzhhzy[10] = yc + Math.sin((fwjc + 180.0) * Math.PI / 180.0) * (curveLength * offsetRight);
			}
			// The two end corners become output points 0 and 10 without any intersection.
			px[0] = Math.floor((zhhzzhx[0] + 0.0005) * 1000.0) / 1000.0;
			py[0] = Math.floor((zhhzzhy[0] + 0.0005) * 1000.0) / 1000.0;
			px[10] = Math.floor((hzzhhzx[10] + 0.0005) * 1000.0) / 1000.0;
			py[10] = Math.floor((hzzhhzy[10] + 0.0005) * 1000.0) / 1000.0;
			// 相邻两条直线的交点
			for (int i = 1; i <= 9; i++) {
				px[i] = Math.floor((((hzzhhzx[i] - zhhzzhx[i - 1]) * (hzzhhzx[i + 1] - zhhzzhx[i])
						* (hzzhhzy[i + 1] - hzzhhzy[i])
						+ (hzzhhzy[i] - zhhzzhy[i - 1]) * (hzzhhzx[i + 1] - zhhzzhx[i]) * hzzhhzx[i]
						- (hzzhhzy[i + 1] - zhhzzhy[i]) * (hzzhhzx[i] - zhhzzhx[i - 1]) * hzzhhzx[i + 1]) / ((hzzhhzy[i]
						- zhhzzhy[i - 1]) * (hzzhhzx[i + 1] - zhhzzhx[i])
						- (hzzhhzy[i + 1] - zhhzzhy[i]) * (hzzhhzx[i] - zhhzzhx[i - 1])) + 0.0005) * 1000.0) / 1000.0;
				// Y comes from the first chord's slope evaluated at the already rounded px[i].
				py[i] = Math.floor(((hzzhhzy[i] - zhhzzhy[i - 1]) / (hzzhhzx[i] - zhhzzhx[i - 1])
						* (px[i] - hzzhhzx[i]) + hzzhhzy[i] + 0.0005) * 1000.0) / 1000.0;
			}

			// Azimuth text, distance from the origin rounded to three decimals, and coordinates
			// for the rows 0 to 10.
			fwjoText.setText(dms(px[0], py[0]));
			jloText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[0] - originX, py[0] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xoText.setText(Double.toString(px[0]));
			yoText.setText(Double.toString(py[0]));

			fwjtText.setText(dms(px[1], py[1]));
			jltText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[1] - originX, py[1] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xtText.setText(Double.toString(px[1]));
			ytText.setText(Double.toString(py[1]));

			fwjsText.setText(dms(px[2], py[2]));
			jlsText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[2] - originX, py[2] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xsText.setText(Double.toString(px[2]));
			ysText.setText(Double.toString(py[2]));

			fwjfText.setText(dms(px[3], py[3]));
			jlfText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[3] - originX, py[3] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xfText.setText(Double.toString(px[3]));
			yfText.setText(Double.toString(py[3]));

			fwjvText.setText(dms(px[4], py[4]));
			jlvText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[4] - originX, py[4] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xvText.setText(Double.toString(px[4]));
			yvText.setText(Double.toString(py[4]));

			fwjxText.setText(dms(px[5], py[5]));
			jlxText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[5] - originX, py[5] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xxText.setText(Double.toString(px[5]));
			yxText.setText(Double.toString(py[5]));

			fwjeText.setText(dms(px[6], py[6]));
			jleText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[6] - originX, py[6] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xeText.setText(Double.toString(px[6]));
			yeText.setText(Double.toString(py[6]));

			fwjhText.setText(dms(px[7], py[7]));
			jlhText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[7] - originX, py[7] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xhText.setText(Double.toString(px[7]));
			yhText.setText(Double.toString(py[7]));

			fwjnText.setText(dms(px[8], py[8]));
			jlnText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[8] - originX, py[8] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xnText.setText(Double.toString(px[8]));
			ynText.setText(Double.toString(py[8]));

			fwjzText.setText(dms(px[9], py[9]));
			jlzText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[9] - originX, py[9] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xzText.setText(Double.toString(px[9]));
			yzText.setText(Double.toString(py[9]));

			fwjooText.setText(dms(px[10], py[10]));
			jlooText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[10] - originX, py[10] - originY) + 0.0005)
					* 1000.0) / 1000.0));
			xooText.setText(Double.toString(px[10]));
			yooText.setText(Double.toString(py[10]));
			// The oblique case fills eleven rows, so the tt row keeps its layout text.
			return;
		}

		// Right-angle case: the points lie on a quarter ellipse centred at C, with semi-axis a
		// perpendicular to the heading and b along it.
		if (startNumber == 0) {
			if (curveAngle == 90.0) {
				// Perpendicular foot points at fractions 1, 0.95, then 1-(i-1)/10 for i = 2 to 11,
				// so index 2 is 0.9a and index 11 is C itself.
				hzzhhzx[0] = xc + Math.cos((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzx[1] = xc + Math.cos((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double cos = Math.cos((fwjc + 90.0) * Math.PI / 180.0);
					hzzhhzx[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * cos + xc;
				}
				hzzhhzy[0] = yc + Math.sin((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzy[1] = yc + Math.sin((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double sin = Math.sin((fwjc + 90.0) * Math.PI / 180.0);
					hzzhhzy[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * sin + yc;
				}
				px[0] = Math.floor((hzzhhzx[0] + 0.0005) * 1000.0) / 1000.0;
				// The factor 0.312 matches sqrt(1-0.95²) ≈ 0.3122, so point 1 lies on the same
				// ellipse as the rest at perpendicular fraction 0.95.
				px[1] = Math.floor((hzzhhzx[1] + Math.cos(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double cos = Math.cos(fwjc * Math.PI / 180.0);
					// Along-heading distance b*sqrt(1-s²) for perpendicular fraction s =
					// 1-(i-1)/10. With a = 5, b = 20 and i = 6, s is 0.5, giving 2.5 across and
					// about 17.32 along.
					px[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * cos + hzzhhzx[i] + 0.0005) * 1000.0) / 1000.0;
				}
				py[0] = Math.floor((hzzhhzy[0] + 0.0005) * 1000.0) / 1000.0;
				py[1] = Math.floor((hzzhhzy[1] + Math.sin(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double sin = Math.sin(fwjc * Math.PI / 180.0);
					py[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * sin + hzzhhzy[i] + 0.0005) * 1000.0) / 1000.0;
				}
			} else if (curveAngle == 270.0 || curveAngle == -90.0) {
				// Same construction with the perpendicular on the other side, fwjc+270.
				hzzhhzx[0] = xc + Math.cos((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzx[1] = xc + Math.cos((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double cos = Math.cos((fwjc + 270.0) * Math.PI / 180.0);
					hzzhhzx[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * cos + xc;
				}
				hzzhhzy[0] = yc + Math.sin((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzy[1] = yc + Math.sin((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double sin = Math.sin((fwjc + 270.0) * Math.PI / 180.0);
					hzzhhzy[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * sin + yc;
				}
				px[0] = Math.floor((hzzhhzx[0] + 0.0005) * 1000.0) / 1000.0;
				px[1] = Math.floor((hzzhhzx[1] + Math.cos(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double cos = Math.cos(fwjc * Math.PI / 180.0);
					px[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * cos + hzzhhzx[i] + 0.0005) * 1000.0) / 1000.0;
				}
				py[0] = Math.floor((hzzhhzy[0] + 0.0005) * 1000.0) / 1000.0;
				py[1] = Math.floor((hzzhhzy[1] + Math.sin(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double sin = Math.sin(fwjc * Math.PI / 180.0);
					py[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * sin + hzzhhzy[i] + 0.0005) * 1000.0) / 1000.0;
				}
			}
		} else {
			// Reverses the heading. Because the new fwjc+270 equals the old fwjc+90, the 90-degree
			// case below keeps its perpendicular side, and only the along-heading direction flips.
			fwjc += 180.0;
			if (curveAngle == 90.0) {
				hzzhhzx[0] = xc + Math.cos((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzx[1] = xc + Math.cos((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double cos = Math.cos((fwjc + 270.0) * Math.PI / 180.0);
					hzzhhzx[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * cos + xc;
				}
				hzzhhzy[0] = yc + Math.sin((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzy[1] = yc + Math.sin((fwjc + 270.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double sin = Math.sin((fwjc + 270.0) * Math.PI / 180.0);
					hzzhhzy[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * sin + yc;
				}
				px[0] = Math.floor((hzzhhzx[0] + 0.0005) * 1000.0) / 1000.0;
				px[1] = Math.floor((hzzhhzx[1] + Math.cos(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double cos = Math.cos(fwjc * Math.PI / 180.0);
					px[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * cos + hzzhhzx[i] + 0.0005) * 1000.0) / 1000.0;
				}
				py[0] = Math.floor((hzzhhzy[0] + 0.0005) * 1000.0) / 1000.0;
				py[1] = Math.floor((hzzhhzy[1] + Math.sin(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double sin = Math.sin(fwjc * Math.PI / 180.0);
					py[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * sin + hzzhhzy[i] + 0.0005) * 1000.0) / 1000.0;
				}
			} else if (curveAngle == 270.0 || curveAngle == -90.0) {
				hzzhhzx[0] = xc + Math.cos((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzx[1] = xc + Math.cos((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double cos = Math.cos((fwjc + 90.0) * Math.PI / 180.0);
					hzzhhzx[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * cos + xc;
				}
				hzzhhzy[0] = yc + Math.sin((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft);
				hzzhhzy[1] = yc + Math.sin((fwjc + 90.0) * Math.PI / 180.0) * (curveLength * offsetLeft * 0.95);
				for (int i = 2; i <= 11; i++) {
					double sin = Math.sin((fwjc + 90.0) * Math.PI / 180.0);
					hzzhhzy[i] = (curveLength * offsetLeft - (i - 1.0) / 10.0 * (curveLength * offsetLeft)) * sin + yc;
				}
				px[0] = Math.floor((hzzhhzx[0] + 0.0005) * 1000.0) / 1000.0;
				px[1] = Math.floor((hzzhhzx[1] + Math.cos(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double cos = Math.cos(fwjc * Math.PI / 180.0);
					px[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * cos + hzzhhzx[i] + 0.0005) * 1000.0) / 1000.0;
				}
				py[0] = Math.floor((hzzhhzy[0] + 0.0005) * 1000.0) / 1000.0;
				py[1] = Math.floor((hzzhhzy[1] + Math.sin(fwjc * Math.PI / 180.0) * (curveLength * offsetRight * 0.312)
						+ 0.0005) * 1000.0) / 1000.0;
				for (int i = 2; i <= 11; i++) {
					double d = i;
					double sin = Math.sin(fwjc * Math.PI / 180.0);
					py[i] = Math.floor((Math.sqrt(1.0 - (1.0 - (d - 1.0) / 10.0) * (1.0 - (d - 1.0) / 10.0))
							* (curveLength * offsetRight) * sin + hzzhhzy[i] + 0.0005) * 1000.0) / 1000.0;
				}
			}
		}

		// The right-angle case shows all twelve rows, px[0] to px[11].
		fwjoText.setText(dms(px[0], py[0]));
		jloText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[0] - originX, py[0] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xoText.setText(Double.toString(px[0]));
		yoText.setText(Double.toString(py[0]));

		fwjtText.setText(dms(px[1], py[1]));
		jltText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[1] - originX, py[1] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xtText.setText(Double.toString(px[1]));
		ytText.setText(Double.toString(py[1]));

		fwjsText.setText(dms(px[2], py[2]));
		jlsText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[2] - originX, py[2] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xsText.setText(Double.toString(px[2]));
		ysText.setText(Double.toString(py[2]));

		fwjfText.setText(dms(px[3], py[3]));
		jlfText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[3] - originX, py[3] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xfText.setText(Double.toString(px[3]));
		yfText.setText(Double.toString(py[3]));

		fwjvText.setText(dms(px[4], py[4]));
		jlvText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[4] - originX, py[4] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xvText.setText(Double.toString(px[4]));
		yvText.setText(Double.toString(py[4]));

		fwjxText.setText(dms(px[5], py[5]));
		jlxText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[5] - originX, py[5] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xxText.setText(Double.toString(px[5]));
		yxText.setText(Double.toString(py[5]));

		fwjeText.setText(dms(px[6], py[6]));
		jleText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[6] - originX, py[6] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xeText.setText(Double.toString(px[6]));
		yeText.setText(Double.toString(py[6]));

		fwjhText.setText(dms(px[7], py[7]));
		jlhText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[7] - originX, py[7] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xhText.setText(Double.toString(px[7]));
		yhText.setText(Double.toString(py[7]));

		fwjnText.setText(dms(px[8], py[8]));
		jlnText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[8] - originX, py[8] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xnText.setText(Double.toString(px[8]));
		ynText.setText(Double.toString(py[8]));

		fwjzText.setText(dms(px[9], py[9]));
		jlzText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[9] - originX, py[9] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xzText.setText(Double.toString(px[9]));
		yzText.setText(Double.toString(py[9]));

		fwjooText.setText(dms(px[10], py[10]));
		jlooText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[10] - originX, py[10] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xooText.setText(Double.toString(px[10]));
		yooText.setText(Double.toString(py[10]));

		// Row 11 is C + b along the heading, the end of the quarter ellipse.
		fwjttText.setText(dms(px[11], py[11]));
		jlttText.setText(Double.toString(Math.floor((EasySurveyActivity.vectorLength(px[11] - originX, py[11] - originY) + 0.0005)
				* 1000.0) / 1000.0));
		xttText.setText(Double.toString(px[11]));
		yttText.setText(Double.toString(py[11]));
	}
}
