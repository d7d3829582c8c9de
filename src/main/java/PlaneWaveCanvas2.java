/*
 * Draws a three-dimensional slab of conductor on an AWT canvas, with incident field arrows
 * labelled E0 and H0 at its top face. It shows either the current density decaying exponentially
 * with depth or, when IsEquivalent is set, a uniform current down to one skin depth. Values come
 * in through the synchronized setters. drawPict holds the same lock and turns those values into
 * pixel lengths each time it runs. paint renders into an off-screen image and copies it to the
 * screen, while update either repeats that or, in dynamic mode, draws straight onto the screen
 * graphics. A mouse click anywhere on the canvas flips IsEquivalent and repaints.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Line2D;

public
class PlaneWaveCanvas2 extends Canvas implements MouseListener {
  private double zmax,zmin,ymax,ymin,xmax,xmin,pmax,pmin;
  private int down2;
  int yshift;
  /**
   * Margins are read from the scaled sizes in state once, at construction; TopMargin2 sits yshift
   * below TopMargin, and LeftMargin and TopMargin place the dynamic-mode clip in update.
   */
  private int LeftMargin,RightMargin,TopMargin,TopMargin2,BottomMargin,
	  BottomMargin2;
  /**
   * skin_depth and skin_depth_wavelength are recomputed from alpha and wavelength on every draw,
   * so alpha and wavelength must be set and nonzero before the first paint for the depth scale to
   * stay finite.
   */
  private double alpha,beta,frequency,wavelength,skin_depth,skin_depth_wavelength,afactor,test_conductor;
  /**
   * Slab thickness in wavelengths; drawPict divides the drawing height by it, so zero would make
   * the pixel wavelength infinite.
   */
  private double total_length=1;
  /**
   * Pixel counterparts of the slab thickness, one wavelength and one skin depth, all derived in
   * drawPict.
   */
  private int L_wavelength,L_skin_depth,L_total_length;
  /**
   * Decay constant per pixel, the reciprocal of L_skin_depth.
   */
  private double alphaT;
  private int WIDTH,HEIGHT;
  /**
   * Off-screen image and its graphics, created on the first paint at the canvas size of that
   * moment and reused afterwards.
   */
  private Image im;
  private Graphics buf;
  private int VPos = 0;
    private static final Font TitleFont = new Font("SansSerif", Font.BOLD, 11);
  private static final Font LabelFont = new Font("SansSerif", Font.PLAIN, 11);
  /**
   * IsDynamic selects update's direct drawing path, IsTraceOn adds a clip on that path, and
   * IsCleanUpOn requests a clear before the next dynamic draw.
   */
  private boolean IsTraceOn;
  private boolean IsCleanUpOn;
  private boolean IsDynamic;
    private boolean IsEon;
    private boolean IsHon;
    /**
     * Chooses between the decaying-current picture and the uniform equivalent-current picture;
     * changed by mouse clicks and by setEquivalent.
     */
    public boolean IsEquivalent=false;

    PlaneWave_State state;
    private static final Color bgcolor = Color.white;
    /**
     * Keeps the shared state for its scaled sizes and fonts, and registers itself as its own mouse
     * listener so clicks reach mouseClicked.
     */
    public PlaneWaveCanvas2(PlaneWave_State state) {
        this.state=state;
	down2=state.s100;
	yshift=state.s250;
	LeftMargin = state.s90;
	RightMargin = state.s85;
	TopMargin = state.s60;
	TopMargin2 = TopMargin+yshift;
	BottomMargin = state.s200+state.s10;
	BottomMargin2 = -state.s40;
	setBackground(bgcolor);


	addMouseListener(this);
    }


    /**
     * The buffer keeps the size it had on the first paint; later paints redraw into that same
     * image before copying it out.
     */
    public void paint(Graphics g) {
	if ( im == null ) {
	    im = createImage(getSize().width, getSize().height);
	    buf = im.getGraphics();
	    drawGraph(buf);
	} else {
	    drawGraph(buf);
	}
	g.drawImage(im, 0, 0, null);
    }

    /**
     * Draws the border and then the picture; drawPict clears the whole area and draws the border
     * again, so the first border is overwritten.
     */
    public void drawGraph(Graphics g) {
	g.setColor(Color.black);
	g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
	drawPict(g);
     }

    /**
     * Rebuilds every length from the current fields, so a setter followed by repaint is enough to
     * refresh the picture; being synchronized like the setters, it never runs while one of them is
     * storing values.
     */
    private synchronized void drawPict(Graphics g){
     g.clearRect(0, 0, getSize().width, getSize().height);
     g.setColor(Color.black);
     g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);

     Graphics2D g2 = (Graphics2D)g;
     // translucency used for the conductor block faces
     int rule=AlphaComposite.SRC_OVER;
     float value=(float).3;
     int margin10 = state.s10;
     int margin50 = state.s50;
     int xLeftFront = margin10+state.s60;//rather largish initial moving edge, to contain
     int xRightEdge = getSize().width-margin10;//elongating entry arrows
     int xLeftEdge = margin10;
     int xRightFront = xRightEdge-state.s60;
     int yTop = margin50;
     int yTop2 = margin50+state.s60;
     // Skin depth is taken as 1/alpha in the same unit as wavelength; this replaces whatever
     // setSkinDepth stored.
     skin_depth = 1/alpha;
     // Worked example, assuming s50 = 50 and s60 = 60: a height of 500 gives yTop2 = 110 and a
     // slab 400 - 110 = 290 pixels deep; with total_length 2, L_wavelength = 145; a skin depth of
     // 0.1 wavelength gives L_skin_depth = (int)14.5 = 14 and alphaT about 0.071 per pixel.
     L_total_length = 4*getSize().height/5 - yTop2;
     L_wavelength = (int)((4*getSize().height/5 - yTop2) / total_length);
     L_skin_depth = (int)(skin_depth/wavelength*L_wavelength);
     // If L_skin_depth truncates to 0, alphaT becomes infinite and every decaying arrow below the
     // surface gets zero length.
     alphaT = 1/(double)L_skin_depth;
     skin_depth_wavelength=skin_depth/wavelength;
     // Dashed stroke, ten pixels on and ten off, for the vertical edges of the front and back
     // faces.
     float xv[]={(float)10.0,(float)10.0};
     g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,
				 BasicStroke.JOIN_MITER, 10.0f, xv, 0.0f));
     g.setColor(Color.gray);
     g.drawLine(xLeftEdge,yTop2,xLeftEdge,4*getSize().height/5);
     g.drawLine(xRightFront,yTop2,xRightFront,4*getSize().height/5);
     g.setColor(Color.lightGray);
     g.drawLine(xLeftFront,yTop,xLeftFront,4*getSize().height/5  - (yTop2-yTop));
     g.drawLine(xRightEdge,yTop,xRightEdge,4*getSize().height/5  - (yTop2-yTop));
     g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
     g.setColor(Color.red.darker());
     // Incident field labels: E0 with an arrow along x, and H0 with an arrow at 225 degrees, which
     // ArrowANGLE turns into down and to the left on screen.
     MaestroG.subscripterSansItalic3("E","0","",g,state.font16,xLeftFront+state.s50,yTop+state.s30);
     ArrowRIGHT(g,xLeftFront+state.s10,yTop+state.s10,state.s60,state.s10,Color.red,2);
     g.setColor(Color.blue.darker());
     MaestroG.subscripterSansItalic3("H","0","",g,state.font16,xLeftFront-state.s10,yTop+state.s50);
     ArrowANGLE(g,xLeftFront+state.s10,yTop+state.s10,state.s50,state.s10,225.0,Color.blue,2);
     g.setColor(Color.magenta.darker());
     if (!IsEquivalent){
	 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	 MaestroG.subscripterSansItalic("J","x ","( z )",g,state.font16,xLeftFront+state.s150,yTop-state.s10);
	 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     } else {
	 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	 afactor = 1/Math.sqrt(1+beta*beta/(alpha*alpha));
	 MaestroG.subsubSansItalic4("< J",""," > = \u03C3 < E",""," >",g,state.font16,xLeftFront+state.s90,yTop-state.s10);
       }
     // Four full-length arrows on the top face, each row shifted left as it comes forward to
     // follow the slab's perspective.
     ArrowRIGHT(g,xLeftFront+state.s140,yTop2-state.s60,state.s80,state.s10, Color.magenta.darker(),2);
     ArrowRIGHT(g,xLeftFront+state.s120,yTop2-state.s40,state.s80,state.s10, Color.magenta.darker(),2);
     ArrowRIGHT(g,xLeftFront+state.s100,yTop2-state.s20,state.s80,state.s10, Color.magenta.darker(),2);
     ArrowRIGHT(g,xLeftFront+state.s80,yTop2,state.s80,state.s10, Color.magenta.darker(),2);
     // Arrow length at the surface; spacing is the vertical step in pixels between rows of arrows
     // inside the slab.
     double arrow_width_nominal     =state.s80;
     double arrow_width;
     double spacing=state.s15;
     double arrow_border;
     if (!IsEquivalent) {
	 // current density decays exponentially with depth
	 for (int i=1;i<20;i++) {
	     // Length falls as exp(-alphaT * depth), about 37 percent of nominal at one skin depth; in
	     // the example above with s80 = 80 and s15 = 15, row 1 gives 80 * exp(-1.07), about 27
	     // pixels.
	     arrow_width=arrow_width_nominal*Math.exp(-alphaT*i*spacing);
	     arrow_border=state.s10;
	     // The head size is capped at half the arrow length so the head never outgrows a short
	     // shaft.
	     if (arrow_width < 2.0*arrow_border) arrow_border=arrow_width/2.0;
	     // The start moves right by half the lost length, so every arrow stays centred at
	     // xLeftFront plus 1.5 times the nominal length.
	     ArrowRIGHT(g,xLeftFront+arrow_width_nominal+(arrow_width_nominal-arrow_width)/2,yTop2+i*spacing,arrow_width,arrow_border,Color.magenta.darker(),2);
	 }
     } else {
	 // equivalent uniform current down to one skin depth
	 for (int i=1;i<20;i++) {
	     arrow_width=arrow_width_nominal;
	     arrow_border=state.s10;
	     // Only rows shallower than one skin depth are drawn, each at full length; with
	     // L_skin_depth 14 and spacing 15, no row appears.
	     if (i*spacing < L_skin_depth) {
		 ArrowRIGHT(g,xLeftFront+arrow_width_nominal+(arrow_width_nominal-arrow_width)/2,yTop2+i*spacing,arrow_width,arrow_border,Color.magenta.darker(),2);
	     }
	 }
       }
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     // Faces are filled at 30 percent opacity over the arrows so the current stays visible through
     // the slab; the order is back face, left side, top, right side, then front face.
     g2.setComposite(AlphaComposite.getInstance(rule,value));
     g.setColor(new Color(240,240,240));
     g.fillRect(xLeftFront,yTop,xRightFront-xLeftEdge,4*getSize().height/5  - yTop2);
     g.setColor(new Color(210,210,210));
     Polygon mPolygon = new Polygon();
     mPolygon.addPoint(xLeftEdge,yTop2);
     mPolygon.addPoint(xLeftFront,yTop);
     mPolygon.addPoint(xLeftFront,yTop+4*getSize().height/5 - yTop2);
     mPolygon.addPoint(xLeftEdge,4*getSize().height/5);
     g.drawPolygon(mPolygon);
     g.fillPolygon(mPolygon);
     g.setColor(new Color(220,220,220));
     Polygon mPolygon2 = new Polygon();
     mPolygon2.addPoint(xLeftFront,yTop);
     mPolygon2.addPoint(xRightEdge,yTop);
     mPolygon2.addPoint(xRightFront,yTop2);
     mPolygon2.addPoint(xLeftEdge,yTop2);
     g.drawPolygon(mPolygon2);
     g.fillPolygon(mPolygon2);
     g.setColor(new Color(190,190,190));
     Polygon mPolygon3 = new Polygon();
     mPolygon3.addPoint(xRightFront,yTop2);
     mPolygon3.addPoint(xRightEdge,yTop);
     mPolygon3.addPoint(xRightEdge,yTop+4*getSize().height/5 - yTop2);
     mPolygon3.addPoint(xRightFront,4*getSize().height/5);
     g.drawPolygon(mPolygon3);
     g.fillPolygon(mPolygon3);
     g.setColor(new Color(250,250,250));
     g.fillRect(xLeftEdge,yTop2,xRightFront-xLeftEdge,4*getSize().height/5  - yTop2);
     // Full opacity is restored before the remaining lines and labels.
     g2.setComposite(AlphaComposite.getInstance(rule,(float)1.0 ));
     // skin depth lines
     float xv3[]={(float)10.0,(float)10.0};
     g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,
				 BasicStroke.JOIN_MITER, 10.0f, xv3, 0.0f));
     // The skin-depth line is drawn only when the skin depth, in wavelengths, lies within the slab
     // thickness.
     if (skin_depth_wavelength <= total_length) {
     g.setColor(Color.green.darker());
     g.drawLine(xLeftEdge,yTop2+L_skin_depth,xRightFront,yTop2+L_skin_depth);
     // In equivalent view the line also runs around the left, back and right faces to outline the
     // layer of uniform current.
     if (IsEquivalent){
	 g.setColor(new Color(210,210,210));
	 g.drawLine(xLeftEdge,yTop2+L_skin_depth,xLeftFront,yTop+L_skin_depth);
	 g.drawLine(xLeftFront,yTop+L_skin_depth,xRightEdge,yTop+L_skin_depth);
	 g.setColor(new Color(180,180,180));
	 g.drawLine(xRightFront,yTop2+L_skin_depth,xRightEdge,yTop+L_skin_depth);
     }
     }
     g.setColor(Color.orange);
     // bottom of the conductor
     g.drawLine(xLeftEdge,yTop2+L_total_length,xRightFront,yTop2+L_total_length);
     g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     g.setColor(Color.black);
     // Axis markers: a short x arrow to the right of the front face's top corner and a z arrow
     // pointing down past its bottom.
     MaestroG.subscripterSansItalic3("x","","",g,state.font18,xRightFront+state.s20,yTop2-state.s5);
     g.drawLine(xRightFront,yTop2,xRightFront+state.s23,yTop2);
     MaestroG.drawArrowScaled(xRightFront+state.s20, yTop2,3, 1.2*state.sfactor, g);
     MaestroG.subscripterSansItalic3("z","","",g,state.font18,xRightFront+state.s10,4*getSize().height/5+state.s40);
     g.drawLine(xRightFront,4*getSize().height/5,xRightFront,4*getSize().height/5+state.s33);
     MaestroG.drawArrowScaled(xRightFront, 4*getSize().height/5+state.s30,2, 1.2*state.sfactor, g);
     // Dimension markers with end ticks: w spans from the front edge to the back edge on the left,
     // and l spans the width of the back face.
     g.drawLine(xLeftEdge,yTop2-state.s20,xLeftEdge,yTop2-state.s40);
     g.drawLine(xLeftFront,yTop-state.s20,xLeftFront,yTop-state.s40);
     g.drawLine(xLeftEdge,yTop2-state.s30,xLeftFront,yTop-state.s30);
     MaestroG.drawArrowScaled(xLeftFront-state.s7, yTop-state.s23,5, 1*state.sfactor, g);
     MaestroG.drawArrowScaled(xLeftEdge+state.s7, yTop2-state.s37,6, 1*state.sfactor, g);
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     MaestroG.subscripterSansItalic3("w","","",g,state.font18,xLeftEdge+(xLeftFront-xLeftEdge)/2-state.s10,yTop-state.s10);
     g.drawLine(xRightEdge,yTop-state.s20,xRightEdge,yTop-state.s40);
     g.drawLine(xLeftFront,yTop-state.s30,xRightEdge,yTop-state.s30);
     MaestroG.drawArrowScaled(xRightEdge-state.s10, yTop-state.s30,3, 1.2*state.sfactor, g);
     MaestroG.drawArrowScaled(xLeftFront+state.s10, yTop-state.s30,4, 1.2*state.sfactor, g);
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     MaestroG.subscripterSansItalic3("l","","",g,state.font18,xRightEdge-(xRightEdge-xLeftFront)/2,yTop-state.s33);
     g.setColor(Color.green.darker());
     if (skin_depth_wavelength <= total_length) {
     drawLineThick(g,xRightFront,yTop2+L_skin_depth,xRightFront + state.s10,yTop2+L_skin_depth,2,Color.green.darker());
     }
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
     if (skin_depth_wavelength <= total_length) {
	 MaestroG.subscripterSansFrontBack("\u03B4","s","","",g,state.font16,xRightFront + state.s20, yTop2+L_skin_depth+state.s5);
	 g.setColor(Color.black);
	 MaestroG.subscripter("skin depth","","",g,state.font14,state.s20, yTop2+L_skin_depth-state.s3);
     }

     g.setColor(Color.orange);
     drawLineThick(g,xRightFront,yTop2+L_total_length,xRightFront + state.s10,yTop2+L_total_length,2,Color.orange);
     g.setColor(Color.black);
     MaestroG.subscripterSansItalic3("h","","",g,state.font18,xRightFront+state.s20,yTop2+L_total_length+state.s8);
     // "Equivalent" check box
     g.setColor(Color.black);
     // The check box is only painted; mouseClicked toggles the view on a click anywhere on the
     // canvas, not just inside this box.
     MaestroG.subscripterSansItalic5("Equivalent  ","J","0","",g,state.font16,state.s125,state.s400+state.s75);
     g.setColor(Color.gray);
     g.drawRect(state.s105,state.s400+state.s65,state.s11,state.s11);
     drawLineThick(g,state.s104,state.s400+state.s64,state.s115,state.s400+state.s64,state.s1,Color.black);
     drawLineThick(g,state.s104,state.s400+state.s64,state.s104,state.s400+state.s75,state.s1,Color.black);
     // The tick mark appears only in equivalent view.
     if (IsEquivalent) {
	 drawLineThick(g,state.s110,state.s400+state.s73,state.s114,state.s400+state.s68,state.s2,Color.black);
	 drawLineThick(g,state.s110,state.s400+state.s73,state.s107,state.s400+state.s69,state.s1,Color.black);
     }
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
     // A ratio below 100 shows the warning; a ratio below 1e-6 is printed as approximately zero
     // instead of being rounded to six places.
     if (test_conductor < 100) {
	 g.setColor(Color.red);
	 MaestroG.subscripterB("WARNING","","",g,state.font14,state.s15,getSize().height-state.s120);
	 if (test_conductor >= 0.000001) {
	     MaestroG.subscripterB("\u03C3 / \u03C9\u03B5 = "+ MaestroA.rounder(test_conductor,6),"","",g,state.font12,state.s15,getSize().height-state.s105);
	 } else {
	     MaestroG.subscripterB("\u03C3 / \u03C9\u03B5 ~ 0.0 ","","",g,state.font12,state.s15,getSize().height-state.s105);
	 }
	 MaestroG.subscripterB("For good conductor condition","","",g,state.font14,state.s15,getSize().height-state.s84);
	 MaestroG.subscripterB("increase conductivity or ","","",g,state.font14,state.s15,getSize().height-state.s68);
	 MaestroG.subscripterB("decrease frequency","","",g,state.font14,state.s15,getSize().height-state.s52);
     }
    }
    /**
     * All the arrow helpers use the same head: two wings of length border at 20 degrees (PI/9) on
     * either side of the shaft, each drawn through drawLineThick.
     */
    private void ArrowUP(Graphics g, double x, double y, double length, double border, Color color,int thickness){
	drawLineThick(g,x,y,x,y-length,thickness,color);
	// arrow head
	drawLineThick(g,x,y-length,x-border*Math.sin(Math.PI/9.0),y-length+border*Math.cos(Math.PI/9.0),thickness,color);
	drawLineThick(g,x,y-length,x+border*Math.sin(Math.PI/9.0),y-length+border*Math.cos(Math.PI/9.0),thickness,color);
    }
    /**
     * The shaft runs from y up to y - length with the head at y, so the arrow points down.
     */
    private void ArrowDOWN(Graphics g, double x, double y, double length, double border, Color color,int thickness){
	drawLineThick(g,x,y,x,y-length,thickness,color);
	// arrow head
	drawLineThick(g,x,y,x-border*Math.sin(Math.PI/9.0),y-border*Math.cos(Math.PI/9.0),thickness,color);
	drawLineThick(g,x,y,x+border*Math.sin(Math.PI/9.0),y-border*Math.cos(Math.PI/9.0),thickness,color);
    }
    /**
     * The head sits at x and the shaft extends to the right, so the arrow points left.
     */
    private void ArrowLEFT(Graphics g, double x, double y, double length, double border, Color color,int thickness){
	drawLineThick(g,x,y,x+length,y,thickness,color);
	// arrow head
	drawLineThick(g,x,y,x+border*Math.cos(Math.PI/9.0),y-border*Math.sin(Math.PI/9.0),thickness,color);
	drawLineThick(g,x,y,x+border*Math.cos(Math.PI/9.0),y+border*Math.sin(Math.PI/9.0),thickness,color);
    }

    /**
     * The head is at x + length; the lower wing ends one pixel lower than a mirror image of the
     * upper wing would.
     */
    private void ArrowRIGHT(Graphics g, double x, double y, double length, double border, Color color,int thickness){
	drawLineThick(g,x,y,x+length,y,thickness,color);
	// arrow head
	drawLineThick(g,x+length,y,x+length-border*Math.cos(Math.PI/9.0),y-border*Math.sin(Math.PI/9.0),thickness,color);
	drawLineThick(g,x+length,y,x+length-border*Math.cos(Math.PI/9.0),y+border*Math.sin(Math.PI/9.0)+1,thickness,color);
    }

    /**
     * angle is in degrees counterclockwise from +x; y is subtracted because screen y grows
     * downward, so 225 points down and to the left.
     */
    private void ArrowANGLE(Graphics g, double x,double y,double length,double border,double angle, Color color,int thickness){
      double x1 = x+length*Math.cos(Math.PI*angle/180);
      double y1 = y-length*Math.sin(Math.PI*angle/180);
      drawLineThick(g,x,y,x1,y1,thickness,color);
      drawLineThick(g,x1,y1,x1-border*Math.cos(Math.PI*angle/180+Math.PI/9.0),y1+border*Math.sin(Math.PI*angle/180+Math.PI/9.0),thickness,color);
      drawLineThick(g,x1,y1,x1-border*Math.cos(Math.PI*angle/180-Math.PI/9.0),y1+border*Math.sin(Math.PI*angle/180-Math.PI/9.0),thickness,color);
     }
    /**
     * Leaves the paint colour and antialiasing as it set them, so later drawing on g inherits
     * both; only the stroke is reset to width 1, which also discards any dashed stroke set before
     * the call.
     */
    private void drawLineThick(Graphics g,double x1,double y1,double x2,double y2,int width,Color color){
        Graphics2D g2 = (Graphics2D)g;
        g2.setPaint(color);
        g2.setStroke(new BasicStroke(width,                 // Line width
                          BasicStroke.CAP_ROUND,   // End cap
   			       BasicStroke.JOIN_ROUND));// Join style
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2.draw( new Line2D.Double(x1,y1,x2,y2 ));
         g2.setStroke(new BasicStroke(1));
   }
  /**
   * Only sets a flag; the clear happens on the next dynamic update.
   */
  public synchronized void cleanUp() {
    IsCleanUpOn = true;
  }

  /**
   * Without IsDynamic this takes the buffered paint path. In dynamic mode it draws straight onto
   * g, clipped to the plot area when tracing; after a clean-up request it clears and draws, then
   * draws once more after the branch.
   */
  public void update(Graphics g) {
    
    if ( !IsDynamic ) {
      paint(g);
      return;
    } else {
      if ( (IsDynamic) && IsTraceOn )
	g.clipRect(LeftMargin +1, TopMargin+1, 
		   WIDTH-1, HEIGHT-1);
    }

    if (IsCleanUpOn) {
      g.clearRect(0, 0, getSize().width, getSize().height);
   
      IsCleanUpOn = false;
      drawPict(g);
    }
    drawPict(g);
  }

    // a click toggles the equivalent current view
    public void mouseClicked(MouseEvent e) {
	if (IsEquivalent) {
	    IsEquivalent=false;
	    repaint();
	}
	else {
	    IsEquivalent=true;
	    repaint();
	}
    }
    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {

    }
    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {
    }


   /**
    * alpha's reciprocal becomes the skin depth and test_conductor drives the warning; none of the
    * setters repaint, so the caller must call repaint to show new values.
    */
   public synchronized void setAlpha(double alpha,double beta, double frequency,double test_conductor) {
       this.alpha = alpha;
       this.beta = beta;
       this.frequency = frequency;
       this.test_conductor = test_conductor;
   }
   public synchronized void setSkinDepth(double skin_depth) {
       this.skin_depth = skin_depth;
   }
   public synchronized void setWavelength(double wavelength) {
	     this.wavelength = wavelength;
   }


   public synchronized void setLength(double total_length) {
	     this.total_length = total_length;
   }
   public synchronized void setEquivalent(boolean IsEquivalent) {
	     this.IsEquivalent = IsEquivalent;
   }
}
