/*
 * Draws a fixed help page: a title, a short description, two bulleted sections, some notes, then a
 * credit block near the bottom. The constructor loads a bullet icon scaled by the state's size
 * factor and adds a CLOSE button framed by two slightly larger panels. Painting goes through a
 * lazily created off-screen image that drawCanvas refills on each call. Each text line's baseline
 * advances by a fixed step.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Instructions shows general information and resources to the user.
 **/
 

public class Instructions extends Panel {
  
	private static final Color bgcolor = Color.white;
	public TextField epsilon;
	private Paint paint;
	    private Image im;
	  private Graphics buf;
	public Button bupdate;
	PlaneWave_State state;
	private BufferedImage bullet;
	 
	

  // Constructor - loads the bullet image and places the close button
  public Instructions(PlaneWave_State s) {
  
	  state = s;
    setLayout(null);
	getImages();
	
	
    setBackground(bgcolor);
   
// The CLOSE button is added before its two frame panels. AWT paints earlier-added children on top,
// so the panels show only as a border: one pixel of light gray inside one pixel of black, since
// each panel grows by one more pixel per side.
bupdate = new Button("CLOSE");
	bupdate.setBackground(new Color(240,240,255));
	bupdate.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	add(bupdate);
	bupdate.setBounds(state.s500+state.s50,state.s400+state.s50,state.s70,state.s27);
	Panel po = new Panel();
	po.setBackground(Color.lightGray);
	add(po);
	po.setBounds(state.s500+state.s50-1,state.s400+state.s50-1,state.s70+2,state.s27+2);
	po = new Panel();
	
	po.setBackground(Color.black);
	add(po);
	po.setBounds(state.s500+state.s50-2, state.s400+state.s50-2, state.s70+4,state.s27+4);
   
   

  }

  
/**
 * Loads bullet.png next to the class and redraws it into a new image scaled by state.sfactor,
 * truncating each size; for example a 16 by 16 icon with sfactor 1.5 becomes 24 by 24. On
 * IOException the trace is printed and bullet is left null.
 */
private void getImages() {

// bullet image, scaled by the state's size factor
	try {
java.net.URL url = this.getClass().getResource("bullet.png");
		BufferedImage icon = ImageIO.read(url);
	
	int w = icon.getWidth();
    int h = icon.getHeight();
	double sf = state.sfactor;
 		int w1, h1;
    w1 = (int) (sf * w);
    h1 = (int) (sf * h);		
		bullet = new BufferedImage(w1,h1, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = bullet.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(icon, 0, 0, w1,h1, 0, 0, w,h, null);
        g2.dispose();
		}
		catch(IOException ioe){
		ioe.printStackTrace();
		}


}


   public void paint(Graphics g) {
	
		 if(im == null) {
			 im = createImage(this.getSize().width, this.getSize().height);
			 buf = im.getGraphics();
		   		drawCanvas(buf);
			  }
			 else {drawCanvas(buf);}
			
		 g.drawImage(im, 0, 0, null);				
	
    }

    	
    public void update(Graphics g) {
	   paint(g);
    }
    

      /**
       * Wipes the on-screen area directly, then schedules a repaint, which redraws the off-screen
       * buffer and copies it back.
       */
      public void clear() {
	Graphics g = getGraphics();
	g.clearRect(0, 0, this.getSize().width, this.getSize().height);
	g.dispose();
	repaint();
    }



    public void drawCanvas(Graphics g) {
      // set anti-aliased hints for high quality rendering of curves
     ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);

    	
	g.clearRect(0, 0, this.getSize().width-1, this.getSize().height-1);

	
	g.setColor(Color.black);
	g.drawRect(0,0,this.getSize().width-1, this.getSize().height-1);
  
 // dist is the current text baseline. It starts at s60 under the title and moves down by coffset
 // for each line, or by twice that before each heading.
 int coffset, dist;
	coffset = state.s20;
	g.setColor(Color.black);
	g.setFont(new Font("SansSerif", Font.BOLD, state.font16));
	FontMetrics fontMetrics = g.getFontMetrics();
	g.drawString("Instructions",state.s20,state.s35);
	dist = state.s60; 
 g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
	fontMetrics = g.getFontMetrics();
	g.drawString("This module displays the exponential decay of current density with depth z in "+
	"a solid conductor",state.s20,dist);
	dist += coffset;
	g.drawString("and it illustrates the skin depth phenomenon.",state.s20,dist);
	
	 g.setColor(Color.red);
	g.setFont(new Font("SansSerif", Font.BOLD, state.font15));
	fontMetrics = g.getFontMetrics();
	dist += 2*coffset; 
	g.drawString("Input Parameters",state.s20,dist);
g.setColor(Color.black);
	g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
	fontMetrics = g.getFontMetrics();
	dist += coffset; 
	// Each bullet is drawn with its bottom on the text baseline (top at dist minus its height),
	// and the text starts right after the bullet's width.
	g.drawImage(bullet,state.s20,dist-bullet.getHeight(),this);
// Lines carrying *subscript*, *superscript* or *bold* markers go through STR.displayString rather
// than drawString.
STR.displayString(" Wave frequency f",g,state.s20+bullet.getWidth(),dist);
	dist += coffset; 
	g.drawImage(bullet,state.s20,dist-bullet.getHeight(),this);
STR.displayString(" Amplitude and phase of E*subscript*x*end-subscript*",g,state.s20+bullet.getWidth(),dist);
dist += coffset; 
	g.drawImage(bullet,state.s20,dist-bullet.getHeight(),this);
STR.displayString(" ε*subscript*r*end-subscript*, μ*subscript*r*end-subscript* and σ of the medium",g,state.s20+bullet.getWidth(),dist);
	 g.setColor(Color.red);
	g.setFont(new Font("SansSerif", Font.BOLD, state.font15));
	fontMetrics = g.getFontMetrics();
	dist += 2*coffset; 
	g.drawString("Displayed Information",20,dist);
g.setColor(Color.black);
	g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
	fontMetrics = g.getFontMetrics();
	dist += coffset; 
	g.drawImage(bullet,state.s20,dist-bullet.getHeight(),this);
	STR.displayString(" Traces of *bold*E*end-bold* and *bold*H*end-bold* as a function of z",g,state.s20+bullet.getWidth(),dist);
	dist += coffset; 
	g.drawImage(bullet,state.s20,dist-bullet.getHeight(),this);
	STR.displayString(" Trace of the current density s as a function of z",g,state.s20+bullet.getWidth(),dist);
	dist += coffset; 
	g.drawImage(bullet,state.s20,dist-bullet.getHeight(),this);
 	g.drawString(" Skin depth",state.s20+bullet.getWidth(),dist);

	dist += 2*coffset; 
	g.drawString("The calculations use a general material model and results are valid over a wide range but a",20,dist);
	dist += coffset; 
 	g.drawString("warning message is displayed when good conductor conditions are not met (σ / ωε < 100)",20,dist);
	 dist += 2*coffset; 
 	g.drawString("The sample is assumed to be infinite in the z-direction for the purpose of current calculations",20,dist);
	 
drawCopyRight(g);


   } // drawCanvas




/**
 * Draws three credit lines in a block whose top edge sits s70 above the panel's bottom, with
 * baselines one, two and three coffsets below that edge.
 */
public void drawCopyRight(Graphics g) {

	int coffset = state.s20;
	int dist = this.getSize().height-state.s70;
	int x0 = 0;
	int dx;	
	g.setColor(Color.black);
	g.setFont(new Font("SansSerif", Font.PLAIN, state.font14));
	FontMetrics fontMetrics = g.getFontMetrics();
	g.drawString("Applet Design: Alex Morgan",x0+state.s15,dist+coffset);
	STR.displayString("Interactive Java*superscript*TM*end-superscript* platform:  www.wavedemos.example",g,x0+state.s15,dist+2*coffset);
	// The width is measured on the text without the markup markers that the displayString call
	// receives. The s10 and s25 margins then place the block's right edge.
	dx = fontMetrics.stringWidth("Interactive JavaTM platform:  www.wavedemos.example")+state.s10;
	g.drawString("All Rights Reserved",x0+state.s15,dist+3*coffset);
  
	// box around
	g.drawLine(x0,dist,x0+dx+state.s25,dist);
	g.drawLine(x0+dx+state.s25,dist,x0+dx+state.s25,dist+4*coffset); 


}

}
