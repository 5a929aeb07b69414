package com.lordenia.ease;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat page that ChatActivity puts in its container; it shows the conversation with the
 * "userId" of its arguments.
 */
public class ChatFragment extends EaseChatFragment {
}
