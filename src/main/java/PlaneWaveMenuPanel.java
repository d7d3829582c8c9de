/*
 * Builds the control strip: an Instructions button framed by a black backing panel, an Envelope
 * check box, and a hidden check box with an empty label, all placed at absolute positions scaled
 * by state. paint fills the background and, when show_delta is true, draws a "Show δs" label
 * beside the hidden box.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class PlaneWaveMenuPanel extends Panel{
    private static final Color bgcolor = new Color(236, 236, 236);
    public  Button b1; 
    public  Button b2; 
    public  Button b3; 
    public  Checkbox EHbox;
    public  Checkbox SDbox;
    public  boolean show_delta;
    public int SCROLLMIN = 750;
    public int SCROLLMAX = 1001;
    private int SleepTime = 50;
    
    public Choice c1;
    PlaneWave_State state;
    public PlaneWaveMenuPanel(PlaneWave_State state){
      
	// With a null layout, each added component needs setBounds or it stays zero-sized.
	setLayout(null);
      
	this.state=state;
	setBackground(bgcolor);
	show_delta = false;
	b1 = new Button("General Input");
	b1.setBackground(Color.white);
	b2 = new Button("Examples");
	b2.setBackground(Color.white);
	b3 = new Button("Instructions");
	b3.setFont(new Font("SansSerif", Font.PLAIN, state.font11));
	b3.setBackground(Color.white);
	add(b3);
	EHbox = new Checkbox("Envelope",null,true);
	EHbox.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	SDbox = new Checkbox("",null,true);
	SDbox.setVisible(false);	
	add(EHbox);
    	EHbox.setBackground(bgcolor);
    	add(SDbox);
        SDbox.setBackground(bgcolor);

	b3.setBounds(state.s200+state.s5,state.s18,state.s95,state.s22);
	// black panel behind the button acts as its border
	Panel pWhite = new Panel();
	pWhite.setBackground(Color.black);
	// pWhite is added after b3, and AWT paints earlier-added children on top, so the button covers
	// the black panel except for its one-pixel rim.
	add(pWhite);
	pWhite.setBounds(state.s200+state.s5-1,state.s18-1,state.s95+2,state.s22+2);

	EHbox.setBounds(state.s20,state.s19,state.s85,state.s20);
	SDbox.setBounds(state.s115,state.s19,state.s20,state.s20);
      
    }

    public void paint(Graphics g) {
	g.setColor(bgcolor);
	g.fillRect(0,0,getSize().width-1,getSize().height-1);
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	
	g.setColor(Color.black);
	if (show_delta){
	    MaestroG.subscripter4delta("Show ","\u03B4" ,"s","",g,state.font12,state.s136,state.s34 );
	}
    }		
}
