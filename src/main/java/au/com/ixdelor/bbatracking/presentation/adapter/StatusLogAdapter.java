/*
 * RecyclerView adapter that lists tracking History events as status cards, each with a formatted
 * timestamp and the event details. The adapter keeps the list it is given and reads it for both
 * count and binding. updateTrackingEvents swaps in a new list and redraws every row. The list must
 * be non-null, since getItemCount calls size() on it directly.
 */
package au.com.ixdelor.bbatracking.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.domain.model.shipmentAndOrders.History;
import au.com.ixdelor.bbatracking.util.DateFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class StatusLogAdapter extends RecyclerView.Adapter<StatusLogAdapter.StatusLogViewHolder> {

    private List<History> mTrackingEvents;
    private Context mContext;

    public StatusLogAdapter(Context context, List<History> trackingEvents) {
        mTrackingEvents = trackingEvents;
        mContext = context;
    }

    @Override
    public StatusLogAdapter.StatusLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_status_log, parent, false);
        return new StatusLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatusLogAdapter.StatusLogViewHolder holder, int position) {
        History trackingEvent = mTrackingEvents.get(position);
        holder.mDateTime.setText(DateFormatter.trackingTimestampToString(trackingEvent.getDate()));
        holder.mLog.setText(trackingEvent.getDetails());
    }

    @Override
    public int getItemCount() {
        return mTrackingEvents.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item difference is computed
     * between the old and new lists.
     */
    public void updateTrackingEvents(List<History> trackingEvents) {
        mTrackingEvents = trackingEvents;
        notifyDataSetChanged();
    }

    class StatusLogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_status_date_time)
        TextView mDateTime;
        @BindView(R.id.text_status_log)
        TextView mLog;

        /**
         * Fills mDateTime and mLog from the card by their ids, so both ids must exist in
         * card_status_log.
         */
        StatusLogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
