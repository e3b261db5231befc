/*
 * Watchlist screen: shows a vertical list of watched shipments with two sort buttons and hands
 * each user action to a WatchlistPresenterImpl, which calls back through the WatchlistView methods
 * to update the list, the progress bar, dialogs and navigation. Deleting is a chain of separate
 * presenter calls: the row's delete tap, the OK on the confirmation dialog, and the OK on the
 * success dialog. The list adapter is created empty and is filled only when
 * updateWatchlistTracking is called. Both preference wrappers read the same private preferences
 * file.
 */
package au.com.ixdelor.bbatracking.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.data.Preferences.TokenPrefs;
import au.com.ixdelor.bbatracking.data.Preferences.WatchlistPrefs;
import au.com.ixdelor.bbatracking.data.rest.models.response.shipmentsAndOrders.FindShipmentResponse;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;
import au.com.ixdelor.bbatracking.presentation.activity.view.WatchlistView;
import au.com.ixdelor.bbatracking.presentation.adapter.WatchlistAdapter;
import au.com.ixdelor.bbatracking.presentation.presenter.WatchlistPresenter;
import au.com.ixdelor.bbatracking.presentation.presenter.WatchlistPresenterImpl;
import au.com.ixdelor.bbatracking.presentation.util.AlertUtil;
import au.com.ixdelor.bbatracking.util.enums.WatchlistSort;
import au.com.ixdelor.bbatracking.util.strings.IntentParamStrings;
import au.com.ixdelor.bbatracking.util.strings.PrefKeys;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class WatchListActivity extends AppCompatActivity implements WatchlistView {
    /**
     * The view fields are package-private and are not set in this class; ButterKnife.bind in
     * onCreate fills them from the layout.
     */
    RecyclerView mWatchList;

    LinearLayout mProgress;

    TextView mToolBarTitle;

    TextView mWatchlistEmpty;

    Button mSortByTracking;

    Button mSortByLatestUpdate;

    private WatchlistAdapter mWatchlistAdapter;
    private WatchlistPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_list);
        // Binding must come after setContentView, since it looks the views up in the inflated
        // layout, and before setupWatchlist, which uses them.
        ButterKnife.bind(this);
        setupWatchlist();
        SharedPreferences preferences = getSharedPreferences(PrefKeys.bba, MODE_PRIVATE);
        WatchlistPrefs watchlistPrefs = new WatchlistPrefs(preferences);
        TokenPrefs tokenPrefs = new TokenPrefs(preferences);
        // The presenter is created after the adapter is set up, so any view callback it makes from
        // its onCreate finds the list ready.
        mPresenter = new WatchlistPresenterImpl(this, watchlistPrefs, tokenPrefs);
        mPresenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void onBackTapped() {
        finish();
    }

    public void onSortLatestUpdateTapped() {
        // The presenter is told first and the button colours follow; a repeated tap on the sort
        // that is already selected still reaches the presenter.
        mPresenter.onSortChanged(WatchlistSort.LATEST_UPDATE);
        toggleSortButtonColors(WatchlistSort.LATEST_UPDATE);
    }

    public void onSortTrackingNumberTapped() {
        mPresenter.onSortChanged(WatchlistSort.TRACKING_NUMBER);
        toggleSortButtonColors(WatchlistSort.TRACKING_NUMBER);
    }

    /**
     * Shows the chosen sort as active: its button turns white and the other turns the disabled red
     * colour; any sort value other than these two leaves both unchanged.
     */
    private void toggleSortButtonColors(WatchlistSort selectedSort) {
        switch (selectedSort) {
            case LATEST_UPDATE:
                mSortByLatestUpdate.setTextColor(ContextCompat.getColor(this, R.color.white));
                mSortByTracking.setTextColor(ContextCompat.getColor(this, R.color.disabled_text_red));
                break;
            case TRACKING_NUMBER:
                mSortByTracking.setTextColor(ContextCompat.getColor(this, R.color.white));
                mSortByLatestUpdate.setTextColor(ContextCompat.getColor(this, R.color.disabled_text_red));
                break;
        }
    }

    @Override
    public void updateWatchlistTracking(List<Shipment> shipmentList) {
        // Null and empty lists both hide the list and show the empty message; the adapter is
        // passed the list in either case.
        if (shipmentList == null || shipmentList.isEmpty()) {
            mWatchList.setVisibility(View.GONE);
            mWatchlistEmpty.setVisibility(View.VISIBLE);
        } else {
            mWatchList.setVisibility(View.VISIBLE);
            mWatchlistEmpty.setVisibility(View.GONE);
        }
        mWatchlistAdapter.updateTrackingEvents(shipmentList);
    }

    @Override
    public void toggleLoadingIndicator(boolean showProgress) {
        if (showProgress) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Row events arrive from the adapter, which received this activity when it was created, and go
     * straight to the presenter without any change to the screen here.
     */
    @Override
    public void onDeleteFromWatchlistTapped(String trackingNumber) {
        mPresenter.onDeleteFromWatchlistTapped(trackingNumber);
    }

    @Override
    public void onWatchlistCardTapped(String trackingNumber) {
        mPresenter.onGoToShipmentDetails(trackingNumber);
    }

    @Override
    public void showDeleteFromWatchListAlert(final String trackingNumber) {
        // Only the OK button reaches the presenter, carrying the same tracking number; cancelling
        // just closes the dialog.
        DialogInterface.OnClickListener listenerOk = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onDeleteFromWatchlistOK(trackingNumber);
            }
        };

        DialogInterface.OnClickListener listenerCancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        // The message resource is used as a format pattern with the tracking number as its
        // argument.
        AlertUtil.showDialogWithOKAndCancelButton(
                this,
                getString(R.string.delete_from_watchlist_title),
                String.format(getString(R.string.delete_from_watchlist_message), trackingNumber),
                listenerOk, listenerCancel);
    }

    @Override
    public void goToShipmentDetails(FindShipmentResponse shipment) {
        Intent intent = new Intent(this, ShipmentDetailsActivity.class);
        // The whole shipment response travels in the intent under
        // IntentParamStrings.shipmentDetails; this activity is not finished, so back returns to
        // the watchlist.
        intent.putExtra(IntentParamStrings.shipmentDetails, shipment);
        startActivity(intent);
    }

    @Override
    public void showShipmentDetailsNotFoundAlert() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.watchlist_details_not_found));
    }

    @Override
    public void showDeleteFromWatchlistSuccessAlert() {
        // Pressing OK on the success dialog is its own presenter step, onDeletedFromWatchlistOk,
        // separate from the delete confirmation.
        DialogInterface.OnClickListener listenerOk = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.onDeletedFromWatchlistOk();
            }
        };

        AlertUtil.showDialogWithOKButton(
                this,
                getString(R.string.delete_from_watchlist_title),
                getString(R.string.delete_from_watchlist_success),
                listenerOk);
    }

    @Override
    public void showDeleteFromWatchlistFailedAlert() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.delete_from_watchlist_failed));
    }

    @Override
    public void showNoWatchlistAlert() {
        AlertUtil.showDialogWithMessage(this, getString(R.string.watchlist_empty));
    }

    @Override
    public void showMissingShipmentAlert(String trackingNumber) {
        // As with the success dialog, the presenter learns only that OK was pressed, not which
        // tracking number was shown.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.onMissingShipmentOk();
            }
        };

        AlertUtil.showDialogWithOKButton(
                this,
                getString(R.string.watchlist_shipment_missing_title),
                String.format(getString(R.string.watchlist_shipment_missing), trackingNumber),
                listener);
    }

    private void setupWatchlist() {
        // The adapter starts with an empty list of capacity zero and receives the activity for its
        // callbacks; rows appear only after updateWatchlistTracking.
        mWatchlistAdapter = new WatchlistAdapter(this, new ArrayList<>(0), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWatchList.setLayoutManager(layoutManager);
        mWatchList.setAdapter(mWatchlistAdapter);
        // Not fixed size, so the RecyclerView re-measures itself when updates change the number of
        // rows.
        mWatchList.setHasFixedSize(false);
        mToolBarTitle.setText(getString(R.string.screen_title_watchlist));
    }
}
