/*
 * RecyclerView adapter for a live session's question and answer list. addQuestion and addAnswer
 * feed incoming items, and publishQuestion marks a question as published; each of them keeps
 * allQuestions as the full record keyed by question id and then updates or rebuilds
 * publishedQuestions, the map the list draws through shownQuestions. Every change ends with
 * notifyDataSetChanged, so the whole list is rebound. onBindViewHolder turns the entry at a
 * position into a name line, the question text and one styled TextView per answer.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.LiveInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class QaAdapter extends RecyclerView.Adapter<QaAdapter.QaViewHolder> {
    public static final String TAG = "ur";
    /**
     * Every question received, keyed by id in arrival order; each rebuild of publishedQuestions
     * walks this map.
     */
    public LinkedHashMap<String, QuestionWithAnswers> allQuestions = new LinkedHashMap<>();
    /**
     * Questions the list shows: the viewer's own, published ones and answered ones; its entries
     * are separate objects from those in allQuestions, so an answer must be added to both.
     */
    public LinkedHashMap<String, QuestionWithAnswers> publishedQuestions = new LinkedHashMap<>();
    /**
     * Only the viewer's own questions and their answers, filled by addQuestion and addAnswer.
     */
    public LinkedHashMap<String, QuestionWithAnswers> ownAnswers = new LinkedHashMap<>();
    /**
     * Refers to the publishedQuestions map itself and is not reassigned in this class, so clearing
     * and refilling that map shows up here.
     */
    public LinkedHashMap<String, QuestionWithAnswers> shownQuestions = publishedQuestions;
    /**
     * Ids marked as published, kept free of duplicates by a contains check before each add;
     * rebuilds use it to keep unanswered published questions.
     */
    public ArrayList<String> publishedIds = new ArrayList<>();
    /**
     * When true, onBindViewHolder sets rows not asked by the current viewer to GONE, while
     * getItemCount still counts them.
     */
    public boolean filterOwn = false;
    public Context context;
    public LiveInfo liveInfo;
    public LayoutInflater inflater;

    public QaAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // liveInfo is read once, and only when LiveManager has an instance; otherwise it stays
        // null.
        if (LiveManager.getInstance() != null) {
            this.liveInfo = LiveManager.getInstance().getLiveInfo();
        }
    }

    /**
     * The question is not consulted, so every name gets the same color.
     */
    public final ForegroundColorSpan buildNameSpan(Question question) {
        return new ForegroundColorSpan(Color.parseColor("#ffcccccc"));
    }

    @Override
    public int getItemCount() {
        return shownQuestions == null ? 0 : shownQuestions.size();
    }

    @Override
    public QaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.live_pc_qa_single_line, parent, false);

        return new QaViewHolder(view);
    }

    @Override


    public void onBindViewHolder(QaViewHolder holder, int position) {
        // Positions follow the map's insertion order, and the keys are copied into a list on each
        // bind so they can be indexed.
        String key = new ArrayList<>(shownQuestions.keySet()).get(position);
        QuestionWithAnswers qa = shownQuestions.get(key);
        Question question = qa.getQuestion();
        ArrayList<Answer> answers = qa.getAnswers();

        SpannableString nameSpan = new SpannableString(question.getQuestionUserName());
        nameSpan.setSpan(buildNameSpan(question), 0, question.getQuestionUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.nameView.setText(nameSpan);

        try {
            int time = Integer.valueOf(question.getTime());
            if (time > 0) {
                if (null != liveInfo) {
                    Date liveStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(liveInfo.getLiveStartTime());
                    new Date(liveStartTime.getTime() + time * 1000);
                    new SimpleDateFormat("HH:mm");
                }
            } else {
                new SimpleDateFormat("HH:mm");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.contentView.setText(question.getContent());
        // Holders are recycled, so the answer views of a previously bound question are removed
        // before this one's are added.
        holder.answersLayout.removeAllViews();
        if (answers != null && answers.size() > 0) {
            for (Answer ans : answers) {
                String nameContent = ans.getAnswerUserName() + ":" + "  " + ans.getContent();
                SpannableString nameSpan2 = new SpannableString(nameContent);
                // The first span covers the answerer's name plus the colon and the second covers
                // the rest: for name Ann and content hi the text is "Ann:  hi", with spans 0 to 4
                // and 4 to 8.
                nameSpan2.setSpan(SpanUtils.createOrangeSpan(ans.getUserRole()), 0, ans.getAnswerUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan contentSpan2 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                nameSpan2.setSpan(contentSpan2, ans.getAnswerUserName().length() + 1, nameContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView answerView = new TextView(context);
                answerView.setText(nameSpan2);
                answerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                answerView.setGravity(Gravity.CENTER_VERTICAL);
                answerView.setBackgroundResource(DrawableResources2.bg_cclive_brown_v282);
                // Padding and margins are in pixels, while the text size above is in dip.
                answerView.setPadding(20, 20, 20, 20);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 15, 0, 15);
                holder.answersLayout.addView(answerView, lp);
            }

        }

        // Visibility is set on every bind because a recycled container may still be GONE from an
        // earlier row.
        if (filterOwn) {
            if (question.getQuestionUserId().equals(DWLive.getInstance().getViewer().getId())) {
                holder.container.setVisibility(View.VISIBLE);
            } else {
                holder.container.setVisibility(View.GONE);
            }
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Duplicate ids are ignored. The viewer's own questions go into both publishedQuestions and
     * ownAnswers whether published or not; other questions are shown only when getIsPublish is 1,
     * and their id is recorded so later rebuilds keep them.
     */
    public void addQuestion(Question question) {
        if (allQuestions.containsKey(question.getId())) return;
        allQuestions.put(question.getId(), new QuestionWithAnswers(question));
        if (question.getQuestionUserId().equals(DWLive.getInstance().getViewer().getId())) {
            publishedQuestions.put(question.getId(), new QuestionWithAnswers(question));
            ownAnswers.put(question.getId(), new QuestionWithAnswers(question));
        } else if (question.getIsPublish() == 1) {
            if (!publishedIds.contains(question.getId())) {
                publishedIds.add(question.getId());
            }
            publishedQuestions.put(question.getId(), new QuestionWithAnswers(question));
        }
        notifyDataSetChanged();
    }

    /**
     * Unknown ids are ignored; otherwise the id is recorded and publishedQuestions is rebuilt from
     * allQuestions in its order, copying each answered question with its answers and keeping an
     * unanswered one only if the viewer asked it or its id is published.
     */
    public void publishQuestion(String id) {
        if (!allQuestions.containsKey(id)) return;
        String viewerId = DWLive.getInstance().getViewer().getId();
        publishedQuestions.clear();
        if (!publishedIds.contains(id)) {
            publishedIds.add(id);
        }
        Set<Map.Entry<String, QuestionWithAnswers>> entries = allQuestions.entrySet();
        for (Map.Entry<String, QuestionWithAnswers> entry : entries) {
            if (entry.getValue().getAnswers().size() > 0) {
                QuestionWithAnswers orig = entry.getValue();
                QuestionWithAnswers newOne = new QuestionWithAnswers(orig.getQuestion());
                // ArrayList.clone gives a new list, so when addAnswer later appends to both maps
                // the answer does not appear twice in this entry.
                newOne.setAnswers((ArrayList<Answer>) orig.getAnswers().clone());
                publishedQuestions.put(entry.getKey(), newOne);
                continue;
            }
            if (entry.getValue().getQuestion().getQuestionUserId().equals(viewerId)) {
                Question question = entry.getValue().getQuestion();
                publishedQuestions.put(question.getId(), new QuestionWithAnswers(question));
                continue;
            }
            if (entry.getValue().getAnswers().size() == 0
                    && publishedIds.contains(entry.getValue().getQuestion().getId())) {
                QuestionWithAnswers orig = entry.getValue();
                QuestionWithAnswers qa = new QuestionWithAnswers(orig.getQuestion());
                publishedQuestions.put(entry.getKey(), qa);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Answers to unknown questions, or answers equal to one already stored, are dropped. The
     * answer is added to allQuestions; if its question is already shown it is appended there too,
     * otherwise publishedQuestions is rebuilt and now includes the question because it has an
     * answer.
     */
    public void addAnswer(Answer answer) {
        if (!allQuestions.containsKey(answer.getQuestionId())) return;
        ArrayList<Answer> originAnswers = allQuestions.get(answer.getQuestionId()).getAnswers();
        if (originAnswers.size() > 0) {
            for (Answer ans : originAnswers) {
                if (ans.equals(answer)) {
                    Log.e(TAG, "now map has contain this answer, not to add");
                    return;
                }
            }
        }
        String viewerId = DWLive.getInstance().getViewer().getId();
        allQuestions.get(answer.getQuestionId()).addAnswer(answer);
        Question question = allQuestions.get(answer.getQuestionId()).getQuestion();
        if (publishedQuestions.containsKey(question.getId())) {
            publishedQuestions.get(question.getId()).addAnswer(answer);
        } else {
            // This rebuild keeps answered questions, the viewer's own questions and published ids.
            publishedQuestions.clear();
            Set<Map.Entry<String, QuestionWithAnswers>> entries = allQuestions.entrySet();
            for (Map.Entry<String, QuestionWithAnswers> entry : entries) {
                if (entry.getValue().getAnswers().size() > 0) {
                    QuestionWithAnswers orig = entry.getValue();
                    QuestionWithAnswers newOne = new QuestionWithAnswers(orig.getQuestion());
                    newOne.setAnswers((ArrayList<Answer>) orig.getAnswers().clone());
                    publishedQuestions.put(entry.getKey(), newOne);
                    continue;
                }
                if (entry.getValue().getQuestion().getQuestionUserId().equals(viewerId)
                        || publishedIds.contains(entry.getKey())) {
                    Question curQuestion = entry.getValue().getQuestion();
                    publishedQuestions.put(curQuestion.getId(), new QuestionWithAnswers(curQuestion));
                }
            }
        }

        // Relies on addQuestion having stored an ownAnswers entry for each question the viewer
        // asked.
        if (question.getQuestionUserId().equals(viewerId)) {
            ownAnswers.get(answer.getQuestionId()).addAnswer(answer);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the four row views once per inflated row, so each bind reuses them.
     */
    final class QaViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, contentView;
        public LinearLayout answersLayout, container;

        public QaViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_question_name);
            contentView = itemView.findViewById(ViewIds.tv_question);
            answersLayout = itemView.findViewById(ViewIds.ll_answer);
            container = itemView.findViewById(ViewIds.ll_qa_single_layout);
        }
    }
}
