package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Click listener that forwards every click to toolbar.collapseActionView(), whichever view was clicked.
 */
public class ToolbarClickListener implements View.OnClickListener
    {
        public final Toolbar toolbar;

        public ToolbarClickListener(Toolbar toolbar)
        {
            this.toolbar = toolbar;
        }

        @Override
        public void onClick(View view)
        {
            toolbar.collapseActionView();
        }
    }
