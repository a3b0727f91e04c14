/*
 * Request object for an OSS upload that carries the bucket, object key and upload id, with an
 * optional progress callback. Both constructors route every value through the setters, and the
 * shorter one passes a null progress callback.
 */
package unnamed;

import android.net.Uri;

import bolts.CancellationToken;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.Map;

public class OssUploadRequest extends OSSRequest {
    public String bucketName;
    public Map<String, String> headers;
    public Map<String, String> parameters;
    public CancellationToken cancellationToken;
    /**
     * completionCallback, cancellationToken, uploadData, uploadUri, parameters and headers have
     * getters but no setters here, so they stay null until code assigns the public fields.
     */
    public CompletionCallback<OssUploadRequest> completionCallback;
    public String objectKey;
    public ParamMapSource progressCallback;
    public byte[] uploadData;
    /**
     * The caller supplies the upload id; this class neither creates nor checks it.
     */
    public String uploadId;
    public Uri uploadUri;


    public OssUploadRequest(String bucketName, String objectKey, String uploadId) {
        this(bucketName, objectKey, uploadId, null);
    }

    /**
     * Every field is public and can also be written directly; the getters return the stored
     * references as they are.
     */
    public OssUploadRequest(String bucketName, String objectKey, String uploadId,
                            ParamMapSource progressCallback) {
        setBucketName(bucketName);
        setObjectKey(objectKey);
        setUploadId(uploadId);
        setProgressCallback(progressCallback);
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setProgressCallback(ParamMapSource progressCallback) {
        this.progressCallback = progressCallback;
    }

    public ParamMapSource getProgressCallback() {
        return progressCallback;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public CompletionCallback<OssUploadRequest> getCompletionCallback() {
        return completionCallback;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public Uri getUploadUri() {
        return uploadUri;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
