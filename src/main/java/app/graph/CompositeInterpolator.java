/*
 * Fans each animation fraction out to two scalers and then two path interpolators, in that fixed
 * order, so all four advance together.
 */
package app.graph;

import app.motion.Scaler;
import app.motion.Updatable;

/**
 * Forwards each update to two scalers and two interpolators.
 */
final class CompositeInterpolator implements Updatable {
  
  private final Scaler firstScaler;
  private final Scaler secondScaler;
  private final PathInterpolator firstInterpolator;
  private final PathInterpolator secondInterpolator;

  /**
   * Builds a side scaler from shapeIsBelt and pairs it with the identity scaler and the two
   * standard interpolators; only the first scaler depends on the flag.
   */
  public CompositeInterpolator (boolean shapeIsBelt){
    this (
      new SideScaler(shapeIsBelt),
      FixedScalers.IDENTITY, 
      StandardInterpolators.FIRST, 
      StandardInterpolators.SECOND
    );
  }
  
  public CompositeInterpolator (
    Scaler firstScaler, 
    Scaler secondScaler, 
    PathInterpolator firstInterpolator, 
    PathInterpolator secondInterpolator)
  {
    this.firstScaler = firstScaler;
    this.secondScaler = secondScaler;
    this.firstInterpolator = firstInterpolator;
    this.secondInterpolator = secondInterpolator;
  }
  
  public void update(double fraction){
    this.firstScaler.update (fraction);
    this.secondScaler.update (fraction);
    this.firstInterpolator.update (fraction);
    this.secondInterpolator.update (fraction);
  }
  
}//end app.graph.CompositeInterpolator
