import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * PlaneWave is the applet that creates the state, the input and menu panels and the canvases,
 * joins them and runs the animation of the fields. main plays the part of an applet host: it puts
 * the applet in a Frame and calls init() and start().
 **/
public class PlaneWave extends Applet implements Runnable {

	PlaneWave_State state;
	PR inputs;
	PlaneWaveMenuPanel menu;
	FieldOn fields;
	Instructions instructions;
	PlaneWaveCanvas canvas;
	PlaneWaveCanvas2 canvas2;
	PlaneWaveOutputCanvasC output;

	private Thread animation;
	int SleepTime = 50;
	private double wt;
	/**
	 * frame() rewrites all four arrays on every step; canvas.plot receives these same arrays each
	 * time.
	 */
	private final double[] z = new double[360], E = new double[360], H = new double[360], J = new double[360];

	public void init() {
		// With no layout manager, place() sets every bound by hand.
		setLayout(null);
		state = new PlaneWave_State();
		String[] names = {"Frequency", "Conductivity", "Relative Permittivity", "Relative Permeability",
			"E-field Amplitude (z=0)", "E-field Phase (z=0)", "Height Displayed (z)", "Length of Sample (x)",
			"Width of Sample (y)"};
		String[] units = {"Hz", "S/m", "", "", "V/m", "rad", "\u03BB", "m", "m"};
		inputs = new PR("Input", names, units, state);
		output = new PlaneWaveOutputCanvasC(state);
		menu = new PlaneWaveMenuPanel(state);
		fields = new FieldOn(state);
		instructions = new Instructions(state);
		canvas = new PlaneWaveCanvas(state);
		canvas2 = new PlaneWaveCanvas2(state);
		// Positions and sizes are in unscaled pixels; place multiplies them by sfactor.
		place(inputs, 0, 0, 300, 290);
		place(output, 0, 290, 300, 255);
		place(menu, 300, 0, 310, 45);
		place(fields, 610, 0, 290, 45);
		// The instructions cover the area of both canvases and stay hidden until b3 is pressed.
		place(instructions, 300, 45, 910, 500);
		place(canvas, 300, 45, 600, 500);
		place(canvas2, 900, 45, 310, 500);
		instructions.setVisible(false);
		// Showing the box and setting show_delta puts the skin-depth marker on from the start.
		menu.SDbox.setVisible(true);
		menu.show_delta = true;

		// PR's own listener, added first, parses the fields before this one reads them.
		inputs.b1.addActionListener(e -> {
			state.frequency = inputs.getValue(0);
			state.conductivity = inputs.getValue(1);
			state.epsilon_r = inputs.getValue(2);
			state.mu_r = inputs.getValue(3);
			state.E0 = inputs.getValue(4);
			state.phase = inputs.getValue(5);
			state.total_length = inputs.getValue(6);
			state.sample_length = inputs.getValue(7);
			state.sample_width = inputs.getValue(8);
			calculate();
		});
		// Slider value v gives a delay of SCROLLMAX - 1 - v ms, so moving the slider up speeds the
		// animation.
		inputs.slider1.addChangeListener(e -> SleepTime = inputs.SCROLLMAX - 1 - inputs.slider1.getValue());
		menu.EHbox.addItemListener(e -> canvas.setPhasor(menu.EHbox.getState()));
		menu.SDbox.addItemListener(e -> canvas.setSkinDepthOn(menu.SDbox.getState()));
		menu.b3.addActionListener(e -> instructions.setVisible(true));
		instructions.bupdate.addActionListener(e -> instructions.setVisible(false));
		fields.Ebox.addItemListener(e -> canvas.setEon(fields.Ebox.getState()));
		fields.Hbox.addItemListener(e -> canvas.setHon(fields.Hbox.getState()));
		// Added after canvas2's own listener, so IsEquivalent is already toggled here.
		canvas2.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { canvas.setEquivalent(canvas2.IsEquivalent); }
		});

		// The defaults go into the fields so that the first Update press reads the values the
		// state began with.
		double[] defaults = {state.frequency, state.conductivity, state.epsilon_r, state.mu_r, state.E0,
			state.phase, state.total_length, state.sample_length, state.sample_width};
		for (int i = 0; i < defaults.length; i++) inputs.setValue(defaults[i], i);
		calculate();
		canvas.ignition();
	}

	private void place(Component c, int x, int y, int w, int h) {
		// Bounds are truncated after scaling: at sfactor 1.5, a height of 290 becomes 435.
		double f = state.sfactor;
		add(c);
		c.setBounds((int) (x * f), (int) (y * f), (int) (w * f), (int) (h * f));
	}

	/** Computes the results from the state's inputs and hands them to the canvases. */
	void calculate() {
		state.calculate();
		canvas.setAlpha(state.alpha, state.beta, state.frequency);
		canvas.setSkinDepth(state.skin_depth);
		canvas.setWavelength(state.wavelength);
		canvas.setLength(state.total_length);
		canvas.setEx(state.E0);
		canvas.setHy(state.H0);
		canvas.setPz(state.E0);
		// At z = 0 the decay is 1, so ±E0 and ±H0 are exactly the peaks the traces reach.
		canvas.setXRangeMax(state.E0);
		canvas.setXRangeMin(-state.E0);
		canvas.setYRangeMax(state.H0);
		canvas.setYRangeMin(-state.H0);
		canvas2.setAlpha(state.alpha, state.beta, state.frequency, state.test_conductor);
		canvas2.setSkinDepth(state.skin_depth);
		canvas2.setWavelength(state.wavelength);
		canvas2.setLength(state.total_length);
		canvas2.repaint();
		output.repaint();
	}

	/** Advances ωt by one step and plots E, H and J = σE at 360 depths over h wavelengths. */
	void frame() {
		// 0.1 rad per frame, so one full cycle takes about 63 frames.
		wt += 0.1;
		for (int i = 0; i < z.length; i++) {
			// z spans total_length wavelengths in metres: with h = 1 each of the 360 steps is
			// λ/360.
			z[i] = i * state.total_length * state.wavelength / z.length;
			// The amplitude falls as e^(-αz) and the phase by βz with depth; wt moves the whole
			// wave in time.
			double decay = Math.exp(-state.alpha * z[i]), angle = wt - state.beta * z[i] + state.phase;
			E[i] = state.E0 * decay * Math.cos(angle);
			H[i] = state.H0 * decay * Math.cos(angle - state.eta_phase);
			J[i] = state.conductivity * E[i];
		}
		canvas.plot(z, E, H, J, wt);
	}

	public void start() {
		animation = new Thread(this);
		animation.start();
	}

	public void stop() {
		// The loop in run ends after its current sleep; no interrupt is sent.
		animation = null;
	}

	public void run() {
		Thread me = Thread.currentThread();
		// A restart makes a new thread, and an older one leaves because animation no longer refers
		// to it.
		while (animation == me) {
			frame();
			try {
				// The slider's top value gives SCROLLMAX - 1 - SCROLLMAX = -1, which sleep refuses.
				Thread.sleep(Math.max(SleepTime, 0));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public static void main(String[] args) {
		Frame frame = new Frame("Skin Depth");
		PlaneWave applet = new PlaneWave();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		// init must come first: the preferred size reads state, which init creates.
		applet.init();
		// The layout's full extent: canvas2 ends at 900 + 310 across and the output at 290 + 255
		// down.
		applet.setPreferredSize(new Dimension((int) (1210 * applet.state.sfactor), (int) (545 * applet.state.sfactor)));
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}
}
