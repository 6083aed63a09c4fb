package app.graph;

import app.anim.Animation;
import java.awt.geom.AffineTransform;

/**
 * Grows or shrinks a preview dot about a fixed centre over a fixed duration.
 */
class ShrinkAnimation implements Animation{
  
  private final PreviewLayer outer;
  /** The target shape, updated in the loop of animation. */
  PreviewDot shape;
  DrawingCanvas owner;
  Drawable action;
  AffineTransform transform;

  boolean shrinking;
  
  double scale;
  double centerX;
  double centerY;
  
  /**
   * Creates a new instance.
   * @param node The canvas the dot is drawn on.
   * @param isShrinking Whether the animation should shrink the dot or
   * do the opposite.
   */
  ShrinkAnimation (PreviewLayer outer, DrawingCanvas node, boolean isShrinking){
    this.outer = outer;
    this.shape = new PreviewDot (this);
    this.owner = node;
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
    // Removes the drawable added in start; finish before start passes a null action.
    owner.removeDrawable(action);
    PreviewLayer.setAnimation(outer,null);
  }

  public void start() {
    action = new ShapeDrawable(owner,shape);
    owner.addDrawable(action);
  }

}//end app.graph.ShrinkAnimation
