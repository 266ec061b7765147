package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketMetadataTableConfiguration; it always fails with the error built from the request.
 */
internal object GetBucketMetadataTableConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * No endpoint parameter is set here; every call ends in the exception thrown below, leaving
     * the builder unchanged.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure returns the error value and this throw raises it to the caller.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
