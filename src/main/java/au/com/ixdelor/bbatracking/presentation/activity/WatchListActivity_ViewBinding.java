/*
 * Connects WatchListActivity to its layout: the constructor finds each view by resource id,
 * assigns the list, progress, title, empty-message and sort-button fields, and attaches tap
 * handlers to the two sort buttons and the toolbar back button. The sort buttons are both fields
 * and click sources, while the back button is only a click source. unbind clears the fields and
 * listeners and may run only once.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WatchListActivity_ViewBinding implements Unbinder {
  private WatchListActivity target;

  /**
   * The three clickable views are kept apart from the activity's fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View viewSortTrackingNumber;

  private View viewSortLatestUpdate;

  private View viewToolbarBack;

  public WatchListActivity_ViewBinding(WatchListActivity target) {
    // Views are searched under the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public WatchListActivity_ViewBinding(final WatchListActivity target, View source) {
    this.target = target;

    View view;
    target.mWatchList = Utils.findRequiredViewAsType(source, R.id.recycler_view_watchlist, "field 'mWatchList'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.linear_layout_progress, "field 'mProgress'", LinearLayout.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mWatchlistEmpty = Utils.findRequiredViewAsType(source, R.id.text_watchlist_empty, "field 'mWatchlistEmpty'", TextView.class);
    // The lookup throws an exception naming the field and method if the layout lacks this id;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.button_sort_tracking_number, "field 'mSortByTracking' and method 'onSortTrackingNumberTapped'");
    target.mSortByTracking = Utils.castView(view, R.id.button_sort_tracking_number, "field 'mSortByTracking'", Button.class);
    viewSortTrackingNumber = view;
    // The debouncing listener ignores further taps that arrive before the previous one has
    // finished dispatching, then calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortTrackingNumberTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sort_latest_update, "field 'mSortByLatestUpdate' and method 'onSortLatestUpdateTapped'");
    target.mSortByLatestUpdate = Utils.castView(view, R.id.button_sort_latest_update, "field 'mSortByLatestUpdate'", Button.class);
    viewSortLatestUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortLatestUpdateTapped();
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
  public void unbind() {
    WatchListActivity target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWatchList = null;
    target.mProgress = null;
    target.mToolBarTitle = null;
    target.mWatchlistEmpty = null;
    target.mSortByTracking = null;
    target.mSortByLatestUpdate = null;

    viewSortTrackingNumber.setOnClickListener(null);
    viewSortTrackingNumber = null;
    viewSortLatestUpdate.setOnClickListener(null);
    viewSortLatestUpdate = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
