/*
 * Drives the VibeDroid activity under Robolectric through its menu spinner, on/off toggle, custom
 * pattern field and help dialog, and checks the vibration pattern, repeat index and toasts that
 * result. launch builds a fresh activity before every test and keeps the spinner, the toggle
 * (widget29) and a shadow of the system vibrator, which all tests read. choose selects a menu item
 * and lets the main looper run so the selection takes effect before the next step. assertRuns is
 * the central check: it starts a run with the toggle and compares the vibrator's last pattern and
 * repeat index with the latest toast.
 */
package com.gartera.vibedroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibeDroidTest {

	private ActivityController<VibeDroid> controller;
	private VibeDroid activity;
	private Spinner spinner;
	private ToggleButton toggle;
	private ShadowVibrator vibrator;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so its views exist here and
		// the pause test can later call pause() on the same controller.
		controller = Robolectric.buildActivity(VibeDroid.class).setup();
		activity = controller.get();
		spinner = activity.findViewById(R.id.spinner);
		toggle = activity.findViewById(R.id.widget29);
		vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	private void choose(int item) {
		spinner.setSelection(item);
		// Spinner selection callbacks are posted to the main looper; without idling, a toggle
		// click right after would still see the old item.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Switches the toggle on (off first where it is on) and checks what the vibrator runs.
	private void assertRuns(long[] pattern, int repeat, String toast) {
		// Turning off first makes each call start a fresh run, so the pattern checked belongs to
		// the current item and text, not to one left running from an earlier call.
		if (toggle.isChecked()) {
			toggle.performClick();
		}
		toggle.performClick();
		assertArrayEquals(pattern, vibrator.getPattern());
		assertEquals(repeat, vibrator.getRepeat());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private void assertCustomShown(int visibility) {
		assertEquals(visibility, activity.findViewById(R.id.customedit).getVisibility());
		assertEquals(visibility, activity.findViewById(R.id.custominfo).getVisibility());
	}

	@Test
	public void launchShowsTheMenuWithTheCustomFieldHidden() {
		// Nine items: the default constant item 0, the custom item 1 and the seven presets that
		// the tests below select as 2 to 8.
		assertEquals(9, spinner.getCount());
		assertCustomShown(View.INVISIBLE);
	}

	@Test
	public void spinnerShowsTheCustomFieldOnlyForTheCustomItem() {
		choose(1);
		assertCustomShown(View.VISIBLE);
		choose(2);
		assertCustomShown(View.INVISIBLE);
	}

	@Test
	public void presetsRunTheirPatterns() {
		// Item 0 vibrates 2000 ms with repeat index 0, so it loops from the start; the presets use
		// repeat index 2, so {0, 100, 60, 60} gives one 100 ms buzz, then loops over 60 on, 60
		// off.
		assertRuns(new long[] {0, 2000}, 0, "Massage: on");
		long[][] presets = {
			{0, 100, 60, 60},
			{0, 100, 100, 100},
			{0, 100, 50, 100},
			{0, 100, 50, 150, 50, 100},
			{0, 100, 250, 1000, 250, 500},
			{0, 100, 250, 1000, 250, 750, 250, 500},
		};
		for (int i = 0; i < presets.length; i++) {
			choose(i + 2);
			assertRuns(presets[i], 2, "Massage: on");
		}
		// Item 8's pattern has 68 values: a 0 start delay, 66 entries of 100 ms at indices 1 to
		// 66, then a 4000 ms vibration at odd index 67.
		long[] buildUp = new long[68];
		Arrays.fill(buildUp, 1, 67, 100);
		buildUp[67] = 4000;
		choose(8);
		assertRuns(buildUp, 2, "Massage: on");
	}

	@Test
	public void customPatternMapsDigitsAndFallsBackToConstant() {
		choose(1);
		EditText field = activity.findViewById(R.id.customedit);
		// The letter is dropped and the digits 3, 9, 3, 9 become 200, 1000, 200, 1000, after the
		// fixed 0, 100 prefix.
		field.setText("3a939");
		assertRuns(new long[] {0, 100, 200, 1000, 200, 1000}, 2, "Massage: on");
		// Every digit once shows the whole table: 0 gives 0 ms, 1 gives 50, 2 gives 100, 3 gives
		// 200, 4 to 8 give 400 to 800 by hundreds, and 9 gives 1000.
		field.setText("0123456789");
		assertRuns(new long[] {0, 100, 0, 50, 100, 200, 400, 500, 600, 700, 800, 1000}, 2, "Massage: on");

		// Two zeros side by side reject the pattern: a warning toast appears and the run falls
		// back to the constant 2000 ms vibration.
		field.setText("3009");
		assertRuns(new long[] {0, 2000}, 0, "No pattern, using constant");
		assertTrue(ShadowToast.showedToast("Adjoining zeros detected. Resetting"));
		// Clearing the recorded toasts lets the assertFalse below show that an empty field gives
		// only the fallback toast, not the zero warning.
		ShadowToast.reset();
		field.setText("");
		assertRuns(new long[] {0, 2000}, 0, "No pattern, using constant");
		assertFalse(ShadowToast.showedToast("Adjoining zeros detected. Resetting"));
	}

	@Test
	public void toggleOffCancelsTheVibration() {
		assertRuns(new long[] {0, 2000}, 0, "Massage: on");
		// A second click turns the toggle off.
		toggle.performClick();
		assertTrue(vibrator.isCancelled());
		assertEquals("Massage: off", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpButtonOpensAndClosesThePatternHelp() {
		choose(1);
		activity.findViewById(R.id.custominfo).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Creating patterns", shadowOf(dialog).getTitle());
		String help = ((TextView) dialog.findViewById(R.id.TextView01)).getText().toString();
		// The help text lists the digit table; two of its rows, for 3 and 9, are checked.
		assertTrue(help.contains(" 3 - 200 ms \n") && help.contains(" 9 - 1 second \n"));
		assertNotNull(((ImageView) dialog.findViewById(R.id.ImageView01)).getDrawable());
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void leavingTheScreenCancelsTheVibration() {
		assertRuns(new long[] {0, 2000}, 0, "Massage: on");
		// Pausing alone, without stop or destroy, must cancel a running vibration.
		controller.pause();
		assertTrue(vibrator.isCancelled());
	}
}
