/*
 * Draws a corner onto a PathBuilder, scaled by the product of the two floats.
 */
package unnamed;

public final class ArcRenderer extends DispatchHelper {
  @Override
  public final void buildCornerPath(PathBuilder path, float paramFloat1, float paramFloat2) {
    float f = paramFloat1 * paramFloat2;
    path.reset(f, 180.0F, 90.0F);

    double d = f;
    float f1 = (float)(Math.sin(Math.toRadians(0.0D)) * d);
    paramFloat1 = (float)(Math.sin(Math.toRadians(90.0D)) * d);
    // The end point is (sin 90° × f, sin 0° × f), which is (f, 0); for example, inputs 10 and 0.5
    // give f = 5 and a line to (5, 0).
    path.lineTo(paramFloat1, f1);
  }

}
