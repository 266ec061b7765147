package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketOwnershipControls; it always fails with the error built from the request.
 */
internal object GetBucketOwnershipControlsBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * No parameter is bound from the request, because the throw below runs before anything else.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure returns the error rather than raising it, so the throw here is required.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
