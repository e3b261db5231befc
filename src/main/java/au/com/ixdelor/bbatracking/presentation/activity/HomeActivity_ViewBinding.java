/*
 * Wires HomeActivity's view fields and click handlers for ButterKnife. The constructor looks up
 * each view by id in the given root, stores it in the activity's package-visible fields, and
 * attaches debouncing click listeners that call the activity's tap methods. Views that carry
 * listeners are also kept here so unbind can detach them. unbind clears the activity fields and
 * its own references and may be called only once.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View crashButtonView;
  private View trackShipmentButtonView;
  private View scannerButtonView;
  private View scannerImageButtonView;
  private View watchlistButtonView;
  private View watchlistImageButtonView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or has another type, so a layout change shows up at bind time rather than as a
    // later null.
    target.mTrackingInput = Utils.findRequiredViewAsType(source, R.id.edit_text_tracking_input, "field 'mTrackingInput'", EditText.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.linear_layout_progress, "field 'mProgress'", LinearLayout.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'mParentLayout'", ConstraintLayout.class);
    // The crash button is both a field and a click target, so it is looked up once, cast to
    // Button, and also given the listener.
    view = Utils.findRequiredView(source, R.id.crash_button, "field 'crashButton' and method 'onCrashButtonTapped'");
    target.crashButton = Utils.castView(view, R.id.crash_button, "field 'crashButton'", Button.class);
    crashButtonView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrashButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_track_shipment, "method 'onTrackShipmentTapped'");
    trackShipmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackShipmentTapped();
      }
    });
    // The text button and the image button both route to onScannerTapped, each with its own
    // listener and stored view; the watchlist pair below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.button_scanner, "method 'onScannerTapped'");
    scannerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.imbutton_scanner, "method 'onScannerTapped'");
    scannerImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_watchlist, "method 'onWatchListTapped'");
    watchlistButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchListTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.imbutton_watchlist, "method 'onWatchListTapped'");
    watchlistImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchListTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackingInput = null;
    target.mProgress = null;
    target.mParentLayout = null;
    target.crashButton = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    crashButtonView.setOnClickListener(null);
    crashButtonView = null;
    trackShipmentButtonView.setOnClickListener(null);
    trackShipmentButtonView = null;
    scannerButtonView.setOnClickListener(null);
    scannerButtonView = null;
    scannerImageButtonView.setOnClickListener(null);
    scannerImageButtonView = null;
    watchlistButtonView.setOnClickListener(null);
    watchlistButtonView = null;
    watchlistImageButtonView.setOnClickListener(null);
    watchlistImageButtonView = null;
  }
}
