/*
 * Drives two jobs from the signed-in workbench (Fragment1): sending feedback and editing the
 * profile. Each test checks the screen's toasts and also what the server stored. The profile test
 * also checks the signed-in User, its cached copy and the workbench name after returning to it. A
 * picked picture is written as a real PNG file and handed to the screen as the result of its pick
 * request, and the test then reads the upload the server recorded.
 */
package com.lordenia.hhth_zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lordenia.fragment.Fragment1;
import com.lordenia.hhth_user.FeedbackActivity;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.lm.Global;
import com.lordenia.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ProfileJobTest extends JobTestBase {

	@Test
	public void feedbackIsSentAndKeptAndAnEmptyTextRefused() {
		click(page(signIn("13800000001", "123456"), Fragment1.class), R.id.rel_7);
		FeedbackActivity feedback = open(FeedbackActivity.class);
		// An empty text is refused on the screen with only a toast, before any request is sent.
		click(feedback, R.id.ok);
		assertEquals("请输入反馈内容", lastToast());
		// radio2 is stored on the server as type 2, as the check below shows.
		click(feedback, R.id.radio2);
		type(feedback, R.id.ed1, "消息列表偶尔不刷新");
		click(feedback, R.id.ok);
		// The screen finishing is the sign that the server accepted the feedback.
		waitFor("the feedback sent", feedback::isFinishing);
		assertEquals("提交成功,感谢您的反馈", lastToast());
		assertEquals(1, server.data().getAsJsonArray("suggestions").size());
		JsonObject kept = server.data().getAsJsonArray("suggestions").get(0).getAsJsonObject();
		assertEquals("E1", kept.get("memid").getAsString());
		assertEquals("2", kept.get("type").getAsString());
		assertEquals("消息列表偶尔不刷新", kept.get("content").getAsString());
	}

	@Test
	public void profileChangeWithAPictureReachesTheServerAndTheWorkbench() throws Exception {
		MainActivity main = signIn("13800000001", "123456");
		View page = page(main, Fragment1.class);
		click(page, R.id.rel_8);
		EditProfileActivity profile = open(EditProfileActivity.class);
		assertEquals("王明", text(profile, R.id.ed1));
		assertTrue(((RadioButton) profile.findViewById(R.id.radio1)).isChecked());

		// Tapping the image starts a GET_CONTENT pick for a result. The test answers that request
		// with a file URI in place of a picker.
		click(profile, R.id.image);
		ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// A width of 12 can come only from this file, which the wait below relies on.
		File picked = new File(app.getCacheDir(), "picked.png"); // 12 x 7, the old picture is 8 x 8
		ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", picked);
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		ImageView image = (ImageView) profile.findViewById(R.id.image);
		waitFor("the picked picture", () -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 12);
		// The upload happens as soon as the picture is picked, before any save, and its stored
		// size must equal the file's length in bytes.
		JsonObject upload = server.data().getAsJsonArray("uploads").get(0).getAsJsonObject();
		assertEquals("head", upload.get("reqtype").getAsString());
		assertEquals(picked.length(), upload.get("size").getAsLong());

		// An empty name is refused with a toast and no request.
		type(profile, R.id.ed1, "");
		click(profile, R.id.ok);
		assertEquals("请输入姓名", lastToast());
		type(profile, R.id.ed1, "王明明");
		click(profile, R.id.radio2);
		click(profile, R.id.ok);
		waitFor("the profile saved", profile::isFinishing);
		assertEquals("修改成功", lastToast());
		JsonObject e1 = expert("E1");
		assertEquals("王明明", e1.get("memname").getAsString());
		assertEquals("女", e1.get("sex").getAsString());
		// The profile refers to the upload by its server name, and the signed-in user's icon URL
		// ends with that same name.
		assertEquals(upload.get("name").getAsString(), e1.get("iconimage").getAsString());
		User user = Global.getUserInstance();
		assertEquals("王明明", user.getMemname());
		assertTrue(user.getIconimageurl().endsWith("/" + upload.get("name").getAsString()));
		// The cached copy may be written after the screen finishes, so the test waits for it
		// instead of reading it once.
		waitFor("the cached user", () -> {
			User cached = Global.readCachedUserInfo("E1");
			return cached != null && "女".equals(cached.getSex());
		});

		returnTo(main);
		waitFor("the new name on the workbench", () -> text(page, R.id.txt_name).equals("王明明"));
	}
}
