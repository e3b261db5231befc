/*
 * Shows a shipment's progress as four status images with labels, processing, shipped, in transit
 * and delivered. Each constructor inflates the layout into this view and binds its children.
 * updateTrackingStatus turns a status string into a stage and lights that stage together with
 * every stage before it.
 */
package au.com.ixdelor.bbatracking.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import au.com.ixdelor.bbatracking.R;
import au.com.ixdelor.bbatracking.util.enums.TrackingStatus;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TrackingStatusView extends ConstraintLayout {
    @BindView(R.id.image_status_processing)
    ImageView mProcessingStatus;

    @BindView(R.id.image_status_shipped)
    ImageView mShippedStatus;

    @BindView(R.id.image_status_in_transit)
    ImageView mInTransitStatus;

    @BindView(R.id.image_status_delivered)
    ImageView mDeliveredStatus;

    @BindView(R.id.text_processing)
    AppCompatTextView mProcessingText;

    @BindView(R.id.text_shipped)
    AppCompatTextView mShippedText;

    @BindView(R.id.text_in_transit)
    AppCompatTextView mInTransit;

    @BindView(R.id.text_delivered)
    AppCompatTextView mDeliveredText;

    public TrackingStatusView(Context context) {
        super(context);
        init();
    }

    public TrackingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        // Only this constructor reads the text color attribute of TrackingStatusOptions, with white
        // as the default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrackingStatusOptions, 0, 0);
        int textColor = a.getColor(R.styleable.TrackingStatusOptions_statusTextColor, ContextCompat.getColor(context, R.color.white));
        a.recycle();

        mProcessingText.setTextColor(textColor);
        mShippedText.setTextColor(textColor);
        mInTransit.setTextColor(textColor);
        mDeliveredText.setTextColor(textColor);
    }

    public TrackingStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Because a root is given, inflate attaches the layout to this view and returns this view
        // itself.
        View view = inflate(getContext(), R.layout.view_tracking_status, this);

        // Binding fills the annotated fields; this has to run before the two-argument constructor
        // sets the text colours.
        ButterKnife.bind(view, this);
    }

    public void updateTrackingStatus(String status) {
        TrackingStatus trackingStatus = TrackingStatus.fromString(status);

        // There is no default branch, so a status outside these four cases leaves the images as
        // they were.
        switch (trackingStatus) {
            case IN_TRANSIT:
                setStatusInTransit();
                break;
            case DELIVERED:
                setStatusDelivered();
                break;
            case SHIPPED:
                setStatusShipped();
                break;
            case PROCESSING:
                setStatusProcessing();
                break;
        }
    }

    /**
     * The stages add up: each setter activates its own image and every earlier one. For example,
     * SHIPPED lights processing and shipped, and leaves in transit and delivered disabled.
     */
    private void setStatusProcessing() {
        mProcessingStatus.setImageResource(R.drawable.processing_active);
        mShippedStatus.setImageResource(R.drawable.shipped_disabled);
        mInTransitStatus.setImageResource(R.drawable.in_transit_disabled);
        mDeliveredStatus.setImageResource(R.drawable.delivered_disabled);
    }

    private void setStatusShipped() {
        mProcessingStatus.setImageResource(R.drawable.processing_active);
        mShippedStatus.setImageResource(R.drawable.shipped_active);
        mInTransitStatus.setImageResource(R.drawable.in_transit_disabled);
        mDeliveredStatus.setImageResource(R.drawable.delivered_disabled);
    }

    private void setStatusInTransit() {
        mProcessingStatus.setImageResource(R.drawable.processing_active);
        mShippedStatus.setImageResource(R.drawable.shipped_active);
        mInTransitStatus.setImageResource(R.drawable.in_transit_active);
        mDeliveredStatus.setImageResource(R.drawable.delivered_disabled);
    }

    private void setStatusDelivered() {
        mProcessingStatus.setImageResource(R.drawable.processing_active);
        mShippedStatus.setImageResource(R.drawable.shipped_active);
        mInTransitStatus.setImageResource(R.drawable.in_transit_active);
        mDeliveredStatus.setImageResource(R.drawable.delivered_active);
    }
}
