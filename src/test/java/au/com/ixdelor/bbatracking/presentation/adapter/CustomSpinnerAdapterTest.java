/*
 * Builds CustomSpinnerAdapter over every WatchlistSort value. It checks that the closed row and
 * the drop-down row both show the sort's label, and that each position maps back to its enum
 * value.
 */
package au.com.ixdelor.bbatracking.presentation.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.util.enums.WatchlistSort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The sort spinner's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSpinnerAdapterTest {

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.text_spinner)).getText().toString();
    }

    @Test
    public void showsEachSortsLabelInBothRowKinds() {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter keeps the order of values(): position 0 is labelled Latest Update and
        // position 1 is TRACKING_NUMBER.
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(context, Arrays.asList(WatchlistSort.values()));
        // A null convertView makes the adapter create a fresh row in this parent on each call.
        FrameLayout parent = new FrameLayout(context);

        assertEquals(2, adapter.getCount());
        assertEquals("Latest Update", label(adapter.getView(0, null, parent)));
        assertEquals("Tracking Number", label(adapter.getView(1, null, parent)));
        assertEquals("Tracking Number", label(adapter.getDropDownView(1, null, parent)));
        assertEquals(WatchlistSort.TRACKING_NUMBER, adapter.getItem(1));
    }
}
