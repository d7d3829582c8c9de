/**
 * PlaneWave_State holds what the panels and canvases share: the sizes and fonts scaled by sfactor,
 * the nine inputs of PR with their defaults, and the results that calculate() derives from them
 * for a plane wave entering a medium of conductivity σ, permittivity εr·ε0 and permeability μr·μ0.
 **/
public class PlaneWave_State {

	/**
	 * Must stay declared before the sN and fontN fields, or they read 0; those are fixed at
	 * construction and do not follow later changes to sfactor.
	 */
	public double sfactor = 1.0;

	public int s1 = sc(1), s2 = sc(2), s3 = sc(3), s5 = sc(5), s6 = sc(6), s7 = sc(7), s8 = sc(8),
		s10 = sc(10), s11 = sc(11), s12 = sc(12), s13 = sc(13), s14 = sc(14), s15 = sc(15),
		s18 = sc(18), s19 = sc(19), s20 = sc(20), s22 = sc(22), s23 = sc(23), s25 = sc(25),
		s27 = sc(27), s30 = sc(30), s33 = sc(33), s34 = sc(34), s35 = sc(35), s37 = sc(37),
		s40 = sc(40), s48 = sc(48), s50 = sc(50), s52 = sc(52), s55 = sc(55), s60 = sc(60),
		s63 = sc(63), s64 = sc(64), s65 = sc(65), s68 = sc(68), s69 = sc(69), s70 = sc(70),
		s73 = sc(73), s75 = sc(75), s77 = sc(77), s80 = sc(80), s84 = sc(84), s85 = sc(85),
		s90 = sc(90), s95 = sc(95), s100 = sc(100), s104 = sc(104), s105 = sc(105),
		s107 = sc(107), s110 = sc(110), s114 = sc(114), s115 = sc(115), s120 = sc(120),
		s125 = sc(125), s136 = sc(136), s140 = sc(140), s142 = sc(142), s149 = sc(149),
		s150 = sc(150), s155 = sc(155), s160 = sc(160), s165 = sc(165), s170 = sc(170),
		s180 = sc(180), s184 = sc(184), s200 = sc(200), s250 = sc(250), s400 = sc(400),
		s500 = sc(500);

	public int font10 = sc(10), font11 = sc(11), font12 = sc(12), font13 = sc(13), font14 = sc(14),
		font15 = sc(15), font16 = sc(16), font18 = sc(18);

	public double[] zpos = new double[2];

	// Inputs, in the order of the PR fields.
	public double frequency = 1.0e6;       // f [Hz]
	public double conductivity = 5.8e7;    // σ [S/m]
	public double epsilon_r = 1.0;
	public double mu_r = 1.0;
	public double E0 = 1.0;                // [V/m]
	public double phase = 0.0;             // φ [rad]
	public double total_length = 1.0;      // displayed height h [wavelengths]
	public double sample_length = 1.0;     // l [m]
	public double sample_width = 1.0;      // w [m]

	// Results of calculate().
	public double alpha, beta, skin_depth, wavelength, test_conductor;
	public double ResistanceS, InductanceS, H0, eta_phase;
	public Complex SurfaceImpedance, total_current, total_voltage;

	private int sc(int n) { return (int) (n * sfactor); }

	public void calculate() {
		double epsilon = epsilon_r * 8.854187817e-12;
		double mu = mu_r * 4 * Math.PI * 1e-7;
		double omega = 2 * Math.PI * frequency;
		// σ/ωε is far above 1 for the copper default, about 1e12, and below 1 for a poor
		// conductor.
		test_conductor = conductivity / (omega * epsilon);
		double root = Math.sqrt(1 + test_conductor * test_conductor);
		double factor = omega * Math.sqrt(mu * epsilon / 2);
		// sqrt(sqrt(1+x²) - 1) written as x/sqrt(sqrt(1+x²) + 1), so a small σ/ωε does not cancel to 0.
		alpha = factor * test_conductor / Math.sqrt(root + 1);
		beta = factor * Math.sqrt(root + 1);
		// Zero conductivity makes alpha 0, so skin_depth becomes infinite.
		skin_depth = 1 / alpha;
		wavelength = 2 * Math.PI / beta;
		// Zs = (α + jβ)/σ. For copper at 1 MHz α ≈ β, so its angle is close to 45°.
		SurfaceImpedance = new Complex(alpha / conductivity, beta / conductivity);
		ResistanceS = SurfaceImpedance.Real();
		// The surface inductance is the surface reactance over ω.
		InductanceS = SurfaceImpedance.Imaginary() / omega;
		double gamma = Math.hypot(alpha, beta), gamma_phase = Math.atan2(beta, alpha);
		// The voltage along length l is E0·l at the surface phase.
		total_voltage = polar(E0 * sample_length, phase);
		// σE0·e^(-γz) integrated over depth is σE0/γ, times width w; the current lags by the angle
		// of γ.
		total_current = polar(conductivity * E0 * sample_width / gamma, phase - gamma_phase);
		// η = jωμ/(α + jβ); H lags E by its angle.
		eta_phase = Math.PI / 2 - gamma_phase;
		// |η| = ωμ/|γ|. At zero conductivity this is √(μ0/ε0) ≈ 376.73 Ω, giving H0 ≈ E0/376.73.
		H0 = E0 / (omega * mu / gamma);
	}

	private static Complex polar(double magnitude, double angle) {
		return new Complex(magnitude * Math.cos(angle), magnitude * Math.sin(angle));
	}
}
