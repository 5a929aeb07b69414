package com.lordenia.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lordenia.hhth_user.LoginActivity;
import com.lordenia.hhth_user.ModifypsdActivity;
import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.model.UpdateBean;
import com.lordenia.ui.MToast;
import com.lordenia.ui.SwitchButton;
import com.lordenia.ui.UpdateDialog;
import com.lordenia.utils.AlertDialog;
import com.lordenia.utils.MDialogListener;
import com.prilabex.BaseFragment;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.prilabex.SharedPreferencesUtils;
import com.fdkjservice.UpdateService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen with password change, logout after confirmation, and a manual update check.
 */
public class Fragment3 extends BaseFragment implements Handler.Callback {

	private SwitchButton switch1;
	private UpdateBean bean;

	@Override
	public void refreshUI(Intent intent) {
	}

	@Override
	public String setParentTitle() {
		return null;
	}

	@Override
	protected void initViews(View containerView) {
		inittitlebar(containerView);
		switch1 = (SwitchButton)containerView. findViewById(R.id.switch1);
		// The switch is set checked every time the view is built, and no change listener is
		// attached.
		switch1.setChecked(true);


		aq.find(R.id.rel_2).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goTo(ModifypsdActivity.class);

			}
		});

		aq.find(R.id.ok).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog alertDialog=new AlertDialog(getContext(), "是否退出登录?", "否", "是", new MDialogListener() {
					@Override
					public void onYes() {
						// Logout runs before the login screen opens.
						Global.logout();
						goTo(LoginActivity.class);
					}

					@Override
					public void onNO() {

					}
				});
				alertDialog.show();
			}
		});

		aq.find(R.id.rel_6).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The installed version name is sent. It is "" if the name cannot be read.
				updatecheck(getAppVersionName(getContext()));
			}
		});

	}

	@Override
	protected int getContainerView() {
		return R.layout.frag3;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
		}
		return false;
	}

	/**
	 * 检查更新
	 */
	private void updatecheck(String nowverson) {
		Global.updatecheck(aq, nowverson, new OnResultReturnListener() {
			@Override
			public void onFault(int resultcode) {

			}

			@Override
			public void onError(MAppException ex) {

			}

			@Override
			public void onComplete(JSONObject t) {
				try {
					String data = t.getString("data");
					bean = JsonUtils.parse2Obj(data, UpdateBean.class);
					if (bean.getIfupdata().equals("Y")) {
						// The download URL is saved before the dialog opens. The service started
						// on accept receives no extras.
						SharedPreferencesUtils.keepAPPPATH(getContext(),bean.getDownurl());
						// Carriage returns become newlines so the text breaks lines, e.g. "a\rb"
						// becomes "a\nb".
						showUpdateDialog("V " +bean.getVernow(), bean.getDesc().replace("\r","\n"));

					}else{
						showToast("您已是最新版本");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	private void showUpdateDialog(final String version, final String update)
	{

		UpdateDialog u=new UpdateDialog(getContext(),version, update, new MDialogListener() {
			@Override
			public void onYes() {
				Intent i = new Intent(getContext(), UpdateService.class);
				getActivity().startService(i); //启动指定的Service
				MToast.showToast(getContext(), "正在下载新应用", 1000);
			}
			@Override
			public void onNO() {
			}});
		u.show();

	}
	private void inittitlebar(View containerView) {
		((TextView) containerView.findViewById(R.id.titlebar_title)).setText("设置");
	}


	/**
	 * @return 当前应用的版本名称
	 */
	public static String getAppVersionName(Context context) {
		// Never returns null: a missing name, an empty name or any exception gives "".
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {

		}
		return versionName;
	}


	
}
