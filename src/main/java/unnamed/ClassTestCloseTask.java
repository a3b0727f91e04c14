/*
 * Runnable that shows a fixed class-test message through the presenter, then closes the roll-call
 * component with the stored close info.
 */
package unnamed;

public class ClassTestCloseTask implements Runnable
{
  public final LiveInteractPresenter host;
  public final String closeInfo;
  
  public ClassTestCloseTask(LiveInteractPresenter presenter, String info)
  {
    host = presenter;
    closeInfo = info;
  }
  
  public void run()
  {
    host.showMessage("随堂测关闭");
    LiveInteractPresenter.getRollCallComponent(host).close(closeInfo);
  }
}
