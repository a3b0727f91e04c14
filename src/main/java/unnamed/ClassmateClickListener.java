package unnamed;

import android.view.View;

import com.norrevex.android.model.Classmate;

import org.greenrobot.eventbus.EventBus;

/**
 * A classmate row posts its classmate; the address book opens that person's card.
 */
public class ClassmateClickListener implements View.OnClickListener {
    public final ClassmateAdapter adapter;
    public final Classmate classmate;

    public ClassmateClickListener(ClassmateAdapter adapter, Classmate classmate) {
        this.adapter = adapter;
        this.classmate = classmate;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(classmate);
    }
}
