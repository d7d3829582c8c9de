/**
 * Complex is a complex number with the parts and the polar views that the output canvas reads.
 **/
public class Complex {

	private final double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() { return re; }

	public double Imaginary() { return im; }

	/** The argument in radians, from -π to π. */
	public double Arg2() { return Math.atan2(im, re); }

	/**
	 * hypot avoids the overflow or underflow that squaring very large or very small parts could
	 * cause.
	 */
	public static double Magnitude(Complex c) { return Math.hypot(c.re, c.im); }
}
