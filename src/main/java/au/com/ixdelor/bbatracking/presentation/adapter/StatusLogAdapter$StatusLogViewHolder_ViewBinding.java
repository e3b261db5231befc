/*
 * Binds a StatusLogViewHolder's two TextViews to the date-time and log views inside a status card,
 * and clears them again. The constructor throws if either view is missing from source. unbind may
 * run only once; a second call throws IllegalStateException because target is already null.
 */
package au.com.ixdelor.bbatracking.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StatusLogAdapter$StatusLogViewHolder_ViewBinding implements Unbinder {
  private StatusLogAdapter.StatusLogViewHolder target;

  @UiThread
  public StatusLogAdapter$StatusLogViewHolder_ViewBinding(StatusLogAdapter.StatusLogViewHolder target,
      View source) {
    this.target = target;

    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.text_status_date_time, "field 'mDateTime'", TextView.class);
    target.mLog = Utils.findRequiredViewAsType(source, R.id.text_status_log, "field 'mLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusLogAdapter.StatusLogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTime = null;
    target.mLog = null;
  }
}
