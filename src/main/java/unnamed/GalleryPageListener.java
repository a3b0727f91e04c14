/*
 * Hides the host's overlay view whenever a gallery page is clicked; 8 is the value of View.GONE.
 */
package unnamed;

import com.norrevex.android.ui.adapter.PhotoGalleryAdapter2;

public class GalleryPageListener implements PhotoGalleryAdapter2.OnPageClickListener
{

    public final GalleryPageHolder hostHolder;

    public GalleryPageListener( GalleryPageHolder holder )
    {
        hostHolder = holder;
    }

    @Override
    public void onPageClick( int i )
    {
        hostHolder.host.overlayView.setVisibility( 8 );
    }

}
