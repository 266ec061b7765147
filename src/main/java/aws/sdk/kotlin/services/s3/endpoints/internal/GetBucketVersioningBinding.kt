package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketVersioning; it always fails with the error built from the request.
 */
internal object GetBucketVersioningBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * Nothing reaches the builder; the only statement in this method throws, so it never completes
     * normally.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure returns the error value, which this line then raises to the caller.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
