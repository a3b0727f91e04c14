package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norrevex.android.model.PlayRecord;

import java.util.List;

/**
 * The type of the stored list of study-time records that failed to upload.
 */
public class PlayRecordListToken extends TypeToken<List<PlayRecord>> {
    public final Object owner;

    public PlayRecordListToken(Object owner) {
        this.owner = owner;
    }
}
