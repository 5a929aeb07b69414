/*
 * Launches the main screen and checks that the saved server address stays on the local loopback
 * host while the pager shows five pages, the first headed 工作台.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordenia.hhth_user.MainActivity;
import com.prilabex.SharedPreferencesUtils;

import org.junit.Test;

public class StartJobTest extends JobTestBase {

	@Test
	public void startKeepsTheBusinessAddressAndShowsFivePages() {
		assertTrue(SharedPreferencesUtils.readURL(app).matches("http://127\\.0\\.0\\.1:\\d+/"));
		MainActivity main = launch();
		assertEquals(5, main.getViewPager().getAdapter().getCount());
		assertEquals("工作台", text(main, R.id.tv1));
	}
}
