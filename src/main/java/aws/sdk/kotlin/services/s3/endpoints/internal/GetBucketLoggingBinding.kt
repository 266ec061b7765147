package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketLogging; it always fails with the error built from the request.
 */
internal object GetBucketLoggingBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * The builder is never written, so nothing from this request reaches the endpoint parameters
     * before the throw.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure only builds the error; this line throws it, so invoke never returns
        // normally.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
