/*
 * Builds a RequestKey by passing its ten arguments to the constructor unchanged and in the same
 * order.
 */
package unnamed;

public class RequestFactory {
    public RequestKey create(String friendlySize, KeySignature originalFetcher, int path,int category,
                      ResourceDecoder originalDecoder, ResourceDecoder preDecoder, Transformation2 transformation, YA encoder,
                      BD resourceTranscoder, SourceEncoder originalOptions) {
        return new RequestKey(friendlySize, originalFetcher, path, category, originalDecoder, preDecoder, transformation, encoder,
                resourceTranscoder, originalOptions);
    }
}
