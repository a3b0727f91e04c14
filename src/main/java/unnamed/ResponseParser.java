package unnamed;

import com.alibaba.sdk.android.oss.internal.ResponseMessage;
import com.alibaba.sdk.android.oss.model.OSSResult;

import java.io.IOException;

/**
 * Builds a T from a ResponseMessage. It may throw IOException.
 */
public interface ResponseParser<T extends OSSResult> {

    T parse(ResponseMessage response) throws IOException;
}
