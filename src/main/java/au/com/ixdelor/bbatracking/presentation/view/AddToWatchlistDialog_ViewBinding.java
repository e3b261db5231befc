/*
 * Connects AddToWatchlistDialog to its inflated layout: it fills the text field and routes the
 * clicks on the two buttons to the dialog's handler methods. It keeps the button views so that
 * unbind can detach their listeners and clear the references.
 */
package au.com.ixdelor.bbatracking.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddToWatchlistDialog_ViewBinding implements Unbinder {
    private AddToWatchlistDialog target;

    private View yesButtonView;
    private View noButtonView;

    @UiThread
    public AddToWatchlistDialog_ViewBinding(final AddToWatchlistDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the layout lacks the id, so a layout change that
        // removes a view fails at binding time.
        target.mTrackingText = Utils.findRequiredViewAsType(source, R.id.text_tracking_number, "field 'mTrackingText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_yes, "method 'onYesTapped'");
        yesButtonView = view;
        // The debouncing listener ignores a second click that arrives too soon after the first,
        // which stops a double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_no, "method 'onNoTapped'");
        noButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoTapped();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddToWatchlistDialog target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrackingText = null;

        // The listeners are removed so the button views no longer hold references back to the
        // dialog.
        yesButtonView.setOnClickListener(null);
        yesButtonView = null;
        noButtonView.setOnClickListener(null);
        noButtonView = null;
    }
}
