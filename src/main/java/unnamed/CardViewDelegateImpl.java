/*
 * Adapts a CardView to the CardViewHost interface by forwarding each call to the card, and keeps
 * the background drawable it last set so getBackgroundDrawable can return it.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;

public class CardViewDelegateImpl implements CardViewHost {
  public final CardView cardView;
  public Drawable backgroundDrawable;

  /**
   * @param view the CardView whose methods should be delegated
   */
  public CardViewDelegateImpl(CardView view) {
    this.cardView = view;
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    this.backgroundDrawable = background;
    cardView.setBackgroundDrawable(backgroundDrawable);
  }

  @Override
  public Drawable getBackgroundDrawable() {
    return backgroundDrawable;
  }

  @Override
  public boolean getPreventCornerOverlap() {
    return cardView.getPreventCornerOverlap();
  }

  @Override
  public View getCardView() {
    return cardView;
  }

  @Override
  public boolean getUseCompatPadding() {
    return cardView.getUseCompatPadding();
  }

  @Override
  public void setShadowPadding(int left, int top, int right, int bottom) {
    // The shadow bounds are stored, then the card's padding is set to shadow plus content padding
    // on each side; a shadow of 4 with content padding of 8 gives 12.
    cardView.mShadowBounds.set(left, top, right, bottom);
    Rect contentPadding = cardView.mContentPadding;
    CardView.access$001(cardView, left + contentPadding.left,
        top + contentPadding.top, right + contentPadding.right,
        bottom + contentPadding.bottom);
  }

  @Override
  public void setMinWidthHeightInternal(int width, int height) {
    // A value only replaces the user's minimum when it is larger: width 10 against a user minimum
    // of 20 leaves the card unchanged.
    if (width > cardView.mUserSetMinWidth) {
      CardView.access$101(cardView, width);
    }
    if (height > cardView.mUserSetMinHeight) {
      CardView.access$201(cardView, height);
    }
  }
}
