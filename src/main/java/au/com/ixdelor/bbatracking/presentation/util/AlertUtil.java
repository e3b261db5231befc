package au.com.ixdelor.bbatracking.presentation.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import au.com.ixdelor.bbatracking.R;

/**
 * Static helpers that build and show AlertDialogs. Each returns without showing anything when the
 * activity is null or finishing, or when the message is empty. Every dialog is non-cancelable, so
 * only its buttons can close it.
 */
public class AlertUtil {

    /**
     * shows up a dialog displaying message with title (if a
     * title is not empty); the yes button finishes the activity and the
     * no button only dismisses the dialog
     *
     * @param activity activity for context
     * @param title    title
     * @param message  message
     */
    public static void showLeaveConfirmationDialog(final Activity activity,
                                                   String title, String message) {
        // A dialog attached to a finishing activity has no valid window to show in, so nothing is
        // built.
        if (activity == null || activity.isFinishing())
            return;
        // An empty message means no dialog at all, even when a title is given.
        if (TextUtils.isEmpty(message))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes closes the whole activity, not just the dialog.
                        activity.finish();
                    }
                });

        builder.setNegativeButton(R.string.no,
                getListenerToDismissDialog());

        // Back and outside taps are ignored, so the user must choose yes or no.
        builder.setMessage(message).setCancelable(false).create().show();
    }

    /**
     * shows up a dialog with an editable textbox displaying a message with a
     * title (if a title is not empty); the ok button passes the textbox
     * value to the listener and the cancel button only dismisses the dialog
     *
     * @param activity activity for context
     */
    public static void showDialogWithTextBoxAndOkCancelButton(
            Activity activity, String title, String message,
            final TextBoxDialogListener listener, int inputType, String hint) {
        if (activity == null || activity.isFinishing())
            return;

        if (TextUtils.isEmpty(message))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        // The text box is final so the OK listener can read its value when the button is tapped.
        final EditText textBox = new EditText(activity);
        textBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // set input type
        textBox.setInputType(inputType);
        FrameLayout fl = textboxFrameGenerator(activity, textBox);

        if (hint != null) {
            textBox.setHint(hint);
        }

        // Without a listener there is no OK button, and cancel is the only way out.
        if (listener != null) {
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onOkTapped(textBox.getText().toString());
                }
            });
        }

        if (hint != null) {
            textBox.setHint(hint);
        }

        // The frame is set as the view instead of the text box, so the side margins can take
        // effect.
        builder.setView(fl);

        builder.setNegativeButton(R.string.cancel,
                getListenerToDismissDialog());

        builder.setMessage(message).setCancelable(false).create().show();
    }

    /**
     * Shows a dialog with just a ok button
     *
     * @param activity activity for context
     * @param title    title
     * @param message  message to be shown
     * @param listener OnClickListener for ok button
     */
    public static void showDialogWithOKButton(final Activity activity,
                                              String title, String message,
                                              DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing())
            return;
        if (TextUtils.isEmpty(message))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        // With a null listener the dialog has no button. Because it is non-cancelable, the user
        // then cannot close it.
        if (listener != null) {
            builder.setPositiveButton(R.string.ok, listener);
        }

        builder.setMessage(message).setCancelable(false).create().show();
    }

    /**
     * <p>
     * Shows a dialog with a message and an ok button, the ok button dismisses
     * the dialog and doesnt do anything else
     * </p>
     */
    public static void showDialogWithMessage(Activity activity, String message) {
        // The dismiss listener is passed so the OK button exists and closes the dialog.
        showDialogWithOKButton(activity, null, message,
                getListenerToDismissDialog());
    }

    public static void showDialogWithTitleAndMessage(Activity activity,
                                                     String title, String message) {
        showDialogWithOKButton(activity, title, message,
                getListenerToDismissDialog());
    }

    /**
     * <p>
     * Shows a dialog with both an OK and a cancel button and a title and
     * message
     * </p>
     */
    public static void showDialogWithOKAndCancelButton(Activity activity,
                                                       String title, String message,
                                                       DialogInterface.OnClickListener okListener,
                                                       DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing())
            return;

        if (TextUtils.isEmpty(message))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        // Each button is added only when its listener is given. With neither listener, the dialog
        // cannot be closed by the user.
        if (okListener != null) {
            builder.setPositiveButton(R.string.ok, okListener);
        }

        if (cancelListener != null) {
            builder.setNegativeButton(R.string.cancel, cancelListener);
        }

        builder.setMessage(message).setCancelable(false).create().show();
    }

    /**
     * <p>
     * Shows a dialog with both a yes and a no button and a title and
     * message
     * </p>
     */
    public static void showDialogWithYesNoButton(Activity activity,
                                                 String title, String message,
                                                 DialogInterface.OnClickListener yesListener,
                                                 DialogInterface.OnClickListener noListener) {
        if (activity == null || activity.isFinishing())
            return;

        if (TextUtils.isEmpty(message))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);

        if (yesListener != null) {
            builder.setPositiveButton(R.string.yes, yesListener);
        }

        if (noListener != null) {
            builder.setNegativeButton(R.string.no, noListener);
        }

        builder.setMessage(message).setCancelable(false).create().show();
    }

    /**
     * Receives the text box value when OK is tapped in showDialogWithTextBoxAndOkCancelButton.
     */
    public interface TextBoxDialogListener {
        /**
         * method called on when the ok button is tapped, receives the value
         * of the textbox as 'input'
         *
         * @param input text entered in the textbox
         */
        void onOkTapped(String input);
    }

    // private methods

    private static DialogInterface.OnClickListener getListenerToDismissDialog() {
        // A new listener is made on each call. It closes whichever dialog was clicked.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Generates a FrameLayout that will be added as the content under the
     * title of an AlertDialog to make a textbox that does not fill the total
     * width of the AlertDialog's base, hence put inside a FrameLayout
     */
    private static FrameLayout textboxFrameGenerator(Activity activity,
                                                     final EditText item) {
        // Single line makes the enter key trigger the DONE action instead of adding a new line.
        item.setSingleLine();

        FrameLayout fl = new FrameLayout(activity);
        // Full width minus dialog_margin on each side, so the box is narrower than the dialog by
        // twice that margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // set margin on both sides
        params.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin);

        item.setLayoutParams(params);
        fl.addView(item);

        return fl;
    }
}
