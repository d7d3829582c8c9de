/*
 * Lays out two checkboxes with absolute bounds and paints their coloured E and H captions through
 * an off-screen image. paint creates that image lazily on its first call, at the panel's size at
 * that moment, then on every call redraws it with drawGraph and copies it to the screen. update
 * calls paint directly, so the screen is not cleared before each copy.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
 * FieldOn is a Panel holding the checkboxes that switch the display
 * of the E and H field traces, together with their captions.
 **/

public class FieldOn extends Panel {

	private static final Color bgcolor = Color.white;
	 public Checkbox Ebox, Hbox; 
  
   public Button b1;
  
    public int CurrentTime;
    public int TotalTime;

	  private Image im;
	  private Graphics buf;
	 
	 PlaneWave_State state;
 

public FieldOn(PlaneWave_State s) {
  

	
    // Null layout: every child is placed by setBounds using the state's scaled sizes.
    setLayout(null);

    state = s;

			

    setBackground(bgcolor);


    b1 = new Button("Reset");
    b1.setBackground(Color.white);
	  
	// The E box starts checked and the H box unchecked. Both labels are empty because drawGraph
	// paints the captions beside them, in the same red and blue.
	Ebox = new Checkbox("", null, true);
	Hbox = new Checkbox("", null, false);  
	add(Ebox);
	Ebox.setBackground(bgcolor);
	Ebox.setForeground(Color.red);
	 
	  add(Hbox);
	Hbox.setBackground(bgcolor);
	Hbox.setForeground(Color.blue);
    
	  Ebox.setBounds(s.s30,s.s2,s.s20,s.s20);
	  Hbox.setBounds(s.s100,s.s2,s.s20,s.s20);
	  
    	  
    CurrentTime = 0;
    TotalTime = 0;
    
}





   public void paint(Graphics g) {
	
		 if(im == null) {
			 im = createImage(this.getSize().width, this.getSize().height);
			 buf = im.getGraphics();
		   		drawGraph(buf);
			  }
			 else drawGraph(buf);
			
		 g.drawImage(im, 0, 0, null);				
	
    }

    	
    public void update(Graphics g) {
	   paint(g);
    }
    

     

  
    public void drawGraph(Graphics g) {

	// clear areas 
	 g.setColor(bgcolor);
	 g.fillRect(0, 0, this.getSize().width-1,this.getSize().height-1);
	 
	 // set anti-aliased hints for high quality rendering of curves
     ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);

  
	 // captions
	 g.setColor(Color.red);
		// Each caption starts s20 right of its box's left edge (box at s30, text at s50; box at
		// s100, text at s120), on the s14 baseline.
		MaestroG.subscripterB("E", "x", "(t)", g, state.font13, state.s50, state.s14);
		g.setColor(Color.blue);
		MaestroG.subscripterB("H", "y", "(t)", g, state.font13, state.s120, state.s14);

	  
	  
		 
		 
    } // drawGraph

} // of the class
