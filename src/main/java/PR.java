/*
 * Input panel: nine numeric text fields stacked in one column, each framed by a black panel,
 * followed by an Update button and a JSlider for the animation speed. paint draws each field's
 * caption, symbol and unit in rows that follow the fields' spacing, then small arrows at both ends
 * of the slider. Pressing Update parses every field into DValue, which getValue reads. setValue
 * writes only the text field, so a new number reaches DValue only at the next Update press.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSlider;

/**
 * PR uses a Panel to contain the input components of the application.
 * This module contains a series of TextFields, their labels, a slider
 * for the animation speed and a button for updating the parameters.
 **/


public class PR extends Panel implements ActionListener {

	protected static final Color bgcolor = new Color(236, 236, 236);
  
   protected  TextField[] text1;
  
    protected  Label[] lab1, lab2;
	
	public Label titlelabel;
   
	
	public Button  b1;
	public JSlider slider1;

	public int SCROLLMIN = 750;
    public int SCROLLMAX = 1001;
  
	private int SleepTime = 50;

	  


 protected String titulo = "Unknown Title";
  
     protected String[] nome, unidade;
   
	  
	  protected final static Font labfont = new Font("SansSerif", Font.PLAIN, 12);
    protected final static Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	  

    /**
     * Parsed field values, index for index with text1. All start at 0.0 to match the fields'
     * initial text and change only when Update is pressed.
     */
    protected double[] DValue;
	
	protected int indexsize;
	
     PlaneWave_State state;

/**
 * names fixes indexsize and the array sizes, but fields 0 to 8 are placed by explicit index, so
 * names needs at least nine entries.
 */
public PR(String t, String[] names, String[] units, PlaneWave_State s) {

	
    setLayout(null);

    state = s;

					indexsize = names.length;
			

    titulo = t;
	
	  nome = new String[indexsize];
	  unidade = new String[indexsize];
     
	DValue = new double[indexsize];

    
    text1 = new TextField[indexsize];
	
    lab1 = new Label[indexsize];
    lab2 = new Label[indexsize];
    
	
	for (int i = 0; i < indexsize; i++) {
		
	   
		DValue[i] = 0.0;
		text1[i] = new TextField("0.0", 8);
		
	}

    	
    setBackground(bgcolor);
	
	
		      // Field column geometry: every field is s60 wide and s20 tall at x = s184. Row i
		      // sits at y = s25 + i*s23, so the ninth field (i = 8) is at s25 + 8*s23.
		      int x = state.s184;
	      int y1 = state.s25;
		int w = state.s60;
		int h = state.s20;
 		int delky = state.s23; 
		        int h2 = state.s5;
		  int y = y1;
		   
		text1[0].setBounds(x, y, w, h);
		text1[0].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[0]);
	// The black panel is one pixel larger on each side and is added after the field, so it is
	// painted beneath the field and shows as a one-pixel frame.
	Panel pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
		   
	      y += delky;
		
		text1[1].setBounds(x, y, w, h);
		text1[1].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[1]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	      y += delky;
		
		text1[2].setBounds(x, y, w, h);
		text1[2].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[2]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
	      y += delky;
		
		text1[3].setBounds(x, y, w, h);
		text1[3].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[3]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
	      y += delky;
		
		text1[4].setBounds(x, y, w, h);
		text1[4].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[4]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
		      y += delky;
		
		text1[5].setBounds(x, y, w, h);
		text1[5].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[5]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
	      y += delky;
		
		text1[6].setBounds(x, y, w, h);
		text1[6].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[6]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
	
	      y += delky;
		
		text1[7].setBounds(x, y, w, h);
		text1[7].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[7]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
		      y += delky;
		
		text1[8].setBounds(x, y, w, h);
		text1[8].setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	add(text1[8]);
	  pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y-1,w+2,h+2);
	
	
	
  
	
	      // The Update button takes the tenth row, pushed down by an extra s5, and the speed
	      // slider shares that y at the left edge.
	      y += delky;
    b1 = new Button("Update");
    b1.setBackground(Color.white);
    b1.setBounds(x, y+h2, w, h);
	b1.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
    add(b1);
	   pa = new Panel();
	pa.setBackground(Color.black);
	add(pa);
	pa.setBounds(x-1,y+h2-1,w+2,h+2);
	
	
	    slider1 = new JSlider(SCROLLMIN,SCROLLMAX);
	  // With the defaults the start value is 1001 - 1 - 50 = 950, inside the slider's 750 to 1001
	  // range.
	  int sleepvalue = SCROLLMAX-1-SleepTime;
	slider1.setValue(sleepvalue);
  	slider1.setBounds(state.s7,y+h2,state.s150,state.s15);
	slider1.setBackground(bgcolor);
	add(slider1);

     

    // Only the button has a listener, so typing in a field changes nothing until Update is
    // pressed.
    b1.addActionListener(this);
   
    
}




   public void paint(Graphics g) { 
	   // set anti-aliased hints for high quality rendering of curves
     ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);



	g.clearRect(0, 0, this.getSize().width-2, this.getSize().height);

	
	// Caption rows start at baseline s40 and step by s23, the same step as the fields, so caption
	// row k sits beside text1[k]. Symbols go at s155, or s150 when they carry a subscript; '='
	// goes at s170 and units at s200 + s48.
	int dist1 = state.s12;
	int dist2 = state.s40;
	int delky = state.s23;
		int over = state.s5;
	int s150 = state.s150;
	int s155 = state.s155;
	int s170 = state.s170;
	int s200 = state.s200;
	int up = state.s48;
      
	int font11 = state.font11; 
	int font12 = state.font12; 
	int font14 = state.font14;
	int font16 = state.font16; 
	 
	 

	 g.setColor(Color.red.darker());
		MaestroG.subscripterBold("Input", "", "", g,  state.font14,  dist1, dist1+over);

	g.setColor(Color.red.darker());
	MaestroG.subscripter("Frequency","","", g, font11,dist1,dist2);  
	g.setColor(Color.black);
	MaestroG.subscripterSansItalic("f","","", g,  font14,  s155, dist2);
	MaestroG.subscripter("=","","", g, font12,  s170, dist2);
	MaestroG.subscripter("Hz","","", g, font12,  s200+up, dist2);
	  
	dist2 += delky;
	
	g.setColor(Color.blue.darker());
	MaestroG.subscripter("Conductivity","","", g, font11,dist1,dist2); 
	 g.setColor(Color.black);
	  	MaestroG.subscripterSansItalic("σ","","", g,  font14,  s155, dist2);
		MaestroG.subscripter("=","","", g, font12,  s170, dist2);
		MaestroG.subscripter("S/m","","", g, font12,  s200+up, dist2);

	
	dist2 += delky;
	
	g.setColor(Color.red.darker());
	MaestroG.subscripter("Relative Permittivity","","", g, font11, dist1,dist2);
	g.setColor(Color.black);
MaestroG.subscripterSansItalic("ε","r","", g, font14,  s150,dist2);
	MaestroG.subscripter("=","","", g, font12,  s170,dist2);
	  
	dist2+=delky;

	g.setColor(Color.blue.darker());
MaestroG.subscripter("Relative Permeability","","", g, font11, dist1,dist2);
g.setColor(Color.black);
MaestroG.subscripterSansItalicNudge("μ","r","", g, font14, s150, dist2);
	MaestroG.subscripter("=","","", g, font12,  s170 , dist2);

	dist2+=delky;

	g.setColor(Color.red.darker());
MaestroG.subscripter("E-field Amplitude (z=0)","","", g, font11, dist1,dist2);
g.setColor(Color.black);
  	 MaestroG.subscripterSansItalic("E","o","", g,  font14,  s150,dist2);
	MaestroG.subscripter("=","","", g, font12,  s170 , dist2);
	MaestroG.subscripter("V/m","","", g, font12,  s200+up, dist2);

	dist2+=delky;
   g.setColor(Color.blue.darker());
MaestroG.subscripter("E-field Phase (z=0)","","", g, font11, dist1,dist2);
g.setColor(Color.black);
    MaestroG.subscripterSansItalic("φ","","", g,  font14,  s155, dist2);
	MaestroG.subscripter("=","","", g, font12,  s170, dist2);
	MaestroG.subscripter("rad","","", g, font12,  s200+up, dist2);


	dist2+=delky;
  g.setColor(Color.red.darker());
MaestroG.subscripter("Height Displayed (z)","","", g, font11, dist1,dist2);
g.setColor(Color.black);
  	MaestroG.subscripterSansItalic("h","","", g,  font16,  s155, dist2);
	MaestroG.subscripter("=","","", g, font12,  s170  , dist2);
	  	// The height row's unit is λ, drawn with subscripterSans instead of the italic variant
	  	// used for the symbols.
	  	MaestroG.subscripterSans("λ","","", g,  font12,  s200+up, dist2);

	dist2+=delky;
    g.setColor(Color.blue.darker());
  MaestroG.subscripter("Length of Sample (x)","","", g, font11, dist1,dist2);
g.setColor(Color.black);
	MaestroG.subscripterSansItalic("l","","", g, font16,  s155 , dist2);
	MaestroG.subscripter("=","","", g, font12,  s170 , dist2);
	MaestroG.subscripter("m","","", g, font12,  s200+up, dist2);

	dist2+=delky;

	g.setColor(Color.red.darker());
MaestroG.subscripter("Width of Sample (y)","","", g, font11, dist1,dist2);
g.setColor(Color.black);
  	MaestroG.subscripterSansItalic("w","","", g, font16,  s155, dist2);
	MaestroG.subscripter("=","","", g, font12,  s170  , dist2);
	  	MaestroG.subscripter("m","","", g, font12,  s200+up, dist2); 

	 int coffset = state.s80;  
	 int dx = state.s20;
	// dy is s11 below the last caption row. The speed caption's baseline is s30 below dy and the
	// arrows' centre line is s25 below it.
	int dy = dist2+state.s11; 
	int offset = state.s180; 
	int dist = dy;
g.setColor(Color.black);

int aspeed = dist+state.s30;
int arr = dist+state.s25;


MaestroG.subscripter("Animation speed","","", g, state.font11, state.s40, aspeed);

/// speed arrows
g.setColor(Color.blue.darker());

	// Two left-pointing arrows at s15 and s22 and two right-pointing ones at s142 and s149 mark
	// the two ends of the slider, which spans x = s7 to s157.
	drawArrowNew(state.s15, arr,2,g);
	drawArrowNew(state.s22, arr,2,g);
	g.setColor(Color.red.darker());
	drawArrowNew(state.s142, arr, 1,g);
	drawArrowNew(state.s149, arr,1,g);

// Each repaint returns keyboard focus to the slider.
slider1.requestFocusInWindow();

   } // paint

/**
 * Fills a small triangle whose base is the vertical segment from ye-s2 to ye+s2 at xe+s2 (dir 1)
 * or xe-s2 (dir 2), with its tip at xe+s7 or xe-s7; any other dir draws nothing. Antialiasing is
 * turned on and then OFF, so the shared Graphics is left with it off for later drawing.
 */
public void drawArrowNew(int xe, int ye, int dir, Graphics g) {

	
  Graphics2D g2 = (Graphics2D) g;

    switch (dir) {
   	case 1: // arrow pointing right
			
		  // set anti-aliased hints for high quality rendering of curves
		 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);
 	
			
		 Polygon sp = new Polygon();
		
		 sp.addPoint(xe+state.s2,ye-state.s2);
		 sp.addPoint(xe+state.s2,ye+state.s2);
		 sp.addPoint(xe+state.s7,ye);
		
		
		g.drawPolygon(sp);
		g.fillPolygon(sp);
		// set anti-aliasing back to OFF
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_OFF);
			
		break;
	case 2: // arrow pointing left
		
		
		 // set anti-aliased hints for high quality rendering of curves
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);
				Polygon sp1 = new Polygon();
					
					sp1.addPoint(xe-state.s2,ye-state.s2);
					 sp1.addPoint(xe-state.s2,ye+state.s2);
					 sp1.addPoint(xe-state.s7,ye);
					
					g.drawPolygon(sp1);	
					g.fillPolygon(sp1);	
		
 		// set anti-aliasing back to OFF
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_OFF);
			
		break;	
		
	
	default:


	}
     }


   /**
    * On Update, parses every field in index order with Double.valueOf into DValue. Text that is
    * not a number throws NumberFormatException out of the handler; the fields before it are
    * already stored and the rest keep their old values.
    */
   public void actionPerformed(ActionEvent evt) {
       
		   

      if(evt.getSource() == b1) {

	    for (int i = 0; i < indexsize; i++) {
			
			 DValue[i] = Double.valueOf(text1[i].getText()).doubleValue();
		
		}  

		}

   } // actionPerformed




/**
 * Returns the value as of the last Update press, not the current field text. An i outside 0 to
 * indexsize-1 throws ArrayIndexOutOfBoundsException.
 */
public double getValue(int i) {return DValue[i];}

  


/**
 * Writes only the text field, formatted by String.valueOf, so setValue(1.0e9, 0) shows 1.0E9.
 * DValue keeps its old number until Update is pressed. The lock is this PR instance.
 */
public synchronized void setValue(double toSet, int i) {
 	
	text1[i].setText(String.valueOf(toSet));
	
	
}

}
