package com.syterio.ExploreHyd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;

import stubs.HostServer;

/**
 * The start command (README): launches MainActivity as a phone would have it, opens the section
 * named by -Dsection (the first one by default) and prints what the screen shows. The app's hosts
 * are the small server from stubs/, reached through the JVM's proxy setting. Not a test.
 */
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		locate();
		HostServer hosts = new HostServer(new File("stubs/server/events.json"), null).proxy();
		try {
			String section = System.getProperty("section", MainActivity.SECTIONS[0]);
			MainActivity main = open(section);
			// Events loads its list in the background: wait for it to arrive
			await(() -> !"Events".equals(section) || list(main).getAdapter() != null);
			System.out.println("\n=== ExploreHyd  sections: " + String.join(" | ", MainActivity.SECTIONS));
			System.out.println("=== " + section);
			print(main.findViewById(android.R.id.content));
		} finally {
			hosts.stop();
		}
	}

	private static void print(View view) {
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Every adapter position is rendered, not just the children on screen; a list with no
			// adapter prints nothing.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				StringBuilder line = new StringBuilder();
				collect(list.getAdapter().getView(i, null, list), line);
				System.out.println("  " + line);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
	}

	private static void collect(View view, StringBuilder line) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), line);
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& ((TextView) view).getText().length() > 0) {
			line.append(line.length() == 0 ? "" : "  ").append(((TextView) view).getText());
		}
	}
}
