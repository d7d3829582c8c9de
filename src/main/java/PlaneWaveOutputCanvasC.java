/*
 * Renders a text-only results panel for a plane-wave surface-impedance problem onto an AWT canvas,
 * reading every value it shows from a shared PlaneWave_State object. The constructor loads and
 * scales a small angle marker image once. Each paint draws into an offscreen image that drawGraph
 * fills from scratch, then copies that image to the screen. drawGraph lays out five titled
 * sections from top to bottom (surface impedance, surface inductance, total impedance, total
 * current and voltage across the sample), moving a y cursor down by font-derived row heights. Each
 * number is sorted into a magnitude band and drawn through the helper classes MaestroA and
 * MaestroG, either as a plain rounded value or as a mantissa times a power of ten; the static
 * printdata does the same with one-decade bands.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A plain AWT Canvas, so flicker-free drawing is done by hand through the offscreen image im and
 * its Graphics buf rather than by a toolkit back buffer.
 */
class PlaneWaveOutputCanvasC extends Canvas {
   /**
    * Shared model read on every redraw: it supplies the scale factor, font sizes, pixel spacings
    * such as s3, s5, s12 and s50, and all the computed electrical values; this class only reads
    * fields from it and never writes them.
    */
   PlaneWave_State state;

   /**
    * Offscreen frame that every redraw is drawn into; it is created lazily on the first paint at
    * the canvas size of that moment and reused for every later paint.
    */
   private Image im;
   /**
    * Graphics of im, kept for the life of the buffer so each later paint draws into the same image
    * without asking for a new context.
    */
   private Graphics buf;
   /**
    * The fonts are rebuilt from the state font sizes at the start of every drawGraph call, so a
    * change to those sizes in state takes effect on the next redraw.
    */
   private Font normalfont;
   private Font symbolfont;
   private Font subfont;
   /**
    * Marker image drawn between each magnitude and its phase in the current and voltage rows; it
    * stays null if angle.png could not be read.
    */
   private BufferedImage angle;

   /**
    * state must already hold its sfactor when this runs, because the marker is scaled once here
    * and is not rescaled later.
    */
   public PlaneWaveOutputCanvasC(PlaneWave_State state) {
       
      super();   
      
      this.state = state;
      // Has to come after the state assignment, since getImages reads state.sfactor to size the
      // marker.
      getImages();
   }

   /**
    * Reads angle.png as a resource located next to this class and keeps a copy resized by
    * state.sfactor in angle, so the marker grows or shrinks with the rest of the scaled layout.
    */
   private void getImages() {
       try {
           
           // angle.png
           BufferedImage ang = ImageIO.read(getClass().getResource("angle.png"));
           // The scaled sizes are truncated to int: a 20 × 12 source with sfactor 1.5 gives 30 ×
           // 18, and with sfactor 1.25 gives 25 × 15.
           int w = (int) (state.sfactor * ang.getWidth());
           int h = (int) (state.sfactor * ang.getHeight());
           // TYPE_INT_RGB has no alpha channel, so any transparent pixels of the source become
           // opaque in the scaled copy.
           angle = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
           Graphics2D g2 = angle.createGraphics();
           // Bilinear interpolation blends neighbouring source pixels when the picture is
           // stretched or shrunk to w × h, which keeps the resized marker smooth at non-integer
           // factors.
           g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                   RenderingHints.VALUE_INTERPOLATION_BILINEAR);
           // The ten-argument drawImage maps the whole source rectangle onto the whole destination
           // rectangle, and that mapping is what performs the resize.
           g2.drawImage(ang,
                   // destination rectangle coordinates
                   0, 0, w, h,
                   // source rectangle coordinates
                   0, 0, ang.getWidth(), ang.getHeight(),
                   // no image observer
                   null);
           // Only the drawing context is released; the pixels already written into angle stay
           // valid for later drawing.
           g2.dispose();
           
       } catch (IOException ex) {
           // A read error is printed and construction carries on; angle then remains null and is
           // handed that way to the MaestroG image helpers in later redraws.
           ex.printStackTrace();
       }
   }
   
   /**
    * Double-buffered paint: the whole panel is drawn offscreen first and then copied in a single
    * drawImage call, so the screen never shows a half-drawn frame.
    */
   public void paint(Graphics g) {

      // im is null only before the first paint, so the buffer is created exactly once; its size is
      // the canvas size at that first paint.
      if (im == null) { // draw for the first time
         im = createImage(getSize().width, getSize().height);
         buf = im.getGraphics();
         // The first paint draws straight after creating the buffer, so the first frame shown is
         // already complete.
         drawGraph(buf);
      }
      else
         drawGraph(buf);
         
      // Copies the finished frame to the canvas origin; no image observer is needed because im is
      // fully rendered before this call.
      g.drawImage(im, 0, 0, null);
   }

   /**
    * Overrides Component.update, whose default clears the area to the background colour before
    * painting; skipping that clear avoids flicker, and drawGraph clears the buffer itself.
    */
   public void update(Graphics g) {
      paint(g);
   }

   /**
    * Draws every section into g, recomputing everything from state and keeping no result between
    * calls. Positions come from a y cursor, deltay, that grows by h1 per row and by space1 between
    * sections, and from x cursors that start after each label, so the order of the sections below
    * fixes the whole layout.
    */
   public void drawGraph(Graphics g) {
      
      // normalfont is the one set on g before the row height is measured, so its line height
      // drives all the vertical spacing below.
      normalfont = new Font("SansSerif", Font.PLAIN, state.font11);
      symbolfont = new Font("Serif", Font.PLAIN, state.font13);
      subfont = new Font("SansSerif", Font.PLAIN, state.font10);
      
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      // Needed because the same offscreen buffer is reused each frame: without the clear, text
      // from the previous frame would remain under the new text.
      g.clearRect(0,0, getSize().width, getSize().height);

      // Header origin: x is s12 and y a further s5 lower, so s12 = 12 and s5 = 5 place the title
      // at (12, 17).
      int ax = state.s12;
      int ay = ax + state.s5;

      //////////  OUTPUT variables title
      g.setColor(Color.red.darker());
      // Bold header drawn at the font14 size, above the first section title, which sits at y =
      // s50.
      MaestroG.subscripterBold("Output","","",g, state.font14, ax, ay);

      // Two columns: section titles start at col1, and value rows are indented by a further s15 at
      // col2.
      int col1 = state.s10;
      int col2 = col1 + state.s15;
      // font and wlength both take the font12 size; font is used for the impedance and inductance
      // rows, wlength for the current and voltage rows.
      int font = state.font12;
      int wlength = state.font12;
      String string = "";
      String symbol;
      String comment;

      g.setFont(normalfont);
      // Row height is the line height of normalfont plus s3 pixels, e.g. a line height of 14 with
      // s3 = 3 gives h1 = 17.
      int h1 = g.getFontMetrics().getHeight() + state.s3;
      // Gap between sections is one row plus another s3, so with the figures above it is 20 pixels
      // against 17 within a section.
      int space1 = h1+state.s3;
      double scale = state.zpos[0] * state.wavelength;

      //Surface Impedance+++++++++++
      g.setColor(Color.red.darker());
      // First section title; its baseline is fixed at s50 and every later row is placed relative
      // to it through deltay.
      MaestroG.subscripter("Surface Impedance", "", "", g, state.font13, col1, state.s50);
      // The formula row sits one row height under the title.
      int deltay = state.s50 + h1;

      g.setColor(Color.red);
      // Shared pieces: " + j " prefixes each imaginary part, blank is passed wherever a helper
      // argument must be empty, and the units are the ohm and henry labels appended as trailing
      // text.
      String plusj = " + j ";
      String blank = "";
      String units = "[ \u03A9 ]";
      String units2 = "[ H ]";
      // Real and imaginary parts of the impedance being drawn, reused by the total-impedance
      // section with scaled values.
      double er, ei;
      
      g.setColor(Color.black);
      
      // Formula row reading Zs = Rs + j Xs = Rs + j ω Ls with each S drawn as a subscript; the
      // numbers go on the following row.
      MaestroG.subsubsub("Z", "S", " = R", "S", " + j X", "S", " = R", "S", " + j \u03C9 L", "S", g, font, col2, deltay);
      deltay += h1;
      // These metrics come from whatever font g holds after the formula call, and the widths below
      // place the numbers and advance the x cursor along the row.
      FontMetrics fm = g.getFontMetrics();
      // The value row is indented from col2 by the width of the text "ZS ", and its text starts
      // with "=".
      int deltax = col2 + fm.stringWidth("ZS ");

      // Numbers are shown only when both state.ResistanceS and state.conductivity are nonzero;
      // otherwise the else branch draws the open-circuit row in their place.
      if (state.ResistanceS != 0 && state.conductivity != 0) {
         
            // er takes the real part of state.SurfaceImpedance, the surface resistance in ohms.
            if (state.ResistanceS == 0)
                er = 0.0;
            else 
                er = state.SurfaceImpedance.Real();

            // values outside the linear range are shown as mantissa x 10^exponent
            if (er < 1e3 && er >= 1e-3) {
                // format in base 10 linear value
                String impedanceString = "= " + MaestroA.rounder(er, 6);
                // Linear band [1e-3, 1e3): the value is drawn as "= v" after MaestroA.rounder with
                // argument 6; exactly 1e-3 stays in this band, while exactly 1e3 moves to the next
                // one and shows as mantissa 1 with exponent 3.
                MaestroG.superscripter(impedanceString, "", blank, g, font, deltax, deltay);
                // deltax moves past the real part, so the imaginary part drawn later on the same
                // row starts where this text ends.
                deltax += fm.stringWidth(impedanceString);
            } else if (er == 0) {
                MaestroG.superscripter("= 0.0", "", blank, g, font, deltax, deltay);
                // The trailing space in the measured text leaves a small gap before the " + j"
                // that follows.
                deltax += fm.stringWidth("= 0.0 ");
            } else if (er < 1e6 && er >= 1e3) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-3, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "3", blank, g, font, deltax, deltay);
                // The width is measured on text with an ASCII x and the exponent written inline,
                // which approximates the width of the drawn × sign and its raised exponent.
                deltax += fm.stringWidth(impedanceString + "x 10 3");
            } else if (er < 1e9 && er >= 1e6) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-6, 2);
                // For example 2.7e7 Ω is multiplied by 1e-6 to give mantissa 27, drawn with
                // exponent 6.
                MaestroG.superscripter(impedanceString + " \u00D7 10", "6", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 6");
            } else if (er < 1e12 && er >= 1e9) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-9, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "9", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 9");
            } else if (er < 1e15 && er >= 1e12) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-12, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "12", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 12");
            } else if (er < 1e18 && er >= 1e15) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-15, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "15", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 15");
            } else if (er < 1e21 && er >= 1e18) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-18, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "18", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 18");
            } else if (er < 1e24 && er >= 1e21) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-21, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "21", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 21");
            } else if (er < 1e27 && er >= 1e24) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-24, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "24", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 24");
            } else if (er < 1e30 && er >= 1e27) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-27, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "27", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 27");
            } else if (er >= 1e30) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e-30, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "30", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 30");
            } else if (er < 1e-3 && er >= 1e-6) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e6, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-6", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -6");
            } else if (er < 1e-6 && er >= 1e-9) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e9, 2);
                // For example 4e-8 Ω lies in [1e-9, 1e-6) and is multiplied by 1e9, giving
                // mantissa 40 and exponent -9.
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-9", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -9");
            } else if (er < 1e-9 && er >= 1e-12) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e12, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-12", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -12");
            } else if (er < 1e-12 && er >= 1e-15) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e15, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-15", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -15");
            } else if (er < 1e-15 && er >= 1e-18) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e18, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-18", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -18");
            } else if (er < 1e-18 && er >= 1e-21) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e21, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-21", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -21");
            } else if (er < 1e-21 && er >= 1e-24) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e24, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-24", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -24");
            } else if (er < 1e-24 && er >= 1e-27) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e27, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-27", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -27");
            } else if (er < 1e-27 && er >= 1e-30) {
                String impedanceString = "= " + MaestroA.rounder(er * 1e30, 2);
                MaestroG.superscripter(impedanceString + " \u00D7 10", "-30", blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString + "x 10 -30");
            } else if (er < 1e-30 && er != 0) {
                String impedanceString = "= 0.0";
                MaestroG.superscripter(impedanceString, blank, blank, g, font, deltax, deltay);
                deltax += fm.stringWidth(impedanceString);
            } 

            // Imaginary part, the surface reactance; a NaN here or in er matches no branch, so
            // that part of the row is left empty.
            ei = state.SurfaceImpedance.Imaginary();

           // Same band scheme as the real part, but every string starts with " + j " and the ohm
           // unit follows as trailing text; this is the last item on the row, so deltax is not
           // advanced.
           if (ei < 1e3 && ei >= 1e-3) {
                    // format in base 10 linear value
                    String impedanceString = plusj + blank + MaestroA.rounder(ei, 6);
                    MaestroG.superscripter(impedanceString, blank, blank + units, g, font, deltax, deltay);
           } else if (ei == 0) {
                    String impedanceString = " + j 0.0";
                    MaestroG.superscripter(impedanceString, blank, blank + units, g, font, deltax, deltay);
           } else if (ei < 1e6 && ei >= 1e3) {
                   // For example 12000 Ω is multiplied by 1e-3 to give 12, drawn as " + j 12 × 10"
                   // with exponent 3 and then the unit.
                   String impedanceString = plusj 
                                            + MaestroA.rounder(ei * 1e-3, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "3", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e9 && ei >= 1e6) {
                   String impedanceString = plusj 
                                            + MaestroA.rounder(ei * 1e-6, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "6", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e12 && ei >= 1e9) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e-9, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "9", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e15 && ei >= 1e12) {
                   String impedanceString = plusj 
                                            + MaestroA.rounder(ei * 1e-12, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "12", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e18 && ei >= 1e15) {
                   String impedanceString = plusj 
                                            + MaestroA.rounder(ei * 1e-15, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "15", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e21 && ei >= 1e18) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e-18, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "18", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e24 && ei >= 1e21) {
                   String impedanceString = plusj 
                                            + MaestroA.rounder(ei * 1e-21, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "21", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e27 && ei >= 1e24) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e-24, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "24", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e30 && ei >= 1e27) {
                   String impedanceString = plusj 
                                            + MaestroA.rounder(ei * 1e-27, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "27", blank + units, g, font, deltax, deltay);
           } else if (ei >= 1e30) {
                   String impedanceString = plusj  
                                            + MaestroA.rounder(ei * 1e-30, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "30", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-3 && ei >= 1e-6) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e6, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-6", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-6 && ei >= 1e-9) {
                   String impedanceString =plusj  
                                            + MaestroA.rounder(ei * 1e9, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-9", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-9 && ei >= 1e-12) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e12, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-12", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-12 && ei >= 1e-15) {
                   String impedanceString = plusj  
                                            + MaestroA.rounder(ei * 1e15, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-15", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-15 && ei >= 1e-18) {
                   String impedanceString = plusj  
                                            + MaestroA.rounder(ei * 1e18, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-18", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-18 && ei >= 1e-21) {
                   String impedanceString =plusj  
                                            + MaestroA.rounder(ei * 1e21, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-21", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-21 && ei >= 1e-24) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e24, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-24", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-24 && ei >= 1e-27) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e27, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-27", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-27 && ei >= 1e-30) {
                   String impedanceString =  plusj 
                                            + MaestroA.rounder(ei * 1e30, 2) + " \u00D7 10";
                    MaestroG.superscripter(impedanceString, "-30", blank + units, g, font, deltax, deltay);
           } else if (ei < 1e-30 && ei != 0) {
                   String impedanceString = plusj  + " 0.0";
                    MaestroG.superscripter(impedanceString, blank, blank + units, g, font, deltax, deltay);
           } 

      }
         else {
               // Open-circuit row drawn when resistance or conductivity is zero; it starts at the
               // same x the numbers would use, and the text "(Open Circuit)" follows the ohm unit.
               MaestroG.subscripterInfinityOne("= ", "", "", " " + units + "  (Open Circuit)", g, font, deltax, deltay);
         }      
         
  // Surface Inductance
         deltay += h1;
         g.setColor(Color.blue.darker());
         MaestroG.subscripter("Surface Inductance", "", "", g, state.font13, col1, deltay);

         deltay += h1;
         g.setColor(Color.black);
         // Label Ls is drawn at col2 on the same row as its value, unlike the impedance section,
         // where the formula takes a row of its own.
         MaestroG.subscripter("L", "S", "", g, font, col2, deltay);
         // fm2 is taken after the Ls label call and is reused to indent the total-impedance row as
         // well.
         FontMetrics fm2 = g.getFontMetrics();
         // The value starts one "ZS " width after col2, the same indent rule as the impedance
         // values above.
         int deltax2 = col2 + fm2.stringWidth("ZS ");
         
         // Same guard as the impedance block, so inductance and impedance switch to their
         // open-circuit rows together.
         if (state.ResistanceS != 0 && state.conductivity != 0) {
               // state.InductanceS is read as already computed; nothing here derives it from the
               // impedance shown above.
               double inductance = state.InductanceS;
            
               // Same band scheme as the impedance, with the henry unit passed as trailing text on
               // every branch so each row ends in "[ H ]".
               if (inductance < 1e3 && inductance >= 1e-3) {
                  // format in base 10 linear value
                  String impedanceString = "= " + (MaestroA.rounder(inductance, 6));
                  MaestroG.superscripter(impedanceString, "", " " + units2, g, font, deltax2, deltay);
               } else if (inductance == 0) {
                  // Zero is spelled out because it fails every band test, as in the impedance
                  // section.
                  String impedanceString = "= " + "0.0";
                  MaestroG.superscripter(impedanceString, "", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e6 && inductance >= 1e3) {
                  // For example 2500 H is multiplied by 1e-3, giving mantissa 2.5 with exponent 3.
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-3, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "3", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e9 && inductance >= 1e6) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-6, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "6", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e12 && inductance >= 1e9) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-9, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "9", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e15 && inductance >= 1e12) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-12, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "12", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e18 && inductance >= 1e15) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-15, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "15", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e21 && inductance >= 1e18) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-18, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "18", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e24 && inductance >= 1e21) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-21, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "21", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e27 && inductance >= 1e24) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-24, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "24", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e30 && inductance >= 1e27) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-27, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "27", " " + units2, g, font, deltax2, deltay);
               } else if (inductance >= 1e30) {
                  // Top band: 1e30 H and above is scaled by 1e-30 and drawn with exponent 30.
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e-30, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "30", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-3 && inductance >= 1e-6) {
                  // For example 4e-5 H is multiplied by 1e6, giving mantissa 40 with exponent -6.
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e6, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-6", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-6 && inductance >= 1e-9) {
                  // For example 2.5e-7 H falls in [1e-9, 1e-6) and is multiplied by 1e9, giving
                  // mantissa 250 with exponent -9.
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e9, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-9", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-9 && inductance >= 1e-12) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e12, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-12", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-12 && inductance >= 1e-15) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e15, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-15", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-15 && inductance >= 1e-18) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e18, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-18", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-18 && inductance >= 1e-21) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e21, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-21", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-21 && inductance >= 1e-24) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e24, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-24", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-24 && inductance >= 1e-27) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e27, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-27", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-27 && inductance >= 1e-30) {
                  String impedanceString = "= " + MaestroA.rounder(inductance * 1e30, 2) + " \u00D7 10";
                  MaestroG.superscripter(impedanceString, "-30", " " + units2, g, font, deltax2, deltay);
               } else if (inductance < 1e-30 && inductance != 0) {
                  String impedanceString = "= 0.0";
                  MaestroG.superscripter(impedanceString, "", " " + units2, g, font, deltax2, deltay);
               } 
         }   else {
               // The open-circuit row for inductance shows only the henry unit after the symbol,
               // without the "(Open Circuit)" text used in the impedance rows.
               MaestroG.subscripterInfinityOne("= ", "", "", "  " + units2, g, font, deltax2, deltay);
         }  
   
      ///Total Impedance-----------------------
      deltay += space1;
      // The title row also carries the formula Z = Zs × ( l / w ), handed to subscripternew as
      // separate pieces with "S" as the subscript text.
      symbol = "Total Impedance";
      comment = "  Z = Z";
      String formula1 = "S";
      String formula2 = " \u00D7 (";
      String l = " l";
      String over = " / w )"; 
      g.setColor(Color.red.darker());
      MaestroG.subscripternew(symbol, comment, formula1, formula2, l, over, g, state.font12, col1, deltay);

      deltay += h1;
      g.setColor(Color.red);
      g.setColor(Color.black);
      // Label Z at col2 on the value row, drawn in black.
      MaestroG.subscripter("Z", "", "", g, font, col2, deltay);
      // Uses fm2 from the inductance section, so the indent is the width of "Z   " in the font
      // that was current there.
      int deltax3 = col2 + fm2.stringWidth("Z   ");
      // units is reset to ohms here because the same variable is reassigned to amperes and volts
      // in the sections below.
      units = "[ \u03A9 ]";
      
      // Same guard as the surface sections, so all three impedance-type rows switch to their
      // open-circuit form together.
      if (state.ResistanceS != 0 && state.conductivity != 0) {
         
         if (state.ResistanceS == 0)
            er = 0;
         else 
            er = state.SurfaceImpedance.Real() * state.sample_length / state.sample_width;
      
         // Same band scheme as the surface impedance, applied to the scaled value.
         if (er < 1e3 && er >= 1e-3) {
             // format in base 10 linear value
             String impedanceString = "= " + MaestroA.rounder(er, 6);
             MaestroG.superscripter(impedanceString, "", blank, g, font, deltax3, deltay);
             // deltax3 moves past the real part so the imaginary part starts right after it on the
             // same row.
             deltax3 += fm2.stringWidth(impedanceString);
         } else if (er == 0) {
             MaestroG.superscripter("= 0.0", "", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth("= 0.0 ");
         } else if (er < 1e6 && er >= 1e3) {
             // For example a scaled value of 5000 Ω is multiplied by 1e-3, giving mantissa 5 with
             // exponent 3.
             String impedanceString = "= " + MaestroA.rounder(er * 1e-3, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "3", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 3");
         } else if (er < 1e9 && er >= 1e6) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-6, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "6", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 6");
         } else if (er < 1e12 && er >= 1e9) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-9, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "9", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 9");
         } else if (er < 1e15 && er >= 1e12) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-12, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "12", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 12");
         } else if (er < 1e18 && er >= 1e15) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-15, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "15", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 15");
         } else if (er < 1e21 && er >= 1e18) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-18, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "18", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 18");
         } else if (er < 1e24 && er >= 1e21) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-21, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "21", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 21");
         } else if (er < 1e27 && er >= 1e24) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-24, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "24", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 24");
         } else if (er < 1e30 && er >= 1e27) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-27, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "27", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 27");
         } else if (er >= 1e30) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e-30, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "30", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 30");
         } else if (er < 1e-3 && er >= 1e-6) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e6, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-6", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -6");
         } else if (er < 1e-6 && er >= 1e-9) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e9, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-9", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -9");
         } else if (er < 1e-9 && er >= 1e-12) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e12, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-12", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -12");
         } else if (er < 1e-12 && er >= 1e-15) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e15, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-15", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -15");
         } else if (er < 1e-15 && er >= 1e-18) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e18, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-18", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -18");
         } else if (er < 1e-18 && er >= 1e-21) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e21, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-21", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -21");
         } else if (er < 1e-21 && er >= 1e-24) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e24, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-24", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -24");
         } else if (er < 1e-24 && er >= 1e-27) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e27, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-27", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -27");
         } else if (er < 1e-27 && er >= 1e-30) {
             String impedanceString = "= " + MaestroA.rounder(er * 1e30, 2);
             MaestroG.superscripter(impedanceString + " \u00D7 10", "-30", blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString + "x 10 -30");
         } else if (er < 1e-30 && er != 0) {
             String impedanceString = "= 0.0";
             MaestroG.superscripter(impedanceString, blank, blank, g, font, deltax3, deltay);
             deltax3 += fm2.stringWidth(impedanceString);
         } 

         // The reactance is scaled by the same length-to-width ratio: 0.05 Ω with length 10 and
         // width 2 gives 0.25 Ω.
         ei = state.SurfaceImpedance.Imaginary() * state.sample_length / state.sample_width;
      
             // Last item on the row, so deltax3 is not advanced; every branch appends the ohm unit
             // as trailing text.
             if (ei < 1e3 && ei >= 1e-3) {
                      // format in base 10 linear value
                      String impedanceString = plusj + blank + MaestroA.rounder(ei, 6);
                      MaestroG.superscripter(impedanceString, blank, blank + units, g, font, deltax3, deltay);
             } else if (ei == 0) {
                      String impedanceString = " + j 0.0";
                      MaestroG.superscripter(impedanceString, blank, blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e6 && ei >= 1e3) {
                     // For example a scaled reactance of 8000 Ω is multiplied by 1e-3, giving " +
                     // j 8 × 10" with exponent 3.
                     String impedanceString = plusj 
                                              + MaestroA.rounder(ei * 1e-3, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "3", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e9 && ei >= 1e6) {
                     String impedanceString = plusj 
                                              + MaestroA.rounder(ei * 1e-6, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "6", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e12 && ei >= 1e9) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e-9, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "9", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e15 && ei >= 1e12) {
                     String impedanceString = plusj 
                                              + MaestroA.rounder(ei * 1e-12, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "12", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e18 && ei >= 1e15) {
                     String impedanceString = plusj 
                                              + MaestroA.rounder(ei * 1e-15, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "15", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e21 && ei >= 1e18) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e-18, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "18", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e24 && ei >= 1e21) {
                     String impedanceString = plusj 
                                              + MaestroA.rounder(ei * 1e-21, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "21", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e27 && ei >= 1e24) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e-24, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "24", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e30 && ei >= 1e27) {
                     String impedanceString = plusj 
                                              + MaestroA.rounder(ei * 1e-27, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "27", blank + units, g, font, deltax3, deltay);
             } else if (ei >= 1e30) {
                     String impedanceString = plusj  
                                              + MaestroA.rounder(ei * 1e-30, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "30", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-3 && ei >= 1e-6) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e6, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-6", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-6 && ei >= 1e-9) {
                     String impedanceString =plusj  
                                              + MaestroA.rounder(ei * 1e9, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-9", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-9 && ei >= 1e-12) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e12, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-12", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-12 && ei >= 1e-15) {
                     String impedanceString = plusj  
                                              + MaestroA.rounder(ei * 1e15, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-15", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-15 && ei >= 1e-18) {
                     String impedanceString = plusj  
                                              + MaestroA.rounder(ei * 1e18, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-18", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-18 && ei >= 1e-21) {
                     String impedanceString =plusj  
                                              + MaestroA.rounder(ei * 1e21, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-21", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-21 && ei >= 1e-24) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e24, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-24", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-24 && ei >= 1e-27) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e27, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-27", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-27 && ei >= 1e-30) {
                     String impedanceString =  plusj 
                                              + MaestroA.rounder(ei * 1e30, 2) + " \u00D7 10";
                      MaestroG.superscripter(impedanceString, "-30", blank + units, g, font, deltax3, deltay);
             } else if (ei < 1e-30 && ei != 0) {
                     String impedanceString = plusj  + " 0.0";
                      MaestroG.superscripter(impedanceString, blank, blank + units, g, font, deltax3, deltay);
             } 
      }      
      else {
                     // Same open-circuit row as the surface impedance, placed at the
                     // total-impedance indent.
                     MaestroG.subscripterInfinityOne("= ", "", "", " " + units + "  (Open Circuit)", g, font, deltax3, deltay);
            }   
      
      // Total current
      deltay += space1;
      symbol = "Total Current in the Sample";
      comment = "";
      g.setColor(Color.blue.darker());
      MaestroG.subscripter(symbol, comment, "", g, state.font13, col1, deltay);

      deltay += h1;
      g.setColor(Color.black);
      // The label " I" with subscript "tot" is shifted s5 pixels left of col2, so its leading
      // space does not push it right of the other labels.
      MaestroG.subscripterWavy(" I", "tot", "", g, font, col2 - state.s5, deltay);
      // The value x is col2 plus the width of " Itot ", measured with whatever font g holds after
      // the label call.
      deltax = col2 + g.getFontMetrics().stringWidth(" Itot ");
      units = "[ A ]";
      // Magnitude and phase of a complex value, shared by the current and voltage sections below.
      double myMag, myPhase;

        // state.total_current is a Complex; its magnitude chooses the band and is the number
        // shown, while the phase is shown separately in radians.
        myMag = Complex.Magnitude(state.total_current);
         
        // A zero phasor gets phase 0, so its row reads 0.0 rad rather than whatever Arg2 would
        // return for a zero value.
        if (myMag == 0)
            myPhase = 0;
        else 
            myPhase  = (MaestroA.rounder(state.total_current.Arg2(),4));

      // Linear band [1e-3, 1e3): the text "= m", then the angle marker, then the phase and unit,
      // e.g. 0.25 A at phase 1.5708 shows "= 0.25", the marker and "1.5708 rad [ A ]".
      if ((myMag < 1e3) && myMag >= 1e-3) {
         string = "= " + MaestroA.rounder(myMag, 6);
         // this is passed as the image observer for drawing the angle marker.
         MaestroG.TxtImgTxt(string, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
      } else {   
               
         // Zero magnitude fails every band test, so it gets a fixed "= 0.0" text with phase 0.
         if (myMag == 0) {
            MaestroG.TxtImgTxt("= 0.0", angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e6) && myMag >= 1e3) {
            string = "= " + (MaestroA.rounder(myMag*1e-3, 2) + " \u00D7 10");
               String superscript = "3";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e9) && myMag >= 1e6) {
            string = "= " + (MaestroA.rounder(myMag*1e-6,2) + " \u00D7 10");
               String superscript = "6";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e12) && myMag >= 1e9) {
            string = "= " + (MaestroA.rounder(myMag*1e-9,2) + " \u00D7 10");
               String superscript = "9";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e15) && myMag >= 1e12) {
            string = "= " + (MaestroA.rounder(myMag*1e-12,2) + " \u00D7 10");
               String superscript = "12";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e18) && myMag >= 1e15) {
            string = "= " + (MaestroA.rounder(myMag*1e-15,2) + " \u00D7 10");
               String superscript = "15";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e21) && myMag >= 1e18) {
            string = "= " + (MaestroA.rounder(myMag*1e-18,2) + " \u00D7 10");
               String superscript = "18";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e24) && myMag >= 1e21) {
            string = "= " + (MaestroA.rounder(myMag*1e-21,2) + " \u00D7 10");
               String superscript = "21";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e27) && myMag >= 1e24) {
            string = "= " + (MaestroA.rounder(myMag*1e-24,2) + " \u00D7 10");
               String superscript = "24";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e30) && myMag >= 1e27) {
            string = "= " + (MaestroA.rounder(myMag*1e-27,2) + " \u00D7 10");
               String superscript = "27";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if (myMag >= 1e30) {
            string = "= " + (MaestroA.rounder(myMag*1e-30,2) + " \u00D7 10");
               String superscript = "30";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-3) && myMag >= 1e-6) {
            string = "= " + (MaestroA.rounder(myMag*1e6, 2) + " \u00D7 10");
               String superscript = "-6";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-6) && (myMag >= 1e-9)) {
            string = "= " + (MaestroA.rounder(myMag*1e9, 2) + " \u00D7 10");
               String superscript = "-9";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-9) && (myMag >= 1e-12)) {
            string = "= " + (MaestroA.rounder(myMag*1e12, 2) + " \u00D7 10");
               String superscript = "-12";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-12) && (myMag >= 1e-15)) {
            string = "= " + (MaestroA.rounder(myMag*1e15, 2) + " \u00D7 10");
               String superscript = "-15";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-15) && (myMag >= 1e-18)) {
            string = "= " + (MaestroA.rounder(myMag*1e18, 2) + " \u00D7 10");
               String superscript = "-18";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-18) && (myMag >= 1e-21)) {
            string = "= " + (MaestroA.rounder(myMag*1e21, 2) + " \u00D7 10");
               String superscript = "-21";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-21) && (myMag >= 1e-24)) {
            string = "= " + (MaestroA.rounder(myMag*1e24, 2) + " \u00D7 10");
               String superscript = "-24";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-24) && (myMag >= 1e-27)) {
            string = "= " + (MaestroA.rounder(myMag*1e27, 2) + " \u00D7 10");
               String superscript = "-27";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-27) && (myMag >= 1e-30)) {
            string = "= " + (MaestroA.rounder(myMag*1e30, 2) + " \u00D7 10");
               String superscript = "-30";
            MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         } else if ((myMag < 1e-30) && myMag != 0) {
            MaestroG.TxtImgTxt("= 0.0", angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
         }
      }

      // Voltage across the sample
      deltay += space1;
      symbol = "Voltage Across Sample";
      comment = "";
      g.setColor(Color.red.darker());
          MaestroG.subscripter(symbol, comment, "", g, state.font13, col1, deltay);

      deltay += h1;
      g.setColor(Color.black);
      // Unlike the current label, "V" with subscript "tot" is drawn at col2 itself, without the s5
      // shift to the left.
      MaestroG.subscripterWavy("V", "tot", "", g, font, col2, deltay);
      // The value starts one "Vtot " width right of col2, measured in the font g holds after the
      // label call.
      deltax = col2 + g.getFontMetrics().stringWidth("Vtot ");
      units = "[ V ]";

        // state.total_voltage is a Complex; its magnitude sets the band and its phase is drawn
        // after the marker.
        myMag = Complex.Magnitude(state.total_voltage);
                 
        // A zero voltage gets phase 0, matching the current section's rule.
        if (myMag == 0)
            myPhase = 0;
        else 
            myPhase  = (MaestroA.rounder(state.total_voltage.Arg2(),4));

      // Linear band: e.g. a magnitude of 12 V with phase -0.7854 shows "= 12", the marker and
      // "-0.7854 rad [ V ]".
      if ((myMag < 1e3) && myMag >= 1e-3) {
               string = "= " + MaestroA.rounder(myMag,6);
               MaestroG.TxtImgTxt(string, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
      } else {   
                       
               if (myMag == 0) {
                  MaestroG.TxtImgTxt("= 0.0", angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e6) && myMag >= 1e3) {
                        string = "= " + (MaestroA.rounder(myMag*1e-3, 2) + " \u00D7 10");
                       String superscript = "3";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e9) && myMag >= 1e6) {
                        string = "= " + (MaestroA.rounder(myMag*1e-6,2) + " \u00D7 10");
                       String superscript = "6";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e12) && myMag >= 1e9) {
                        string = "= " + (MaestroA.rounder(myMag*1e-9,2) + " \u00D7 10");
                       String superscript = "9";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e15) && myMag >= 1e12) {
                        string = "= " + (MaestroA.rounder(myMag*1e-12,2) + " \u00D7 10");
                       String superscript = "12";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e18) && myMag >= 1e15) {
                        string = "= " + (MaestroA.rounder(myMag*1e-15,2) + " \u00D7 10");
                       String superscript = "15";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e21) && myMag >= 1e18) {
                        string = "= " + (MaestroA.rounder(myMag*1e-18,2) + " \u00D7 10");
                       String superscript = "18";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e24) && myMag >= 1e21) {
                        string = "= " + (MaestroA.rounder(myMag*1e-21,2) + " \u00D7 10");
                       String superscript = "21";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e27) && myMag >= 1e24) {
                        string = "= " + (MaestroA.rounder(myMag*1e-24,2) + " \u00D7 10");
                       String superscript = "24";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e30) && myMag >= 1e27) {
                        string = "= " + (MaestroA.rounder(myMag*1e-27,2) + " \u00D7 10");
                       String superscript = "27";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if (myMag >= 1e30) {
                        string = "= " + (MaestroA.rounder(myMag*1e-30,2) + " \u00D7 10");
                       String superscript = "30";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-3) && myMag >= 1e-6) {
                        string = "= " + (MaestroA.rounder(myMag*1e6, 2) + " \u00D7 10");
                       String superscript = "-6";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-6) && (myMag >= 1e-9)) {
                       string = "= " + (MaestroA.rounder(myMag*1e9, 2) + " \u00D7 10");
                       String superscript = "-9";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-9) && (myMag >= 1e-12)) {
                       string = "= " + (MaestroA.rounder(myMag*1e12, 2) + " \u00D7 10");
                       String superscript = "-12";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-12) && (myMag >= 1e-15)) {
                       string = "= " + (MaestroA.rounder(myMag*1e15, 2) + " \u00D7 10");
                       String superscript = "-15";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-15) && (myMag >= 1e-18)) {
                       string = "= " + (MaestroA.rounder(myMag*1e18, 2) + " \u00D7 10");
                       String superscript = "-18";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-18) && (myMag >= 1e-21)) {
                       string = "= " + (MaestroA.rounder(myMag*1e21, 2) + " \u00D7 10");
                       String superscript = "-21";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-21) && (myMag >= 1e-24)) {
                       string = "= " + (MaestroA.rounder(myMag*1e24, 2) + " \u00D7 10");
                       String superscript = "-24";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-24) && (myMag >= 1e-27)) {
                       string = "= " + (MaestroA.rounder(myMag*1e27, 2) + " \u00D7 10");
                       String superscript = "-27";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-27) && (myMag >= 1e-30)) {
                       string = "= " + (MaestroA.rounder(myMag*1e30, 2) + " \u00D7 10");
                       String superscript = "-30";
                   MaestroG.TxtSuperImgTxt(string, superscript, angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               } else if ((myMag < 1e-30) && myMag != 0) {
                  MaestroG.TxtImgTxt("= 0.0", angle, myPhase + " rad " + units, g, wlength, deltax, deltay, this);
               }
      }

   } // drawGraph

     /**
      * Draws "  =  value" and units at (col, row) with size wlength through
      * MaestroG.superscripter, reading no instance state. It uses one-decade bands, so the
      * mantissa lies in [1, 10) and is passed to MaestroA.rounder with argument 5, except for [1,
      * 100), which is shown plain. The tests are separate ifs, but their ranges do not overlap, so
      * at most one string is drawn per call; NaN matches none and draws nothing.
      */
     public static void printdata(double data, Graphics gr, int wlength, int col, int row, String units) {

        // Any nonzero value below 1e-15, negative ones included, is scaled by 1e16 and labelled
        // with exponent -16: 3e-17 shows as 0.3 with exponent -16.
        if ((data < 1e-15) && data != 0) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e16, 5) + "  \u00D7  10", "-16", " " + units, gr, wlength, col, row);
        }
        // Zero has its own text because it fails the first test and every band below, all of which
        // need a positive lower bound.
        if (data == 0) {
            MaestroG.superscripter("  =  " + "0.0", "", " " + units, gr, wlength, col, row);
        }
        // Exactly 1e-15 starts this band: 4.7e-15 is multiplied by 1e15 and shows mantissa 4.7
        // with exponent -15.
        if (data >= 1e-15 && data < 1e-14) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e15, 5) + "  \u00D7  10", "-15", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-14 && data < 1e-13) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e14, 5) + "  \u00D7  10", "-14", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-13 && data < 1e-12) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e13, 5) + "  \u00D7  10", "-13", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-12 && data < 1e-11) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e12, 5) + "  \u00D7  10", "-12", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-11 && data < 1e-10) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e11, 5) + "  \u00D7  10", "-11", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-10 && data < 1e-9) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e10, 5) + "  \u00D7  10", "-10", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-9 && data < 1e-8) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e9, 5) + "  \u00D7  10", "-9", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-8 && data < 1e-7) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e8, 5) + "  \u00D7  10", "-8", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-7 && data < 1e-6) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e7, 5) + "  \u00D7  10", "-7", " " + units, gr, wlength, col, row);
        }
        // For example 3.3e-6 is multiplied by 1e6, giving mantissa 3.3 with exponent -6.
        if (data >= 1e-6 && data < 1e-5) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e6, 5) + "  \u00D7  10", "-6", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-5 && data < 1e-4) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e5, 5) + "  \u00D7  10", "-5", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-4 && data < 1e-3) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e4, 5) + "  \u00D7  10", "-4", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-3 && data < 1e-2) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e3, 5) + "  \u00D7  10", "-3", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e-2 && data < 1e-1) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e2, 5) + "  \u00D7  10", "-2", " " + units, gr, wlength, col, row);
        }
        // For example 0.5 is multiplied by 10, giving mantissa 5 with exponent -1.
        if (data >= 1e-1 && data < 1e0) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 10, 5) + "  \u00D7  10", "-1", " " + units, gr, wlength, col, row);
        }
        // Values in [1, 10) are drawn plain with an empty exponent, so no "× 10" appears.
        if (data >= 1e0 && data < 10) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data, 5) + "  ", "", " " + units, gr, wlength, col, row);
        }
        // [10, 100) is also drawn plain rather than with exponent 1: 42 shows as "=  42".
        if (data >= 10 && data < 100) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data, 5) + "  ", "", " " + units, gr, wlength, col, row);
        }

        // From 100 the exponent form returns, one decade per band: 250 is multiplied by 1e-2,
        // giving mantissa 2.5 with exponent 2.
        if (data >= 100 && data < 1e3) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-2, 5) + "  \u00D7  10", "2", " " + units, gr, wlength, col, row);
        }
        // For example 5000 is multiplied by 1e-3, giving mantissa 5 with exponent 3.
        if (data >= 1e3 && data < 1e4) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-3, 5) + "  \u00D7  10", "3", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e4 && data < 1e5) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-4, 5) + "  \u00D7  10", "4", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e5 && data < 1e6) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-5, 5) + "  \u00D7  10", "5", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e6 && data < 1e7) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-6, 5) + "  \u00D7  10", "6", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e7 && data < 1e8) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-7, 5) + "  \u00D7  10", "7", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e8 && data < 1e9) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-8, 5) + "  \u00D7  10", "8", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e9 && data < 1e10) {
            // For example 3.2e9 is multiplied by 1e-9, giving mantissa 3.2 with exponent 9.
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-9, 5) + "  \u00D7  10", "9", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e10 && data < 1e11) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-10, 5) + "  \u00D7  10", "10", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e11 && data < 1e12) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-11, 5) + "  \u00D7  10", "11", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e12 && data < 1e13) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-12, 5) + "  \u00D7  10", "12", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e13 && data < 1e14) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-13, 5) + "  \u00D7  10", "13", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e14 && data < 1e15) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-14, 5) + "  \u00D7  10", "14", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e15 && data < 1e16) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-15, 5) + "  \u00D7  10", "15", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e16 && data < 1e17) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-16, 5) + "  \u00D7  10", "16", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e17 && data < 1e18) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-17, 5) + "  \u00D7  10", "17", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e18 && data < 1e19) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-18, 5) + "  \u00D7  10", "18", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e19 && data < 1e20) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-19, 5) + "  \u00D7  10", "19", " " + units, gr, wlength, col, row);
        }
        if (data >= 1e20 && data < 1e21) {
            MaestroG.superscripter("  =  " + MaestroA.rounder(data * 1e-20, 5) + "  \u00D7  10", "20", " " + units, gr, wlength, col, row);
        }

        // From 1e21 upward the value is concatenated unrounded, so Java's default double text
        // applies, e.g. 2e21 prints as 2.0E21.
        if (data >= 1e21) {
            MaestroG.superscripter("  =  " + data + "", "", " " + units, gr, wlength, col, row);
        }

    }
    
}
