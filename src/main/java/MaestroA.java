/**
 * MaestroA holds the numeric helpers of the canvases: array extremes, clamping, the linear map
 * from values to pixels and rounding for display.
 **/
public class MaestroA {

	/**
	 * An empty array throws, because a[0] is read first; a NaN element makes the result NaN.
	 */
	public static double getMax(double[] a) {
		double max = a[0];
		for (double v : a) max = Math.max(max, v);
		return max;
	}

	public static double getMin(double[] a) {
		double min = a[0];
		for (double v : a) min = Math.min(min, v);
		return min;
	}

	/** Clamps every element of a into [min, max], in place. */
	public static void confiner(double[] a, double max, double min) {
		for (int i = 0; i < a.length; i++) a[i] = Math.max(min, Math.min(max, a[i]));
	}

	/** Maps v linearly so that vMax goes to pAtMax and vMin to pAtMin. */
	public static double mapper(double v, double pAtMax, double pAtMin, double vMax, double vMin) {
		// Example: v 5 with vMin 0, vMax 10, pAtMin 100 and pAtMax 0 gives 50. Equal vMax and vMin
		// divide by zero.
		return pAtMin + (v - vMin) * (pAtMax - pAtMin) / (vMax - vMin);
	}

	/** Rounds v to n decimal places; infinities and NaN come back as they are. */
	public static double rounder(double v, int n) {
		double p = Math.pow(10, n);
		return Math.rint(v * p) / p;
	}
}
