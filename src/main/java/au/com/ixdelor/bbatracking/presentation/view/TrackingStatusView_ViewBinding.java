/*
 * Fills the image and text fields of TrackingStatusView from its inflated children. Each lookup is
 * required, so a missing or mistyped id fails right away. unbind clears every field and may run
 * only once.
 */
package au.com.ixdelor.bbatracking.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackingStatusView_ViewBinding implements Unbinder {
    private TrackingStatusView target;

    @UiThread
    public TrackingStatusView_ViewBinding(TrackingStatusView target) {
        // Uses the view itself as the source, so the children are looked up inside the
        // TrackingStatusView.
        this(target, target);
    }

    @UiThread
    public TrackingStatusView_ViewBinding(TrackingStatusView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or when the view is not the
        // requested class.
        target.mProcessingStatus = Utils.findRequiredViewAsType(source, R.id.image_status_processing, "field 'mProcessingStatus'", ImageView.class);
        target.mShippedStatus = Utils.findRequiredViewAsType(source, R.id.image_status_shipped, "field 'mShippedStatus'", ImageView.class);
        target.mInTransitStatus = Utils.findRequiredViewAsType(source, R.id.image_status_in_transit, "field 'mInTransitStatus'", ImageView.class);
        target.mDeliveredStatus = Utils.findRequiredViewAsType(source, R.id.image_status_delivered, "field 'mDeliveredStatus'", ImageView.class);
        target.mProcessingText = Utils.findRequiredViewAsType(source, R.id.text_processing, "field 'mProcessingText'", AppCompatTextView.class);
        target.mShippedText = Utils.findRequiredViewAsType(source, R.id.text_shipped, "field 'mShippedText'", AppCompatTextView.class);
        target.mInTransit = Utils.findRequiredViewAsType(source, R.id.text_in_transit, "field 'mInTransit'", AppCompatTextView.class);
        target.mDeliveredText = Utils.findRequiredViewAsType(source, R.id.text_delivered, "field 'mDeliveredText'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackingStatusView target = this.target;
        // A repeated unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view's references to its children; any status update made
        // after this would hit null fields.
        target.mProcessingStatus = null;
        target.mShippedStatus = null;
        target.mInTransitStatus = null;
        target.mDeliveredStatus = null;
        target.mProcessingText = null;
        target.mShippedText = null;
        target.mInTransit = null;
        target.mDeliveredText = null;
    }
}
