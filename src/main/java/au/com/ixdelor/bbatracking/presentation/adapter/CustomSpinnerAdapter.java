/*
 * ArrayAdapter that shows WatchlistSort values in a spinner by their sort names. It uses one
 * layout for the closed spinner and another for its drop-down rows. Count and item lookups read
 * the list passed to the constructor, held as mSort, so that list must be non-null.
 */
package au.com.ixdelor.bbatracking.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.util.enums.WatchlistSort;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<WatchlistSort> {
    private List<WatchlistSort> mSort;
    private LayoutInflater inflater;

    public CustomSpinnerAdapter(Context context,
            List<WatchlistSort> data) {
        super(context, R.layout.spinner_item, data);
        inflater = LayoutInflater.from(context);
        mSort = data;
    }

    @Override
    public int getCount() {
        return mSort.size();
    }

    public WatchlistSort getItem(int position) {
        return mSort.get(position);
    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * A new row is inflated on each call and convertView is not reused. Only the text_spinner
     * label is filled, with getSortName() of the item at position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.spinner_item, parent, false);
        TextView text_spinner = customView.findViewById(R.id.text_spinner);
        text_spinner.setText(mSort.get(position).getSortName());
        return customView;
    }

    /**
     * Works like getView but uses the drop-down layout, so rows in the open list can look
     * different from the selected item shown in the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.spinner_dropdown, parent, false);
        TextView text_spinner = customView.findViewById(R.id.text_spinner);
        text_spinner.setText(mSort.get(position).getSortName());
        return customView;
    }
}
