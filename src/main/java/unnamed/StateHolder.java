/*
 * Adds a response model, a presenter and an int index to BaseState. The fields are public and also
 * have plain getters and setters, and index starts at 0.
 */
package unnamed;

public class StateHolder extends BaseState {
    public HttpResponse2 model;
    public StatePresenter presenter;
    public int index;

    public StatePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(StatePresenter presenter) {
        this.presenter = presenter;
    }

    public HttpResponse2 getModel() {
        return model;
    }

    public void setModel(HttpResponse2 model) {
        this.model = model;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
