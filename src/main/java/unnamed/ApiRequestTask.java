/*
 * When run, passes ApiManager's paged ad search for the activity's user and this id to the
 * activity's apiRequest.
 */
package unnamed;

public class ApiRequestTask implements Runnable {
    public final ActivityRequestHelper owner;
    public final String id;

    public ApiRequestTask(ActivityRequestHelper owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        owner.activity.apiRequest(ApiManager.getInstance().searchAdsPaged(owner.activity.getMTUserId(), id));
    }
}
