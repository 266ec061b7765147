package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketMetricsConfiguration; it always fails with the error built from the request.
 */
internal object GetBucketMetricsConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * Nothing is copied into the builder; the call always ends by throwing, never by returning.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure only creates the error, so removing throw would let the call succeed.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
