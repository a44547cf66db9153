/*
 * Appends an elliptical arc to a Path in the oval's own coordinate space. The path is moved back
 * by the inverse of the given matrix, the arc is added in untransformed coordinates, and the path
 * is then moved forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcOperation extends PathOperation {
  public float startAngle;
  public float sweepAngle;
  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  /** A scratch rect that we re-use instead of allocating a new one every time. */
  public static final RectF SCRATCH_RECT = new RectF();

  public ArcOperation(float left, float top, float right, float bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final void addToPath(Matrix matrix, Path path) {
    Matrix inverse = this.matrix;
    // The inverse is written into the inherited matrix field and reused on every call.
    matrix.invert(inverse);

    path.transform(inverse);

    RectF rect = SCRATCH_RECT;

    float right = this.right;
    float bottom = this.bottom;
    rect.set(this.left, this.top, right, bottom);
    // forceMoveTo is false, so a straight line joins the path's current point to the arc's start.
    path.arcTo(SCRATCH_RECT, startAngle, sweepAngle, false);
    path.transform(matrix);
  }
}
