/*
 * Each click posts the bound Product to the default EventBus, so any subscriber registered for
 * Product events handles it. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.Product;

import org.greenrobot.eventbus.EventBus;

public class ProductClickListener2
  implements View.OnClickListener
{
  public final ProductAdapter2 owner;
  public final Product product;
  
  public ProductClickListener2(ProductAdapter2 owner, Product product)
  {
    this.owner = owner;
    this.product = product;
  }
  
  public void onClick(View view)
  {
    EventBus.getDefault().post(this.product);
  }
}
