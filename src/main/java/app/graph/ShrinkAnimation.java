package app.graph;

import app.anim.Animation;
import java.awt.geom.AffineTransform;

/**
 * Grows or shrinks a preview dot about a fixed centre over a fixed duration.
 */
class ShrinkAnimation implements Animation{
  
  private final PreviewLayer layer;
  /** The target shape, updated in the loop of animation. */
  PreviewDot shape;
  DrawingCanvas canvas;
  Drawable drawable;
  AffineTransform transform;

  boolean shrinking;
  
  double scale;
  double centerX;
  double centerY;
  
  /**
   * Creates a new instance.
   * @param canvas The canvas the dot is drawn on.
   * @param isShrinking Whether the animation should shrink the dot or
   * do the opposite.
   */
  ShrinkAnimation (PreviewLayer layer, DrawingCanvas canvas, boolean isShrinking){
    this.layer = layer;
    this.shape = new PreviewDot (this);
    this.canvas = canvas;
    this.shrinking = isShrinking;
  }

  public long getDuration() {
    // Duration in milliseconds.
    return 500;
  }

  public void animate(double fraction) {
    // ease-out curve
    if (fraction > 0) 
    fraction = 1.0 - 1.0/((1.0+fraction) * (1.0+fraction) * (1.0+fraction) * (1.0+fraction));
    // Size stays between 50 and 100: at eased fraction 0.5 a shrinking dot is 75 across, growing
    // the same.
    double targetSize = shrinking ? 50.0 + 50.0*(1.0-fraction) :  50.0 + 50.0*(fraction);
    // Frame is centred on centerX, centerY, so the dot scales about that point.
    this.shape.setFrame (centerX - 0.5 * targetSize, centerY-0.5*targetSize, targetSize, targetSize);
    this.shape.progress = fraction;
  }

  public void finish() {
    // Removes the drawable added in start; finish before start passes a null drawable.
    canvas.removeDrawable(drawable);
    PreviewLayer.setAnimation(layer,null);
  }

  public void start() {
    drawable = new ShapeDrawable(canvas,shape);
    canvas.addDrawable(drawable);
  }

}//end app.graph.ShrinkAnimation
