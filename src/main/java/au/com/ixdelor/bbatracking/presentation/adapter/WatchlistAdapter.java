/*
 * RecyclerView adapter that shows watched Shipments as cards with tracking number, creation date,
 * package count, and a status label, icon and colour bar. It keeps the shipment list and a
 * WatchlistView. Taps on a card or its delete button look up the shipment in the adapter's current
 * list and pass its tracking number to the WatchlistView, which decides what happens next.
 * updateTrackingEvents replaces the list and redraws every row.
 */
package au.com.ixdelor.bbatracking.presentation.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.Shipment;
import au.com.ixdelor.bbatracking.presentation.activity.view.WatchlistView;
import au.com.ixdelor.bbatracking.util.DateFormatter;
import au.com.ixdelor.bbatracking.util.enums.TrackingStatus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;
import java.util.List;

public class WatchlistAdapter extends RecyclerView.Adapter<WatchlistAdapter.WatchlistViewHolder> {

    /**
     * Shipments in display order. The list may be null, and getItemCount then reports zero rows.
     */
    private List<Shipment> mPublicTrackings;
    private Context mContext;
    /**
     * Receives card and delete taps; it is handed to each holder as it is created.
     */
    private WatchlistView mListener;

    public WatchlistAdapter(Context context, List<Shipment> publicTrackings, WatchlistView listener) {
        mPublicTrackings = publicTrackings;
        mContext = context;
        mListener = listener;
    }

    @Override
    public WatchlistAdapter.WatchlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_watchlist_new, parent, false);
        return new WatchlistViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(WatchlistAdapter.WatchlistViewHolder holder, int position) {
        Shipment publicTracking = mPublicTrackings.get(position);
        holder.setStatus(publicTracking.getTrackingStatus());
        holder.mTrackingNumber.setText(publicTracking.getTrackingNumber());
        Date date = publicTracking.getDateCreatedDate();
        holder.mDate.setText(DateFormatter.formatDateToMMMddyyyy(date));
        // String.valueOf is needed because setText with an int would be read as a string resource
        // id, so a count of 3 is shown as "3".
        holder.mPackagesNum.setText(String.valueOf(publicTracking.getTotalNumberOfPackagings()));
    }

    /**
     * A null list passed to the constructor or to updateTrackingEvents shows as an empty list
     * instead of failing.
     */
    @Override
    public int getItemCount() {
        return mPublicTrackings == null ? 0 : mPublicTrackings.size();
    }

    public void updateTrackingEvents(List<Shipment> publicTrackings) {
        mPublicTrackings = publicTrackings;
        notifyDataSetChanged();
    }

    class WatchlistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.appcompattext_tracking_number)
        AppCompatTextView mTrackingNumber;
        @BindView(R.id.appcompattext_tracking_date)
        AppCompatTextView mDate;
        @BindView(R.id.appcompattext_packages)
        AppCompatTextView mPackagesNum;
        @BindView(R.id.text_tracking_status)
        TextView mTrackingStatus;
        @BindView(R.id.img_tracking_status)
        ImageView mStatusImage;
        @BindView(R.id.view_color_indicator)
        View mColorIndicator;

        private WatchlistView mListener;

        WatchlistViewHolder(View view, WatchlistView listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            // With the holder registered on the item root, a tap anywhere on the card calls
            // onClick, except on the delete button, which handles its own clicks.
            view.setOnClickListener(this);
        }

        /**
         * Reports the tracking number of the shipment at this holder's current adapter position. A
         * tap after the list changed and before it is laid out again has no position and is ignored.
         */
        @OnClick(R.id.imbutton_delete)
        public void onDeleteTapped() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onDeleteFromWatchlistTapped(mPublicTrackings.get(getAdapterPosition()).getTrackingNumber());
        }

        @Override
        public void onClick(View v) {
            // Uses the same position guard as onDeleteTapped. The shipment is read from the
            // current list, so after updateTrackingEvents the tap resolves against the new data.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onWatchlistCardTapped(mPublicTrackings.get(getAdapterPosition()).getTrackingNumber());
        }

        /**
         * Maps the status string through TrackingStatus.fromString and styles the card for
         * PROCESSING, SHIPPED, IN_TRANSIT or DELIVERED. Any other value leaves the label, icon and
         * colour unchanged, so a recycled holder keeps what it showed for its previous shipment.
         */
        public void setStatus(String status) {
            TrackingStatus trackingStatus = TrackingStatus.fromString(status);

            switch (trackingStatus) {
                case PROCESSING:
                    setStatusProcessing();
                    break;
                case SHIPPED:
                    setStatusShipped();
                    break;
                case IN_TRANSIT:
                    setStatusInTransit();
                    break;
                case DELIVERED:
                    setStatusDelivered();
                    break;
            }
        }

        /**
         * Each status method sets the same three views: the label from a string resource, the icon
         * drawable, and the indicator colour resolved with ContextCompat.getColor against the
         * adapter's context.
         */
        private void setStatusDelivered() {
            mTrackingStatus.setText(mContext.getString(R.string.watchlist_tracking_status_delivered));
            mStatusImage.setImageResource(R.drawable.house);
            mColorIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.status_delivered));
        }

        private void setStatusInTransit() {
            mTrackingStatus.setText(mContext.getString(R.string.watchlist_tracking_status_in_transit));
            mStatusImage.setImageResource(R.drawable.truck);
            mColorIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.status_in_transit));
        }

        private void setStatusShipped() {
            mTrackingStatus.setText(mContext.getString(R.string.watchlist_tracking_status_shipped));
            mStatusImage.setImageResource(R.drawable.box);
            mColorIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.status_shipped));
        }

        private void setStatusProcessing() {
            mTrackingStatus.setText(mContext.getString(R.string.watchlist_tracking_status_processing));
            mStatusImage.setImageResource(R.drawable.warehouse_vector);
            mColorIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.status_processing));
        }
    }
}
