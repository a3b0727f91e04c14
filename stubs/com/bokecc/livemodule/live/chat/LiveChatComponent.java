// Stand-in for LiveChatComponent of CC's live demo module (as the app uses it), which no registry
// serves: the room's public chat as plain views. It lists what the room relays (the chat so far,
// new messages, broadcasts, bans), which it hears as the chat listener of the app's LiveManager (the
// demo's core handler), and passes each message to the barrage. Its input sends a message to the
// room unless it holds one of the bad words (b, whose maps' "name" is the word). Its buttons tell
// the app's listener what was tapped, through the app's own listeners (GiftClickListener,
// ChatNicknameClickListener, LiveChatGoodsClickListener, ShareClickListener6): a bundle whose
// "type" is "gift-click", "nickname-click" (when the live lets viewers change their nickname),
// "goods-show-click" (once the live has goods) or "share-click"; h() and a() are the accessors they
// call. K (the app's LiveChatReceiver) adds the goods and gift notices that the app broadcasts.
package com.bokecc.livemodule.live.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ChatListener;
import unnamed.ChatMessage2;
import unnamed.ChatNicknameClickListener;
import unnamed.GiftClickListener;
import unnamed.LiveChatEditorActionListener;
import unnamed.LiveChatGoodsClickListener;
import unnamed.LiveChatReceiver;
import unnamed.LiveManager;
import unnamed.ShareClickListener6;

public class LiveChatComponent extends LinearLayout implements ChatListener {
    /** Told what is tapped on the chat page. */
    public interface a {
        void a(Bundle bundle);
    }

    // Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /** The bad words, as the app's backend lists them. */
    public static List b;

    /** Adds the goods and gift notices the app broadcasts; the app unregisters it. */
    public BroadcastReceiver K = new LiveChatReceiver(this);

    private final LinearLayout messages;
    private final ScrollView scroll;
    private final EditText input;
    private final Button send;
    private final Button goods;
    private BarrageLayout barrageLayout;
    private a listener;

    public LiveChatComponent(Context context, String adImageUrl, String editNickname, List badwords, Object user) {
        super(context);
        if (badwords != null) {
            b = badwords;
        }
        setOrientation(VERTICAL);
        scroll = new ScrollView(context);
        messages = new LinearLayout(context);
        messages.setOrientation(VERTICAL);
        scroll.addView(messages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        goods = button(bar, com.norrevex.android.R.id.live_chat_goods, "商品", new LiveChatGoodsClickListener(this));
        goods.setVisibility(GONE);
        button(bar, com.norrevex.android.R.id.live_chat_gift, "礼物", new GiftClickListener(this));
        button(bar, com.norrevex.android.R.id.live_chat_share, "分享", new ShareClickListener6(this));
        if ("1".equals(editNickname)) {
            button(bar, com.norrevex.android.R.id.live_chat_nickname, "改昵称", new ChatNicknameClickListener(this));
        }
        input = new EditText(context);
        input.setId(com.norrevex.android.R.id.live_chat_input);
        input.setHint("说点什么吧");
        input.setSingleLine();
        input.setOnEditorActionListener(new LiveChatEditorActionListener(this));
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setId(com.norrevex.android.R.id.live_chat_send);
        send.setText("发送");
        send.setOnClickListener(v -> sendMessage());
        bar.addView(send);
        addView(bar);

        LiveManager.getInstance().setPollManager(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrevex.android.cc.live.goods.click");
        filter.addAction("com.norrevex.android.cc.live.gift.tip");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(K, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            context.registerReceiver(K, filter);
        }
    }

    private Button button(LinearLayout bar, int id, String text, OnClickListener clickListener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(clickListener);
        bar.addView(button);
        return button;
    }

    /** The listener the app set (told what is tapped). */
    public static a h(LiveChatComponent component) {
        return component.listener;
    }

    /** Sends what the input holds (the keyboard's send key). */
    public static void a(LiveChatComponent component) {
        component.sendMessage();
    }

    /** A chat line the app adds (a goods or gift notice). */
    public ChatMessage2 a(String userId, String userName, String message, String type, String gifUrl) {
        ChatMessage2 chatMessage = new ChatMessage2();
        chatMessage.setSenderId(userId);
        chatMessage.setNickname(userName);
        chatMessage.content = message;
        return chatMessage;
    }

    public void a(ChatMessage2 chatMessage) {
        addLine(chatMessage.getNickname(), chatMessage.content);
    }

    /** Before the nickname dialog opens: the keyboard goes and the input lets go of the focus. */
    public void g() {
        hideKeyboard();
    }

    public void o() {
        input.clearFocus();
    }

    public void setBarrageLayout(BarrageLayout barrageLayout) {
        this.barrageLayout = barrageLayout;
    }

    public void setOnChatComponentClickListener(a listener) {
        this.listener = listener;
    }

    /** The live has that many goods: the goods button shows when there are some. */
    public void a(int goodsCount) {
        goods.setText("商品 " + goodsCount);
        goods.setVisibility(goodsCount > 0 ? VISIBLE : GONE);
    }

    private void sendMessage() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (b != null) {
            for (Object item : b) {
                Object word = item instanceof Map ? ((Map) item).get("name") : null;
                if (word != null && !TextUtils.isEmpty(word.toString()) && text.contains(word.toString())) {
                    Toast.makeText(getContext(), "消息含有敏感词，请修改后发送", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        DWLive.getInstance().sendPublicChatMsg(text);
        input.setText("");
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /** Before the nickname dialog: the keyboard goes. */
    public void e() {
        hideKeyboard();
    }

    /** A tap outside the input: the keyboard goes. */
    public void f() {
        hideKeyboard();
    }

    /** The keyboard is gone: the input lets go of the focus. */
    public void p() {
        input.clearFocus();
    }

    /** Back: the chat takes it while the input has the focus, and lets go of it. */
    public boolean l() {
        if (input.hasFocus()) {
            input.clearFocus();
            hideKeyboard();
            return true;
        }
        return false;
    }

    /** Back to the page: the latest message shows. */
    public void k() {
        refresh();
    }

    public void refresh() {
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    /** Nothing plays on the chat page of the plain stand-in. */
    public void stopPlay() {
    }

    /** The nickname is kept by the room (DWLive.changeNickName): the input is cleared. */
    public void resetNickname() {
        input.setText("");
    }

    public void trackEvent(String action, String value) {
        sendEvent(action, value);
    }

    /** Broadcasts the event (the action, and the value as "operate") to the app. */
    public void sendEvent(String action, String value) {
        getContext().sendBroadcast(new Intent(action).putExtra("operate", value).setPackage(getContext().getPackageName()));
    }

    private void addLine(String name, String text) {
        TextView line = new TextView(getContext());
        line.setTextColor(Color.DKGRAY);
        line.setText(TextUtils.isEmpty(name) ? text : name + "：" + text);
        messages.addView(line);
        refresh();
    }

    private void show(ChatMessage message) {
        addLine(message.getUserName(), message.getMessage());
        if (barrageLayout != null) {
            barrageLayout.addBarrage(message.getUserName() + "：" + message.getMessage());
        }
    }

    @Override
    public void onPublicChatMessage(ChatMessage chatMessage) {
        show(chatMessage);
    }

    @Override
    public void onSilenceUserChatMessage(ChatMessage chatMessage) {
        show(chatMessage);
    }

    @Override
    public void onHistoryChatMessage(ArrayList<ChatMessage> list) {
        for (ChatMessage message : list) {
            addLine(message.getUserName(), message.getMessage());
        }
    }

    @Override
    public void onBroadcastMsg(String msg) {
        addLine("公告", msg);
    }

    @Override
    public void onChatMessageStatus(String status) {
    }

    @Override
    public void onBanChat(int mode) {
        input.setEnabled(false);
        send.setEnabled(false);
        input.setHint("禁言中");
    }

    @Override
    public void onUnBanChat(int mode) {
        input.setEnabled(true);
        send.setEnabled(true);
        input.setHint("说点什么吧");
    }
}
