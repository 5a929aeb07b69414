/*
 * Handles JPush broadcasts, acting only when a notification is opened and Global holds a user. The
 * JSON extras carry entrytype and msgid, and entrytype is mapped onto msgType to pick a case.
 * Close cases finish any open chat or video screen and show a one-button system dialog whose
 * buttons mark the message read through Global.msgread. A consultation request asks the expert,
 * and accepting it calls expert_talkstart, which fetches the user's details and opens
 * ChatActivity. After the switch the main screen is started, unless parsing threw, because every
 * exception skips straight to the catch.
 */
package com.lordenia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.AQuery;
import com.lordenia.ease.ChatActivity;
import com.lordenia.ease.VideoCallActivity;
import com.lordenia.hhth_user.MainActivity;
import com.lordenia.lm.Global;
import com.lordenia.model.Bean;
import com.lordenia.utils.MDialogListener;
import com.lordenia.utils.OneButtonDialog;
import com.prilabex.JsonUtils;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    public MyReceiver() {
        super();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            MainActivity.getInstance();
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
        	if (Global.getUserInstance()!=null) {
        		// Extras are read as a JSON string; a null here makes the JSONObject constructor
        		// throw, which the catch below absorbs.
        		String extras = (String) bundle.get(JPushInterface.EXTRA_EXTRA);
        		System.out.println("我的推送信息"+extras);
        		try {
        			Intent i = new Intent();
        			// NEW_TASK is needed because a receiver context has no activity task to start
        			// into. SINGLE_TOP keeps an open main screen instead of recreating it.
        			i.setClass(context, MainActivity.class);
        			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        			// A missing entrytype or msgid throws JSONException, so no dialog appears and
        			// the main screen is not started.
        			JSONObject jb = new JSONObject(extras);
        			String entryType = jb.getString("entrytype");
        			final String msgId = jb.getString("msgid");
        			// valueOf is case-sensitive and throws IllegalArgumentException for any
        			// entrytype not in msgType; that also lands in the catch and skips
        			// startActivity.
        			msgType type = msgType.valueOf(entryType);
        			// 推送消息处理
        			switch (type) {
        				//异常
        				case closeexception:
        					if (ChatActivity.instance != null) ChatActivity.instance.finish();
							if (VideoCallActivity.instance != null) VideoCallActivity.instance.finish();
							final OneButtonDialog exceptionDialog = new OneButtonDialog(context, "对方对话异常关闭", "确定", "确定", new MDialogListener() {
								
								@Override
								public void onYes() {
									readMessage(context, msgId);
								}
								
								@Override
								public void onNO() {
									readMessage(context, msgId);
								}
							});
        					// A receiver context has no activity window, so the dialog is raised
        					// as a system alert window; Android only allows that type with the
        					// overlay permission.
        					exceptionDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        					exceptionDialog.show();
        					break;
        				//超时
        				case closetimeout:
        					if (ChatActivity.instance != null) ChatActivity.instance.finish();
        					if (VideoCallActivity.instance != null) VideoCallActivity.instance.finish();
        					// The message is marked read as soon as the push is opened, and again
        					// from either dialog button.
        					readMessage(context, msgId);
        					final OneButtonDialog timeoutDialog = new OneButtonDialog(context, "到时关闭对话", "确定", "确定", new MDialogListener() {
								
								@Override
								public void onYes() {
									readMessage(context, msgId);
								}
								
								@Override
								public void onNO() {
									readMessage(context, msgId);
								}
							});
        					timeoutDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        					timeoutDialog.show();
        					break;
        				//正常关闭
        				case closenormal:
        					// Only the chat screen is finished here; an open video call is left
        					// running.
        					if (ChatActivity.instance != null) ChatActivity.instance.finish();
        					final OneButtonDialog closedDialog = new OneButtonDialog(context, "对方关闭对话", "确定", "确定", new MDialogListener() {
								
								@Override
								public void onYes() {
									readMessage(context, msgId);
								}
								
								@Override
								public void onNO() {
									readMessage(context, msgId);
								}
							});
        					closedDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        					closedDialog.show();
        					break;
        				// 用户开始聊天
        				case userstart:
        					// docno is read only for this type, so a request push without it fails
        					// the whole handling. Accepting starts the consultation; declining
        					// only marks the push read.
        					final String docno = jb.getString("docno");
        					OneButtonDialog requestDialog = new OneButtonDialog(context, "有人向您发送了咨询请求", "确定", "确定", new MDialogListener() {
								
								@Override
								public void onYes() {
									expert_talkstart(context, docno);
								}
								
								@Override
								public void onNO() {
									readMessage(context, msgId);
								}
							});
        					requestDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        					requestDialog.show();
        					break;
        				// Every other msgType value opens the main screen without a dialog.
        				default:
        					break;
        			}
        			
    				// The dialogs are system windows, so they stay above the main screen started
    				// here.
    				context.startActivity(i);
        		} catch (Exception e) {
        			e.printStackTrace();
				}
			}
        }
    }
    
    /**
     * Constant names must match the pushed entrytype text exactly, since valueOf does the lookup.
     */
    private enum msgType {
    	//异常关闭
    	closeexception,
    	//超时关闭
    	closetimeout,
    	wxzp,
    	wxwc,
    	wxqr1,
    	wxqr2,
    	wxjl1,
    	wxjl2,
    	wdwc,
    	bjzp,
    	bjwc,
    	bjqr,
    	csbx,
    	none,
    	driverstart,
    	taskcountno,
    	taskcountyes,
    	wxqr,
		// 正常关闭
    	closenormal,
    	csasnc,
		// 对方开始
		userstart;
    }

    /**
     * Fire-and-forget: none of the three callbacks acts on the outcome.
     */
    private void readMessage(Context context, String msgId) {
    	Global.msgread(new AQuery(context), msgId, new OnResultReturnListener() {
			
			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException exception) {
				
			}
			
			@Override
			public void onComplete(JSONObject response) {
				
			}
		});
    }
    
    /**
     * Tells the server the expert accepted the consultation docno, then opens the chat with the
     * user described in the reply. Only onComplete acts; faults and errors do nothing.
     */
    private void expert_talkstart(final Context context, final String docno) {
    	Global.expert_talkstart(new AQuery(context), docno, new OnResultReturnListener() {
			
			@Override
			public void onFault(int resultcode) {
				
			}
			
			@Override
			public void onError(MAppException exception) {
				
			}
			
			@Override
			public void onComplete(JSONObject response) {
				try {
					// The reply's data field is itself a JSON string parsed into a Bean; a missing
					// field throws JSONException and no chat opens.
					String data = response.getString("data");
					Bean bean = JsonUtils.parse2Obj(data, Bean.class);
					String iconimageurl = bean.getIconimageurl();
					String memname = bean.getMemname();
					String mobilephone = bean.getMobilephone();
					Intent intent = new Intent();
					intent.setClass(context,ChatActivity.class);
					// The user's mobile phone number serves as the chat peer id that ChatActivity
					// reads as userId.
					intent.putExtra("userId", mobilephone);
					intent.putExtra("imageurl", iconimageurl);
					intent.putExtra("docno", docno);
					intent.putExtra("memname", memname);
					// NEW_TASK is required to start an activity from a non-activity context;
					// EXCLUDE_FROM_RECENTS keeps the chat out of the recents list.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		         	context.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}         	
			}
		});
    }
}
