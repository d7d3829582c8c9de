/*
 * Draws a plane-wave plot on an AWT canvas: an electric-field curve on a vertical axis, a
 * magnetic-field curve on an oblique axis, and a lower trace labelled Jx(z,t) with arrows. The
 * plot can also show decaying phasor envelopes, a skin-depth marker with a readout in
 * automatically chosen units, and a rotor line at a chosen plane. Callers pass sample arrays to
 * plot(), which scales them, converts them to pixel arrays and calls repaint(). paint() then draws
 * into a lazily created offscreen image, while update() in dynamic mode draws straight onto the
 * screen. In dynamic mode the previous frame is erased by redrawing its saved pixel arrays in the
 * background colour. Setters such as setAlpha, setEx, setHy, setWavelength and setLength should
 * run before plot(), because plot() reads those fields to build the envelopes.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

public class PlaneWaveCanvas extends Canvas {
	
private static final Color bgcolor = Color.white;
private static final Color rotorcolor = Color.green;
/**
 * Data ranges for E (x), H (y), the lower trace (p) and position (z). A bound is recomputed from
 * the data on each plot() unless its matching IsXRange/IsYRange/IsPRange/IsZRange flag is set.
 */
private double zmax,zmin,ymax,ymin,xmax,xmin,pmax,pmin;
/**
 * Each flag is set by its setter and cleared by reset(); while a flag is true, plot() and
 * ignition() keep the fixed bound.
 */
private boolean IsYRangeMaxSet,IsYRangeMinSet;
private boolean IsXRangeMaxSet,IsXRangeMinSet;
private boolean IsZRangeMaxSet,IsZRangeMinSet,IsPRangeMaxSet,IsPRangeMinSet;
/**
 * Orth_Axis_Front and Orth_Axis_Back are the pixel bounds passed to MaestroA.mapper for the
 * sideways offset of H points along the oblique axis. ignition() recomputes them from the canvas
 * height.
 */
private int Orth_Axis_Front,Orth_Axis_Back,axis_one_ref,axis_two_ref;
/**
 * Vertical pixel offsets below VPos, taken from state in the constructor and used to place the z
 * labels, the lower axis line and the skin-depth dash.
 */
private int down,down2,down3;
int yshift;
private int LeftMargin,RightMargin,TopMargin,TopMargin2,BottomMargin,BottomMargin2;
/**
 * When true, drawPoints also draws the yellow step line and the <J> = σ<E> caption at the
 * skin-depth position.
 */
private boolean IsEquivalent=false;
private boolean refz;
private double[] zpos;
private double alpha,beta,frequency,total_length,wavelength,Ex,Hy,Pz,skin_depth;
private static final String[] znames={"A","B"};
private int WIDTH,HEIGHT,SkinZ1_z,SkinZ1_x,SkinZ2_z,SkinZ2_x,PSkinZ1_z,PSkinZ1_x,PSkinZ2_z,PSkinZ2_x;
private String Z1,Z2,Z3;
private String X1,X2,X3,X4;
private String TITLE;
private String legend1,legend2;
private Image im;
private Graphics buf;
private int VPos   = 0;
private static final Font TitleFont = new Font("SansSerif", Font.BOLD, 11);
private static final Font LabelFont = new Font("SansSerif", Font.PLAIN, 11);

/**
 * Sample values copied and scaled from plot() arguments. They are sized to N and reallocated
 * whenever the incoming sample count changes.
 */
private double[] z, EField_z, HField_z, PField_z;
/**
 * Pixel coordinates computed by plot(): the Field_* arrays hold curve y-pixels, the Decay* arrays
 * hold envelope y-pixels, and the *_old copies are what update() redraws in the background colour
 * to erase the previous frame.
 */
private int[] Field_zx,Field_zx_old,Decay1,Decay1B,Decay2,Decay2B,Field_zy,Field_zy_old,Field_zp,Field_zp_old,Decay3;
/**
 * zx holds horizontal pixels along z. zy holds zx shifted sideways by the oblique H offset, and
 * zy2/zy2B hold the same shift for the two H envelope branches.
 */
private int[] zx,zx_old,zy,zy_old,zy2,zy2B;
private int current_z;
/**
 * Factors applied to incoming E, H and lower-trace samples, and to the E and H envelopes, before
 * range fitting.
 */
private double H_ratio,E_ratio,P_ratio;
private int N;
private static final double theta=(3*Math.PI/4);
private double sintheta = Math.sin(theta);
private  double costheta = Math.cos(theta);
private boolean IsTraceOn,IsCleanUpOn,IsDynamic,IsPhasorOn,IsSkinDepthOn,IsEon,IsHon;
private int nlines=8;
/**
 * Oblique angle in degrees for the H projection used by ignition(). plot() uses its own local
 * 140-degree angle instead.
 */
private double angle=135,costhetanew,sinthetanew;
PlaneWave_State state;

	/**
	 * Reads pixel sizes and offsets from state, sets default ranges and physical values, and fills
	 * every array with N = 360 entries. z and the zx/zy arrays start at their index values; all
	 * field values start at 0.
	 */
	public PlaneWaveCanvas(PlaneWave_State pws) {
		super();
		state=pws;
		N=360;
		this.setBackground(bgcolor);
		Orth_Axis_Front=state.s63;
		Orth_Axis_Back=state.s63;
		down = state.s165;
		down2 = state.s100;
		down3 = state.s160;
		yshift = state.s250;
		LeftMargin = state.s90; RightMargin = state.s85; TopMargin = state.s60; TopMargin2 = TopMargin + yshift; BottomMargin = state.s200+state.s10; 
		BottomMargin2 = -state.s40;
		double scale = 1.0e9; 
		alpha= 0.0;
		wavelength=1/Math.sqrt(1.1126500560546711e-17)/scale;
		total_length = 1.0;
		Ex=1.0;
		Hy=Ex/Math.sqrt(15769.525453532435);
		Pz=Ex;
		costhetanew = Math.cos(angle*Math.PI/180);
		sinthetanew = Math.sin(angle*Math.PI/180);
		Z1="0"; Z2="L"; Z3="     z";
		X1 = "  ";
		X2 = "  ";
		TITLE = "  ";
		IsYRangeMaxSet=false;
		IsYRangeMinSet=false;
		IsXRangeMaxSet=false;
		IsXRangeMinSet=false;
		// The lower-trace range starts as fixed at ±Pz. plot() therefore keeps pmax/pmin until
		// reset() clears these two flags.
		IsPRangeMaxSet=true;
		IsPRangeMinSet=true;
		IsTraceOn=false;
		IsCleanUpOn=false;
		IsDynamic=false;
		IsPhasorOn=true;
		IsSkinDepthOn=true;
		xmax = 2; xmin=-2; ymax = 2; ymin=-2; pmax=Pz; pmin=-Pz; zmax = 1.0; zmin=0.0;
		// An infinite skin depth makes the test skin_depth < total_length*wavelength false, so no
		// skin-depth marker line is drawn until setSkinDepth supplies a finite value.
		skin_depth=Double.POSITIVE_INFINITY;
		IsEon=true;
		IsHon=false;
		refz=false;
		// These values come from the canvas size at construction time. ignition() later recomputes
		// Orth_Axis_Front and Orth_Axis_Back from the current size.
		axis_one_ref = (int) (0.85 * getSize().height / 2.0);
		axis_two_ref = (int) (0.85 * getSize().height / 2.0);
		Orth_Axis_Front=(int)(0.55 * getSize().height / 2.0);
		Orth_Axis_Back=(int)(0.55 * getSize().height / 2.0);
		H_ratio=0.6470588235294118; E_ratio=0.8823529411764706; P_ratio=0.8823529411764706;
		try{
			z = new double[N]; EField_z = new double[N]; HField_z=new double[N]; PField_z=new double[N];
			Field_zx=new int[N]; Field_zx_old=new int[N]; Decay1=new int[N]; Decay2=new int[N];
			Decay1B=new int[N]; Decay2B=new int[N];
			Decay3=new int[N];
			Field_zy=new int[N]; Field_zy_old=new int[N];
			Field_zp=new int[N]; Field_zp_old=new int[N];
			zx=new int[N]; zx_old=new int[N]; 
			zy=new int[N]; zy2=new int[N]; zy2B=new int[N]; zy_old=new int[N];
		} catch (Exception e) { e.printStackTrace(); }
		// Index-valued defaults give zx and zy a rising sequence, so polylines have valid
		// coordinates even before the first plot().
		for(int i=0;i<z.length;i++) { 
			z[i]=i; EField_z[i]=0.0; HField_z[i]=0.0; PField_z[i]=0.0;
			Field_zx[i]=0; Field_zx_old[i]=0; Field_zp[i]=0; Field_zp_old[i]=0;
			Decay1[i]=0; Decay2[i]=0; Decay1B[i]=0; Decay2B[i]=0; Decay3[i]=0;
			zx[i]=i; zx_old[i]=i; zy[i]=i; zy_old[i]=i; zy2[i]=i; zy2B[i]=i;
		}
		zpos = new double[2];
		current_z = 0;
	}
	/**
	 * The offscreen image is created on the first paint, once the canvas has a size, and is reused
	 * afterwards. A later resize keeps drawing into the first image's dimensions.
	 */
	public void paint(Graphics g) { 
		if (im==null) {
			 im=createImage(this.getSize().width, this.getSize().height);
			 buf=im.getGraphics();
			 drawGraph(buf);
		} else { drawGraph(buf); }
			g.drawImage(im, 0, 0, null);
	}

	/**
	 * Composes one full frame: frame border, axes, fixed labels, zero line, curves, text labels,
	 * then the rotor, so the rotor and labels sit on top of the curves.
	 */
	public void drawGraph(Graphics g) {
		g.draw3DRect(0,0, this.getSize().width-1, this.getSize().height-1, false);
		// In static mode the whole area is cleared. In dynamic mode only the left and top margins
		// are cleared, so earlier curves stay until update() overdraws them.
		if(IsDynamic == false) g.clearRect(0,0,getSize().width,getSize().height);
		g.clearRect(0, 0, LeftMargin-1, this.getSize().height-1);
		g.clearRect(0, 0, this.getSize().width-1, TopMargin-1);
		g.setColor(Color.black);
		g.draw3DRect(0,0,this.getSize().width-1, this.getSize().height-1,false);
		drawAxis(g);
		labelDetect();
		drawZeroLine(g);
		drawPoints(g, 1);
		drawLabels(g);
		drawRotor(g);
	}
	/**
	 * Recomputes layout sizes from the current canvas size, refits ranges from the stored samples,
	 * and rebuilds zx, Field_zx, Field_zp, zy and Field_zy. It uses the instance angle (135
	 * degrees by default) rather than the 140 degrees used in plot().
	 */
	public synchronized void ignition() {
		Orth_Axis_Front=(int)(0.55 * getSize().height / 2.0);
		Orth_Axis_Back=(int) (0.55 * getSize().height / 2.0);
		VPos = getSize().height - BottomMargin;
		WIDTH = getSize().width - LeftMargin - RightMargin;
		HEIGHT = VPos - TopMargin;
		N = z.length;
		if(!IsXRangeMaxSet) xmax = MaestroA.getMax(EField_z);
		if(!IsXRangeMinSet) xmin = MaestroA.getMin(EField_z);
		if(!IsYRangeMaxSet) ymax = MaestroA.getMax(HField_z);
		if(!IsYRangeMinSet) ymin = MaestroA.getMin(HField_z);
		if(!IsZRangeMaxSet) zmax = z[z.length-1];
		if(!IsZRangeMinSet) zmin = z[0];
		// MaestroA.confiner is called on each sample array with its current max and min before the
		// values are mapped to pixels.
		MaestroA.confiner(z,zmax,zmin); MaestroA.confiner(HField_z,ymax,ymin); MaestroA.confiner(EField_z,xmax,xmin);
		MaestroA.confiner(PField_z,pmax,pmin);
		for(int i=0;i<zx.length;i++) { 
			zx[i] = (int) MaestroA.mapper(z[i],getSize().width - RightMargin,LeftMargin,zmax,zmin);
			Field_zx[i] = (int) MaestroA.mapper(EField_z[i],TopMargin, getSize().height - BottomMargin,xmax,xmin);
			Field_zp[i] = (int) MaestroA.mapper(PField_z[i],TopMargin2, getSize().height - BottomMargin2,pmax,pmin);
			// H is drawn obliquely: the cosine part shifts the point sideways from zx[i], and the
			// sine part sets the vertical pixel. The min and max are passed in swapped order for
			// the vertical mapping.
			zy[i] = zx[i]+(int) MaestroA.mapper(costhetanew*HField_z[i],Orth_Axis_Front,-Orth_Axis_Back,ymax,ymin); 
			Field_zy[i] = (int) MaestroA.mapper((sinthetanew*HField_z[i]), TopMargin, getSize().height - BottomMargin,ymin,ymax);
		}
	}
	/**
	 * Draws a thick line from the E point, and from the H point when shown, to the zero axis at
	 * the position set by setPlanes. With refz set, it also draws dashed light-gray vertical
	 * guides there.
	 */
	private synchronized void drawRotor(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// midaxis2 is the pixel midpoint between TopMargin and the bottom margin. It serves as the
		// horizontal centre line of the upper panel here and in the other drawing methods.
		int midaxis2 = TopMargin + ((getSize().height-BottomMargin - TopMargin ) / 2); 
		g.setColor(rotorcolor);
		for(int i=0;i<1;i++) {
			// The loop runs once, so only zpos[0] is used. The plane position becomes an array
			// index, then is clamped. Example: zpos[0] = 0.5, 360 samples, zmax - zmin = 1 gives
			// pos 180; a value past zmax clamps to 359.
			int pos = (int) (zpos[i]*zx.length/(zmax-zmin));
			if(pos >= zx.length) pos = zx.length-1; 
			if(pos < 0) pos = 0;
			int axis_one=(int)(MaestroA.mapper(0, TopMargin, VPos, xmax, xmin));
			int ref2=(int)(MaestroA.mapper(z[pos],getSize().width-RightMargin,LeftMargin,zmax,zmin));
			if(IsEon) {
				// The one-pixel nudge toward the axis depends on whether the E point lies above or
				// below midaxis2, so the thick line starts just inside the curve.
				if(Field_zx[pos] < midaxis2) { drawLineThick(g,zx[pos],Field_zx[pos]+1,ref2,axis_one,3,Color.red.brighter()); }
				else { drawLineThick(g,zx[pos],Field_zx[pos]-1,ref2,axis_one,3,Color.red.brighter()); }
			}
			int axis_two = (int) (MaestroA.mapper(z[pos],getSize().width-RightMargin,LeftMargin,zmax,zmin));
			if(IsHon) { drawLineThick(g,zy[pos],Field_zy[pos],axis_two,axis_one,3,Color.blue.brighter()); }			
			int xp = state.s100;
			float[] dash ={5f,5f};
			// The dashed stroke stays on the Graphics after drawRotor returns only until the solid
			// stroke is restored at the end of the loop; drawLineThick also resets to width 1.
			g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10,dash,0f)); 
			if(i == 0) {
				g.setColor(Color.lightGray);
				if(refz == true) {
					g.drawLine(axis_two - state.s1, state.s60, axis_two - state.s1, xp + midaxis2);
					g.drawLine(axis_two -  state.s1, xp + midaxis2 + state.s35, axis_two - state.s1, getSize().height - state.s55);  
				}
			}
			g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER)); 
		}
	}
	/**
	 * Draws the z arrows on the upper and lower panels, the vertical E axis when E is shown, the
	 * oblique H axes with an arrowhead when H is shown, and the vertical axes of the lower panel.
	 */
	private synchronized void drawAxis(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		int arrowlength = 3;
		int[] ar_x = new int[4]; int[] ar_y = new int[4]; int[] ar_v = new int[2];
		// A local angle of 144.5 degrees sets the direction of the drawn H axis. It is separate
		// from the angle field used for H data points.
		double angle=144.5;
		int midaxis2 = TopMargin + ((getSize().height-BottomMargin - TopMargin ) / 2);
		g.setColor(Color.gray);
		MaestroG.drawArrowScaled(getSize().width-state.s60,midaxis2,arrowlength,1.2*this.state.sfactor,g);
		g.drawLine(getSize().width-RightMargin,midaxis2,getSize().width-RightMargin+state.s20,midaxis2);
		MaestroG.drawArrowScaled(getSize().width-state.s60,VPos+down2-state.s5,arrowlength,1.2*this.state.sfactor,g); 
		g.drawLine(getSize().width-RightMargin,VPos+down2-state.s5,getSize().width-RightMargin+state.s20,VPos+down2-state.s5);
		double axis0 = Math.cos(angle*Math.PI/180);
		double axis1 = Math.sin(angle*Math.PI/180);
		ar_v[0] = (int) MaestroA.mapper(0,getSize().width-RightMargin,LeftMargin,zmax,zmin);
		ar_v[1] = (int) MaestroA.mapper(zmax,getSize().width-RightMargin,LeftMargin,zmax,zmin);
		int ref1 = state.s90; int space = state.s110; int start=state.s100;
		// The oblique axis passes through (LeftMargin, midaxis2) and extends state.s90 pixels each
		// way along the 144.5-degree direction. It is repeated at the right margin below.
		ar_x[0] = LeftMargin + (int)(ref1*axis0)-state.s1;
		ar_x[1] = LeftMargin - (int)(ref1*axis0)-state.s1;
		ar_y[0] = midaxis2 + (int)(ref1*axis1);
		ar_y[1] = midaxis2 - (int)(ref1*axis1);
		g.setColor(Color.gray);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if(IsHon) {
			g.drawLine(ar_x[0],ar_y[0],ar_x[1],ar_y[1]);
			int head_x = LeftMargin + (int)(start*axis0);
			int head_y = midaxis2 + (int)(start*axis1);
			Polygon arrowhead=new Polygon();
			arrowhead.addPoint(head_x-state.s1, head_y);
			arrowhead.addPoint(head_x+state.s5, head_y-state.s7);
			arrowhead.addPoint(head_x+state.s6, head_y-state.s3);
			g.drawPolygon(arrowhead);
			g.fillPolygon(arrowhead);
		}
		if(IsEon) { 
			g.drawLine(LeftMargin-state.s1, midaxis2 + space, LeftMargin-state.s1, TopMargin);  
			MaestroG.drawArrowScaled(LeftMargin-state.s1,TopMargin,1,1.2*this.state.sfactor,g);
		}
		ar_x[0] = getSize().width-RightMargin + (int)(ref1*axis0);	
		ar_x[1] = getSize().width-RightMargin - (int)(ref1*axis0);	
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if(IsHon) g.drawLine(ar_x[0],ar_y[0],ar_x[1],ar_y[1]);	
		if(IsEon) g.drawLine(getSize().width-RightMargin, midaxis2 + space, getSize().width-RightMargin, TopMargin);
		// The lower-panel vertical axes are always drawn, whatever the E and H flags are.
		g.drawLine(LeftMargin - state.s1, midaxis2 + space + state.s25, LeftMargin - state.s1, getSize().height - state.s50);
		g.drawLine(getSize().width-RightMargin, midaxis2 + space + state.s25, getSize().width-RightMargin,getSize().height - state.s50);
		MaestroG.drawArrowScaled(LeftMargin-state.s1,midaxis2 + space + state.s20, 1,1.2*this.state.sfactor,g);
	}
	/**
	 * update 1 draws the current frame from the present pixel arrays. update 2 erases the previous
	 * frame by redrawing the *_old arrays in the background colour. Any other value draws nothing.
	 */
	private synchronized void drawPoints(Graphics g, int update) {
		Graphics2D g2 = (Graphics2D) g;
		switch(update) {
		case 1:
			// Trace mode draws only the lower trace and the H curve as plain polylines. The curves
			// pile up because update() skips the erase pass while tracing.
			if (this.IsTraceOn==true) {
				g.setColor(Color.green); g.drawPolyline(zx,Field_zp, zx.length);
				g.setColor(Color.orange); g.drawPolyline(zy, Field_zy,zy.length);
				g.setColor(Color.black);
			} else {
				int midaxis2 = TopMargin + ((getSize().height-BottomMargin - TopMargin ) / 2);
				int space=state.s110;
				SkinZ1_z=LeftMargin; SkinZ1_x=Decay1[0]; 
				// SkinZ2_z is the pixel column of the skin depth along z. The green line runs from
				// the start of the E envelope (Decay1[0]) down to midaxis2 at that column.
				SkinZ2_z=(int) MaestroA.mapper(this.skin_depth,getSize().width - RightMargin,LeftMargin,zmax,zmin);
				SkinZ2_x=midaxis2;
				PSkinZ1_z=LeftMargin;	PSkinZ1_x=Decay3[0];
				// The lower-panel skin point is placed halfway between LeftMargin and SkinZ2_z.
				// Example: LeftMargin 90 and SkinZ2_z 290 give 190.
				PSkinZ2_z=LeftMargin+(SkinZ2_z-LeftMargin)/2;	PSkinZ2_x=getSize().height-state.s77;
				double angle=144.5;
				double axis0 = Math.cos(angle*Math.PI/180);
				double axis1 = Math.sin(angle*Math.PI/180);
				int ref1 = state.s80; 
				int Hxs=LeftMargin+(int)(ref1*axis0); int Hys=Decay2[0];
				double xp=0;
				// The yellow line steps down at the skin-depth column when that column lies inside
				// the plot width. Otherwise a single flat yellow line is drawn across the lower
				// panel.
				if(this.IsEquivalent == true) {
					xp=65*(1/(Math.sqrt(1+(beta*beta)/(alpha*alpha))));
					int div=state.s65; double equiv_z = div/Math.sqrt(2);
					double xprime = midaxis2+space+state.s100 - (int) equiv_z;
					if(SkinZ2_z <= getSize().width - RightMargin) {
						drawLineThick(g,LeftMargin,xprime,SkinZ2_z,xprime,3,Color.yellow);
						drawLineThick(g,SkinZ2_z,xprime,SkinZ2_z,midaxis2+space+state.s100,3,Color.yellow);
						drawLineThick(g,SkinZ2_z,midaxis2+space+state.s100,getSize().width-RightMargin,midaxis2+space+state.s100,3,Color.yellow);
						g2.setColor(Color.black);
					} else {  drawLineThick(g,LeftMargin,midaxis2+space+state.s35,getSize().width-RightMargin,midaxis2+space+state.s35,3,Color.yellow); }
					MaestroG.subsubSansItalic4("< J",""," > = σ < E",""," >",g,state.font16,SkinZ2_z+state.s10,(int)xprime+state.s5);
				}
				// The marker is drawn only when the skin depth is shorter than the plotted length
				// in metres (total_length × wavelength) and the skin-depth display is on.
				if(this.skin_depth < this.total_length*this.wavelength && IsSkinDepthOn) {
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.green);
					if(IsEon) g.drawLine(SkinZ1_z,SkinZ1_x,SkinZ2_z,SkinZ2_x);
					if(IsHon)g.drawLine(Hxs,Hys,SkinZ2_z,SkinZ2_x);					
					float[] dash = {10f,10f};
					// This dashed stroke carries over into the skin-depth readout block below,
					// which resets it to a solid stroke.
					g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10,dash,0f)); 
					g.setColor(Color.green.darker());
					g.drawLine(SkinZ2_z,SkinZ2_x,SkinZ2_z,midaxis2+space - state.s10);
					g.drawLine(SkinZ2_z,midaxis2+space+state.s25,SkinZ2_z,VPos+down);
				}
				if(IsSkinDepthOn) {
					g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					int del0 = midaxis2 + space + state.s12; 
					g.setColor(Color.green.darker());
					int xpos=state.s200;
					// The readout normally starts at state.s200. When the skin-depth column lies
					// left of state.s200 + state.s10, the text moves to sit state.s10 left of that
					// column.
					if(SkinZ2_z < state.s200 + state.s10) { xpos=SkinZ2_z - state.s10; } 
					MaestroG.subscripterSansFrontBack("δ","s"," = "+MaestroA.rounder(this.skin_depth/(this.wavelength),4)," λ",g,state.font14,xpos,del0);
					int fs = state.font14;
					g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
					xpos +=g.getFontMetrics().stringWidth("δ s = "+MaestroA.rounder(this.skin_depth/this.wavelength,4)+" λ");
					// The value is shown in the first unit band whose range holds it. Example:
					// skin_depth 0.005 m falls in [1e-4, 0.01), so it is multiplied by 1000 and
					// shown as 5 [ mm ]. The first band also needs frequency > 0; with frequency
					// at 0 or below, values of 1e15 and more print nothing.
					if(this.skin_depth >= 1e15 && frequency > 0) {
						MaestroG.superscripterinsert("","","  =  "+MaestroA.rounder(this.skin_depth/1e12,5)+" [ 10","9"," km ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e15 && this.skin_depth >= 1e12) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth/1e12,5)+" [ 10","9"," km ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e12 && this.skin_depth >= 1e9) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth/1e9,5)+" [ 10","6"," km ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e9 && this.skin_depth >= 1e6) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth/1e6,5)+" [ 10","3"," km ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e6 && this.skin_depth >= 1000) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth/(1000),5)+" [ km ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth < 1000 && this.skin_depth >= 1) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth,5)+" [ m ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth < 1 && this.skin_depth >= 0.01) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*100,5)+" [ cm ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth < 0.01 && this.skin_depth >= 0.0001) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*1000,5)+" [ mm ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth < 0.0001 && this.skin_depth >= 1e-6) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*1e6,5)+" [ µ m ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e-6 && this.skin_depth >= 1e-9) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*1e9,5)+" [ nm ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e-9 && this.skin_depth >= 1e-12) {
						MaestroG.superscripter("  =  "+MaestroA.rounder(this.skin_depth*1e12,5)+" [ 10","-12","  m ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e-12 && this.skin_depth >= 1e-15) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*1e15,5)+" [ 10","-15","  m ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e-15 && this.skin_depth >= 1e-18) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*1e18,5)+" [ 10","-18","  m ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e-18 && this.skin_depth >= 1e-21) {
						MaestroG.superscripterinsert("","", "  =  "+MaestroA.rounder(this.skin_depth*1e21,5)+" [ 10","-21","  m ]",g,fs,xpos,del0);
					} else if(this.skin_depth < 1e-21 && this.skin_depth > 0) {
						// Depths below 1e-21 m are printed as the raw double without rounding. An
						// infinite or negative depth matches no branch and prints no value.
						MaestroG.superscripterinsert("","","  =  "+this.skin_depth+" [ m ]","","",g,fs,xpos,del0);
					} else if(this.skin_depth == 0) {
						MaestroG.superscripterinsert("","","  =  "+MaestroA.rounder(this.skin_depth,5)+" [ m ]","","",g,fs,xpos,del0);
					}
				}
				g.setColor(Color.lightGray);
				g.drawLine(LeftMargin-state.s5,VPos+down2-state.s5,getSize().width-RightMargin + state.s6,VPos+down2-state.s5);	
				// Envelopes use Decay1/Decay1B for E and zy2/Decay2 with zy2B/Decay2B for H, each
				// as an upper and mirrored branch. Decay3 is always drawn when phasors are on.
				if(this.IsPhasorOn) {
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.orange);
					if(this.IsEon) { g.drawPolyline(zx,Decay1, zx.length); g.drawPolyline(zx,Decay1B, zx.length); }
					legend1="E-phasor Magnitude";
					if(this.IsEon) {
						drawLineThick(g,getSize().width/2-state.s120,state.s10,getSize().width/2-state.s90,state.s10,4,Color.orange);
						g.setColor(Color.red);
						MaestroG.subscripterB(""+legend1,"","",g,state.font11,getSize().width/2-state.s80,state.s13);
					}
					g.setColor(Color.magenta);
					if(IsHon) { g.drawPolyline(zy2,Decay2, this.zx.length); g.drawPolyline(zy2B,Decay2B, this.zx.length); }
					legend1="H-phasor Magnitude";
					if(IsHon) {
						drawLineThick(g,getSize().width/2+state.s50,state.s10,getSize().width/2+state.s80,state.s10,4,Color.magenta);
						g.setColor(Color.blue);
						MaestroG.subscripterB(""+legend1,"","",g,state.font11,getSize().width/2+state.s90,state.s13);
					}
					g.setColor(Color.pink); g.drawPolyline(zx,Decay3, this.zx.length);	
				}				
				g.setColor(Color.black);
				// The field curves are drawn without antialiasing, so the update 2 erase pass,
				// which also draws with antialiasing off, covers the same pixels.
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				if(IsEon) g.drawPolyline(zx,Field_zx, this.zx.length);
				if(IsHon) g.drawPolyline(zy,Field_zy,zx.length);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// drawRefPoints turns antialiasing back on, and the method then leaves it on.
				drawRefPoints(g);
				g.setColor(Color.black);				
			} break;
		// This erase branch draws the previous lower trace whatever the E and H flags are.
		case 2: 
			g.setColor(bgcolor);
			if(IsEon) g.drawPolyline(zx_old, Field_zx_old, zx_old.length);
			if(IsHon) g.drawPolyline(zy_old, Field_zy_old, zy_old.length);
			g.drawPolyline(zx_old,Field_zp_old,zx_old.length);
			break;
		}	
	}
	/**
	 * Draws vertical hatch lines from the E and H curve points to the zero line every nlines
	 * samples. It then draws the lower trace as arrows from its reference line every state.s10
	 * samples.
	 */
	private synchronized void drawRefPoints(Graphics g) {
		// ref_y is the pixel row of value 0 in the E range, so each hatch line ends on the red
		// zero line drawn by drawZeroLine.
		int ref_y=(int)(MaestroA.mapper(0,TopMargin, VPos, xmax, xmin));
		int ref_ep=VPos+down2-state.s5;
		// A step of nlines = 8 over 360 samples draws 45 hatch lines. setLines changes the
		// density; a value of 0 or less would never advance the loop.
		for(int i=0;i<zx.length;i+= this.nlines) {
			g.setColor(Color.red);
			int ref_x = (int) (MaestroA.mapper(z[i],getSize().width - RightMargin, LeftMargin, zmax, zmin));
			if(IsEon) g.drawLine(zx[i],Field_zx[i],ref_x,ref_y);
			g.setColor(Color.blue);
			int areflline = (int)(MaestroA.mapper(z[i],getSize().width - RightMargin,LeftMargin,zmax,zmin));
			if(IsHon) g.drawLine(zy[i],Field_zy[i],areflline,ref_y);
		}
		int ref_len = state.s12; int factor=state.s10;
		// Arrowheads point away from ref_ep: upward heads for points above the line, downward
		// heads for points below it.
		for(int i=0;i<zx.length;i+=factor) { 
			g.setColor(Color.magenta.darker());
			int ref_x = (int) (MaestroA.mapper(z[i],getSize().width - RightMargin, LeftMargin, zmax, zmin));
			// The arrowheads scale with distance from the reference line once it is shorter than
			// ref_len. With ref_len 12 and a distance of 6, ratio is 0.5, giving intx 1 and inty
			// 3. Longer arrows use the full 3 by 6 head.
			double magnitude = Math.abs(Field_zp[i]-ref_ep);
			double ratio = magnitude/ref_len;
			int spread1;
			spread1 = state.s1; double spread1a=state.s3; double spread2a = state.s6;
			int intx = (int)(spread1a*ratio);
			int inty = (int)(spread2a*ratio);
			Color clr=Color.magenta.darker();
			if(Field_zp[i] < ref_ep) { 
				if(magnitude > ref_len) {
					drawLineThick(g,zx[i],Field_zp[i], zx[i]-spread1a, Field_zp[i]+spread2a, spread1,clr);
					drawLineThick(g,zx[i],Field_zp[i], zx[i]+spread1a, Field_zp[i]+spread2a, spread1,clr);
				} else {
					drawLineThick(g,zx[i],Field_zp[i], zx[i]-intx, Field_zp[i]+inty, spread1,clr);
					drawLineThick(g,zx[i],Field_zp[i], zx[i]+intx, Field_zp[i]+inty, spread1,clr);
				}
			} else { 
				if(magnitude > ref_len) {
					drawLineThick(g,zx[i],Field_zp[i], zx[i]-spread1a, Field_zp[i]-spread2a, spread1,clr);
					drawLineThick(g,zx[i],Field_zp[i], zx[i]+spread1a, Field_zp[i]-spread2a, spread1,clr);
				} else {
					drawLineThick(g,zx[i],Field_zp[i], zx[i]-intx, Field_zp[i]-inty, spread1,clr);
					drawLineThick(g,zx[i],Field_zp[i], zx[i]+intx, Field_zp[i]-inty, spread1,clr);				
				}
			}
			drawLineThick(g,zx[i],Field_zp[i],ref_x,ref_ep,spread1,clr);
		}
	}
	/**
	 * Draws one antialiased round-capped segment in the given colour and width, then resets the
	 * stroke to width 1. The paint colour and antialiasing setting stay in effect for later
	 * drawing.
	 */
	private void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, Color colr) { 
		Graphics2D g2 = (Graphics2D)g;
		g2.setPaint(colr);
		g2.setStroke(new BasicStroke(thick,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.draw(new Line2D.Double(x1,y1,x2,y2));
		g2.setStroke(new BasicStroke(1));
	}
	private void labelDetect() { X1="E (x, t)"; X2="H (y, t)"; }
	/**
	 * Draws the z-axis end labels, the E, H and Jx axis labels, the two z markers and the E0 tick.
	 * The Jx label is placed at Decay3[0], so it follows the lower envelope's starting height.
	 */
	private void drawLabels(Graphics g) {
		 int midaxis2 = TopMargin + ((getSize().height-BottomMargin - TopMargin ) / 2);
		g.setFont(LabelFont); FontMetrics flabel = g.getFontMetrics(); g.setColor(Color.black);
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		String szl1 = Z1;
		MaestroG.subscripter(szl1,"","",g,state.font13,LeftMargin-flabel.stringWidth(szl1),VPos+flabel.getHeight()+down);
		String szl2 = Z2+" = "+total_length+" λ";
		// The right-end label shows total_length rounded to 6 places followed by λ. Its x position
		// backs off by a third of the width of szl2.
		MaestroG.subscripterSansItalic6("h","", " = "+MaestroA.rounder(total_length,6)," λ",g,state.font13,getSize().width-RightMargin-flabel.stringWidth(szl2)/3-state.s2,VPos+flabel.getHeight()+down);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF); 
		g.setFont(LabelFont); g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 14));
		FontMetrics fl = g.getFontMetrics();
		String szl3 = "Ex( t )  ";
		if(IsEon) { MaestroG.subscripterB("E","x","(t)",g,state.font13,LeftMargin-fl.stringWidth(szl3)-state.s20,TopMargin+fl.getHeight()); }
		g.setColor(Color.blue);  if(IsHon) {MaestroG.subscripterB("H","y","(t)",g,state.font13,state.s18,midaxis2 + state.s10); }
		g.setColor(Color.magenta.darker());
		MaestroG.subscripterB("J","x","(z,t)",g,state.font13,LeftMargin-fl.stringWidth(szl3)-state.s30,Decay3[0]);
		g.setColor(Color.black);
		MaestroG.subscripterSansItalic3("z","","",g,state.font16,getSize().width - state.s55,midaxis2-state.s5);
		MaestroG.subscripterSansItalic3("z","","",g,state.font16,getSize().width - state.s55,VPos + down2-state.s10);
		String sze = "E0" ;
		g.setColor(Color.black);
		if(IsEon) MaestroG.subsubSansItalic3("E","0","","",g,state.font16,LeftMargin+fl.stringWidth(sze)+state.s10,TopMargin+15*fl.getHeight()/10);
		g.drawLine(LeftMargin - state.s2,TopMargin + state.s12,LeftMargin+state.s8,TopMargin + state.s12);
	}	
	 /**
	  * Draws the red line at E = 0 across the plot width. It moves when xmax and xmin change
	  * because it is mapped through the same range as the E curve.
	  */
	 private void drawZeroLine(Graphics g) {
		 int zeroaxis=(int)(MaestroA.mapper(0,TopMargin, VPos, xmax, xmin));
		 g.setColor(Color.red); g.drawLine(LeftMargin + state.s1, zeroaxis, this.getSize().width - RightMargin - state.s1,zeroaxis);
	 }
	/**
	 * Clears every fixed-range flag, including the lower-trace flags that start true, so the next
	 * plot() fits all ranges to the data. It also turns off trace and clean-up.
	 */
	public synchronized void reset() {
		IsYRangeMaxSet = false;		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;		IsXRangeMinSet = false;
		IsPRangeMaxSet = false;		IsPRangeMinSet = false;
		IsZRangeMinSet = false;		IsZRangeMaxSet = false;
		IsTraceOn=false; IsCleanUpOn=false;
	}
	/**
	 * The flag is consumed by the next dynamic update(), which clears the whole canvas once and
	 * redraws the axes and labels.
	 */
	public synchronized void cleanUp() { IsCleanUpOn=true; }
	public synchronized void setYRangeMax(double h) { this.ymax=h; IsYRangeMaxSet = true; }
	public synchronized void setYRangeMin(double l) { this.ymin=l; IsYRangeMinSet = true;  }
	public synchronized void setZRangeMax(double h) { this.zmax=h; IsZRangeMaxSet = true; }
	public synchronized void setZRangeMin(double l) { this.zmin=l; IsZRangeMinSet = true;  }
	public synchronized void setXRangeMax(double h) { this.xmax=h; IsXRangeMaxSet = true;  }
	public synchronized void setXRangeMin(double l) { this.xmin=l; IsXRangeMinSet = true; }
	/**
	 * Switching trace also resets the erase buffers through clean_memory. Otherwise the first
	 * erase after the switch would use positions left from before the switch.
	 */
	public synchronized void setTrace(boolean t) { this.IsTraceOn=t; this.clean_memory(); }
	public synchronized void setDynamics(boolean d) { this.IsDynamic=d; }
	/**
	 * Static mode repaints the whole frame through the offscreen image. Dynamic mode draws on the
	 * screen: erase the previous frame unless tracing, draw the new frame, then call push() so
	 * this frame becomes the next one to erase.
	 */
	public void update(Graphics g) {
		if(IsDynamic==false) { paint(g); return ; }
		// While tracing in dynamic mode, drawing is clipped to the inner plot rectangle, using the
		// WIDTH and HEIGHT set by ignition().
		if (IsDynamic==true && IsTraceOn==true) 	g.clipRect(LeftMargin+1,TopMargin+1, WIDTH-1, HEIGHT-1);
		if(IsCleanUpOn==true) {
			g.clearRect(0,0,this.getSize().width, this.getSize().height);
			IsCleanUpOn=false;
			drawAxis(g); drawLabels(g);
		}
		drawZeroLine(g);
		if(this.IsTraceOn==false) this.drawPoints(g,2);
		drawPoints(g,1);
		drawAxis(g);
		drawRotor(g);
		push();
	}
	/**
	 * Copies the samples with the E, H and lower-trace ratios applied, fits the unfixed ranges,
	 * and builds every pixel array, including the envelopes from Ex, Hy and alpha. It ends with
	 * repaint(). All four arrays must hold at least x.length entries.
	 */
	public synchronized void plot(double[] x, double[] y, double[] h, double[] p, double xpi) {
		// When the sample count changes, the double arrays and the coordinate arrays are
		// reallocated. push() resizes the saved _old arrays for the next erase.
		if(N != x.length) {
			N=x.length;
			z=new double[N]; EField_z = new double[N]; HField_z=new double[N]; PField_z=new double[N];
			zx=new int[N]; zy=new int[N];
			Field_zx=new int[N]; Decay1=new int[N]; Decay1B=new int[N]; Decay2=new int[N]; Decay2B=new int[N];
			Field_zy=new int[N]; Field_zp=new int[N]; Decay3=new int[N]; zy2=new int[N]; zy2B=new int[N];
		}
		for(int i=0;i<N;i++) { z[i]=x[i]; EField_z[i]=y[i]*E_ratio; HField_z[i]=h[i]*H_ratio; PField_z[i]=p[i]*P_ratio; }
		N=z.length;
		if(!IsXRangeMaxSet) xmax = MaestroA.getMax(EField_z);
		if(!IsXRangeMinSet) xmin = MaestroA.getMin(EField_z);
		if(!IsYRangeMaxSet) ymax = MaestroA.getMax(HField_z);
		if(!IsYRangeMinSet) ymin = MaestroA.getMin(HField_z);
		if(!IsPRangeMaxSet) pmax = MaestroA.getMax(PField_z);
		if(!IsPRangeMinSet) pmin = MaestroA.getMin(PField_z);		
		// With no fixed z range, the plotted span runs from the first to the last sample, so z is
		// expected in ascending order.
		if(!IsZRangeMaxSet) zmax = z[z.length-1];
		if(!IsZRangeMinSet) zmin = z[0];
		MaestroA.confiner(z,zmax, zmin); MaestroA.confiner(HField_z,ymax,ymin);	MaestroA.confiner(EField_z,xmax,xmin);
		MaestroA.confiner(PField_z, pmax, pmin);
		// step is the distance in metres per sample. Example: total_length 1 and 360 samples give
		// step = wavelength/360, so sample 180 has decayed by exp(-alpha*wavelength/2).
		double step=this.total_length*this.wavelength/zx.length;
		double ang = 140;
		double costheta = Math.cos(ang*Math.PI/180);
		double sintheta = Math.sin(ang*Math.PI/180);
		int ref_y = TopMargin + ((getSize().height-BottomMargin - TopMargin ) / 2);
		for(int i=0;i<zx.length;i++) {
			double ampT = this.Ex*Math.exp(-alpha*step*i);
			double ampM = this.Hy*Math.exp(-alpha*step*i);
			double ampE = this.Ex*Math.exp(-alpha*step*i);
			zx[i] = (int) MaestroA.mapper(z[i],getSize().width - RightMargin,LeftMargin,zmax,zmin);
			Field_zx[i] = (int) MaestroA.mapper(EField_z[i],TopMargin, getSize().height - BottomMargin,xmax,xmin);
			Decay1[i] = (int) MaestroA.mapper(ampT*E_ratio,TopMargin, getSize().height - BottomMargin,xmax,xmin);
			// The lower E envelope mirrors the upper one about the panel centre. Example: ref_y
			// 200 and Decay1 150 give Decay1B 250.
			Decay1B[i] = ref_y + (ref_y - Decay1[i]);
			Field_zp[i] = (int) MaestroA.mapper(EField_z[i],TopMargin2, getSize().height - BottomMargin2-state.s80,pmax,pmin);
			Decay3[i] = (int) MaestroA.mapper(ampE*E_ratio,TopMargin2, getSize().height - BottomMargin2-state.s80,pmax,pmin);
			// The sideways offset and vertical pixel of H both come from the 140-degree local
			// angle, which shadows the 135-degree fields of the same name.
			zy[i] = zx[i] + (int) MaestroA.mapper(costheta*HField_z[i],Orth_Axis_Front,-Orth_Axis_Back,ymax,ymin); 
			Field_zy[i] = (int) MaestroA.mapper(sintheta*HField_z[i], TopMargin, getSize().height - BottomMargin,ymin,ymax);
			zy2[i] = zx[i] + (int) MaestroA.mapper(costheta*ampM*H_ratio,Orth_Axis_Front,-Orth_Axis_Back,ymax,ymin);
			Decay2[i] = (int) MaestroA.mapper((sintheta*ampM*H_ratio), TopMargin, getSize().height - BottomMargin,ymin,ymax);
			// The second H envelope branch negates both the sideways offset and the vertical
			// value, putting it on the opposite side of the oblique axis.
			zy2B[i] = zx[i] - (int) MaestroA.mapper(costheta*ampM*H_ratio,Orth_Axis_Front, -Orth_Axis_Back,ymax,ymin);
			Decay2B[i] = (int) MaestroA.mapper(-sintheta*ampM*H_ratio,TopMargin,getSize().height - BottomMargin,ymin,ymax);
		}
		repaint();
	}
	/**
	 * Saves the pixel arrays just drawn so the next dynamic update() can erase them. The saved
	 * arrays are reallocated when the sample count has changed.
	 */
	private synchronized void push() {
		if(zx.length != this.zx_old.length) { 
			zx_old = new int[zx.length]; zy_old = new int[zx.length]; Field_zx_old = new int[zx.length]; Field_zy_old = new int[zx.length];
			Field_zp_old = new int[zx.length];
		}
		for(int i=0;i<zx.length;i++) { 
			zx_old[i] = zx[i]; zy_old[i] = zy[i]; Field_zx_old[i] = Field_zx[i]; Field_zy_old[i] = Field_zy[i];
			Field_zp_old[i] = Field_zp[i];
		}
	}
	/**
	 * Copies the current x positions but zeroes the saved y pixels. The next erase pass therefore
	 * draws along the top row instead of over an old curve.
	 */
	private void clean_memory() {
		if(zx.length != this.zx_old.length) { 
			zx_old = new int[zx.length]; zy_old = new int[zx.length]; Field_zx_old = new int[zx.length]; Field_zy_old = new int[zx.length];
			Field_zp_old = new int[zx.length];
		}
		for(int i=0;i<zx.length;i++) { 
			this.zx_old[i] = this.zx[i]; this.zy_old[i] = this.zy[i]; this.Field_zx_old[i] = 0; this.Field_zy_old[i] = 0; Field_zp_old[i] = 0;
		}
	}
	public synchronized void setTitle(String s) { this.TITLE=s; }
	public synchronized void setLabels(String s_z1, String s_z2, String s_x1, String s_x2) { 
		Z1=s_z1;	Z2=s_z2; 	X1=s_x1; 	X2=s_x2;
	}
	public synchronized void setMargins(int l, int r, int t, int b) {
		LeftMargin=l; RightMargin=r; TopMargin=t; BottomMargin=b;
	}
	/**
	 * refz turns on the dashed guide lines in drawRotor. Only z1 is used there, as a position in
	 * the same units as zmax - zmin.
	 */
	public synchronized void setPlanes(double z1, double z2, boolean rz) {
		zpos[0]=z1; zpos[1]=z2; refz=rz;
	}
	/**
	 * Stores the requested index as given. The clamp reassigns only the parameter, so current_z
	 * can hold a value past the last index.
	 */
	public synchronized void setRotor(int i) {
		current_z=i;
		if(current_z >= zx.length) i = zx.length-1;
	}
	/**
	 * alpha sets the envelope decay in plot(). beta and alpha together enter the equivalent-line
	 * computation, and frequency is tested by the largest skin-depth unit band.
	 */
	public synchronized void setAlpha(double a, double b, double f) { this.alpha = a; this.beta =b; this.frequency = f; }
	public synchronized void setSkinDepth(double del) { skin_depth=del; }
	public synchronized void setWavelength(double lambda) { wavelength = lambda; }
	public synchronized void setLength(double l) { total_length=l; }
	public synchronized void setLines(int n) { nlines=n; }
	public synchronized void setEx(double Eex) { this.Ex=Eex; }
	public synchronized void setHy(double Hhy) { this.Hy=Hhy; }
	/**
	 * This changes pmax and pmin directly without setting the range flags. A plot() after reset()
	 * will replace them with the data range.
	 */
	public synchronized void setPz(double Ppz) { this.Pz=Ppz; pmax=Ppz; pmin=-Ppz; }
	public synchronized void setPhasor(boolean ph) { this.IsPhasorOn=ph; }
	public synchronized void setEon(boolean eon) { IsEon=eon; }
	public synchronized void setHon(boolean hon) { IsHon=hon; }
	public synchronized void setSkinDepthOn(boolean del) { this.IsSkinDepthOn=del; }
	public synchronized void setEquivalent(boolean confirm) { this.IsEquivalent=confirm; }
}
