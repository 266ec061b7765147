package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for CreateBucketMetadataConfiguration; it always fails with the error built from the request.
 */
internal object CreateBucketMetadataConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * No parameter is set from the request; every call ends with the exception below, never a
     * normal return.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure only builds the error, so dropping throw would let resolution continue.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
