// Stand-in for LiveQAComponent of CC's live demo module, which no registry serves: the room's Q&A
// page as plain views. Its input sends a question to the room; the questions and answers the room
// relays come to it as the room callback of the app's LiveManager (the demo's core handler) and are
// listed. Its send button (the app's QAClickListener) and its share button (the app's
// QaClickListener, which tells the app's listener) use a() and b(), the accessors they call.
package com.bokecc.livemodule.live.qa;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;

import unnamed.LiveManager;
import unnamed.LiveQAEditorActionListener;
import unnamed.QAClickListener;
import unnamed.QaClickListener;
import unnamed.RoomCallback;

public class LiveQAComponent extends LinearLayout implements RoomCallback {
    /** Told what is tapped on the Q&A page. */
    public interface a {
        void a(Bundle bundle);
    }

    private final LinearLayout questions;
    private final EditText input;
    private a listener;

    public LiveQAComponent(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ScrollView scroll = new ScrollView(context);
        questions = new LinearLayout(context);
        questions.setOrientation(VERTICAL);
        scroll.addView(questions);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        Button share = new Button(context);
        share.setId(com.norrevex.android.R.id.live_qa_share);
        share.setText("分享");
        share.setOnClickListener(new QaClickListener(this));
        bar.addView(share);
        input = new EditText(context);
        input.setId(com.norrevex.android.R.id.live_qa_input);
        input.setHint("向老师提问");
        input.setSingleLine();
        input.setOnEditorActionListener(new LiveQAEditorActionListener(this));
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(com.norrevex.android.R.id.live_qa_send);
        send.setText("提问");
        send.setOnClickListener(new QAClickListener(this));
        bar.addView(send);
        addView(bar);
        LiveManager.getInstance().setRoomCallback(this);
    }

    /** The listener the app set (told what is tapped). */
    public static a a(LiveQAComponent component) {
        return component.listener;
    }

    /** Sends what the input holds (the keyboard's send key). */
    public static void b(LiveQAComponent component) {
        component.ask();
    }

    public void setOnQaComponentClickListener(a listener) {
        this.listener = listener;
    }

    private void ask() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(getContext(), "请输入问题", Toast.LENGTH_SHORT).show();
            return;
        }
        DWLive.getInstance().sendQuestionMsg(text);
        input.setText("");
        e();
    }

    /** The keyboard goes. */
    public void e() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    @Override
    public void onQuestion(Question question) {
        addLine("问 " + question.getQuestionUserName() + "：" + question.getContent());
    }

    @Override
    public void onPublishQuestion(String questionId) {
    }

    @Override
    public void onAnswer(Answer answer) {
        addLine("答 " + answer.getAnswerUserName() + "：" + answer.getContent());
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setTextColor(Color.DKGRAY);
        line.setText(text);
        questions.addView(line);
    }
}
