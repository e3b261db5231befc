/*
 * Connects a WatchlistViewHolder to its card view. Six fields are looked up by id in source, and
 * clicks on the delete button are routed to the holder's onDeleteTapped. unbind clears every
 * field, detaches the click listener and drops its own references. It may run only once; a second
 * call throws IllegalStateException.
 */
package au.com.ixdelor.bbatracking.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WatchlistAdapter$WatchlistViewHolder_ViewBinding implements Unbinder {
  private WatchlistAdapter.WatchlistViewHolder target;

  private View mDeleteButtonView;

  @UiThread
  public WatchlistAdapter$WatchlistViewHolder_ViewBinding(
      final WatchlistAdapter.WatchlistViewHolder target, View source) {
    this.target = target;

    target.mTrackingNumber = Utils.findRequiredViewAsType(source, R.id.appcompattext_tracking_number, "field 'mTrackingNumber'", AppCompatTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.appcompattext_tracking_date, "field 'mDate'", AppCompatTextView.class);
    target.mPackagesNum = Utils.findRequiredViewAsType(source, R.id.appcompattext_packages, "field 'mPackagesNum'", AppCompatTextView.class);
    target.mTrackingStatus = Utils.findRequiredViewAsType(source, R.id.text_tracking_status, "field 'mTrackingStatus'", TextView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.img_tracking_status, "field 'mStatusImage'", ImageView.class);
    // mColorIndicator is kept as a plain View because only its background colour is ever set.
    target.mColorIndicator = Utils.findRequiredView(source, R.id.view_color_indicator, "field 'mColorIndicator'");
    View view = Utils.findRequiredView(source, R.id.imbutton_delete, "method 'onDeleteTapped'");
    mDeleteButtonView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view runs,
    // so a rapid double tap on delete reaches onDeleteTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchlistAdapter.WatchlistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackingNumber = null;
    target.mDate = null;
    target.mPackagesNum = null;
    target.mTrackingStatus = null;
    target.mStatusImage = null;
    target.mColorIndicator = null;

    // The listener is removed so the button no longer refers to the holder after unbinding.
    mDeleteButtonView.setOnClickListener(null);
    mDeleteButtonView = null;
  }
}
