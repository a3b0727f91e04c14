package unnamed;

import com.alibaba.sdk.android.oss.internal.ResponseMessage;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.io.IOException;

/**
 * Builds a T from a ResponseMessage. It may throw IOException.
 */
public interface lk<T extends OSSResult> {

    T a(ResponseMessage response) throws IOException;
}
