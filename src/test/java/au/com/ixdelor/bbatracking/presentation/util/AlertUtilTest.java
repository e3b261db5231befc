/*
 * Calls each static AlertUtil dialog helper on a plain resumed Activity. Each test reads the
 * newest dialog through ShadowAlertDialog, presses its buttons, and records which listeners ran
 * and in what order. The cases cover a leave confirmation that finishes the activity, a text box
 * that hands its typed text to OK, and yes/no, OK/cancel, OK-only, title-and-message and
 * message-only dialogs. The last case checks that nothing shows for an empty or null message or
 * for a finishing activity.
 */
package au.com.ixdelor.bbatracking.presentation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs AlertUtil offers.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertUtilTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so taps starts empty every time.
     */
    private final List<String> taps = new ArrayList<>();

    @Before
    public void startActivity() {
        // setup() yields a resumed activity that is not finishing, which the last test's finishing
        // check depends on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * A button click delivers its listener and the dismissal through the main looper's handler, so
     * idling is needed before checking taps or isShowing.
     */
    private static void press(int button) {
        latest().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each listener appends its name, so taps lists the pressed buttons' listeners in the order
     * they ran.
     */
    private DialogInterface.OnClickListener record(String name) {
        return (dialog, which) -> taps.add(name);
    }

    @Test
    public void leaveConfirmationYesFinishesTheActivityAndNoOnlyCloses() {
        AlertUtil.showLeaveConfirmationDialog(activity, "Leave", "Leave this screen?");
        assertEquals("Leave", shadowOf(latest()).getTitle().toString());
        // No closes the dialog but leaves the activity running.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latest().isShowing());
        assertFalse(activity.isFinishing());

        // A null title still shows the dialog, and Yes finishes the activity.
        AlertUtil.showLeaveConfirmationDialog(activity, null, "Leave this screen?");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textBoxDialogPassesTheTypedTextToOk() {
        List<String> typed = new ArrayList<>();
        AlertUtil.showDialogWithTextBoxAndOkCancelButton(activity, "Note", "Add a note", typed::add,
                InputType.TYPE_CLASS_TEXT, "note");
        // The custom view is a FrameLayout whose first child is the text box; its hint comes from
        // the helper's last argument.
        EditText box = (EditText) ((FrameLayout) shadowOf(latest()).getView()).getChildAt(0);
        assertEquals("note", box.getHint().toString());
        box.setText("leave at the door");

        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(List.of("leave at the door"), typed);
    }

    @Test
    public void eachDialogShowsItsMessageAndCallsItsButtons() {
        AlertUtil.showDialogWithYesNoButton(activity, "Sure?", "Go on?", record("yes"), record("no"));
        assertEquals("Go on?", shadowOf(latest()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // Shown again because pressing a button dismissed the first one.
        AlertUtil.showDialogWithYesNoButton(activity, "Sure?", "Go on?", record("yes"), record("no"));
        press(DialogInterface.BUTTON_NEGATIVE);

        AlertUtil.showDialogWithOKAndCancelButton(activity, "Title", "Message", record("ok"), record("cancel"));
        press(DialogInterface.BUTTON_NEGATIVE);
        AlertUtil.showDialogWithOKButton(activity, "Title", "Message", record("ok"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Each press ran only the pressed button's listener, once.
        assertEquals(List.of("yes", "no", "cancel", "ok"), taps);

        AlertUtil.showDialogWithTitleAndMessage(activity, "Title", "Both");
        assertEquals("Title", shadowOf(latest()).getTitle().toString());
        // The title-and-message dialog takes no listener; its positive button only closes it.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(latest().isShowing());
        AlertUtil.showDialogWithMessage(activity, "Only a message");
        assertEquals("", shadowOf(latest()).getTitle().toString());
        assertEquals("Only a message", shadowOf(latest()).getMessage().toString());
    }

    @Test
    public void nothingShowsForAnEmptyMessageOrAFinishingActivity() {
        AlertUtil.showDialogWithMessage(activity, "");
        AlertUtil.showDialogWithYesNoButton(activity, "Title", null, record("yes"), record("no"));
        // An empty message and a null message both show nothing; no dialog exists yet in this
        // test.
        assertNull(latest());

        // Once the activity is finishing, no helper shows a dialog, even with a null listener or
        // hint.
        activity.finish();
        AlertUtil.showDialogWithMessage(activity, "Too late");
        AlertUtil.showLeaveConfirmationDialog(activity, "Leave", "Too late");
        AlertUtil.showDialogWithTextBoxAndOkCancelButton(activity, "Note", "Too late", typed -> { },
                InputType.TYPE_CLASS_TEXT, null);
        AlertUtil.showDialogWithOKAndCancelButton(activity, "Title", "Too late", record("ok"), null);
        assertNull(latest());
    }
}
