/*
 * Wraps a title-less, cancelable dialog that asks the user to confirm adding a tracking number to
 * the watchlist. The Yes button reports to the listener and then closes the dialog, while the No
 * button only closes it.
 */
package au.com.ixdelor.bbatracking.presentation.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddToWatchlistDialog {
    private Dialog mDialog;
    private AddToWatchlistDialog.onAddToWatchlist mListener;

    public AddToWatchlistDialog(Activity activity, AddToWatchlistDialog.onAddToWatchlist listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_add_to_watch_list, null);
        // The views must be bound before showDialog runs, because mTrackingText is filled only
        // here.
        ButterKnife.bind(this, view);

        this.mDialog = new Dialog(activity);
        this.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mDialog.setCancelable(true);
        this.mDialog.setContentView(view);

        this.mListener = listener;
    }

    @BindView(R.id.text_tracking_number)
    TextView mTrackingText;

    public void showDialog(String trackingNumber) {
        // The number is shown upper-cased using the default locale, and a null number throws.
        this.mTrackingText.setText(trackingNumber.toUpperCase());
        this.mDialog.show();
    }

    @OnClick(R.id.button_yes)
    public void onYesTapped() {
        // The listener runs before the dismiss, so it still sees the dialog while it is open.
        this.mListener.onYesTapped();
        this.mDialog.dismiss();
    }

    @OnClick(R.id.button_no)
    public void onNoTapped() {
        this.mDialog.dismiss();
    }

    public interface onAddToWatchlist {
        void onYesTapped();
    }
}
