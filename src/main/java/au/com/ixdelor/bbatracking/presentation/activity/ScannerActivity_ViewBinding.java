/*
 * Binds ScannerActivity's camera surface and progress overlay by id and attaches a debouncing
 * click listener that calls onCancelTapped. unbind clears those fields and removes the stored
 * cancel view's listener, and it throws if called a second time.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View cancelButtonView;

  @UiThread
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; a missing id or wrong type fails at bind time with a message naming
    // the field.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.surface_view_camera, "field 'mCameraView'", SurfaceView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.linear_layout_progress, "field 'mProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_cancel_scanning, "method 'onCancelTapped'");
    // Kept so unbind can remove the listener later.
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails here without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mProgress = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
