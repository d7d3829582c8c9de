import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STR draws a line of text that carries its own formatting markers.
 **/
public class STR {

	private static final Pattern MARKER = Pattern.compile("\\*(end-)?(subscript|superscript|bold)\\*");

	/**
	 * Draws text at baseline (x, y) with g's font and colour. Text between *subscript* and
	 * *end-subscript* is a subscript, likewise *superscript* and *bold*; the markers are not drawn.
	 */
	public static void displayString(String text, Graphics g, int x, int y) {
		Font base = g.getFont();
		Matcher m = MARKER.matcher(text);
		char role = 'n';
		int from = 0;
		while (m.find()) {
			x = MaestroG.piece(g, base, role, text.substring(from, m.start()), x, y);
			// Any end marker returns to plain text, whatever style it closes, so styles do not
			// nest.
			role = m.group(1) != null ? 'n' : m.group(2).equals("bold") ? 'b' : m.group(2).startsWith("sub") ? '_' : '^';
			from = m.end();
		}
		// Draws the tail after the last marker, or the whole text when there is none.
		MaestroG.piece(g, base, role, text.substring(from), x, y);
		g.setFont(base);
	}
}
