/*
 * Holds one question with the answers gathered for it; the answer list starts empty and addAnswer
 * appends in call order.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;

import java.util.ArrayList;

public class QuestionWithAnswers {
    public Question question;
    public ArrayList<Answer> answers = new ArrayList<Answer>();

    public QuestionWithAnswers(Question question) {
        this.question = question;
    }

    public void addAnswer(Answer answer) {
        answers.add(answer);
    }

    public Question getQuestion() {
        return question;
    }

    public ArrayList<Answer> getAnswers() {
        // Returns the held list itself, so callers' changes show here.
        return answers;
    }

    public void setAnswers(ArrayList<Answer> answers) {
        // Replaces the list reference; passing null makes a later addAnswer throw.
        this.answers = answers;
    }

}
