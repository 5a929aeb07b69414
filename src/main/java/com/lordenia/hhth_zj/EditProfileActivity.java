/*
 * Loads the current user into the form and uploads a picked picture as soon as it is copied. On
 * save, it sends the name, the sex and the uploaded picture's stored name through
 * Global.changeuserinfo. The shared imagename field links the two calls: the upload's completion
 * fills it and the save reads it. Saving before an upload completes therefore sends the earlier
 * value. A successful save updates both the in-memory user and the cached user before the screen
 * closes.
 */
package com.lordenia.hhth_zj;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordenia.lm.Global;
import com.lordenia.model.User;
import com.lordenia.ui.ImageTextView;
import com.lordenia.ui.NetImageView;
import com.prilabex.BaseActivity;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.prilabex.OnResultReturnListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the signed-in expert's name, sex ("男" radio1, "女" radio2) and picture. A picked picture
 * is uploaded at once; its stored name goes with the name and sex on save ("" when none was
 * picked).
 */
public class EditProfileActivity extends BaseActivity {

	/**
	 * The request code that onActivityResult uses to recognise the picker's answer.
	 */
	private static final int PICK_IMAGE = 1;
	private NetImageView image;
	private RadioGroup radiogroup;
	/**
	 * Stays "" until an upload completes; each later upload replaces it.
	 */
	private String imagename = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_profile);
		inittitlebar();
		initview();
	}

	private void initview() {
		User user = Global.getUserInstance();
		image = (NetImageView) findViewById(R.id.image);
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		image.setImageUrl(user.getIconimageurl());
		aq.find(R.id.ed1).text(user.getMemname());
		// Any sex other than exactly "女", null included, preselects radio1.
		radiogroup.check("女".equals(user.getSex()) ? R.id.radio2 : R.id.radio1);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				startActivityForResult(i, PICK_IMAGE);
			}
		});
		aq.find(R.id.ok).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (aq.find(R.id.ed1).getText().toString().equals("")) {
					showToast("请输入姓名");
				} else {
					changeuserinfo();
				}
			}
		});
	}

	private void inittitlebar() {
		ImageTextView itv_1 = (ImageTextView) findViewById(R.id.itv_1);
		TextView titlebar_title = (TextView) findViewById(R.id.titlebar_title);
		itv_1.setImageResource(R.drawable.fanhui);
		itv_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar_title.setText("编辑资料");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or the result of another request, leaves everything unchanged.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) {
			return;
		}
		// The picked picture is copied into the cache folder, since the upload sends a file.
		final File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed copy stops here, with no upload and imagename left as it was.
			return;
		}
		// Sent as kind "head" under the local file name.
		Global.uploadPic(aq, "head", file.getName(), file, new OnResultReturnListener2() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(String response) {
				try {
					// "data" is the name the server stored the picture under.
					imagename = new JSONObject(response).getString("data");
					// The preview is decoded from the local copy, not fetched from the server.
					image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void changeuserinfo() {
		final String memname = aq.find(R.id.ed1).getText().toString();
		// radio2 maps to "女"; anything else, including no button checked, maps to "男".
		final String sex = radiogroup.getCheckedRadioButtonId() == R.id.radio2 ? "女" : "男";
		Global.changeuserinfo(aq, imagename, sex, memname, new OnResultReturnListener() {

			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject response) {
				// The same user object is changed in place, then set and written to the cache.
				// Code that reads either one sees the new name, sex and picture address.
				User user = Global.getUserInstance();
				user.setMemname(memname);
				user.setSex(sex);
				// The answer holds the expert as now kept, with the address of the new picture.
				user.setIconimageurl(response.optJSONObject("data").optString("iconimageurl"));
				Global.setUserInstance(user);
				Global.writeCachedUserInfo(user.getMemid(), user);
				showToast("修改成功");
				finish();
			}
		});
	}
}
