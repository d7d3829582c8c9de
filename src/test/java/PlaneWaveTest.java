/*
 * Each test builds a fresh PlaneWave through init() and one frame(), then drives its real AWT
 * parts by dispatching events on the calling thread. The tests check the state's computed results,
 * or draw a component into an off-screen image and compare or count pixels. Typed text only
 * matters once pressUpdate runs b1's listeners: PR's parser first, then PlaneWave's copy into the
 * state and calculate().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;

/** Drives the program as PlaneWave joins it: the real components, their events and what they draw. */
public class PlaneWaveTest {

	/**
	 * Rebuilt before every test, so typed values, toggled boxes and animation state never carry
	 * over between tests.
	 */
	private PlaneWave app;

	@Before
	public void startProgram() {
		app = new PlaneWave();
		app.init();
		// One frame fills canvas with plotted traces before any test draws it, so the first
		// snapshot already shows fields.
		app.frame();
	}

	private void type(int field, String text) {
		// setText alone changes nothing in the state; the value is read only when pressUpdate
		// fires b1.
		app.inputs.text1[field].setText(text);
	}

	private void pressUpdate() {
		// dispatchEvent runs the listeners before it returns, so their results, or a thrown
		// exception, reach the test at once.
		app.inputs.b1.dispatchEvent(new ActionEvent(app.inputs.b1, ActionEvent.ACTION_PERFORMED, "Update"));
	}

	private static void toggle(Checkbox box) {
		// Checkbox.setState does not notify item listeners, so the matching ItemEvent carrying the
		// new state is dispatched by hand.
		box.setState(!box.getState());
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
			box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	/** The pixels that draw paints on a white image the size of c. */
	private static int[] image(Component c, Consumer<Graphics> draw) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setBackground(Color.white);
		// The background is cleared to white so that only what draw paints differs from one image
		// to another.
		g.clearRect(0, 0, c.getWidth(), c.getHeight());
		draw.accept(g);
		return img.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth());
	}

	private static long count(int[] pixels, Color color) {
		// Only exact matches count, alpha included, so blended edge pixels of another shade are
		// left out.
		return Arrays.stream(pixels).filter(p -> p == color.getRGB()).count();
	}

	private int[] canvas() {
		return image(app.canvas, app.canvas::drawGraph);
	}

	@Test
	public void startShowsTheDefaultCopperCaseAndAnimates() throws InterruptedException {
		assertEquals("5.8E7", app.inputs.text1[1].getText());
		PlaneWave_State s = app.state;
		// Copper at 1 MHz: δ = 1/√(πfμσ) = 1/√(π·1e6·4π·1e-7·5.8e7) ≈ 1/15133 ≈ 6.608e-5 m, and β
		// ≈ α gives a wavelength of 2πδ.
		assertEquals(6.608e-5, s.skin_depth, 0.001e-5);
		assertEquals(2 * Math.PI * s.skin_depth, s.wavelength, 1e-9);
		// Rs = 1/(σδ) = 1/(5.8e7·6.608e-5) ≈ 2.609e-4 Ω, and since β ≈ α, Ls = Rs/ω ≈
		// 2.609e-4/6.283e6 ≈ 4.152e-11 H.
		assertEquals(2.609e-4, s.ResistanceS, 0.001e-4);
		assertEquals(4.152e-11, s.InductanceS, 0.001e-11);
		// The current is σE0w/γ with γ ≈ √2/δ, so 3832.6/1.414 ≈ 2710 A, and it lags by the angle
		// of γ, π/4.
		assertEquals(2710, Complex.Magnitude(s.total_current), 1);
		assertEquals(-0.7854, MaestroA.rounder(s.total_current.Arg2(), 4), 0);
		assertEquals(1.0, Complex.Magnitude(s.total_voltage), 1e-12);

		int[] before = canvas();
		app.start();
		// With the default 50 ms delay, 300 ms lets run() advance several frames before stop ends
		// the loop.
		Thread.sleep(300);
		app.stop();
		int[] animated = canvas();
		assertFalse("the traces move", Arrays.equals(before, animated));

		// A finer sampling than the program's 360 depths is plotted and drawn too.
		double[] z = new double[720];
		for (int i = 0; i < z.length; i++) z[i] = i * s.wavelength / z.length;
		// The same 720-point array serves as depths and as E, H and J values.
		app.canvas.plot(z, z, z, z, 0);
		assertFalse("the finer sampling is drawn", Arrays.equals(animated, canvas()));
	}

	@Test
	public void updateReadsTheFieldsAndRedraws() {
		int[] block = image(app.canvas2, app.canvas2::drawGraph);
		int[] results = image(app.output, app.output::drawGraph);
		type(1, "1e5");
		type(6, "0.5");
		pressUpdate();
		assertEquals(1e5, app.state.conductivity, 0);
		assertEquals(0.5, app.state.total_length, 0);
		// With σ = 1e5, σ/ωε is about 1.8e9, so the good-conductor formula for δ holds.
		assertEquals(1 / Math.sqrt(Math.PI * 1e6 * 4e-7 * Math.PI * 1e5), app.state.skin_depth, 1e-8);
		assertFalse(Arrays.equals(block, image(app.canvas2, app.canvas2::drawGraph)));
		assertFalse(Arrays.equals(results, image(app.output, app.output::drawGraph)));
	}

	@Test
	public void zeroConductivityIsAnOpenCircuit() {
		type(1, "0");
		pressUpdate();
		// With σ = 0, α = 0, so δ = 1/0 = +∞ and the current σE0w/γ is 0.
		assertEquals(Double.POSITIVE_INFINITY, app.state.skin_depth, 0);
		assertEquals(0, Complex.Magnitude(app.state.total_current), 0);
		// H = E/η with the free-space impedance √(μ0/ε0) and no lag.
		assertEquals(1 / 376.73, app.state.H0, 1e-6);
		assertEquals(0, app.state.eta_phase, 1e-12);
		// Both views must draw with an infinite skin depth without throwing.
		image(app.output, app.output::drawGraph);
		image(app.canvas2, app.canvas2::drawGraph);
	}

	@Test
	public void aPoorConductorFollowsTheGeneralFormula() {
		type(1, "1e-4");
		type(2, "4");
		pressUpdate();
		PlaneWave_State s = app.state;
		// x = σ/ωε = 1e-4/(2π·1e6·4ε0) ≈ 0.45, well below 1.
		double w = 2 * Math.PI * 1e6, eps = 4 * 8.854187817e-12, mu = 4e-7 * Math.PI, x = 1e-4 / (w * eps);
		assertTrue(s.test_conductor < 1);
		double general = w * Math.sqrt(mu * eps / 2) * Math.sqrt(Math.sqrt(1 + x * x) - 1);
		assertEquals(general, s.alpha, general * 1e-9);
		assertEquals(w * Math.sqrt(mu * eps / 2) * Math.sqrt(Math.sqrt(1 + x * x) + 1), s.beta, s.beta * 1e-9);
		// Here α ≈ 0.0092 while √(πfμσ) ≈ 0.0199, so the good-conductor formula would overstate α.
		assertTrue(s.alpha < 0.5 * Math.sqrt(Math.PI * 1e6 * mu * 1e-4));
	}

	@Test
	public void voltageOverCurrentIsSurfaceImpedanceTimesLengthOverWidth() {
		type(5, "0.3");
		type(7, "2");
		type(8, "0.5");
		pressUpdate();
		PlaneWave_State s = app.state;
		double ratio = Complex.Magnitude(s.total_voltage) / Complex.Magnitude(s.total_current);
		// V/I = γl/(σw) = |Zs|·l/w, with l/w = 2/0.5 = 4, and the phase gap is the angle of γ,
		// which is also the angle of Zs.
		assertEquals(Complex.Magnitude(s.SurfaceImpedance) * 4, ratio, ratio * 1e-12);
		assertEquals(s.SurfaceImpedance.Arg2(), s.total_voltage.Arg2() - s.total_current.Arg2(), 1e-12);
		assertEquals(0.3, s.total_voltage.Arg2(), 1e-12);
	}

	@Test
	public void aNonNumberLeavesTheResultsAsTheyWere() {
		double skin = app.state.skin_depth;
		type(0, "2e6");
		type(3, "abc");
		// PR's parser throws at field 3 before PlaneWave's listener runs, so even the valid
		// frequency is not copied.
		assertThrows(NumberFormatException.class, this::pressUpdate);
		assertEquals(1e6, app.state.frequency, 0);
		assertEquals(skin, app.state.skin_depth, 0);
	}

	@Test
	public void theSliderSetsTheFrameDelay() {
		app.inputs.slider1.setValue(800);
		// 200 = SCROLLMAX − 1 − 800, which implies SCROLLMAX is 1001.
		assertEquals(200, app.SleepTime);
	}

	@Test
	public void updateButtonAndSliderSitBelowTheNinthRow() {
		Component ninth = app.inputs.text1[8];
		assertTrue(app.inputs.b1.getY() >= ninth.getY() + ninth.getHeight());
		assertTrue(app.inputs.slider1.getY() >= ninth.getY() + ninth.getHeight());
	}

	@Test
	public void envelopeBoxTurnsThePhasorEnvelopesOff() {
		assertTrue(count(canvas(), Color.orange) > 100);
		toggle(app.menu.EHbox);
		assertEquals(0, count(canvas(), Color.orange));
		toggle(app.menu.EHbox);
		assertTrue(count(canvas(), Color.orange) > 100);
	}

	@Test
	public void skinDepthBoxIsShownAndTurnsTheMarkerOff() {
		assertTrue(app.menu.SDbox.isVisible() && app.menu.show_delta);
		Color marker = Color.green.darker();
		assertTrue(count(canvas(), marker) > 50);
		toggle(app.menu.SDbox);
		assertEquals(0, count(canvas(), marker));
	}

	@Test
	public void fieldBoxesTurnTheTracesOnAndOff() {
		assertEquals(0, count(canvas(), Color.blue));
		toggle(app.fields.Hbox);
		assertTrue(count(canvas(), Color.blue) > 50);
		long red = count(canvas(), Color.red);
		toggle(app.fields.Ebox);
		// Other red pixels stay after E is turned off, so the check asks for fewer than half
		// rather than none.
		assertTrue(count(canvas(), Color.red) < red / 2);
	}

	@Test
	public void instructionsOpenAndClose() {
		assertFalse(app.instructions.isVisible());
		app.menu.b3.dispatchEvent(new ActionEvent(app.menu.b3, ActionEvent.ACTION_PERFORMED, "Instructions"));
		assertTrue(app.instructions.isVisible());
		app.instructions.bupdate.dispatchEvent(new ActionEvent(app.instructions.bupdate, ActionEvent.ACTION_PERFORMED, "CLOSE"));
		assertFalse(app.instructions.isVisible());
	}

	@Test
	public void aClickOnTheBlockShowsTheEquivalentCurrentInBothViews() {
		assertEquals(0, count(canvas(), Color.yellow));
		// canvas2's own listener toggles IsEquivalent first, then PlaneWave's passes it on to
		// canvas.
		MouseEvent click = new MouseEvent(app.canvas2, MouseEvent.MOUSE_CLICKED, 0, 0, 100, 200, 1, false);
		app.canvas2.dispatchEvent(click);
		assertTrue(app.canvas2.IsEquivalent);
		assertTrue(count(canvas(), Color.yellow) > 50);
		app.canvas2.dispatchEvent(click);
		assertFalse(app.canvas2.IsEquivalent);
		assertEquals(0, count(canvas(), Color.yellow));
	}

	@Test
	public void roundingKeepsInfinityForTheOpenCircuitReadout() {
		// 1/(2π) ≈ 0.159154; ×1e4 gives 1591.54, rint gives 1592, and /1e4 gives 0.1592.
		assertEquals(0.1592, MaestroA.rounder(1 / (2 * Math.PI), 4), 0);
		assertEquals(Double.POSITIVE_INFINITY, MaestroA.rounder(Double.POSITIVE_INFINITY, 5), 0);
	}

	@Test
	public void arrowHeadsPointTheWayAsked() {
		// Each tip lies 8 px from (20, 20); on the diagonals 8·√0.5 ≈ 5.66 rounds to 6, giving
		// (26, 14) and (14, 26).
		int[][] tips = {{20, 12}, {20, 28}, {28, 20}, {12, 20}, {26, 14}, {14, 26}};
		for (int dir = 1; dir <= 6; dir++) {
			BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
			Graphics g = img.getGraphics();
			MaestroG.drawArrowScaled(20, 20, dir, 1.0, g);
			int[] tip = tips[dir - 1];
			assertNotEquals("tip of " + dir, 0, img.getRGB(tip[0], tip[1]) & 0xffffff);
			// The mirrored point, 8 px behind the centre, stays at the zero pixel value of a new
			// image.
			assertEquals("behind " + dir, 0, img.getRGB(40 - tip[0], 40 - tip[1]) & 0xffffff);
		}
	}

	@Test
	public void markedTextDrawsItsStylesWithoutTheMarkers() {
		// The canvas only supplies an 80×30 size for image().
		Component size = new java.awt.Canvas();
		size.setSize(80, 30);
		Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 14);
		int[] marked = image(size, g -> {
			g.setColor(Color.black);
			g.setFont(font);
			STR.displayString("*bold*E*end-bold* x", g, 5, 20);
		});
		int[] plain = image(size, g -> {
			g.setColor(Color.black);
			g.setFont(font.deriveFont(Font.BOLD));
			g.drawString("E", 5, 20);
			int x = 5 + g.getFontMetrics().stringWidth("E");
			g.setFont(font);
			g.drawString(" x", x, 20);
		});
		// Equal pixels show that the markers draw nothing and that x moves on by the bold width of
		// E.
		assertTrue(Arrays.equals(plain, marked));
	}
}
