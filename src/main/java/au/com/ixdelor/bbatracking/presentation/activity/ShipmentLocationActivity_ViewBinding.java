/*
 * Connects ShipmentLocationActivity to its layout: the constructor looks up the map, status, title
 * and latest-location views by resource id, assigns them into the activity's fields, and attaches
 * a tap handler to the toolbar back button that calls onBack. unbind reverses this and may be
 * called only once.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.view.View;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class ShipmentLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private ShipmentLocationActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button after the fields are
   * cleared.
   */
  private View viewToolbarBack;

  public ShipmentLocationActivity_ViewBinding(ShipmentLocationActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentLocationActivity_ViewBinding(final ShipmentLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mShipmentLocationMap = Utils.findRequiredViewAsType(source, R.id.map_shipment_location, "field 'mShipmentLocationMap'", MapView.class);
    target.mShipmentStatus = Utils.findRequiredViewAsType(source, R.id.text_shipment_status, "field 'mShipmentStatus'", TextView.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mLatestLocationText = Utils.findRequiredViewAsType(source, R.id.text_latest_location, "field 'mLatestLocationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imbutton_toolbar_back, "method 'onBack'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShipmentLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShipmentLocationMap = null;
    target.mShipmentStatus = null;
    target.mToolBarTitle = null;
    target.mLatestLocationText = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
