/*
 * Runnable that sends the captured JSON object through the presenter's questionnaire component,
 * together with the presenter's view.
 */
package unnamed;

import org.json.JSONObject;

public class JsonSendTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final JSONObject json;

    public JsonSendTask(LiveInteractPresenter presenter, JSONObject jsonObject) {
        this.owner = presenter;
        this.json = jsonObject;
    }

    @Override
    public void run() {
        // The component and view are fetched when run executes, not when the task is built.
        LiveInteractPresenter.getQuestionnaireComponent(this.owner).send(LiveInteractPresenter.getView(this.owner), this.json);
    }
}
