/*
 * Checks what the Helpline, Feedback and About us screens hand to the system. The helpline list
 * keeps its ten numbers across a fragment detach and reattach and dials the tapped one. The
 * feedback form refuses to send without both subject and body, and attaches the path of a picked
 * gallery image. The about screen's contact line starts a mail. Started intents are read back
 * through started(), and gallery picks are faked with RoboCursor rows set on the shadow content
 * resolver.
 */
package com.syterio.ExploreHyd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Helpline, Feedback and About us. */
public class ScreensTest extends AppTestBase {

	@Test
	public void helplineListsTheNumbersAndDialsTheOneTapped() {
		MainActivity main = open("Helpline");
		assertEquals(Arrays.asList("Police|100", "Fire|101", "Ambulance|108"), rows(list(main)).subList(0, 3));
		assertEquals(10, rows(list(main)).size());
		Fragment helpline = main.getFragmentManager().findFragmentById(android.R.id.content);
		// Fragment commits run asynchronously, hence idle() after each one; the count staying at
		// 10 means rebuilding the view does not add the numbers a second time.
		main.getFragmentManager().beginTransaction().detach(helpline).commit();
		idle();
		main.getFragmentManager().beginTransaction().attach(helpline).commit();
		idle();
		assertEquals(10, rows(list(main)).size());

		tap(list(main), 2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ambulance", shadowOf(dialog).getTitle().toString());
		assertEquals("108", shadowOf(dialog).getMessage().toString());
		dials(dialog, "108");
	}

	@Test
	public void feedbackNeedsSubjectAndBodyAndSendsThePickedImage() {
		MainActivity main = open("Feedback");
		EditText subject = (EditText) main.findViewById(R.id.subject1);
		EditText body = (EditText) main.findViewById(R.id.body1);

		subject.setText("Charminar");
		main.findViewById(R.id.Send).performClick();
		assertEquals("Please fill the details", ShadowToast.getTextOfLatestToast());
		// With the body still empty, no mail intent may start at all.
		assertNull(started());

		main.findViewById(R.id.Attach).performClick();
		Intent pick = started();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(150, shadowOf(main).getNextStartedActivityForResult().requestCode);
		// The picked content Uri resolves to a cursor whose DATA column holds the file path; that
		// path is what the label shows and what the mail attaches.
		Uri image = Uri.parse("content://gallery.example/images/7");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { "/sdcard/DCIM/charminar.jpg" } });
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(image, cursor);
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
		assertEquals("/sdcard/DCIM/charminar.jpg", text(main, R.id.Attachtxt));

		body.setText("Lovely at night");
		main.findViewById(R.id.Send).performClick();
		Intent mail = started();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "feedback@app.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Charminar", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Lovely at night", mail.getStringExtra(Intent.EXTRA_TEXT));
		// The attachment is a file Uri made from the resolved path, not the content Uri that the
		// gallery returned.
		assertEquals(Uri.parse("file:///sdcard/DCIM/charminar.jpg"), mail.getParcelableExtra(Intent.EXTRA_STREAM));

		main.findViewById(R.id.clearmail).performClick();
		assertEquals("", subject.getText().toString());
		assertEquals("Attach Images", text(main, R.id.Attachtxt));
		// A second pick whose cursor has no DATA column leaves the label at its default, and the
		// next mail carries no stream; this also shows that clearing dropped the earlier image.
		main.findViewById(R.id.Attach).performClick();
		Uri noPath = Uri.parse("content://other.example/images/8");
		RoboCursor idOnly = new RoboCursor();
		idOnly.setColumnNames(Arrays.asList("_id"));
		idOnly.setResults(new Object[][] { { 8 } });
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(noPath, idOnly);
		shadowOf(main).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(noPath));
		assertEquals("Attach Images", text(main, R.id.Attachtxt));
		subject.setText("Again");
		body.setText("No picture");
		main.findViewById(R.id.Send).performClick();
		assertFalse(started().hasExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aboutUsContactLineWritesToInfo() {
		open("About us").findViewById(R.id.contactmail).performClick();
		Intent mail = started();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "info@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
