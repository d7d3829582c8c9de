import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.image.ImageObserver;

/**
 * MaestroG draws the formula text of the panels and canvases: base text with subscripts and
 * superscripts, italic symbols, phasor and infinity marks, images set on the baseline, and arrow
 * heads. Every helper draws at baseline (x, y), left to right, in the colour g already holds, and
 * leaves g on its base font at the given size so that callers can measure with it afterwards.
 * Name parts: B or Bold is a bold base font, Sans is SansSerif (Serif otherwise), Italic sets the
 * base symbol in italics.
 **/
public class MaestroG {

	private static final String SERIF = Font.SERIF, SANS = Font.SANS_SERIF;

	/**
	 * Draws text at (x, y) in the role's face of base: '_' a smaller, lowered subscript, '^' a
	 * smaller, raised superscript, 'i' italic, 'b' bold, anything else base itself. Returns the x
	 * where the next piece starts.
	 */
	static int piece(Graphics g, Font base, char role, String text, int x, int y) {
		int size = base.getSize(), dy = 0;
		Font face = base;
		if (role == '_' || role == '^') {
			// Three quarters of the base size, never below 1 point: for size 14 the script is 10.
			face = base.deriveFont((float) Math.max(1, size * 3 / 4));
			// A subscript drops a quarter of the size and a superscript rises two fifths: for size
			// 14, 3 down or 5 up.
			dy = role == '_' ? size / 4 : -size * 2 / 5;
		} else if (role == 'i') {
			// OR keeps a bold base bold while adding italic, and likewise for the bold case.
			face = base.deriveFont(base.getStyle() | Font.ITALIC);
		} else if (role == 'b') {
			face = base.deriveFont(base.getStyle() | Font.BOLD);
		}
		g.setFont(face);
		g.drawString(text, x, y + dy);
		// The width is measured with the face just set, so a smaller or styled piece advances by
		// its own width.
		return x + g.getFontMetrics().stringWidth(text);
	}

	/** Draws the parts in turn, each led by its role character for piece, and leaves g on base. */
	private static int line(Graphics g, Font base, int x, int y, String... parts) {
		// Every part needs at least its role character; an empty part throws.
		for (String p : parts) x = piece(g, base, p.charAt(0), p.substring(1), x, y);
		// This reset keeps the rule that g ends on the base font, even after a script or italic
		// piece.
		g.setFont(base);
		return x;
	}

	private static Font serif(int size) { return new Font(SERIF, Font.PLAIN, size); }

	private static Font sans(int size) { return new Font(SANS, Font.PLAIN, size); }

	public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		line(g, serif(size), x, y, "n" + base, "_" + sub, "n" + rest);
	}

	public static void subscripterB(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		line(g, new Font(SERIF, Font.BOLD, size), x, y, "n" + base, "_" + sub, "n" + rest);
	}

	public static void subscripterBold(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		// Draws exactly as subscripterB.
		subscripterB(base, sub, rest, g, size, x, y);
	}

	public static void subscripterSans(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "n" + base, "_" + sub, "n" + rest);
	}

	public static void subscripterSansItalic(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "i" + base, "_" + sub, "n" + rest);
	}

	public static void subscripterSansItalic3(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		// Draws exactly as subscripterSansItalic.
		subscripterSansItalic(base, sub, rest, g, size, x, y);
	}

	/** The subscript starts a little further right, clear of the tail of a symbol such as μ. */
	public static void subscripterSansItalicNudge(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		// The inner call draws only the italic base and returns its end; the gap is size/6, so 2
		// pixels at size 12.
		line(g, sans(size), line(g, sans(size), x, y, "i" + base) + size / 6, y, "_" + sub, "n" + rest);
	}

	public static void subscripterSansItalic5(String text, String symbol, String sub, String rest, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "n" + text, "i" + symbol, "_" + sub, "n" + rest);
	}

	public static void subscripterSansItalic6(String base, String sub, String rest, String last, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "i" + base, "_" + sub, "n" + rest, "n" + last);
	}

	public static void subscripterSansFrontBack(String base, String sub, String middle, String back, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "n" + base, "_" + sub, "n" + middle, "n" + back);
	}

	public static void subsubSansItalic3(String a, String asub, String b, String bsub, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "i" + a, "_" + asub, "i" + b, "_" + bsub);
	}

	public static void subsubSansItalic4(String a, String asub, String b, String bsub, String c, Graphics g, int size, int x, int y) {
		line(g, sans(size), x, y, "i" + a, "_" + asub, "i" + b, "_" + bsub, "n" + c);
	}

	public static void subscripter4delta(String text, String delta, String sub, String rest, Graphics g, int size, int x, int y) {
		line(g, serif(size), x, y, "n" + text, "i" + delta, "_" + sub, "n" + rest);
	}

	/** A small tilde over base marks it as a phasor. */
	public static void subscripterWavy(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		int end = line(g, serif(size), x, y, "n" + base);
		// line has left g on the base font, so these metrics measure the base text.
		FontMetrics fm = g.getFontMetrics();
		// Trimming centres the tilde on the visible symbol rather than on surrounding spaces.
		int start = end - fm.stringWidth(base.trim());
		g.setFont(serif(size * 3 / 4));
		// The tilde is raised three quarters of the base ascent above the baseline.
		g.drawString("~", (start + end - g.getFontMetrics().stringWidth("~")) / 2, y - fm.getAscent() * 3 / 4);
		// Continues from the end of the untrimmed base, so trailing spaces still separate the
		// subscript.
		line(g, serif(size), end, y, "_" + sub, "n" + rest);
	}

	/** An infinity sign follows a. */
	public static void subscripterInfinityOne(String a, String sub, String b, String rest, Graphics g, int size, int x, int y) {
		// The subscript belongs to the infinity sign, not to a.
		line(g, serif(size), x, y, "n" + a, "n\u221E", "_" + sub, "n" + b, "n" + rest);
	}

	public static void subscripternew(String heading, String text, String sub, String text2, String symbol, String text3, Graphics g, int size, int x, int y) {
		line(g, serif(size), x, y, "n" + heading, "n" + text, "_" + sub, "n" + text2, "i" + symbol, "n" + text3);
	}

	public static void subsubsub(String b1, String s1, String b2, String s2, String b3, String s3, String b4, String s4, String b5, String s5, Graphics g, int size, int x, int y) {
		line(g, serif(size), x, y, "n" + b1, "_" + s1, "n" + b2, "_" + s2, "n" + b3, "_" + s3, "n" + b4, "_" + s4, "n" + b5, "_" + s5);
	}

	public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y) {
		line(g, serif(size), x, y, "n" + base, "^" + sup, "n" + rest);
	}

	public static void superscripterinsert(String a, String sub, String base, String sup, String rest, Graphics g, int size, int x, int y) {
		line(g, serif(size), x, y, "n" + a, "_" + sub, "n" + base, "^" + sup, "n" + rest);
	}

	public static void TxtImgTxt(String text, Image image, String text2, Graphics g, int size, int x, int y, ImageObserver observer) {
		// An empty superscript draws nothing and adds no width.
		TxtSuperImgTxt(text, "", image, text2, g, size, x, y, observer);
	}

	/** The image sits on the baseline between text with its superscript and text2. */
	public static void TxtSuperImgTxt(String text, String sup, Image image, String text2, Graphics g, int size, int x, int y, ImageObserver observer) {
		int end = line(g, serif(size), x, y, "n" + text, "^" + sup);
		// The image's bottom edge rests on the baseline. getHeight and getWidth return -1 while
		// the image size is not yet known.
		g.drawImage(image, end, y - image.getHeight(observer), observer);
		line(g, serif(size), end + image.getWidth(observer), y, "n" + text2);
	}

	/**
	 * A filled arrow head whose back is centred on (x, y) and whose tip lies 8·scale further on:
	 * dir 1 up, 2 down, 3 right, 4 left, 5 up-right, 6 down-left.
	 */
	public static void drawArrowScaled(int x, int y, int dir, double scale, Graphics g) {
		// Diagonal components of √½, so every direction has length 1 before scaling.
		double d = Math.sqrt(0.5);
		double[][] way = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}, {d, -d}, {-d, d}};
		// A dir outside 1 to 6 throws ArrayIndexOutOfBoundsException.
		double dx = way[dir - 1][0] * scale, dy = way[dir - 1][1] * scale;
		Polygon head = new Polygon();
		head.addPoint((int) Math.round(x + 8 * dx), (int) Math.round(y + 8 * dy));
		// The back corners lie 3·scale either side on the perpendicular (-dy, dx). For dir 3 and
		// scale 1: tip (x+8, y), corners (x, y+3) and (x, y-3).
		head.addPoint((int) Math.round(x - 3 * dy), (int) Math.round(y + 3 * dx));
		head.addPoint((int) Math.round(x + 3 * dy), (int) Math.round(y - 3 * dx));
		g.fillPolygon(head);
		// The outline also covers the right and bottom edge pixels that fillPolygon leaves out.
		g.drawPolygon(head);
	}
}
