/*
 * Chat screen for one consultation, identified by docno. On creation it reads the peer id, docno
 * and display name from the launching intent, hosts a ChatFragment given the same extras, sends a
 * greeting tagged with docno, and starts a 30-second heartbeat that reports the consultation as
 * active. Leaving through the back key or the title-bar button asks for confirmation, reports the
 * close to the server, then finishes. Static instances let the push receiver finish an open chat,
 * and onDestroy stops the heartbeat.
 */
package com.lordenia.ease;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lordenia.hhth_user.MainActivity;
import com.lordenia.hhth_zj.R;
import com.lordenia.lm.Global;
import com.lordenia.ui.ImageTextView;
import com.lordenia.utils.AlertDialog;
import com.lordenia.utils.MDialogListener;
import com.prilabex.BaseActivity;
import com.prilabex.MAppException;
import com.prilabex.OnResultReturnListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;

import org.json.JSONObject;

/**
 * 聊天页面
 * 
 */
public class ChatActivity extends BaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    String toChatUsername;
    /**
     * Set in onCreate; the push receiver finishes an open chat through this reference.
     */
    public static ChatActivity instance;
    public static ChatActivity getInstance(){
    	return instance;
    }
	public String docno;
	Handler handler = new Handler();
	/**
	 * Started by handler.post in onCreate, so the first report goes out at once; each run then
	 * reposts itself 30,000 ms later on the main thread until onDestroy removes it.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			expert_docno_active();
			handler.postDelayed(this,30*1000);		
		}
	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        instance = this;
		activityInstance = this;
        //get user id or group id
        toChatUsername = getIntent().getExtras().getString("userId");
        chatFragment = new ChatFragment();
        //pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        docno = getIntent().getStringExtra("docno");
        
        // Each creation sends this greeting to the peer; the docno attribute ties the message to
        // the consultation.
        EMMessage message = EMMessage.createTxtSendMessage("您好,请问您有什么需要咨询的?", toChatUsername);
        message.setAttribute("docno" ,docno);
        EMClient.getInstance().chatManager().sendMessage(message);
        handler.post(runnable );
        inittitlebar(getIntent().getStringExtra("memname"));
    }
    private void inittitlebar(String name) {
		ImageTextView itv_1 = (ImageTextView) findViewById(R.id.itv_1);
		TextView titlebar_title = (TextView) findViewById(R.id.titlebar_title);
		itv_1.setImageResource(R.drawable.fanhui);
		itv_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Confirming reports the close and finishes at once, without waiting for the
				// server's answer.
				AlertDialog dialog = new AlertDialog(ChatActivity.this, "您确定要退出当前会话么?", "否", "是", new MDialogListener() {
					
					@Override
					public void onYes() {
						expert_talkclose();
						finish();
					}
					
					@Override
					public void onNO() {
						
					}
				});
				dialog.show();
			}
		});
		titlebar_title.setText(name);
	}
   
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityInstance = null;
		handler.removeCallbacks(runnable);
	}
	
	/**
	 * Only the first press of the back key opens the confirmation; returning true consumes the
	 * key, so the default back handling does not run for it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog dialog = new AlertDialog(this, "您确定要退出当前会话么?", "否", "是", new MDialogListener() {
				
				@Override
				public void onYes() {
					expert_talkclose();
					finish();
				}
				
				@Override
				public void onNO() {
					
				}
			});
			dialog.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
    @Override
	protected void onNewIntent(Intent intent) {
        // enter the new chat page
        String username = intent.getStringExtra("userId");
        // The same peer keeps this screen. A different peer finishes it and relaunches with the
        // new intent, so onCreate runs again with the new extras and sends a new greeting.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
	}

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
        // When EasyUtils reports this as the only activity, the main screen is started so leaving
        // the chat does not leave the app.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    public String getToChatUsername(){
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to the shared PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    
	/**
	 * Heartbeat call made with the aq helper from BaseActivity; the server's reply is not used.
	 */
	private void expert_docno_active() {
		Global.expert_docno_active(aq, docno, new OnResultReturnListener() {
			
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
	 * Reports the consultation docno as closed; called just before finish() on both exit paths.
	 */
	private void expert_talkclose() {
		Global.expert_talkclose(aq, docno, new OnResultReturnListener() {
			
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
}
