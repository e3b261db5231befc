/*
 * Connects ShipmentDetailsActivity's annotated fields and click handlers to views in its layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the activity. It also attaches click listeners to the watchlist, more-status and toolbar-back
 * views. Those three views are kept in fields so that unbind can detach their listeners. unbind
 * reverses all of this and can run only once.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.presentation.view.TrackingStatusView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class ShipmentDetailsActivity_ViewBinding implements Unbinder {
  private ShipmentDetailsActivity target;

  private View viewAddToWatchlist;

  private View viewMoreStatus;

  private View viewToolbarBack;

  @UiThread
  public ShipmentDetailsActivity_ViewBinding(ShipmentDetailsActivity target) {
    // With only the activity given, lookups start at its window's decor view, which contains the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentDetailsActivity_ViewBinding(final ShipmentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.mTrackingNumber = Utils.findRequiredViewAsType(source, R.id.text_tracking_number, "field 'mTrackingNumber'", AppCompatTextView.class);
    target.mCustomerReference = Utils.findRequiredViewAsType(source, R.id.text_customer_reference, "field 'mCustomerReference'", TextView.class);
    target.mDateOrdered = Utils.findRequiredViewAsType(source, R.id.text_date_ordered, "field 'mDateOrdered'", TextView.class);
    target.mFromArea = Utils.findRequiredViewAsType(source, R.id.text_from_area, "field 'mFromArea'", TextView.class);
    target.mToArea = Utils.findRequiredViewAsType(source, R.id.text_to_area, "field 'mToArea'", TextView.class);
    target.mCarrier = Utils.findRequiredViewAsType(source, R.id.text_carrier, "field 'mCarrier'", TextView.class);
    target.mStatusLogRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_status_log, "field 'mStatusLogRV'", RecyclerView.class);
    target.mShipmentLocationMap = Utils.findRequiredViewAsType(source, R.id.map_shipment_location, "field 'mShipmentLocationMap'", MapView.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.linear_layout_progress, "field 'mProgress'", LinearLayout.class);
    target.mTrackingStatusView = Utils.findRequiredViewAsType(source, R.id.shipment_status_view, "field 'mTrackingStatusView'", TrackingStatusView.class);
    target.mNoLogs = Utils.findRequiredViewAsType(source, R.id.text_no_shipment_logs, "field 'mNoLogs'", TextView.class);
    // The watchlist button is both a bound field and a click source, so it is found once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.button_add_to_watchlist, "field 'mAddToWatchlist' and method 'onAddToWatchListTapped'");
    target.mAddToWatchlist = Utils.castView(view, R.id.button_add_to_watchlist, "field 'mAddToWatchlist'", Button.class);
    viewAddToWatchlist = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so the activity's handler runs once
    // for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToWatchListTapped();
      }
    });
    target.mNoLocationText = Utils.findRequiredViewAsType(source, R.id.text_no_location, "field 'mNoLocationText'", TextView.class);
    // These two views have no field on the activity; they are kept here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.imbutton_more_status, "method 'onMoreStatusLogTapped'");
    viewMoreStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreStatusLogTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.imbutton_toolbar_back, "method 'onBackTapped'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and the stored listeners drops the references between the
    // views and the activity.
    target.mTrackingNumber = null;
    target.mCustomerReference = null;
    target.mDateOrdered = null;
    target.mFromArea = null;
    target.mToArea = null;
    target.mCarrier = null;
    target.mStatusLogRV = null;
    target.mShipmentLocationMap = null;
    target.mToolBarTitle = null;
    target.mProgress = null;
    target.mTrackingStatusView = null;
    target.mNoLogs = null;
    target.mAddToWatchlist = null;
    target.mNoLocationText = null;

    viewAddToWatchlist.setOnClickListener(null);
    viewAddToWatchlist = null;
    viewMoreStatus.setOnClickListener(null);
    viewMoreStatus = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
